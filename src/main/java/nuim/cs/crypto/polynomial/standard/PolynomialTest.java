/*
 * Exercises Polynomial and Monomial through JUnit 3 tests, where each Monomial is built as
 * (coefficient, exponent), as the toString test shows with "3x2". Each test builds Monomial
 * arrays, wraps them in Polynomial objects, runs one operation and compares the result with a
 * hand-built Polynomial through equals or toString. The cases cover arithmetic, term ordering and
 * merging, zero padding, reversal, truncated inversion, remainders, pseudo-division, coefficient
 * reduction and gcd. Tests share no fields and each builds its own inputs, so they can run in any
 * order.
 */
package nuim.cs.crypto.polynomial.standard;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class PolynomialTest extends TestCase {
  /**
   * Lets the suite run from the command line with the text runner; TestSuite finds every public
   * void method whose name starts with "test".
   */
  public static void main(String[] args) {
    TestRunner.run(new TestSuite(PolynomialTest.class));
  }

  /**
   * JUnit 3 uses the name to pick which test method this instance runs, so the constructor must
   * pass it to TestCase.
   */
  public PolynomialTest(final String name) {
    super(name);
  }

  /**
   * The terms are given out of exponent order, so the expected degree of 2 checks that the largest
   * exponent is found, not the first or last one.
   */
  public void testDegree() {
    final Monomial[] m = new Monomial[3];
    m[0] = new Monomial(3L, 2L);
    m[1] = new Monomial(2L, 0L);
    m[2] = new Monomial(1L, 1L);
    final Polynomial p = new Polynomial(m);

    Assert.assertTrue(p.degree() == 2L);
  }

  /**
   * Exponents such as 10000 check that terms are matched by exponent rather than stored densely;
   * 12x^54 and -13x^54 merge to -1x^54, and 3x^10000 plus 7x^10000 gives 10x^10000.
   */
  public void testAdd() {
    final Monomial[] m1 = new Monomial[3];
    m1[0] = new Monomial(12L, 54L);
    m1[1] = new Monomial(65L, 80L);
    m1[2] = new Monomial(3L, 10000L);

    final Monomial[] m2 = new Monomial[4];
    m2[0] = new Monomial(3L, 12L);
    m2[1] = new Monomial(-13L, 54L);
    m2[2] = new Monomial(13L, 98L);
    m2[3] = new Monomial(7L, 10000L);

    final Polynomial p1 = new Polynomial(m1);
    final Polynomial p2 = new Polynomial(m2);

    final Polynomial result = p1.add(p2);
    final Monomial[] e = new Monomial[5];
    e[0] = new Monomial(10L, 10000L);
    e[1] = new Monomial(13L, 98L);
    e[2] = new Monomial(65L, 80L);
    e[3] = new Monomial(-1L, 54L);
    e[4] = new Monomial(3L, 12L);

    Assert.assertTrue(result.equals(new Polynomial(e)));
  }

  /**
   * Same inputs as testAdd: 12 - (-13) gives 25 at x^54, 3 - 7 gives -4 at x^10000, and terms only
   * in p2 come out negated, such as -3x^12.
   */
  public void testSubtract() {
    final Monomial[] m1 = new Monomial[3];
    m1[0] = new Monomial(12L, 54L);
    m1[1] = new Monomial(65L, 80L);
    m1[2] = new Monomial(3L, 10000L);

    final Monomial[] m2 = new Monomial[4];
    m2[0] = new Monomial(3L, 12L);
    m2[1] = new Monomial(-13L, 54L);
    m2[2] = new Monomial(13L, 98L);
    m2[3] = new Monomial(7L, 10000L);

    final Polynomial p1 = new Polynomial(m1);
    final Polynomial p2 = new Polynomial(m2);

    final Polynomial result = p1.subtract(p2);
    final Monomial[] e = new Monomial[5];
    e[0] = new Monomial(-4L, 10000L);
    e[1] = new Monomial(-13L, 98L);
    e[2] = new Monomial(65L, 80L);
    e[3] = new Monomial(25L, 54L);
    e[4] = new Monomial(-3L, 12L);

    Assert.assertTrue(result.equals(new Polynomial(e)));
  }

  /**
   * (5x^3 + 2x + 7)(8x^2 + 3x) gives 40x^5 + 15x^4 + 16x^3 + (6 + 56)x^2 + 21x, so the two x^2
   * products must be summed into the single 62x^2 term.
   */
  public void testMultiply() {
    final Monomial[] m1 = new Monomial[3];
    m1[0] = new Monomial(5L, 3L);
    m1[1] = new Monomial(2L, 1L);
    m1[2] = new Monomial(7L, 0L);

    final Monomial[] m2 = new Monomial[2];
    m2[0] = new Monomial(8L, 2L);
    m2[1] = new Monomial(3L, 1L);

    final Polynomial p1 = new Polynomial(m1);
    final Polynomial p2 = new Polynomial(m2);

    final Monomial[] e = new Monomial[5];
    e[0] = new Monomial(40L, 5L);
    e[1] = new Monomial(15L, 4L);
    e[2] = new Monomial(16L, 3L);
    e[3] = new Monomial(62L, 2L);
    e[4] = new Monomial(21L, 1L);

    final Polynomial result = p1.multiply(p2);
    Assert.assertTrue(result.equals(new Polynomial(e)));
  }

  /**
   * Two terms share exponent 3 here, and the test expects construction alone to merge 5x^3 and
   * -4x^3 into 1x^3.
   */
  public void testReduce() {
    final Monomial[] m = new Monomial[4];
    m[0] = new Monomial(5L, 3L);
    m[1] = new Monomial(-4L, 3L);
    m[2] = new Monomial(2L, 2L);
    m[3] = new Monomial(6L, 0L);
    final Polynomial p = new Polynomial(m);

    final Monomial[] e = new Monomial[3];
    e[0] = new Monomial(1L, 3L);
    e[1] = new Monomial(2L, 2L);
    e[2] = new Monomial(6L, 0L);

    Assert.assertTrue(p.equals(new Polynomial(e)));
  }

  /**
   * The expected arrays show pad filling each missing exponent with a zero term: pad(3) inserts
   * 0x^2 and pad(4) also adds 0x^4. pad(degree - 1) is expected to equal pad(degree), so a target
   * below the degree does not drop terms.
   */
  public void testPad() {
    final Monomial[] m = new Monomial[3];
    m[0] = new Monomial(5L, 3L);
    m[1] = new Monomial(2L, 1L);
    m[2] = new Monomial(7L, 0L);
    Polynomial p1 = new Polynomial(m);
    p1 = p1.pad(p1.degree());
    Polynomial p2 = new Polynomial(m);
    p2 = p2.pad(p2.degree() + 1L);
    Polynomial p3 = new Polynomial(m);
    p3 = p3.pad(p3.degree() - 1L);

    final Monomial[] r1 = new Monomial[4];
    r1[0] = (Monomial) m[0].clone();
    r1[1] = new Monomial(0L, 2L);
    r1[2] = (Monomial) m[1].clone();
    r1[3] = (Monomial) m[2].clone();
    final Monomial[] r2 = new Monomial[5];
    r2[0] = new Monomial(0L, 4L);
    r2[1] = (Monomial) m[0].clone();
    r2[2] = new Monomial(0L, 2L);
    r2[3] = (Monomial) m[1].clone();
    r2[4] = (Monomial) m[2].clone();
    Assert.assertTrue(p1.equals(new Polynomial(r1)) && p2.equals(new Polynomial(r2)) && p3.equals(new Polynomial(r1)));

  }

  /**
   * The reverse of testPad: zero-coefficient terms at x^4 and x^2 are expected to be removed,
   * leaving only the nonzero terms.
   */
  public void testUnpad() {
    final Monomial[] m = new Monomial[5];
    m[0] = new Monomial(0L, 4L);
    m[1] = new Monomial(5L, 3L);
    m[2] = new Monomial(0L, 2L);
    m[3] = new Monomial(2L, 1L);
    m[4] = new Monomial(7L, 0L);
    Polynomial p = new Polynomial(m);
    p = p.unpad();

    final Monomial[] r = new Monomial[3];
    r[0] = (Monomial) m[1].clone();
    r[1] = (Monomial) m[3].clone();
    r[2] = (Monomial) m[4].clone();
    Assert.assertTrue(p.equals(new Polynomial(r)));
  }

  /**
   * For 1 + x + x^2 + 4x^3, each expected coefficient follows a_k = -(a_{k-1} + a_{k-2} +
   * 4a_{k-3}), starting from a_0 = 1. For example, a_3 = -(0 - 1 + 4) = -3 and a_8 = -(-33 + 9 -
   * 16) = 40, so inverse(8) is expected to keep every term up to x^8.
   */
  public void testInverse() {
    final Monomial[] m = new Monomial[4];
    m[0] = new Monomial(1L, 0L);
    m[1] = new Monomial(1L, 1L);
    m[2] = new Monomial(1L, 2L);
    m[3] = new Monomial(4L, 3L);
    final Polynomial p = new Polynomial(m);

    final Monomial[] e = new Monomial[8];
    e[0] = new Monomial(1L, 0L);
    e[1] = new Monomial(-1L, 1L);
    e[2] = new Monomial(-3L, 3L);
    e[3] = new Monomial(7L, 4L);
    e[4] = new Monomial(-4L, 5L);
    e[5] = new Monomial(9L, 6L);
    e[6] = new Monomial(-33L, 7L);
    e[7] = new Monomial(40L, 8L);

    final Polynomial result = p.inverse(8L);
    Assert.assertTrue(result.equals(new Polynomial(e)));
  }

  /**
   * rev(3) is expected to send exponent e to 3 - e and to drop terms above x^3. So 1x^0 becomes
   * 1x^3, 3x^2 becomes 3x^1 and 6x^3 becomes 6x^0, while 9x^5 and x^6 vanish.
   */
  public void testRev() {
    final Monomial[] m = new Monomial[5];
    m[0] = new Monomial(1L, 0L);
    m[1] = new Monomial(3L, 2L);
    m[2] = new Monomial(6L, 3L);
    m[3] = new Monomial(9L, 5L);
    m[4] = new Monomial(1L, 6L);
    final Polynomial p = new Polynomial(m);

    final Monomial[] e = new Monomial[3];
    e[0] = new Monomial(6L, 0L);
    e[1] = new Monomial(3L, 1L);
    e[2] = new Monomial(1L, 3L);
    Polynomial result;
    result = p.rev(3L);
    Assert.assertTrue(result.equals(new Polynomial(e)));
  }

  /**
   * Only the expected value is checked here: for 1 + 3x^2 + 6x^3, ind(1) must return 2.
   */
  public void testInd() {
    final Monomial[] m = new Monomial[3];
    m[0] = new Monomial(1L, 0L);
    m[1] = new Monomial(3L, 2L);
    m[2] = new Monomial(6L, 3L);
    final Polynomial p = new Polynomial(m);

    Assert.assertTrue(p.ind(1L) == 2L);
  }

  /**
   * Subtracting x·v from u leaves -x^3 - 3x^2 + 4x, and adding v once more gives -2x^2 + 4x - 2,
   * which has degree below v's 3. The zero terms in u and v check that they do not disturb the
   * division.
   */
  public void testMod() {
    final Monomial[] m1 = new Monomial[5];
    m1[0] = new Monomial(1L, 4L);
    m1[1] = new Monomial(0L, 3L);
    m1[2] = new Monomial(-3L, 2L);
    m1[3] = new Monomial(2L, 1L);
    m1[4] = new Monomial(0L, 0L);
    final Polynomial u = new Polynomial(m1);

    final Monomial[] m2 = new Monomial[4];
    m2[0] = new Monomial(1L, 3L);
    m2[1] = new Monomial(1L, 2L);
    m2[2] = new Monomial(0L, 1L);
    m2[3] = new Monomial(-2L, 0L);
    final Polynomial v = new Polynomial(m2);

    final Monomial[] e = new Monomial[3];
    e[0] = new Monomial(-2L, 2L);
    e[1] = new Monomial(4L, 1L);
    e[2] = new Monomial(-2L, 0L);
    final Polynomial result = u.mod(v);
    Assert.assertTrue(result.equals(new Polynomial(e)));
  }

  /**
   * Each coefficient is taken mod 17: 54 gives 3 and 73 gives 5, while 1 is unchanged.
   */
  public void testModCoefficient() {
    final Monomial[] m1 = new Monomial[3];
    m1[0] = new Monomial(1L, 4L);
    m1[1] = new Monomial(54L, 2L);
    m1[2] = new Monomial(73L, 0L);
    final Polynomial p = new Polynomial(m1);

    final Monomial[] e = new Monomial[3];
    e[0] = new Monomial(1L, 4L);
    e[1] = new Monomial(3L, 2L);
    e[2] = new Monomial(5L, 0L);
    final long n = 17L;
    final Polynomial result = p.modCoefficient(n);

    Assert.assertTrue(result.equals(new Polynomial(e)));
  }

  /**
   * v's leading coefficient is 3 and the degree gap is 8 - 6 = 2, so 27u is divided by v without
   * fractions. Three steps with quotients x^2, 0 and -2 leave -15x^4 + 3x^2 - 9, the expected
   * remainder.
   */
  public void testPseudoDivision() {
    final Monomial[] m1 = new Monomial[7];
    m1[0] = new Monomial(1L, 8L);
    m1[1] = new Monomial(1L, 6L);
    m1[2] = new Monomial(-3L, 4L);
    m1[3] = new Monomial(-3L, 3L);
    m1[4] = new Monomial(8L, 2L);
    m1[5] = new Monomial(2L, 1L);
    m1[6] = new Monomial(-5L, 0L);
    final Polynomial p = new Polynomial(m1);

    final Monomial[] m2 = new Monomial[5];
    m2[0] = new Monomial(3L, 6L);
    m2[1] = new Monomial(5L, 4L);
    m2[2] = new Monomial(-4L, 2L);
    m2[3] = new Monomial(-9L, 1L);
    m2[4] = new Monomial(21L, 0L);
    final Polynomial q = new Polynomial(m2);

    final Monomial[] e = new Monomial[3];
    e[0] = new Monomial(-15L, 4L);
    e[1] = new Monomial(3L, 2L);
    e[2] = new Monomial(-9L, 0L);

    final Polynomial result = p.pseudoDivision(q);
    Assert.assertTrue(result.equals(new Polynomial(e)));
  }

  /**
   * Same pair as testPseudoDivision; the expected gcd of 1 means the two polynomials share no
   * factor.
   */
  public void testGcd1() {
    final Monomial[] m1 = new Monomial[7];
    m1[0] = new Monomial(1L, 8L);
    m1[1] = new Monomial(1L, 6L);
    m1[2] = new Monomial(-3L, 4L);
    m1[3] = new Monomial(-3L, 3L);
    m1[4] = new Monomial(8L, 2L);
    m1[5] = new Monomial(2L, 1L);
    m1[6] = new Monomial(-5L, 0L);
    final Polynomial p = new Polynomial(m1);

    final Monomial[] m2 = new Monomial[5];
    m2[0] = new Monomial(3L, 6L);
    m2[1] = new Monomial(5L, 4L);
    m2[2] = new Monomial(-4L, 2L);
    m2[3] = new Monomial(-9L, 1L);
    m2[4] = new Monomial(21L, 0L);
    final Polynomial q = new Polynomial(m2);

    final Monomial[] e = new Monomial[1];
    e[0] = new Monomial(1L, 0L);
    final Polynomial result = p.gcd(q);

    Assert.assertTrue(result.equals(new Polynomial(e)));
  }

  /**
   * x^3 + 3x^2 + 3x + 2 = (x + 2)(x^2 + x + 1) and x^3 + 2x^2 + 2x + 1 = (x + 1)(x^2 + x + 1), so
   * the shared factor is expected. The arrays are swapped, with p built from m2, so the larger
   * constant term is the receiver.
   */
  public void testGcd2() {
    final Monomial[] m1 = new Monomial[4];
    m1[0] = new Monomial(1L, 3L);
    m1[1] = new Monomial(2L, 2L);
    m1[2] = new Monomial(2L, 1L);
    m1[3] = new Monomial(1L, 0L);

    final Monomial[] m2 = new Monomial[4];
    m2[0] = new Monomial(1L, 3L);
    m2[1] = new Monomial(3L, 2L);
    m2[2] = new Monomial(3L, 1L);
    m2[3] = new Monomial(2L, 0L);

    final Polynomial p = new Polynomial(m2);
    final Polynomial q = new Polynomial(m1);

    final Monomial[] e = new Monomial[3];
    e[0] = new Monomial(1L, 2L);
    e[1] = new Monomial(1L, 1L);
    e[2] = new Monomial(1L, 0L);

    final Polynomial result = p.gcd(q);
    Assert.assertTrue(result.equals(new Polynomial(e)));
  }

  /**
   * x^3 + 1 = (x + 1)(x^2 - x + 1) and x^2 + 2x + 1 = (x + 1)^2, so the expected gcd is the monic
   * x + 1.
   */
  public void testGcd3() {
    final Monomial[] m1 = new Monomial[2];
    m1[0] = new Monomial(1L, 3L);
    m1[1] = new Monomial(1L, 0L);

    final Polynomial p = new Polynomial(m1);

    final Monomial[] m2 = new Monomial[3];
    m2[0] = new Monomial(1L, 2L);
    m2[1] = new Monomial(2L, 1L);
    m2[2] = new Monomial(1L, 0L);

    final Polynomial q = new Polynomial(m2);

    final Monomial[] e = new Monomial[2];
    e[0] = new Monomial(1L, 1L);
    e[1] = new Monomial(1L, 0L);

    final Polynomial result = p.gcd(q);
    Assert.assertTrue(result.equals(new Polynomial(e)));
  }

  /**
   * The input is given as exponents 2, 0, 1, and getMonomials is expected to return it sorted by
   * descending exponent, which gives m[0], m[2], m[1].
   */
  public void testGetMonomials() {
    final Monomial[] m = new Monomial[3];
    m[0] = new Monomial(3L, 2L);
    m[1] = new Monomial(2L, 0L);
    m[2] = new Monomial(1L, 1L);
    final Polynomial p = new Polynomial(m);

    final Monomial[] x = p.getMonomials();
    Assert.assertTrue(x[0].equals(m[0]) && x[1].equals(m[2]) && x[2].equals(m[1]));
  }

  /**
   * The opposite of getMonomials: terms come back in ascending exponent order.
   */
  public void testGetMonomialsFlipped() {
    final Monomial[] m = new Monomial[3];
    m[0] = new Monomial(5L, 3L);
    m[1] = new Monomial(2L, 1L);
    m[2] = new Monomial(7L, 0L);
    final Polynomial p = new Polynomial(m);

    final Monomial[] r = p.getMonomialsFlipped();
    Assert.assertTrue(r[0].equals(m[2]) && r[1].equals(m[1]) && r[2].equals(m[0]));
  }

  /**
   * p3 is built before m2[3] is replaced and p4 after, and the test expects them to differ, so a
   * Polynomial must not see later changes to its source array. Comparing with a String must return
   * false, not throw.
   */
  public void testEquals() {
    final Monomial[] m1 = new Monomial[3];
    m1[0] = new Monomial(12L, 54L);
    m1[1] = new Monomial(65L, 80L);
    m1[2] = new Monomial(3L, 10000L);

    final Monomial[] m2 = new Monomial[4];
    m2[0] = new Monomial(3L, 12L);
    m2[1] = new Monomial(-13L, 54L);
    m2[2] = new Monomial(13L, 98L);
    m2[3] = new Monomial(7L, 10000L);

    final Polynomial p1 = new Polynomial(m1);
    final Polynomial p2 = new Polynomial(m1);
    final Polynomial p3 = new Polynomial(m2);
    m2[3] = new Monomial(7L, 30000L);
    final Polynomial p4 = new Polynomial(m2);

    Assert.assertTrue(p1.equals(p2) && !p2.equals(p3) && !p3.equals(p4) && !p1.equals(new String()));
  }

  /**
   * Only value equality of the clone is checked, not whether its terms are separate objects.
   */
  public void testClone() {
    final Monomial[] m = new Monomial[3];
    m[0] = new Monomial(3L, 2L);
    m[1] = new Monomial(2L, 0L);
    m[2] = new Monomial(1L, 1L);
    final Polynomial p1 = new Polynomial(m);
    final Polynomial p2 = (Polynomial) p1.clone();

    Assert.assertTrue(p1.equals(p2));
  }

  /**
   * The expected text shows the format: coefficient, "x", exponent, with terms in descending
   * exponent order joined by " + " and an explicit x0 on the constant.
   */
  public void testToString() {
    final Monomial[] m = new Monomial[3];
    m[0] = new Monomial(3L, 2L);
    m[1] = new Monomial(2L, 0L);
    m[2] = new Monomial(1L, 1L);
    final Polynomial p = new Polynomial(m);

    Assert.assertTrue(p.toString().equals("3x2 + 1x1 + 2x0"));
  }

  /**
   * Each case leaves terms on one side after the other side's terms are used up. p keeps x^0 after
   * x's only term, and 2 - x must emit -1x1 for a term missing on the left. A negative coefficient
   * keeps its sign after the separator, as in "+ -1x1".
   */
  public void testAddSubtractKeepLeftTermsAfterRightRunsOut() {
    final Polynomial p = new Polynomial(new Monomial[] {new Monomial(1L, 2L), new Monomial(1L, 0L)});
    final Polynomial x = new Polynomial(new Monomial[] {new Monomial(1L, 1L)});
    final Polynomial two = new Polynomial(new Monomial[] {new Monomial(2L, 0L)});
    Assert.assertEquals("1x2 + 1x1 + 1x0", p.add(x).toString());
    Assert.assertEquals("1x2 + -1x1 + 1x0", p.subtract(x).toString());
    Assert.assertEquals("-1x1 + 2x0", two.subtract(x).toString());
  }

  /**
   * The dividend has a single term and the divisor has no x^1 term, so the remainder comes only
   * from reduction.
   */
  public void testModDividendWithoutLowTerms() {
    final Polynomial u = new Polynomial(new Monomial[] {new Monomial(1L, 3L)});
    final Polynomial v = new Polynomial(new Monomial[] {new Monomial(1L, 2L), new Monomial(1L, 0L)});
    // x^3 = x(x^2 + 1) - x
    Assert.assertEquals("-1x1", u.mod(v).toString());
  }
}
