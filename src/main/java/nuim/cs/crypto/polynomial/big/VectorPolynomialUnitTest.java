package nuim.cs.crypto.polynomial.big;

import java.math.BigInteger;

import junit.framework.TestCase;

/**
 * Dense polynomials over GF(7), coefficients lowest degree first.
 */
public class VectorPolynomialUnitTest extends TestCase {

    private final VectorPolynomial a = new VectorPolynomial("[1 2 3]", "7");
    private final VectorPolynomial b = new VectorPolynomial("[6 1]", "7");

    public void testArithmetic() {
        assertEquals(new VectorPolynomial("[0 3 3]", "7"), a.add(b));
        assertEquals(new VectorPolynomial("[2 1 3]", "7"), a.sub(b));
        // 6 + 13x + 20x^2 + 3x^3, reduced mod 7
        assertEquals(new VectorPolynomial("[6 6 6 3]", "7"), a.mul(b));
        // eval does not reduce: 1 + 4 + 12
        assertEquals(new BigInteger("17"), a.eval(new BigInteger("2")));
    }

    public void testMod() {
        // 3x^2+2x+1 at the root 1 of x+6, and at the root 2 of 2x+3
        assertEquals(new VectorPolynomial("[6]", "7"), a.mod(b));
        assertEquals(new VectorPolynomial("[3]", "7"), a.mod(new VectorPolynomial("[3 2]", "7")));
        assertEquals(b, b.mod(a));
        assertEquals(new VectorPolynomial("[1 2 3]", "7"), a);
        assertEquals(new VectorPolynomial("[6 1]", "7"), b);
    }

    public void testIsZero() {
        assertTrue(new VectorPolynomial("0 0", "7").isZero());
        assertTrue(a.sub(a).isZero());
        assertFalse(a.isZero());
    }
}
