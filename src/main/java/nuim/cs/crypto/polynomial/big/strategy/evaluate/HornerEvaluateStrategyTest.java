/*
 * Checks that the Horner evaluation strategy gives the value of a cubic with every term present at
 * a sample point. The single test builds the polynomial term by term, evaluates it, and compares
 * the result.
 */
package nuim.cs.crypto.polynomial.big.strategy.evaluate;

import java.math.BigInteger;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.EvaluateStrategy;

/**
 * JUnit test class for the HornerEvaluateStrategy.
 */
public class HornerEvaluateStrategyTest extends TestCase {

    public static void main(String[] args) {
        TestRunner.run(new TestSuite(HornerEvaluateStrategyTest.class));
    }

    public HornerEvaluateStrategyTest(String methodName) {
        super(methodName);
    }

    /** Evaluating (x^3 - 6x^2 + 11x - 6) at x = 7 using horner scheme should end in 120
     *
     */
    public void testEvaluate1() {
        EvaluateStrategy s = new HornerEvaluateStrategy();
        BigPolynomial p = new BigPolynomial();
        //put the polynomial
        p.put(new BigMonomial(new BigInteger("1"),new BigInteger("3")));
        p.put(new BigMonomial(new BigInteger("-6"),new BigInteger("2")));
        p.put(new BigMonomial(new BigInteger("11"),new BigInteger("1")));
        p.put(new BigMonomial(new BigInteger("-6"),new BigInteger("0")));
        //check if the evaluation at 7 gives proper result
        try {
            // Horner starts with 1*7=7 and then, for each following coefficient, adds it and
            // multiplies by 7: (7-6)*7=7, then (7+11)*7=126, and the constant -6 is added last,
            // giving 120.
            Assert.assertTrue(s.evaluate(p,new BigInteger("7")).compareTo(new BigInteger("120"))==0);
        } catch (PolynomialException e) {
            // Turns a thrown PolynomialException into an assertion failure.
            Assert.assertTrue(false);
        }
    }

}
