package nuim.cs.crypto.polynomial.bigbivariate;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.tree.avl.AVLTreeSet;
import nuim.cs.crypto.util.BigIntMath;

/**
 * A bivariate polynomial in one or two variables.
 * A BigBivariatePolynomial is made up of BigBivariateMonomials.
 * @see BigBivariateMonomial
 * 
 */
public class BigBivariatePolynomial {
	/**
	 * Holds one BigBivariateMonomial per exponent of the second variable, each with a
	 * BigPolynomial coefficient in the first variable. Lookups match on the exponent only.
	 */
	protected AVLTreeSet terms = new AVLTreeSet();
	
	/**
	 * Create a new BigBivariatePolynomial containing zero terms.
	 */
	public BigBivariatePolynomial() {
	}
	/**
	 * Create a new BigBivariatePolynomial equal to the Sting str.
	 * The string must have a substring "group" or X which is a unique
	 * single digit, every Variable must be a single character in len.
	 * 
	 * @param str polynomial as a string
	 * @param group single digit monomial seperater.
	 */
	public BigBivariatePolynomial(String str, String group) {
		this(fromString(str,group));
	}
	/**
	 * Create a new BigBivariatePolynomial equal to the Sting str.
	 * The string must have a substring "group" or X which is a unique
	 * single digit, every Variable must be a single character in len.
	 * 
	 * @param str big polynomial as a string
	 * @param group single digit monomial seperater.
	 */
	public BigBivariatePolynomial(String str, char group) {
		this(fromString(str,group));
	}
	
	/**
	 * Create a new BigBivariatePolynomial equal to the BigPolynomial v.
	 * @param v a polynomial in single variable, a univariate polynomial
	 * @throws PolynomialException Thrown if one of the BigPolynomials in v is not in
	 * of the form ax^b or in Bivariate format ax^by^c.
	 */
	public BigBivariatePolynomial(BigPolynomial v) throws PolynomialException {
			// Puts y0 after every monomial of the univariate string, so each term becomes an
			// x-polynomial times y^0, with 'y' as separator. For a leading minus, substring(2)
			// drops the y0 put in front of it: "-3x^2+x" becomes "y0-3x^2y0+x", then
			// "-3x^2y0+xy0". An empty string gives the zero polynomial "0x0y0".
			this(
					v.toString().length()>0?
							v.toString().charAt(0)=='-'
							?
							v.toString().
                                    replaceAll(" ", "").
                                    replaceAll("[+][-]", "-").
                                    replaceAll("[-][+]", "-").
                                    replaceAll("[-][-]", "+").
                                    replaceAll("[+]", "y0+").
                                    replaceAll("[-]", "y0-").
                                    substring(2) + "y0"
							:
							v.toString().
                                    replaceAll(" ", "").
                                    replaceAll("[+][-]", "-").
                                    replaceAll("[-][+]", "-").
                                    replaceAll("[-][-]", "+").
                                    replaceAll("[+]", "y0+").
                                    replaceAll("[-]", "y0-") + "y0"
					:"0x0y0"
					,'y');
	}
	/**
	 * Create a new BigBivariatePolynomial equal to the BigBivariatePolynomial v.
	 * @param v a polynomial in two variables, a bivariate polynomial
	 */
	public BigBivariatePolynomial(BigBivariatePolynomial v) {
		// clone() relies on this term-by-term copy.
		for (Iterator i = v.terms.iterator(); i.hasNext();) {
			Object obj=i.next();
			if (obj instanceof BigBivariateMonomial) {
				BigBivariateMonomial m = (BigBivariateMonomial)obj;
				terms.add(m.clone());
			}
		}
	}
	/**
	 * Create a random BigBivariatePolynomial.
	 * 
	 * @param totalDegree ... total degree
	 * @param coefficient ... max coefficient 
	 * @param monomials ... number of monomials, or null for one monomial per
	 * split of the total degree between the two variables
	 * @param x first variable in monomial
	 * @param y second variable in monomial
	 * @param rand source of randomness
	 */
	public BigBivariatePolynomial(BigInteger totalDegree, BigInteger coefficient, BigInteger monomials, String x, String y, Random rand) {
		// coefficient must be positive for the mod calls. Since zero draws become 1, coefficients
		// lie in 1..coefficient-1, and are always 1 when coefficient is 1.
		this();
		// its bit length bounds the random coefficients before they are reduced mod coefficient
		BigInteger coefficientPlusOne = coefficient.add(BigInteger.ONE); 
		// without a monomial count, create one monomial for every exponent of x
		// from 0 to the total degree, y taking the rest of the degree
		 if (monomials == null) { 
			 // This branch builds totalDegree+1 monomials, each of total degree exactly
			 // totalDegree.
			 BigInteger i = BigInteger.ZERO;
			for ( ; i.compareTo(totalDegree) <= 0; i = i.add(BigInteger.ONE)) { 	
                        BigInteger exponentOfX = new BigInteger(i.toString());
                        BigInteger exponentOfY = totalDegree.subtract(exponentOfX);
                        
                        // random coefficient in 0,...,coefficient-1
                        BigInteger coeff =
                            new BigInteger(coefficientPlusOne.bitLength(), rand).mod(coefficient);
                 
                            // a zero coefficient is replaced by one
                            if (coeff.equals(BigInteger.ZERO)) {
                                coeff = BigInteger.ONE;
                            }
                            
                            // the monomial is stored as (c x^exponentOfX) y^exponentOfY
                            BigPolynomial Pcoeff = new BigPolynomial();
                            Pcoeff.put(new BigMonomial(coeff, exponentOfX, x));
                            
                            put (new BigBivariateMonomial(Pcoeff,
                                    new BigMonomial (BigInteger.ONE,
                                            exponentOfY,     
                                            y)));
			}
                        return;
		 }
                
                // first monomial: random exponent of x in 0,...,totalDegree-1,
                // y takes the rest of the total degree
                BigInteger exponentOfX = new BigInteger(totalDegree.bitLength(), rand);
                // totalDegree must be positive here, since BigInteger.mod rejects a non-positive
                // modulus. x gets 0..totalDegree-1, so y gets 1..totalDegree; e.g. totalDegree 5,
                // x exponent 3, y exponent 2.
                exponentOfX = exponentOfX.mod(totalDegree);
                BigInteger exponentOfY = totalDegree.subtract(exponentOfX);
                
                // random coefficient in 0,...,coefficient-1
                BigInteger coeff =
                    new BigInteger(coefficientPlusOne.bitLength(), rand).mod(coefficient);
         
                    // a zero coefficient is replaced by one
                    if (coeff.equals(BigInteger.ZERO)) {
                        coeff = BigInteger.ONE;
                    }
                    
                    // the monomial is stored as (c x^exponentOfX) y^exponentOfY
                    BigPolynomial Pcoeff = new BigPolynomial();
                    Pcoeff.put(new BigMonomial(coeff, exponentOfX, x));
                    
                    put (new BigBivariateMonomial(Pcoeff,
                            new BigMonomial (BigInteger.ONE,
                                    exponentOfY,     
                                    y)));
                    
                    BigInteger halfTotalDegree = totalDegree.divide(BigInteger.TWO);
                    
                    // Starts at 1 since the first monomial is already stored. Its exponent sum
                    // equals totalDegree while these stay below it, so they never collide with it.
                    // A collision with an earlier random monomial repeats the step, so monomials -
                    // 1 must not exceed the totalDegree*(totalDegree+1)/2 pairs with sum below
                    // totalDegree, or this never ends.
                    for ( BigInteger i = BigInteger.ONE;
						  i.compareTo(monomials) < 0; 
						  i = i.add(BigInteger.ONE)) {
                    	
                        // random exponents of x and y, each in 0,...,totalDegree-1
                        BigInteger xExp = new BigInteger(totalDegree.bitLength(), rand);
                        xExp = xExp.mod(totalDegree);
                        BigInteger power = new BigInteger(totalDegree.bitLength(), rand);
                        power = power.mod(totalDegree);
                        
                        // keep the sum of the exponents below the total degree
                        if (xExp.add(power).compareTo(totalDegree) >= 0) {
                            // After this block the exponent sum is always below totalDegree: each
                            // reduced value is below halfTotalDegree, so the sum is below
                            // 2*halfTotalDegree <= totalDegree. E.g. totalDegree 6, half 3, xExp
                            // 4, power 5: xExp becomes 1, the sum 6 is still too large, power
                            // becomes 2, sum 3.
                            if (xExp.compareTo(halfTotalDegree) >= 0) { 
                                xExp = xExp.mod(halfTotalDegree);
                            }
                            if (xExp.add(power).compareTo(totalDegree) >= 0) {
                                power = power.mod(halfTotalDegree);
                            }
                        }

                        // random coefficient in 0,...,coefficient-1
                        BigInteger coeff1 =
                            new BigInteger(coefficientPlusOne.bitLength(), rand).mod(coefficient);
                 
                        // a zero coefficient is replaced by one
                        if (coeff1.equals(BigInteger.ZERO)) {
                            coeff1 = BigInteger.ONE;
                        }
                        
                        // the monomial is stored as (c x^xExp) y^power
                        BigPolynomial Pcoeff1 = new BigPolynomial();
                        Pcoeff1.put(new BigMonomial(coeff1, xExp, x));
                        
                        // only add the monomial if it isn't present yet, otherwise retry
						if (get(new BigMonomial(BigInteger.ONE,
										power,
										y)).getCoefficient().get(xExp).getCoefficient().compareTo(BigInteger.ZERO)==0) {
			                put (new BigBivariateMonomial(Pcoeff1, 
									new BigMonomial (BigInteger.ONE,
												power, y)));
			            }
				        else
				        	i=i.subtract(BigInteger.ONE);
                    	}
		
	}
	
	/**
	 * Returns the sum of this and v.
	 * @param v polynomial to add
	 * @return this + v
	 */
	public BigBivariatePolynomial add(BigBivariatePolynomial v) {
		// this is left unchanged; put merges each of v's terms into the copy.
		BigBivariatePolynomial result =(BigBivariatePolynomial)clone();
		for (Iterator i = v.terms.iterator(); i.hasNext();) { 
			// adds all monomials present in polynomial v to result
			result.put((BigBivariateMonomial)i.next());
		}
		return result;
	}
	public BigBivariatePolynomial subtract(BigBivariatePolynomial v) throws PolynomialException {
		BigBivariatePolynomial result =(BigBivariatePolynomial)clone();
		for (Iterator i = v.terms.iterator(); i.hasNext();) {
			BigBivariateMonomial b = (BigBivariateMonomial)i.next();
			// A cancelled exponent stays in the result with a zero coefficient.
			result.put(b.negate());
		}
		return result;
	}
	/**
	 * Returns the product of this and v.
	 * @param v polynomial to multiply by
	 * @return this * v
	 */
	public BigBivariatePolynomial multiply(BigBivariatePolynomial v) throws PolynomialException {
		BigBivariatePolynomial result = new BigBivariatePolynomial();
		BigBivariatePolynomial u =(BigBivariatePolynomial)clone(); 
		
		for (Iterator i = u.getTerms(); i.hasNext();) {
			BigBivariateMonomial um = (BigBivariateMonomial)i.next();
			for (Iterator j = v.getTerms(); j.hasNext();) {
				BigBivariateMonomial vm = (BigBivariateMonomial)j.next();
				// Products landing on the same exponent are summed by put.
				result.put(new BigBivariateMonomial( // store [ um * vm ]
						// multiply coefficients
		                um.getCoefficient().multiply(vm.getCoefficient()),
		                // multiply the exponent.
		                um.getExponent().multiply(vm.getExponent())));
			}
		}
		
		return result;
	}
	/**
	 * Divides this by v.
	 * @param v divisor
	 * @return array holding the quotient and the remainder
	 */
	public BigBivariatePolynomial[] divide(BigBivariatePolynomial v) throws PolynomialException {
		BigBivariatePolynomial numer = (BigBivariatePolynomial) clone();
		BigBivariatePolynomial denom = (BigBivariatePolynomial) v.clone();
        
		BigMonomial fetch = new BigMonomial(BigInteger.ZERO,denom.degree());
		// The probe's zero coefficient does not matter; the lookup is by exponent only.
		BigBivariateMonomial leadingDenom = (BigBivariateMonomial)denom.get(fetch).clone();
		// The divisor's leading coefficient, as a term of exponent 0 in the second variable.
		BigBivariatePolynomial lead = new BigBivariatePolynomial();
		lead.put(new BigBivariateMonomial(leadingDenom.getCoefficient(), new BigMonomial(BigInteger.ONE, BigInteger.ZERO, leadingDenom.getExponent().getVariable())));
		
		BigBivariatePolynomial quot = new BigBivariatePolynomial();
		BigBivariatePolynomial rem = new BigBivariatePolynomial();
		BigBivariatePolynomial inter3 = new BigBivariatePolynomial();
        
		/* repeat until the degree of the numerator drops below the degree
		 * of the denominator
		 */
        if (numer.degree().compareTo(denom.degree())< 0){
        	rem = numer;
        }else{
        	do{
        		
        		/* get powers of leading terms of numerator */
        		BigMonomial anotherFetch = new BigMonomial(BigInteger.ZERO,numer.degree());
        		BigBivariateMonomial leadingNumer = (BigBivariateMonomial)numer.get(anotherFetch).clone();
        		
        		
        		// Only the second-variable parts are divided; the numerator's leading x-polynomial
        		// is copied unchanged. The numerator and the quotient so far are first multiplied by
        		// the divisor's leading coefficient c, so the leading terms cancel whatever c is:
        		// after k steps c^k * this = quot * v + rem, a pseudo-division when c is not 1.
        		BigBivariateMonomial inter1 = new BigBivariateMonomial(leadingNumer.getCoefficient(), leadingNumer.getExponent().divide(leadingDenom.getExponent()));
        		quot = quot.multiply(lead);
        		quot.put(inter1);
        		BigBivariatePolynomial inter2 = new BigBivariatePolynomial();
        		inter2.put(inter1);
        		
        		
        		inter3 = inter2.multiply(denom);                    
        		
        		/* the new numerator is the old one minus the quotient term
        		 * multiplied by the denominator
        		 */
        		numer = numer.multiply(lead).subtract(inter3);
        		// subtract leaves the cancelled leading exponent in the set with a zero
        		// coefficient, and degree() reads the first term, so without this call the degree
        		// would not drop and the loop would not end.
        		numer.cleanUp();
        		
        	}while(numer.degree().compareTo(denom.degree()) >= 0);
        	
        	rem = numer;
        	
        }
        
        BigBivariatePolynomial result[] = new BigBivariatePolynomial[2];
        result[0] = (BigBivariatePolynomial)quot.clone();
        result[1] = (BigBivariatePolynomial)rem.clone();
		
        return result;
	}
	/**
	 * Such method reduces (change ranges) all coefficients in this polynom
	 * mod n (so that all coefficients are taken from <0,n). 
	 * This is achieved by BigPolynomial.modCoefficient.
	 * This method return new polynom (it does not change this polynom	
	 * @param n   Coefficients are in range <0, n )
	 * @return new polinom with odified coefficients
	 */	
	public BigBivariatePolynomial modCoefficient(BigInteger n) {
		// Working on a clone leaves this unchanged; terms whose coefficients reduce to zero are
		// dropped rather than kept empty.
		BigBivariatePolynomial result =(BigBivariatePolynomial)clone();
                for (Iterator i = result.terms.iterator(); i.hasNext();) {
                    BigBivariateMonomial m = (BigBivariateMonomial) i.next();
                    BigPolynomial coeff = m.getCoefficient().modCoefficient(n);
                    result.terms.remove(m);
                    if (!coeff.isZero()) {
                        result.terms.add(new BigBivariateMonomial(coeff, m.getExponent()));
		    }
                }
		return result;
	}
	/**
	 * Mods this by b.
	 * Only polynomials of degree at most 1 in the second variable are supported.
	 * 
	 * @param b big polynomial to do mod with.
	 * @return this mod b
	 * @throws PolynomialException Thrown if this or b has degree greater than 1.
	 */
	public BigBivariatePolynomial mod(BigBivariatePolynomial b) throws PolynomialException {
		
		// Both operands are rebuilt from their expanded strings with 'y' as separator. Only the
		// x-polynomial of each operand's first term is used; when this has degree 1 the result is
		// (s mod t) times y, otherwise s mod t.
		BigBivariatePolynomial u = new BigBivariatePolynomial(this.toString(true), 'y');
		BigBivariatePolynomial v = new BigBivariatePolynomial(b.toString(true), 'y');
		
		BigPolynomial s = new BigPolynomial();
		BigPolynomial t = new BigPolynomial();
		
		Iterator i, j;
		BigBivariateMonomial m, n;
		
        BigInteger x = u.degree();
        BigInteger y = v.degree();
		
		// x and y hold the degrees of this and b in the second variable.
		if (x.compareTo(BigIntMath.ONE) > 0 || y.compareTo(BigIntMath.ONE) > 0)
			throw new PolynomialException("one or both of polys has deg > 1");
		
        i = u.getTerms();
		j = v.getTerms();
        
		if (i.hasNext()) {
			m = (BigBivariateMonomial)i.next();
			s = (BigPolynomial)m.getCoefficient().clone();
		}
        if (j.hasNext()) {
			n = (BigBivariateMonomial)j.next();
			t = (BigPolynomial)n.getCoefficient().clone();
		}
        
        if (x.compareTo(BigIntMath.ONE) == 0) {
			return new BigBivariatePolynomial(    
                new BigBivariatePolynomial(s.mod(t))  
                ).multiply(new BigBivariatePolynomial("x0y1",'y'));
		}
		else
			return new BigBivariatePolynomial(s.mod(t));
        
		
	}	
	/**
	 * Removes all zero sub polynomials coeffs, allowing for easier division
	 * of big bivariates.
	 */
	protected void cleanUp() { 
		for (Iterator i = terms.iterator(); i.hasNext();) {
			BigBivariateMonomial m = (BigBivariateMonomial)i.next();
			BigPolynomial p = m.getCoefficient();
			// Each coefficient is cleaned first, so zero monomials inside it are gone before the
			// isZero test.
			p.cleanUp();
			if (p.isZero())
				terms.remove(m);
		}
	}
	/**
	 * Add a monomial m to the polynomial, adding its coefficient to the
	 * monomial with the same exponent.
	 * @param m monomial ro add
	 */
	public void put(BigBivariateMonomial m) {
		if(m==null) 
			throw new NullPointerException("m cannot be null");
		
		// get never returns null; for an absent exponent it returns a fresh monomial with an empty
		// coefficient, so every call takes the merging branch below. The stored term is the old
		// coefficient plus m's, and a zero sum stays in the set until cleanUp removes it.
		Object obj = get(m.getExponent());
		if (obj==null) {
			if (!m.getCoefficient().isZero())
				terms.add(m);
		}
		else if (obj instanceof BigBivariateMonomial) {
			BigBivariateMonomial b = (BigBivariateMonomial)obj;
			BigBivariateMonomial result = new BigBivariateMonomial(b.getCoefficient().add(m.getCoefficient()),b.getExponent());
			// The old term is removed before the sum is added, so the set keeps one term per
			// exponent.
			terms.remove(b);
			terms.add(result);
		}
	}
	/**
	 * Get the monomial with exponent exp in the polynomial.
	 * @param exp exponent
	 * @return the monomial with exponent exp, or one with an empty coefficient
	 */
	public BigBivariateMonomial get(BigMonomial exp) { 
		// The probe carries an empty coefficient because the set matches on the exponent alone.
		// Returning an empty-coefficient monomial instead of null lets callers chain
		// getCoefficient() without checks.
		Object obj = terms.get(new BigBivariateMonomial(new BigPolynomial(),exp));
		if (obj==null || !(obj instanceof BigBivariateMonomial))
			return (new BigBivariateMonomial(new BigPolynomial(),exp));
		else
			return (BigBivariateMonomial)obj;
	}
	/**
	 * Get Iterator to all the terms (polynomial coefficients) in the polynomial.
	 * @return Iterator
	 */
	public Iterator getTerms() {
		return terms.iterator();
	}
	/**
	 * Return a BigBivariatePolynomial identical to this.
	 * @return BigBivariatePolynomial
	 */
	public Object clone() {
		return new BigBivariatePolynomial(this);
	}
	/**
	 * Builds a BigBivariatePolynomial from a specifed String.
	 * 
	 * @param str String to be made into a BigBivariatePolynomial.
	 * @param group Variable identifier.
	 * @return BigBivariatePolynomial created from the String
	 * @throws IllegalArgumentException if the monomials in str use different variables
	 */
	public static BigBivariatePolynomial fromString(String str, char group) { 
		return fromString(str, String.valueOf(group));
	}
	public static BigBivariatePolynomial fromString(String str, String group) { 
		if ( ( str.length() == 0 ) || str.equals("()y0") ) { 		// returns zero coefficient case
		  return fromString("0x0y0", group);
		}if (str.equals("()y1")) {
			return fromString("0x0y1", group);
		}
		if(str        == null) throw new NullPointerException("str cannot be null");
		if(group == null) throw new NullPointerException("group cannot be null");
		
		
		String x = group;
		String y;
		String old = new String();
		
		str=str.replaceAll(" ","");
		
		// collapse adjacent sign pairs into single signs:
		do{
			// One pass can leave a new pair behind, so passes repeat until nothing changes: "---"
			// becomes "+-" and then "-".
			old = new String(str);
			str = str.replaceAll("[+][-]", "-");
			str = str.replaceAll("[-][+]", "-");
			str = str.replaceAll("[-][-]", "+");
		}while(!old.equals(str));
		
		String[] v = str.split("[-+]");
		
		// variable names of the non-constant monomials
		String[] w; 
		for (int i=0; i<v.length; i++) {
			// Stripping digits, carets and plus signs leaves each monomial's letters, e.g.
			// "3x^2y1" gives "xy"; constants give "" and are dropped below.
			v[i] = v[i].replaceAll("[\\d]*", "");
			v[i] = v[i].replaceAll("[\\^]*", "");
			v[i] = v[i].replaceAll("[\\+]*", "");
		}
		ArrayList u = new ArrayList();
		for (int i=0; i<v.length; i++) {
			if (v[i].length()>0) {
				u.add(v[i]);
			}
		}
		w = (String[]) u.toArray(new String[0]);
		
		// Every non-constant monomial must carry the same letters, so "3x2y1+x" is rejected ("xy"
		// against "x"); both variables have to be written in each term.
		for (int i=1; i<w.length; i++) {
			if (!w[i].equals(w[i-1])) {
				throw new IllegalArgumentException("BigPolynomial monomials must contain same variable : "+str);
			}
		}
		
		// The other variable is what remains of the first monomial's letters once the separator is
		// cut from either end: "xy" with separator "y" gives "x". With only constants it stays
		// null, and the monomials below get the separator alone.
		y = null;
		if (w.length>0) {
			y = new String(w[0]);
			if (y.startsWith(x)) {
				y = y.substring(x.length());
			}
			if (y.endsWith(x)) {
				y = y.substring(0,y.length() - x.length());
			}
		}	
		
		String monomialPattern= "[-+]?[\\d]*(\\w)?((\\^)?(\\d)*)?(\\w)?((\\^)?(\\d)*)?";
		BigBivariatePolynomial p = new BigBivariatePolynomial();
		int begin = 0;
		// The substring grows until it stops matching one monomial; the monomial is everything
		// before the last character, and the next one starts at that character, usually a sign.
		// The final piece is handled after the loop.
		for (int end=0; end < str.length(); end++) {
			if (!str.substring(begin,end).matches(monomialPattern)) {
				String m = str.substring(begin,end-1);
                                // A missing variable is added with exponent 0, so every monomial
                                // string names both variables.
                                if (m.indexOf(x) < 0) {
                                        m = m.concat(x + "0");
                                }
                                if (y != null && m.indexOf(y) < 0) {
                                        m = m.concat(y + "0");
                                }
                                p.put( new BigBivariateMonomial( m, x) );
				begin=end-1;
			}
		}
		if (str.substring(begin,str.length()).matches(monomialPattern)) {
			String m = str.substring(begin,str.length());
			if (m.indexOf(x) < 0) {
				m = m.concat(x + "0");
			}
			if (y != null && m.indexOf(y) < 0) {
				m = m.concat(y + "0");
			}
			p.put( new BigBivariateMonomial( m,x ) );		
		}
		return p;
	}
	
	/**
	 * Return a string representation of this.
	 * @return String representation of this
	 */
	public String toString() {
		return this.toString((String) null,(String) null,false);
	}
	public String toString(boolean expand) {
		return this.toString((String) null,(String) null,expand);
	}
	public String toString(char varx, char vary) {
		return this.toString(varx,vary,false);
	}
	public String toString(char varx, char vary, boolean expand) {
		return this.toString(String.valueOf(varx),String.valueOf(vary),expand);
	}
	public String toString(String varx, String vary, boolean expand) {
		if (expand)
			return this.toExpandString(varx,vary);
		else {
			String str = new String();
			for (Iterator i = terms.iterator(); i.hasNext();) {
				BigBivariateMonomial m = (BigBivariateMonomial)i.next();
				str += m.toString(varx,vary);
				if (i.hasNext())
					str+=" + ";
			}
			return str;
		}
	}
	public String toExpandString(char varx, char vary) {
		return this.toExpandString(String.valueOf(varx),String.valueOf(vary));
	}
	public String toExpandString(String varx, String vary) {
		String str = new String();
		for (Iterator i = terms.iterator(); i.hasNext();) {
			BigBivariateMonomial m = (BigBivariateMonomial)i.next();
			Iterator j = m.getCoefficient().getTerms();
			if (!j.hasNext())
				str += m.toString(varx,vary);
			for (; j.hasNext();) {
				BigMonomial bm = (BigMonomial)j.next();
				str += bm.toString(varx) + m.getExponent().toString(vary).substring(1);
				if (j.hasNext())
					str+=" + ";
			}
			if (i.hasNext())
				str+=" + ";
		}
		return str;
	}
	/**
	* Compares this to obj by degree, then by the coefficients from the
	* highest degree downwards.
	* Experimental, use with care.
	* @param obj Object to compare to
	* @return Comparison value
	*/
	public int compareTo(Object obj) {
		if (obj instanceof BigBivariatePolynomial) {
			BigBivariatePolynomial p = (BigBivariatePolynomial)obj;
            System.out.println("190. p : "+p);
			// A higher degree sorts first (negative result). With equal degrees, coefficients are
			// compared from the top exponent downward, both sides stepping together, until one
			// differs.
			int degComp = degree().compareTo(p.degree());
            System.out.println("192. degComp : "+degComp);
			if (degComp!=0){
                System.out.println("194. degComp != 0 ");
				return -degComp;
            }
			System.out.println("197. degComp = 0 ");
			if (equals(p)){
                System.out.println("199. this == p");
				return 0;
            }
            System.out.println("202. this != p");
			
			int comp = 0;
			
			BigInteger d1 = degree();
			BigInteger d2 = p.degree();
			do{
                System.out.println("207. d1 = "+d1);
                System.out.println("208. d2 = "+d2);
				BigPolynomial c1 = get(new BigMonomial(BigIntMath.ONE,d1)).getCoefficient();
                System.out.println("210. c1 = "+c1);
				BigPolynomial c2 = p.get(new BigMonomial(BigIntMath.ONE,d2)).getCoefficient();
                System.out.println("212. c2 = "+c2);
				comp = c1.compareTo(c2);
                System.out.println("214. comp = "+comp);
				d1=d1.subtract(BigInteger.ONE);
				d2=d2.subtract(BigInteger.ONE);
			}while (comp==0);
			return -comp;
		}
		throw new ClassCastException("Could not convert object to BigBivariatePolynomial");
	}
	/**
	 * Implements Object equals  interface
	 * Experimental, use with care.
	 * @param obj Object to compare to 
	 * @return true if this and obj hold equal terms
	 */
	public boolean equals(Object obj) {
		if (obj instanceof BigBivariatePolynomial) {
			BigBivariatePolynomial b = (BigBivariatePolynomial)obj;
			Iterator i, j;
			// Terms are compared pairwise in iteration order and the counts must match, so a
			// zero-coefficient term left by put makes two polynomials of equal value unequal until
			// cleanUp.
			i = terms.iterator();
			j = b.terms.iterator();
			
			while (i.hasNext() && j.hasNext()) {
				Object i0, j0;
				i0 = i.next();
				j0 = j.next();
				if (!i0.equals(j0))
					return false;
			}
			if (i.hasNext() || j.hasNext())
				return false;
			else
				return true;
		}
		else
			return false;
	}
	/**
	 * Returns the total degree, the highest sum of the exponents of the
	 * variables x and y in a monomial
	 * @return degree of this.
	 */
	public BigInteger totalDegree() {
		BigInteger totalDegree = BigInteger.ZERO;
		for (Iterator i = terms.iterator(); i.hasNext();) {
			BigBivariateMonomial b = (BigBivariateMonomial)i.next();
			BigMonomial m = b.getExponent();
			BigPolynomial p = b.getCoefficient();

			for (Iterator j = p.getTerms(); j.hasNext();) {
				BigMonomial pm = (BigMonomial)j.next();
				
				// A monomial's total degree is its second-variable exponent plus the exponent of
				// each coefficient term: (3x^2 + x)y^4 gives max(6, 5) = 6. An empty polynomial
				// gives 0.
				totalDegree = totalDegree.max(m.getExponent().add(pm.getExponent()));
				
			}
		}
        
        
		return totalDegree;
	}
	/**
	 * Degree of polynomial.
	 * @return degree of polynomial
	 */
	public BigInteger degree() {
		// The degree is the second-variable exponent of the first term the set yields, so this
		// relies on terms iterating from the highest exponent down. An empty polynomial reports 0,
		// the same as a constant.
		for (Iterator i = terms.iterator(); i.hasNext();) {
			BigBivariateMonomial b = (BigBivariateMonomial)i.next();
			return new BigInteger(b.getExponent().getExponent().toString());
		}
		return BigInteger.ZERO;
	}
	/**
	 * Determines whether this is zero.
	 * @return true if this is zero
	 */
	public boolean isZero() {
		Iterator i = getTerms();
		// A cancelled term stays in the set with a zero coefficient until cleanUp, so every term's
		// coefficient is read, not only the first.
		while (i.hasNext()) {
			BigBivariateMonomial bbm = (BigBivariateMonomial)i.next();
			BigPolynomial bp = bbm.getCoefficient();
			if (!bp.isZero())
				return false;
		}
		return true;
	}
	
	/**
	 * Returns the total number of monomials
	 * @return number of monomials
	 */
	public BigInteger monomials() {
		BigInteger monomials = BigInteger.ZERO;
		for (Iterator i = terms.iterator(); i.hasNext();) {
			BigBivariateMonomial b = (BigBivariateMonomial)i.next();
			BigPolynomial p = b.getCoefficient();
			// Counts the monomials inside every coefficient, not the number of terms in the set.
			monomials = monomials.add(p.monomials());
		}
		return (monomials);
	}
	/**
	 * Returns polynomial, total degree and number of monomials as single
	 * comma delimited string.
	 * @return comma delimited string
	 */
	public String toCsv() {
		return this.toString() + "," + this.totalDegree() + "," + this.monomials();
	}
}
