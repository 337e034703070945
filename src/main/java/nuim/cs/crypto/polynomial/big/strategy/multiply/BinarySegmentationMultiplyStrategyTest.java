/*
 * Checks the packed-integer multiply against worked products: positive coefficients, negative ones
 * including a negative leading term, and 2^62-sized coefficients checked against the school book
 * strategy instead of a written answer. Each case multiplies once and compares the result with
 * equals.
 */
package nuim.cs.crypto.polynomial.big.strategy.multiply;

import java.math.BigInteger;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;

public class BinarySegmentationMultiplyStrategyTest extends TestCase {
	public BinarySegmentationMultiplyStrategyTest(String name) {
		super(name);
	}
	
	/**
	 * Bound is 2 * 4 * 7 * 8 = 448, so b = ceil(log2(458)) = 9 and the product is read in 9-bit
	 * blocks.
	 */
	public void testMultiply() {
		BinarySegmentationMultiplyStrategy m = new BinarySegmentationMultiplyStrategy();
		
		BigPolynomial p = new BigPolynomial();
		p.put(new BigMonomial(new BigInteger("5"), new BigInteger("3")));
		p.put(new BigMonomial(new BigInteger("2"), new BigInteger("1")));
		p.put(new BigMonomial(new BigInteger("7"), new BigInteger("0")));
		
		BigPolynomial q = new BigPolynomial();
		q.put(new BigMonomial(new BigInteger("8"), new BigInteger("2")));
		q.put(new BigMonomial(new BigInteger("3"), new BigInteger("1")));
		
		BigPolynomial expected = new BigPolynomial();
		expected.put(new BigMonomial(new BigInteger("40"), new BigInteger("5")));
		expected.put(new BigMonomial(new BigInteger("15"), new BigInteger("4")));
		expected.put(new BigMonomial(new BigInteger("16"), new BigInteger("3")));
		expected.put(new BigMonomial(new BigInteger("62"), new BigInteger("2")));
		// The x^2 coefficient 62 is 2x·3x = 6 plus 7·8x^2 = 56; q has no constant term, so the
		// product has none either.
		expected.put(new BigMonomial(new BigInteger("21"), new BigInteger("1")));
	
		// multiply declares PolynomialException, so the catch turns it into a plain assertion
		// failure.
		try {
			Assert.assertTrue(m.multiply(p, q).equals(expected));
		} catch (PolynomialException ex) {
			Assert.assertTrue(false);
		}
	}
	
	/**
	 * Lets this class run on its own under the JUnit text runner.
	 */
	public static void main(String[] args) {
		TestSuite suite = new TestSuite(BinarySegmentationMultiplyStrategyTest.class);
		TestRunner.run(suite);
	}

	public void testMultiplyNegativeCoefficients() throws PolynomialException {
		// For (x-3)(2x+5) the bound is 2·2·3·5 = 60, so b = bitLength(69) = 7 and the -1 and -15
		// must come back as negative 7-bit segments.
		BinarySegmentationMultiplyStrategy m = new BinarySegmentationMultiplyStrategy();
		// (x - 3)(2x + 5), and a negative leading coefficient makes the packed product negative
		Assert.assertTrue(m.multiply(new BigPolynomial("x-3"), new BigPolynomial("2x+5")).equals(new BigPolynomial("2x^2-x-15")));
		Assert.assertTrue(m.multiply(new BigPolynomial("-x^2+3x-3"), new BigPolynomial("2x+5")).equals(new BigPolynomial("-2x^3+x^2+9x-15")));
	}

	/**
	 * With coefficients 2^62 the bound 2^126 is past a double's precision, so the width must be
	 * exact.
	 */
	public void testMultiplyLargeCoefficients() throws PolynomialException {
		BigPolynomial p = new BigPolynomial("4611686018427387904x+4611686018427387904");
		// The bound 2^126 gives b = bitLength(2^126 + 9) = 127; the middle coefficient 2^125 of
		// the square still lies below the signed segment limit 2^126.
		Assert.assertTrue(new BinarySegmentationMultiplyStrategy().multiply(p, p).equals(new SchoolBookMultiplyStrategy().multiply(p, p)));
	}
}
