/*
 * Checks BigFieldPolynomial arithmetic over GF(7) against expected BigPolynomial values. It covers
 * reduction by a non-monic modulus, power and gcd, rejecting operands from different fields,
 * cancellation when a term is put, and random generation.
 */
package nuim.cs.crypto.polynomial.big.field;

import java.math.BigInteger;

import junit.framework.TestCase;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;

/**
 * Polynomials over GF(7).
 */
public class BigFieldPolynomialTest extends TestCase {

    private static final BigInteger SEVEN = new BigInteger("7");

    private static BigFieldPolynomial poly(String text) {
        return new BigFieldPolynomial(text, SEVEN);
    }

    public void testMultiply() throws PolynomialException {
        // 3x^3 + 20x^2 + 13x + 6 by binary segmentation, reduced mod 7
        assertTrue(poly("3x^2+2x+1").multiply(poly("x+6")).equals(new BigPolynomial("3x^3+6x^2+6x+6")));
    }

    public void testModByNonMonicModulus() throws PolynomialException {
        BigPolynomial expected = new BigPolynomial("3x+1");
        // The leading coefficient 2 has inverse 4 mod 7, so x^2+3x+2 - 4(2x^2+2) = -7x^2+3x-6,
        // which is 3x+1 mod 7.
        assertTrue(poly("x^2+3x+2").mod(poly("2x^2+2")).equals(expected));
        // (x+1)(x+2) is x^2+3x+2, so multiplyModPoly must give the same remainder as the line
        // above.
        assertTrue(poly("x+1").multiplyModPoly(poly("x+2"), new BigPolynomial("2x^2+2")).equals(expected));
    }

    public void testModPowAndGcd() throws PolynomialException {
        // (x+1)^7 = x^7 + 1 over GF(7)
        assertTrue(poly("x+1").modPow(SEVEN).equals(new BigPolynomial("x^7+1")));
        // The operands factor as (x+1)(x+2) and (x+1)(x+3), so the gcd is the monic x+1.
        assertTrue(poly("x^2+3x+2").gcd(poly("x^2+4x+3")).equals(new BigPolynomial("x+1")));
    }

    public void testDifferentField() {
        try {
            poly("x+1").add(new BigFieldPolynomial("x+1", new BigInteger("5")));
            fail();
        } catch (PolynomialException e) {
            assertEquals("Polynomials are over different fields: 7 and 5", e.getMessage());
        }
    }

    public void testPutCancelsModField() {
        BigFieldPolynomial p = poly("x^2+3x+2");
        // The test expects 6x^2 to be added to the existing x^2, giving 7x^2, which is 0 mod 7, so
        // the term is dropped.
        p.put(new BigMonomial(new BigInteger("6"), new BigInteger("2")));
        assertEquals(BigInteger.ONE, p.degree());
        assertTrue(p.equals(new BigPolynomial("3x+2")));
    }

    public void testRandomKeepsDegree() {
        // over GF(2) this seed draws only zeros, each then replaced by one
        BigFieldPolynomial p = new BigFieldPolynomial(new BigInteger("2"), new BigInteger("5"), new java.util.Random(0));
        assertTrue(p.equals(new BigPolynomial("x^5+x^4+x^3+x^2+x+1")));
        assertTrue(p.makeMonic().isMonic());
    }
}
