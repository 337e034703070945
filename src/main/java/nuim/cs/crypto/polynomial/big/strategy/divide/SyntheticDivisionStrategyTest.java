/*
 * Checks the synthetic division strategy in both of its roles, as an EvaluateStrategy and as a
 * DivideStrategy, on polynomials built term by term with put or parsed from strings. Each divide
 * case uses a monic linear divisor x - r and expects divide to return only the remainder, which
 * equals the dividend evaluated at r. A zero remainder is expected as an empty BigPolynomial.
 * Every test builds its own strategy instance, so no state is shared between tests.
 */
package nuim.cs.crypto.polynomial.big.strategy.divide;

import java.math.BigInteger;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.DivideStrategy;
import nuim.cs.crypto.polynomial.big.strategy.EvaluateStrategy;

/**
 * JUnit test class for SyntheticDivision strategy.
 */
public class SyntheticDivisionStrategyTest extends TestCase {
    /**
     * Runs every public test method of this class through the text runner, so the suite can be
     * started directly from the command line.
     */
    public static void main(String[] args) {
        TestRunner.run(new TestSuite(SyntheticDivisionStrategyTest.class));
    }

    /**
     * JUnit 3 creates one instance per test and passes the name of the test method to run.
     */
    public SyntheticDivisionStrategyTest(String methodName) {
        super(methodName);
    }

    /** Evaluating (x^3 - 6x^2 + 11x - 6) at x = 7 should give 120
     *
     */
    public void testEvaluate1() {
        EvaluateStrategy s = new SyntheticDivisionStrategy();
        BigPolynomial p = new BigPolynomial();
        //put the polynomial
        p.put(new BigMonomial(new BigInteger("1"),new BigInteger("3")));
        p.put(new BigMonomial(new BigInteger("-6"),new BigInteger("2")));
        p.put(new BigMonomial(new BigInteger("11"),new BigInteger("1")));
        p.put(new BigMonomial(new BigInteger("-6"),new BigInteger("0")));
        //check if the evaluation at 7 gives proper result
        try {
            // Synthetic division by x - 7 over the coefficients 1, -6, 11, -6 gives 1, then
            // 1*7-6=1, then 1*7+11=18, then 18*7-6=120, so the last value is the result.
            Assert.assertTrue(s.evaluate(p,new BigInteger("7")).compareTo(new BigInteger("120"))==0);
        } catch (PolynomialException e) {
            // Turns a PolynomialException from evaluate into an assertion failure rather than
            // letting it escape as a test error.
            Assert.assertTrue(false);
        }
    }
    public void testDivide1() {
        DivideStrategy s = new SyntheticDivisionStrategy();
        BigPolynomial p = new BigPolynomial();
        //put the polynomial
        p.put(new BigMonomial(new BigInteger("2"),new BigInteger("3")));
        p.put(new BigMonomial(new BigInteger("-7"),new BigInteger("2")));
        p.put(new BigMonomial(new BigInteger("7"),new BigInteger("1")));
        p.put(new BigMonomial(new BigInteger("-13"),new BigInteger("0")));
 
        //polynomial to divide with
        BigPolynomial q = new BigPolynomial();
        // The divisor is x - 3, so the synthetic division runs with the root 3.
        q.put(new BigMonomial(new BigInteger("1"),new BigInteger("1")));
        q.put(new BigMonomial(new BigInteger("-3"),new BigInteger("0")));
 
//division remainder expected
        BigPolynomial e = new BigPolynomial();
        e.put(new BigMonomial(new BigInteger("-1"),new BigInteger("0")));
 
        // Coefficients 2, -7, 7, -13 with root 3 give 2, then 2*3-7=-1, then -1*3+7=4, then
        // 4*3-13=-1, which is the single constant term expected.
        Assert.assertTrue(s.divide(p,q).equals(e));
    }
 public void testDivide2() {
     DivideStrategy s = new SyntheticDivisionStrategy();
     BigPolynomial p = new BigPolynomial();
     //put the polynomial
     p.put(new BigMonomial(new BigInteger("1"),new BigInteger("4")));
     p.put(new BigMonomial(new BigInteger("-3"),new BigInteger("3")));
     p.put(new BigMonomial(new BigInteger("-5"),new BigInteger("2")));
     p.put(new BigMonomial(new BigInteger("2"),new BigInteger("1")));
     p.put(new BigMonomial(new BigInteger("-18"),new BigInteger("0")));

     //divisor
     BigPolynomial q = new BigPolynomial();
     q.put(new BigMonomial(new BigInteger("1"),new BigInteger("1")));
     // The divisor x + 2 gives the root -2, and the dividend at -2 is 16+24-20-4-18=-2.
     q.put(new BigMonomial(new BigInteger("2"),new BigInteger("0")));

//division remainder expected
     BigPolynomial e = new BigPolynomial();
     e.put(new BigMonomial(new BigInteger("-2"),new BigInteger("0")));

     Assert.assertTrue(s.divide(p,q).equals(e));
 }
 public void testDivide3() {
     DivideStrategy s = new SyntheticDivisionStrategy();
     BigPolynomial p = new BigPolynomial();
     //put the polynomial
     p.put(new BigMonomial(new BigInteger("-1"),new BigInteger("3")));
     p.put(new BigMonomial(new BigInteger("8"),new BigInteger("2")));
     // There is no x term, so the strategy must treat the missing degree-one coefficient as zero;
     // at the root 4 this gives -64+128+63=127.
     p.put(new BigMonomial(new BigInteger("63"),new BigInteger("0")));
     //divisor
     BigPolynomial q = new BigPolynomial();
     q.put(new BigMonomial(new BigInteger("1"),new BigInteger("1")));
     q.put(new BigMonomial(new BigInteger("-4"),new BigInteger("0")));

//division remainder expected
     BigPolynomial e = new BigPolynomial();
     e.put(new BigMonomial(new BigInteger("127"),new BigInteger("0")));

     Assert.assertTrue(s.divide(p,q).equals(e));
 }
 /* remainder is 0
  * */
 public void testDivide4() {
     DivideStrategy s = new SyntheticDivisionStrategy();
     BigPolynomial p = new BigPolynomial();
     //put the polynomial
     p.put(new BigMonomial(new BigInteger("2"),new BigInteger("3")));
     p.put(new BigMonomial(new BigInteger("9"),new BigInteger("2")));
     p.put(new BigMonomial(new BigInteger("-16"),new BigInteger("1")));
     p.put(new BigMonomial(new BigInteger("12"),new BigInteger("0")));
     //divisor
     BigPolynomial q = new BigPolynomial();
     q.put(new BigMonomial(new BigInteger("1"),new BigInteger("1")));
     q.put(new BigMonomial(new BigInteger("6"),new BigInteger("0")));

//division remainder expected
     BigPolynomial e = new BigPolynomial();

     // The expected polynomial is left empty because the remainder is zero: at the root -6 the
     // dividend is -432+324+96+12=0.
     Assert.assertTrue(s.divide(p,q).equals(e));
 }
 public void testDivide5() {
     DivideStrategy s = new SyntheticDivisionStrategy();
     BigPolynomial p = new BigPolynomial();
     //put the polynomial
     p.put(new BigMonomial(new BigInteger("2"),new BigInteger("3")));
     p.put(new BigMonomial(new BigInteger("3"),new BigInteger("2")));
     p.put(new BigMonomial(new BigInteger("-16"),new BigInteger("1")));
     p.put(new BigMonomial(new BigInteger("10"),new BigInteger("0")));
     //divisor
     BigPolynomial q = new BigPolynomial();
     q.put(new BigMonomial(new BigInteger("1"),new BigInteger("1")));
     q.put(new BigMonomial(new BigInteger("-2"),new BigInteger("0")));

//division remainder expected
     BigPolynomial e = new BigPolynomial();
     e.put(new BigMonomial(new BigInteger("6"),new BigInteger("0")));

     // At the root 2 the dividend is 16+12-32+10=6.
     Assert.assertTrue(s.divide(p,q).equals(e));
 }


    /**
     * Declaring the exception here lets any PolynomialException surface as a test error instead of
     * being caught.
     */
    public void testEvaluateDownToExponentZero() throws PolynomialException {
        SyntheticDivisionStrategy s = new SyntheticDivisionStrategy();
        BigInteger two = new BigInteger("2");
        // x^2+x has no constant term, so evaluation must still carry the multiplications down to
        // exponent zero: 4+2=6.
        Assert.assertEquals(new BigInteger("6"), s.evaluate(new BigPolynomial("x^2+x"), two));
        // A constant polynomial has only an exponent-zero term, so its value is the same at every
        // x.
        Assert.assertEquals(new BigInteger("7"), s.evaluate(new BigPolynomial("7"), two));
        // The remainder after dividing by x - 2 equals the value at 2, so the same 6 from the
        // first assertion is expected.
        Assert.assertTrue(s.divide(new BigPolynomial("x^2+x"), new BigPolynomial("x-2")).equals(new BigPolynomial("6")));
    }
}
