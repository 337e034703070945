/*
 * Finds the remainder of division by x + c through the remainder theorem: divide evaluates u at -c
 * and wraps that value as a constant polynomial, and evaluate carries out Horner's rule over u's
 * terms.
 */
package nuim.cs.crypto.polynomial.big.strategy.divide;

import java.math.BigInteger;
import java.util.Iterator;

import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.DivideStrategy;
import nuim.cs.crypto.polynomial.big.strategy.EvaluateStrategy;

public class SyntheticDivisionStrategy implements DivideStrategy, EvaluateStrategy {
    /**
     * Only v's constant term is read, so v is treated as x + c. For u = 2x^2+5 and v = x-3, u is
     * evaluated at x = 3, giving the constant 23.
     */
    public BigPolynomial divide(BigPolynomial u, BigPolynomial v) {
        BigInteger r = evaluate(u, v.get(BigInteger.ZERO).getCoefficient().negate());
        BigPolynomial result = new BigPolynomial();
        result.put(new BigMonomial(r, BigInteger.ZERO));
        return result;
    }
    
    /**
     * Horner's rule, run from the leading term down to exponent 0. Terms 2x^2 then 5 at x = 3 give
     * 6 at exponent 1, then 18+5 = 23. A missing exponent reads as a zero coefficient.
     */
    public BigInteger evaluate(BigPolynomial u, BigInteger x) {
        BigInteger r = BigInteger.ZERO;        
        Iterator iterator = u.getTerms();
        BigMonomial m = null;
        if (iterator.hasNext()) {
            m = (BigMonomial)iterator.next();
        }
        // An empty polynomial leaves m null and r at 0, and a first term of exponent 0 skips the
        // loop, so its coefficient is returned as it stands.
        while (m != null && m.getExponent().compareTo(BigInteger.ZERO) > 0) {
            BigInteger exponent = m.getExponent().subtract(BigInteger.ONE);
            m = new BigMonomial(m.getCoefficient().multiply(x).add(u.get(exponent).getCoefficient()), exponent);
        }
        if (m != null) {
            r = new BigInteger(m.getCoefficient().toString());
        }
        return r;
    }
    
    public Object clone() {
        return new SyntheticDivisionStrategy();
    }
}
