/*
 * Exercises parsing, equality and printing of two-variable terms. fromString is tried with the
 * separator before, after and missing from the text, with either variable as separator and with a
 * caret; toString is tried with default, swapped and multi-letter variable names.
 */
package nuim.cs.crypto.polynomial.bigbivariate;

import junit.framework.Assert;
import junit.framework.TestCase;

import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;

public class BigBivariateMonomialTest extends TestCase {

	public BigBivariateMonomialTest(String name) {
		super(name);
	}

	public void testEquals() {
		BigBivariateMonomial m1 = BigBivariateMonomial.fromString("2y5x3", 'x');
		BigBivariateMonomial m2 = BigBivariateMonomial.fromString("2y5x3", 'x');
		BigBivariateMonomial m3 = BigBivariateMonomial.fromString("y5x3", 'x');
		BigBivariateMonomial m4 = BigBivariateMonomial.fromString("2yx3", 'x');
		BigBivariateMonomial m5 = BigBivariateMonomial.fromString("2y5x", 'x');
		BigBivariateMonomial m6 = BigBivariateMonomial.fromString("-2y5x3", 'x');

		Assert.assertTrue(m1.equals(m2));
		// Each of m3 to m6 differs from m2 in exactly one place: coefficient value, y power, x
		// power or sign.
		Assert.assertTrue(!m2.equals(m3));
		Assert.assertTrue(!m2.equals(m4));
		Assert.assertTrue(!m2.equals(m5));
		Assert.assertTrue(!m2.equals(m6));
	}

	public void testFromString() {
		BigBivariateMonomial r1 = BigBivariateMonomial.fromString("2y5x3", 'x');
		BigBivariateMonomial m1 = new BigBivariateMonomial(new BigPolynomial("2y5"), new BigMonomial("x3"));

		Assert.assertTrue(r1.equals(m1));

		BigBivariateMonomial r2 = BigBivariateMonomial.fromString("2x3y5", 'x');
		BigBivariateMonomial m2 = new BigBivariateMonomial(new BigPolynomial("2y5"), new BigMonomial("x3"));

		Assert.assertTrue(r2.equals(m2));

		BigBivariateMonomial r3 = BigBivariateMonomial.fromString("2xy5", 'x');
		BigBivariateMonomial m3 = new BigBivariateMonomial(new BigPolynomial("2y5"), new BigMonomial("x"));

		Assert.assertTrue(r3.equals(m3));

		BigBivariateMonomial r4 = BigBivariateMonomial.fromString("2y5x", 'x');
		BigBivariateMonomial m4 = new BigBivariateMonomial(new BigPolynomial("2y5"), new BigMonomial("x"));

		Assert.assertTrue(r4.equals(m4));

		BigBivariateMonomial r5 = BigBivariateMonomial.fromString("2x5y", "x");
		BigBivariateMonomial m5 = new BigBivariateMonomial(new BigPolynomial("2y"), new BigMonomial("x5"));

		Assert.assertTrue(r5.equals(m5));

		BigBivariateMonomial r6 = BigBivariateMonomial.fromString("2xy", 'x');
		BigBivariateMonomial m6 = new BigBivariateMonomial(new BigPolynomial("2y"), new BigMonomial("x1"));

		// A bare x is expected to equal x1; the message shows both sides if they differ.
		Assert.assertTrue(r6 + " != " + m6, r6.equals(m6));

		BigBivariateMonomial r7 = BigBivariateMonomial.fromString("2y5x3", 'y');
		BigBivariateMonomial m7 = new BigBivariateMonomial(new BigPolynomial("2x3"), new BigMonomial("y5"));

		Assert.assertTrue(r7.equals(m7));

		// "3y" holds no x, so the parser appends one and the exponent is expected to be a bare x.
		BigBivariateMonomial r8 = BigBivariateMonomial.fromString("3y", 'x');
		BigBivariateMonomial m8 = new BigBivariateMonomial(new BigPolynomial("3y"), new BigMonomial("x"));

		Assert.assertTrue(r8.equals(m8));

		// Text with no variable must throw IllegalArgumentException; reaching the next line fails
		// the test.
		try {
			BigBivariateMonomial.fromString("3", 'x');
			Assert.assertTrue(false);
		} catch (IllegalArgumentException iae) {
			Assert.assertTrue(true);
		}
	}

	public void testToString() {
		BigBivariateMonomial m = new BigBivariateMonomial("2x3y5", 'x');
		// Printing renames the variables: the stored coefficient 2y5 is written with the first
		// name, x, and the exponent x3 with the second, y.
		Assert.assertTrue(m.toString().equals("(2x5)y3"));
		Assert.assertTrue(m.toString('y', 'x').equals(
				"(2y5)x3"));
		Assert.assertTrue(m.toString("abc", "uvw").equals(
				"(2abc5)uvw3"));

		// With y as separator the coefficient is 2x3 and the exponent y5, so the default names
		// print it unchanged.
		BigBivariateMonomial m2 = new BigBivariateMonomial("2x3y5", 'y');
		Assert.assertTrue(m2.toString().equals("(2x3)y5"));
		Assert.assertTrue(m2.toString('y', 'x').equals(
				"(2y3)x5"));
		Assert.assertTrue(m2.toString("abc", "uvw").equals(
				"(2abc3)uvw5"));
	}

	public void testFromStringWithCaret() {
		// The caret is accepted on input but not printed back, and the bivariate polynomial parsed
		// from the same text is expected to print the same string.
		Assert.assertEquals("(3y1)x2", BigBivariateMonomial.fromString("3x^2y1", 'x').toString('y', 'x'));
		Assert.assertEquals("(3y1)x2", new BigBivariatePolynomial("3x^2y1", 'x').toString());
	}
}
