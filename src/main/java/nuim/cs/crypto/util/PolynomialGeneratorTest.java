/*
 * Covers two parts of PolynomialGenerator. The univariate and bivariate string generators are
 * checked by parsing each result back and reading its degree. writeTests is checked as it expands
 * method descriptions against named instances into time elements. The expected elements show a
 * cross product of receivers and arguments in instance order, matched by short class keys. Each
 * element names its instances by id rather than by polynomial text.
 */
package nuim.cs.crypto.util;

import java.math.BigInteger;
import java.util.List;

import junit.framework.TestCase;

import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.bigbivariate.BigBivariatePolynomial;

import org.jdom.Element;

public class PolynomialGeneratorTest extends TestCase {

	private final PolynomialGenerator generator = new PolynomialGenerator();
	// descending, as run passes them: degree 4 is paired with monomial count 2
	private final BigInteger[] values = {new BigInteger("4"), new BigInteger("2")};
	// requested degree of each polynomial: first pass degree by coefficient, then degree by monomial
	private final int[] degrees = {4, 4, 2, 2, 4, 4};

	public void testGetPolynomials() {
		// The same values array is passed for all three arguments.
		String[] up = generator.getUnivariatePolynomials(values, values, values);
		String[] bp = generator.getBivariatePolynomials(values, values, values);
		assertEquals(degrees.length, up.length);
		assertEquals(degrees.length, bp.length);
		for (int i = 0; i < degrees.length; i++) {
			// Bivariate strings are parsed with x as the second argument, and their total degree
			// must equal the same requested degree.
			assertEquals(degrees[i], new BigPolynomial(up[i]).degree().intValue());
			assertEquals(degrees[i], new BigBivariatePolynomial(bp[i], "x").totalDegree().intValue());
		}
	}

	public void testWriteTests() {
		// A MyMethod may carry a strategy setter and value, omit them, or take null parameters.
		PolynomialGenerator.MyMethod[] methods = {
			generator.new MyMethod("bup", "multiply", "sb_bup_mult", new String[] {"bup"}, "setMultiplyStrategy", "S"),
			generator.new MyMethod("bup", "evaluate", "bup_eval", new String[] {"bi"}),
			generator.new MyMethod("bbp", "gcd", "bbp_gcd", null)};
		PolynomialGenerator.MyInstance[] instances = {
			generator.new MyUnivariatePolynomial("x+1", "bup0"),
			generator.new MyBigInteger("5", "bi0"),
			generator.new MyUnivariatePolynomial("x+2", "bup1"),
			generator.new MyBivariatePolynomial("x1y1", "bbp0")};
		List times = generator.writeTests(new Element("auto"), methods, instances).getChildren("time");
		// 2 receivers by 2 polynomial arguments, then 2 receivers by 1 integer; gcd has no parameters
		String[][] expected = {{"sb_bup_mult", "bup0", "bup0"}, {"sb_bup_mult", "bup0", "bup1"},
			{"sb_bup_mult", "bup1", "bup0"}, {"sb_bup_mult", "bup1", "bup1"},
			{"bup_eval", "bup0", "bi0"}, {"bup_eval", "bup1", "bi0"}};
		// 2 times 2 multiply pairs plus 2 evaluate pairs gives 6 elements.
		assertEquals(expected.length, times.size());
		for (int i = 0; i < expected.length; i++) {
			Element time = (Element) times.get(i);
			assertEquals(expected[i][0], time.getAttributeValue("method"));
			assertEquals(expected[i][1], time.getAttributeValue("instance"));
			// Unlike the Redux generator, the parameter text is the instance id, such as bi0, not
			// its value.
			assertEquals(expected[i][2], time.getChildText("parameter"));
		}
	}
}
