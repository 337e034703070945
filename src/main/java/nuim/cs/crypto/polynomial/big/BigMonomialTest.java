/*
 * JUnit 3 test case for BigMonomial covering its accessors, negation, equality, cloning, exponent
 * ordering, string parsing and printing. Each test builds monomials from BigInteger pairs or
 * strings and checks them with Assert, and main runs every test method through the text runner.
 */
package nuim.cs.crypto.polynomial.big;

import java.math.BigInteger;
import java.util.Arrays;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class BigMonomialTest extends TestCase {
	public BigMonomialTest(String name) {
		super(name);
	}
	
	public void testGets() {
		BigMonomial m = new BigMonomial(new BigInteger("1"), new BigInteger("2"));
		Assert.assertTrue((m.getCoefficient().compareTo(new BigInteger("1")) == 0)
				&& (m.getExponent().compareTo(new BigInteger("2")) == 0));
	}
	
	public void testNegate() {
		BigMonomial m = new BigMonomial(new BigInteger("1"), new BigInteger("2"));
		BigMonomial r = new BigMonomial(new BigInteger("-1"), new BigInteger("2"));
		Assert.assertTrue(m.negate().equals(r));
	}
	
	public void testEquals() {
		BigMonomial m1 = new BigMonomial(new BigInteger("1"), new BigInteger("2"));
		BigMonomial m2 = new BigMonomial(new BigInteger("1"), new BigInteger("2"));
		BigMonomial m3 = new BigMonomial(new BigInteger("2"), new BigInteger("2"));
		BigMonomial m4 = new BigMonomial(new BigInteger("2"), new BigInteger("1"));
		// equals compares only coefficient and exponent, so m2 and m3 differ by coefficient and m3
		// and m4 by exponent.
		Assert.assertTrue(m1.equals(m2)
				&& !m2.equals(m3)
				&& !m3.equals(m4));
	}
	
	public void testClone() {
		BigMonomial m1 = new BigMonomial(new BigInteger("1"), new BigInteger("2"));
		BigMonomial m2 = (BigMonomial) m1.clone();
		Assert.assertTrue(m1.equals(m2));
	}
	
	public void testCompareTo() {
		BigMonomial m0 = new BigMonomial(new BigInteger("1"), new BigInteger("2"));
		BigMonomial m1 = new BigMonomial(new BigInteger("1"), new BigInteger("1"));
		BigMonomial m2 = new BigMonomial(new BigInteger("2"), new BigInteger("2"));
		BigMonomial [] m = new BigMonomial[3];
		m[0] = (BigMonomial) m0.clone();
		m[1] = (BigMonomial) m1.clone();
		m[2] = (BigMonomial) m2.clone();
		// compareTo orders by exponent, highest first, so the exponent-1 monomial sorts last. m0
		// (1x2) and m2 (2x2) tie, and Arrays.sort on objects is stable, so m0 keeps its place
		// ahead of m2.
		Arrays.sort(m);
		Assert.assertTrue(m[0].equals(m0)
				&& m[1].equals(m2)
				&& m[2].equals(m1));
	}
	
	public void testFromString() {
		// fromString finds the variable "x", so the text before it gives coefficient 23 and the
		// text after it gives exponent 4.
		BigMonomial m1 = new BigMonomial("23x4");
		Assert.assertTrue(m1.getCoefficient().equals(new BigInteger("23")));
		Assert.assertTrue(m1.getExponent().equals(new BigInteger("4")));
		Assert.assertTrue(m1.toString().equals("23x4"));
		
		BigMonomial m2 = new BigMonomial("-3y543");
		Assert.assertTrue(m2.getCoefficient().equals(new BigInteger("-3")));
		Assert.assertTrue(m2.getExponent().equals(new BigInteger("543")));
		Assert.assertTrue(!m2.toString().equals("-3x543"));
		Assert.assertTrue(m2.toString().equals("-3y543"));
		
		BigMonomial m3 = new BigMonomial("x867");
		Assert.assertTrue(m3.getCoefficient().equals(new BigInteger("1")));
		Assert.assertTrue(m3.getExponent().equals(new BigInteger("867")));
		
		// The text before the variable is just "-", which fromString turns into "-1".
		BigMonomial m4 = new BigMonomial("-x746");
		Assert.assertTrue(m4.getCoefficient().equals(new BigInteger("-1")));
		Assert.assertTrue(m4.getExponent().equals(new BigInteger("746")));
		
		// No variable remains, so it defaults to "x", the whole string becomes the coefficient and
		// the exponent stays 0.
		BigMonomial m5 = new BigMonomial("3");
		Assert.assertTrue(m5 + " != 3x0", m5.getCoefficient().equals(new BigInteger("3")));
		Assert.assertTrue(m5 + " != 3x0", m5.getExponent().equals(new BigInteger("0")));
	}
	
	public void testToString() {
		BigMonomial m = new BigMonomial(new BigInteger("1"), new BigInteger("2"));
		// toString joins coefficient, variable and exponent with no separators, and the char and
		// String overloads substitute their own variable.
		Assert.assertTrue(m.toString().equals("1x2"));
		Assert.assertTrue(m.toString('y').equals("1y2"));
		Assert.assertTrue(m.toString("wz").equals("1wz2"));
	}
	
	public static void main(String[] args) {
		junit.textui.TestRunner.run(new TestSuite(BigMonomialTest.class));	
	}
	

	public void testFromStringWithSpace() {
		// Whitespace, '^' and '+' are stripped before parsing, so "+2 x^3" reads as "2x3".
		Assert.assertEquals(new BigMonomial(new BigInteger("2"), new BigInteger("3"), "x"), BigMonomial.fromString("+2 x^3"));
	}
}
