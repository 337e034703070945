/*
 * Checks the provider's prototype table and getInstance. Parsing through the school-book entry
 * should give the expected degree and strategies, and the default entry a Horner evaluate
 * strategy. Two parses from the same prototype should not affect each other.
 */
package nuim.cs.crypto.polynomial;

import java.math.BigInteger;

import junit.framework.Assert;
import junit.framework.TestCase;

import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.evaluate.HornerEvaluateStrategy;
import nuim.cs.crypto.polynomial.big.strategy.evaluate.SchoolBookEvaluateStrategy;
import nuim.cs.crypto.polynomial.big.strategy.multiply.SchoolBookMultiplyStrategy;

public class PolynomialProviderTest extends TestCase {

    public void testConstructor() {
        PolynomialProvider provider = new PolynomialProvider();
        Assert.assertTrue(provider.table.size() > 0);
    }
    
    public void testGetInstance() {
        PolynomialProvider provider = new PolynomialProvider();
        // "3x6 + 7" is expected to parse as 3x^6 + 7, which is why the degree checked is 6.
        BigPolynomial p = provider.getInstance(PolynomialProvider.SCHOOL_BOOK, "3x6 + 7");
        Assert.assertTrue(p != null);
        Assert.assertTrue(p.degree().compareTo(new BigInteger("6")) == 0);
        Assert.assertTrue(p.getEvaluateStrategy() instanceof SchoolBookEvaluateStrategy);
        Assert.assertTrue(p.getMultiplyStrategy() instanceof SchoolBookMultiplyStrategy);
        p = provider.getInstance(PolynomialProvider.DEFAULT, "5t8 + 2t");
        // The provider sets no strategies on the default prototype, so this expects a plain
        // BigPolynomial to evaluate with Horner's method.
        Assert.assertTrue(p.getEvaluateStrategy() instanceof HornerEvaluateStrategy);
    }

    public void testGetInstanceLeavesPrototype() {
        PolynomialProvider provider = new PolynomialProvider();
        BigPolynomial p = provider.getInstance(PolynomialProvider.DEFAULT, "x+1");
        BigPolynomial q = provider.getInstance(PolynomialProvider.DEFAULT, "x^2");
        // Comparing q with a fresh x^2 shows that the earlier parse left none of its terms in the
        // shared prototype.
        Assert.assertTrue(q.equals(new BigPolynomial("x^2")));
        Assert.assertTrue(p.equals(new BigPolynomial("x+1")));
    }
}
