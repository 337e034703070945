package nuim.cs.crypto.polynomial.big.strategy.divide;

import java.math.BigInteger;
import java.util.Iterator;

import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.DivideStrategy;
import nuim.cs.crypto.polynomial.big.strategy.EvaluateStrategy;

public class SyntheticDivisionStrategy implements DivideStrategy, EvaluateStrategy {
    public BigPolynomial divide(BigPolynomial u, BigPolynomial v) {
        // Only v's constant term is read. For v = x + 3, u is evaluated at -3 and the value comes
        // back as a degree-0 polynomial.
        BigInteger r = evaluate(u, v.get(BigInteger.ZERO).getCoefficient().negate());
        BigPolynomial result = new BigPolynomial();
        result.put(new BigMonomial(r, BigInteger.ZERO));
        return result;
    }
    
    /**
     * Horner's rule. Terms 2x^2 then 5 at x = 3 give 6 at exponent 1, then 18+5 = 23. With zero or
     * one term the loop never runs and the result is 0.
     */
    public BigInteger evaluate(BigPolynomial u, BigInteger x) {
        BigInteger r = new BigInteger("0");        
        Iterator iterator = u.getTerms();
        BigMonomial m = null;
        if (iterator.hasNext()) {
            m = (BigMonomial)iterator.next();
        }
        while (iterator.hasNext()) {
            BigInteger result = m.getCoefficient().multiply(x);
            if (u.get(m.getExponent().subtract(BigInteger.ONE)).getCoefficient().compareTo(BigInteger.ZERO) == 0) {
                m = new BigMonomial(result, m.getExponent().subtract(BigInteger.ONE));
            } else {
                m = (BigMonomial)iterator.next();
                m = new BigMonomial(result.add(m.getCoefficient()), m.getExponent());                
            }
            if (m.getExponent().compareTo(BigInteger.ZERO) <= 0) {
                r = new BigInteger(m.getCoefficient().toString());
            }
        }
        return r;
    }
    
    public Object clone() {
        return new SyntheticDivisionStrategy();
    }
}
