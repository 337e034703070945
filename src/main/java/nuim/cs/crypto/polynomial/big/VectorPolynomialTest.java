/*
 * Hand-run checks of VectorPolynomial arithmetic, where each static method builds polynomials from
 * space-separated coefficient strings, lowest degree first, with a modulus. It compares the result
 * with an expected polynomial and returns the outcome, and main prints the results. The
 * constructor reduces coefficients mod p and drops zero high terms, so expected values may be
 * written unreduced.
 */
package nuim.cs.crypto.polynomial.big;

import java.math.BigInteger;

public class VectorPolynomialTest {
    public static boolean testAdd1(){
        
        VectorPolynomial a = new VectorPolynomial("1 3 5 6", "7");
        VectorPolynomial b = new VectorPolynomial("2 6 4", "7");
        VectorPolynomial c = new VectorPolynomial("3 2 2 6", "7");
        
        VectorPolynomial d = a.add(b);
        
        System.out.println("a = "+ a + "\n" + "b = " + b + "\n" + "c = " + c + "\n" + "d = " + d + "\n");
        
        return d.equals(c);
    }
    
    public static boolean testAdd2(){
        
        VectorPolynomial a = new VectorPolynomial("11 22 4", "11");
        VectorPolynomial b = new VectorPolynomial("3 7 99", "11");
        // Mod 11 these reduce to 3, 7 and 4, which match a + b = [0,0,4] + [3,7].
        VectorPolynomial c = new VectorPolynomial("14 29 103", "11");
        
        VectorPolynomial d = a.add(b);
        
        System.out.println("a = "+ a + "\n" + "b = " + b + "\n" + "c = " + c + "\n" + "d = " + d + "\n");
        
        return d.equals(c);
    }
    
    public static boolean testAdd3(){
        
        VectorPolynomial a = new VectorPolynomial("2 4 6", "23");
        VectorPolynomial b = new VectorPolynomial("44 5 7 8 1", "23");
        VectorPolynomial c = new VectorPolynomial("46 9 13 8 1", "23");
        
        
        // a has lower degree, so add starts from a copy of b. The sum is 2+21=23→0, 9, 13, 8, 1,
        // matching c after 46 mod 13 becomes 0.
        VectorPolynomial d = a.add(b);
        
        
        System.out.println("a = "+ a + "\n" + "b = " + b + "\n" + "c = " + c + "\n" + "d = " + d + "\n");
        
        return d.equals(c);
    }
    
    public static boolean testAdd4(){
        
        VectorPolynomial a = new VectorPolynomial("0 4 0 15", "13");
        // The trailing zeros are stripped, so b has degree 4 and c's final 0 is dropped too.
        VectorPolynomial b = new VectorPolynomial("58 12 5 0 1 0 0 0 0 0", "13");
        VectorPolynomial c = new VectorPolynomial("58 16 5 15 1 0", "13");
        
        
        VectorPolynomial d = a.add(b);
        
        
        System.out.println("a = "+ a + "\n" + "b = " + b + "\n" + "c = " + c + "\n" + "d = " + d + "\n");
        
        return d.equals(c);
    }
    
    public static boolean testSub1(){
        
        VectorPolynomial a = new VectorPolynomial("2 4 6", "19");
        VectorPolynomial b = new VectorPolynomial("44 5 4 8 1", "19");
        // Subtraction adds b's negation mod 19, for example 2-6 = -4 → 15, which equals -42 mod
        // 19.
        VectorPolynomial c = new VectorPolynomial("-42 -1 2 -8 -1", "19");
        
        VectorPolynomial d = a.sub(b);
        
        System.out.println("a = "+ a + "\n" + "b = " + b + "\n" + "c = " + c + "\n" + "d = " + d + "\n");
        
        return d.equals(c);
    }
    
    public static boolean testEval1(){
        
        VectorPolynomial a = new VectorPolynomial("2 5 4 0 8", "11");
        BigInteger x = new BigInteger("3");
        // eval does not reduce mod p: 2 + 5·3 + 4·9 + 0·27 + 8·81 = 701.
        BigInteger y = new BigInteger("701");
        
        BigInteger z = a.eval(x);
        
        
        return z.equals(y);
    }
    
    public static boolean testMul1(){
        
        VectorPolynomial a = new VectorPolynomial("2 4 6", "19");
        VectorPolynomial b = new VectorPolynomial("3 8 1 0 2", "19");
        // The raw product coefficients are 6, 28, 52, 52, 10, 8, 12, and the constructor reduces
        // them mod 19 to this list.
        VectorPolynomial c = new VectorPolynomial("6 9 14 14 10 8 12", "19");
        
        VectorPolynomial d = a.mul(b);
        
        System.out.println("a = "+ a + "\n" + "b = " + b + "\n" + "c = " + c + "\n" + "d = " + d + "\n");
        
        return d.equals(c);
    }
    
    public static void main(String[] args){
        System.out.println(testAdd1());
        System.out.println(testAdd2());
        System.out.println(testAdd3());
        System.out.println(testAdd4());
        System.out.println(testSub1());
        System.out.println(testEval1());
        System.out.println(testMul1());
    }
}
