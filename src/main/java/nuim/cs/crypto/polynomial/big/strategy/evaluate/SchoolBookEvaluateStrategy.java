package nuim.cs.crypto.polynomial.big.strategy.evaluate;

import java.math.BigInteger;
import java.util.Iterator;

import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.EvaluateStrategy;

/**
 * This class provides an implementation of evaluating a big polynomial,
 * using the schoolbook method.
 */
public class SchoolBookEvaluateStrategy implements EvaluateStrategy {

	/**
	 * Sums coeff*x^exp term by term, so term order does not matter; a polynomial with no terms
	 * gives 0.
	 */
	public BigInteger evaluate(BigPolynomial u, BigInteger x) {
		//return 0 if the polynomial is zero
		BigInteger result = BigInteger.ZERO;
		Iterator iterator = u.getTerms();
		BigMonomial bm;
		BigInteger coeff,exp;
		while(iterator.hasNext()){
			bm = (BigMonomial)iterator.next();
			coeff = bm.getCoefficient();
			// Exponents must be non-negative and fit in an int, since pow takes an int exponent.
			exp = bm.getExponent();
			//add the term to total
			result = result.add((x.pow(exp.intValue())).multiply(coeff));
		}
		return result;
	}
	
	@Override
	public Object clone() {
		return new SchoolBookEvaluateStrategy();
	}
}
