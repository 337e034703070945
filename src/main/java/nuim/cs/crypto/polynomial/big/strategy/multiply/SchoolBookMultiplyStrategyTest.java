/*
 * Checks the school book strategy on one fixed product, (5x^3 + 2x + 7)(8x^2 + 3x), against an
 * expected polynomial built by hand and compared with equals; main runs the case alone through the
 * JUnit text runner.
 */
package nuim.cs.crypto.polynomial.big.strategy.multiply;

import java.math.BigInteger;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;

public class SchoolBookMultiplyStrategyTest extends TestCase {
	public SchoolBookMultiplyStrategyTest(String name) {
		super(name);
	}
	
	public void testMultiply() {
		SchoolBookMultiplyStrategy m = new SchoolBookMultiplyStrategy();
		
		BigPolynomial p = new BigPolynomial();
		p.put(new BigMonomial(new BigInteger("5"), new BigInteger("3")));
		p.put(new BigMonomial(new BigInteger("2"), new BigInteger("1")));
		p.put(new BigMonomial(new BigInteger("7"), new BigInteger("0")));
		
		BigPolynomial q = new BigPolynomial();
		q.put(new BigMonomial(new BigInteger("8"), new BigInteger("2")));
		q.put(new BigMonomial(new BigInteger("3"), new BigInteger("1")));
		
		// The six term products are 40x^5, 15x^4, 16x^3, 6x^2, 56x^2 and 21x; the two x^2 terms
		// are expected to be summed to 62, and since q has no constant there is no x^0 term.
		BigPolynomial expected = new BigPolynomial();
		expected.put(new BigMonomial(new BigInteger("40"), new BigInteger("5")));
		expected.put(new BigMonomial(new BigInteger("15"), new BigInteger("4")));
		expected.put(new BigMonomial(new BigInteger("16"), new BigInteger("3")));
		expected.put(new BigMonomial(new BigInteger("62"), new BigInteger("2")));
		expected.put(new BigMonomial(new BigInteger("21"), new BigInteger("1")));
	
		Assert.assertTrue(m.multiply(p, q).equals(expected));
	}

	public static void main(String[] args) {
		TestSuite suite = new TestSuite(SchoolBookMultiplyStrategyTest.class);
		TestRunner.run(suite);
	}
}
