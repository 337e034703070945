package nuim.cs.crypto.polynomial.big;

import java.math.BigInteger;
import java.util.Vector;

import nuim.cs.crypto.polynomial.big.field.BigFieldPolynomial;
import nuim.cs.crypto.util.BigIntMath;

/**
 * Coefficients are stored lowest degree first, so index i holds the coefficient of x^i, and
 * arithmetic is modulo p. Results pass through the copy constructor, which reduces each
 * coefficient into 0..p-1 and strips top zeros.
 */
public class VectorPolynomial {
    private Vector terms;
    private BigInteger p;
    
    public VectorPolynomial() {
        terms = new Vector();
        // With p = 1 every coefficient reduces to 0 on copy, which leaves an empty term list.
        p = BigInteger.ONE;
    }
    
    public VectorPolynomial(BigInteger p) {
        terms = new Vector();
        this.p = p;
    }
    
    public VectorPolynomial(VectorPolynomial v) {
        // BigInteger is immutable and modByP replaces elements with set, so the source polynomial
        // is not changed.
        terms = (Vector) v.terms.clone();
        p = v.p;
        
        // Ensure that the loaded coefficients are each
        // in the range 0 to p-1
        modByP();
        
        // Strip any leading zeros to ensure that the polynomials
        // terms.size() - 1 gives the polynomials actual degree
        stripLeadingZeros();
    }
    
    public VectorPolynomial(BigFieldPolynomial b){
        VectorPolynomial r = new VectorPolynomial(b.getField());
        
        int bSize = b.degree().intValue() + 1;
        for(int i=0;i<=bSize;i++){
            BigInteger bCoeff = b.get(BigInteger.valueOf(i)).getCoefficient();
            r.terms.add(i, bCoeff);
        }
        
        terms = (Vector) r.terms.clone();
        p = b.getField();
        
        // Ensure that the loaded coefficients are each
        // in the range 0 to p-1
        modByP();
        
        // Strip any leading zeros to ensure that the polynomials
        // terms.size() - 1 gives the polynomials actual degree
        stripLeadingZeros();
    }
    
    public VectorPolynomial(String coeffs, String modulus) {
    	// Example: "[1 3 5 6]" means 1 + 3x + 5x^2 + 6x^3. Tokens must be separated by single
    	// spaces, because a double space yields an empty token and NumberFormatException.
    	String polyStr[] = coeffs.replaceAll("\\[","").replaceAll("\\]","").split(" ");
    	terms = new Vector();
        for (int i=0; i<polyStr.length; i++)
            terms.add(i, new BigInteger(polyStr[i]));
        p = new BigInteger(modulus);
        
        // Ensure that the loaded coefficients are each
        // in the range 0 to p-1
        modByP();
        
        // Strip any leading zeros to ensure that the polynomials
        // terms.size() - 1 gives the polynomials actual degree
        stripLeadingZeros();
    }
    
    /*
     * Returns the degree of a polynomial, i.e.
     * the highest x exponent which has a non
     * zero coefficient
     */
    public int deg() {
        // This is valid only after stripping; the zero polynomial gives -1.
        return terms.size() - 1;
    }
    
    public VectorPolynomial negate() {
        VectorPolynomial r = new VectorPolynomial(this);
        for (int i=0; i<r.terms.size(); i++) {
            BigInteger a = (BigInteger) r.terms.get(i);
            // Negation modulo p, for example -3 mod 7 = 4.
            r.terms.set(i, a.negate().mod(p));
        }
        return new VectorPolynomial(r);
    }
    
    public VectorPolynomial add(VectorPolynomial v){
        // Different moduli end the whole process here instead of throwing.
        if(!isPSame(v)){
            System.out.println("ERROR: " + p + " != " + v.p);
            System.exit(1);
        }
        
        VectorPolynomial temp = new VectorPolynomial(this);
        
        // Add the polynomial with the least overlap with
        // the other if different sizes
        int minDeg = v.deg();
        if(deg() < minDeg){
            minDeg = deg();
            
            // If this is less than v, then size of temp vector
            // may be less than size of v vector
            temp = new VectorPolynomial(v);
        }
        
        for(int i=0;i<=minDeg;i++){
            BigInteger a = (BigInteger) terms.get(i);
            BigInteger b = (BigInteger) v.terms.get(i);
            temp.terms.set(i, a.add(b));
        }
        
        return new VectorPolynomial(temp);
    }

    public VectorPolynomial sub(VectorPolynomial v) {
    	if (!isPSame(v)) {
    	    System.out.println("ERROR: " + p + " != " + v.p);
    	    System.exit(1);
    	}
    	return new VectorPolynomial(add(v.negate()));
    }
    
    public VectorPolynomial mul(VectorPolynomial v){
        if(!isPSame(v)){
            System.out.println("ERROR: " + p + " != " + v.p);
            System.exit(1);
        }
        
        int d = terms.size();
        int e = v.terms.size();
        
        BigInteger maxOne = BigInteger.valueOf(d).max(BigInteger.valueOf(e));
        BigInteger maxTwo = p.subtract(BigInteger.ONE);
        BigInteger maxThree = v.p.subtract(BigInteger.ONE);
        
        // Bounds any product coefficient by terms * (p-1)^2. For 3 and 5 terms mod 19 this is
        // 5*18*18 = 1620, and each b-bit slot must hold it so that no carry reaches the next slot.
        BigInteger bound = maxOne.multiply(maxTwo).multiply(maxThree);
        
        // The value B which we over-estimate from the development of the coefficient bound for the 
        // product of two polynomials 
        BigInteger b = (BigIntMath.logTwo(bound)).add(BigInteger.ONE);
        
        // powerB = 2^b
        BigInteger twoToTheB = BigIntMath.pow(BigIntMath.TWO, b);
        
        BigInteger X = BigInteger.ZERO;
        BigInteger Y = BigInteger.ZERO;
        
        // Binary segmentation algorithm
        for (int i=terms.size()-1; i>=0; i--) {
            BigInteger t = (BigInteger) terms.get(i);
            // Ignore zero coefficients
            // (not strictly necessarily)
            if (!t.equals(BigInteger.ZERO))
                X = X.add(t.shiftLeft(b.intValue() * i));
        }
        for (int i=v.terms.size()-1; i>=0; i--){
            BigInteger t = (BigInteger) v.terms.get(i);
            // Ignore zero coefficients
            // (not strictly necessarily)
            if (!t.equals(BigInteger.ZERO))
                Y = Y.add(t.shiftLeft(b.intValue() * i));
        }
        
        // A single big-integer product holds every coefficient of the result, one per b-bit slot.
        BigInteger u = X.multiply(Y);
        
        // A product of d and e terms has d+e-1 coefficients.
        int maxDeg = d + e - 1;
        
        // Extract first coefficient
        int l = 2;
        VectorPolynomial r = new VectorPolynomial(p);
        // The low b bits give coefficient 0, and after one shift the next slot gives coefficient
        // 1. The loop then continues from l = 2, and extra zero terms are stripped by the final
        // copy.
        r.terms.add(0, u.mod(twoToTheB));
        
        // Extract second coefficient
        BigInteger uDiv = u.divide(twoToTheB);
        r.terms.add(1, uDiv.mod(twoToTheB));
        
        while(l < maxDeg){
            uDiv = uDiv.divide(twoToTheB);
            BigInteger coefficient = uDiv.mod(twoToTheB);
        	
        	// Add the coefficient to the product polynomial
        	r.terms.add(l, coefficient);
        	l++;
        }
        
        return new VectorPolynomial(r);
    }
    
    public VectorPolynomial mod(VectorPolynomial v){
        if(!isPSame(v)){
            System.out.println("ERROR: " + p + " != " + v.p);
            System.exit(1);
        }
        
        // Long division: each step clears the top term of r with a multiple of v, using the
        // inverse of v's leading coefficient mod p. Both operands stay unchanged.
        VectorPolynomial r = new VectorPolynomial(this);
        int dv = v.deg();
        BigInteger inv = ((BigInteger) v.terms.get(dv)).modInverse(p);
        for (int i=r.deg(); i>=dv; i--) {
            BigInteger q = ((BigInteger) r.terms.get(i)).multiply(inv).mod(p);
            for (int j=0; j<=dv; j++) {
                BigInteger t = (BigInteger) r.terms.get(i - dv + j);
                r.terms.set(i - dv + j, t.subtract(q.multiply((BigInteger) v.terms.get(j))).mod(p));
            }
        }
        return new VectorPolynomial(r);
    }
    
    public BigInteger eval(BigInteger x){
        BigInteger e = BigInteger.ZERO;
        // Horner's rule without reduction mod p, so the result can exceed p. The zero polynomial,
        // an empty term list, gives 0.
        for(int i=terms.size() - 1;i>0;i--){
            e = e.add((BigInteger) terms.get(i));
            e = e.multiply(x);
        }
        if (!isZero())
            e = e.add((BigInteger) terms.get(0));
        return e;
    }
    
    public boolean isPSame(VectorPolynomial v){
        return p.equals(v.p);
    }
    
    public boolean isZero(){
        if(terms.isEmpty()){
            return true;
        }
        return false;
    }
    
    // modByP ensure that all coefficients are in range 0 to p - 1
    // using standard mod
    private void modByP() {
        for (int i=0; i<terms.size(); i++) {
            BigInteger a = (BigInteger) terms.get(i);
            terms.set(i, a.mod(p));
        }
    }
    
    // Used to prune leading zeros off vector
    private void stripLeadingZeros() {
        int i;
        // Walks down from the top past zeros, and setSize drops them. All zeros leaves size 0.
        for (i=terms.size()-1; i >= 0 && terms.get(i).equals(BigInteger.ZERO); i--);
        terms.setSize(i+1);
    }
    
    public Object clone(){
        return new VectorPolynomial(this);
    }
    
    public String toString() {
        String str = "";
        
        // Note that the max polynomial degree is deg()
        // so this could have been done more efficiently
        for (int i=terms.size() - 1; i>=0; i--){
            BigInteger bi = (BigInteger) terms.get(i);
            int test = bi.compareTo(BigInteger.ZERO);
            if (test != 0) {
                if (i != deg()) {
                    if (test > 0)
                        str += " + ";
                    else if (test < 0)
                        str += " - ";
                } else {
                    if (test < 0)
                        str += " - ";
                }
                str += bi + "x" + i + " ";
            }
        }
        
        return str;
    }
    
    public boolean equals(Object obj) {
        if (obj instanceof VectorPolynomial) {
            VectorPolynomial temp = (VectorPolynomial) obj;
            // Compares only the coefficient lists, not p. Both sides are already reduced and
            // stripped.
            return terms.equals(temp.terms);
        } else
            return false;
    }
}
