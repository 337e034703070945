/*
 * Checks the coefficients the BinomialCoefficient constructor builds for small degrees by
 * comparing its internal polynomial with hand-built expected polynomials, and main runs just this
 * suite.
 */
package nuim.cs.crypto.binomial;

import java.math.BigInteger;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;

public class BinomialCoefficientTest extends TestCase {
	public static void main(String[] args) {
		TestSuite suite = new TestSuite(BinomialCoefficientTest.class);

		TestRunner.run(suite);
	}

	public BinomialCoefficientTest(String name) {
		super(name);
	}

	public void testConstructor1() {
		BinomialCoefficient bc = new BinomialCoefficient(new BigInteger("3"));
		BigPolynomial e = new BigPolynomial();
		e.put(new BigMonomial(new BigInteger("1"), new BigInteger("3")));
		e.put(new BigMonomial(new BigInteger("1"), new BigInteger("0")));
		// The expected value holds only 1·x^3 and 1·x^0, so equality needs the built polynomial to
		// hold exactly these terms.
		Assert.assertTrue(e.equals(bc.polynomial));
	}

	public void testConstructor2() {
		BinomialCoefficient bc = new BinomialCoefficient(new BigInteger("4"));
		BigPolynomial e = new BigPolynomial();
		e.put(new BigMonomial(new BigInteger("1"), new BigInteger("4")));
		// For n = 4 the expected terms are x^4, 2x^2 and 1.
		e.put(new BigMonomial(new BigInteger("2"), new BigInteger("2")));
		e.put(new BigMonomial(new BigInteger("1"), new BigInteger("0")));
		Assert.assertTrue(e.equals(bc.polynomial));
	}

}
