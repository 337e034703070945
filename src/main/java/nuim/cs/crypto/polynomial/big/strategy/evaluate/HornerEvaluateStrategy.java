package nuim.cs.crypto.polynomial.big.strategy.evaluate;

import java.math.BigInteger;
import java.util.Iterator;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.EvaluateStrategy;

/**
 * This class provides an implementation of evaluating a big polynomial,
 * using Horner's scheme.
 */
public class HornerEvaluateStrategy implements EvaluateStrategy {

	/**
	 * Assumes getTerms yields terms in strictly descending exponent order with non-negative
	 * exponents; the running value gets one factor of x per degree dropped.
	 */
	@Override
	public BigInteger evaluate(BigPolynomial u, BigInteger x) throws PolynomialException {
		//return 0 if the polynomial is zero
		BigInteger result = BigInteger.ZERO;
        //a constant polynomial is easily evaluated
        if(u.isIntPoly()){
        	//the polynomial's value is the number itself
        	result = u.bigIntValue();
        }
        //else the polynomial is not constant, so use Horner Scheme
        else{
        	//check that polynomial is not zero
        	if(!(u.isZero())){
                //1. use iterator and get the term in question
                Iterator iterator = u.getTerms();
                BigMonomial m;
                m = (BigMonomial)iterator.next();
                //set the initial current value as coefficient*x, for the scheme
                BigInteger lastExp = m.getExponent();
                BigInteger current = (m.getCoefficient()).multiply(x);
                BigInteger currentExp, next, zeroExp = BigInteger.ZERO;
                while(iterator.hasNext()){
                	m = (BigMonomial)iterator.next();
                	currentExp = m.getExponent();
                	//while the current exponent is below the expected one, add zero for the missing term and multiply
                	lastExp = lastExp.subtract(BigInteger.ONE);
                	// Each skipped exponent has a zero coefficient, so the value only gains
                	// another factor of x. For x^3 + 1 at 2: 2, 4, 8, then adding 1 gives 9.
                	while(currentExp.compareTo(lastExp)<0){
                		next = BigInteger.ZERO;
                		current = current.add(next);
                		current = current.multiply(x);
                		lastExp = lastExp.subtract(BigInteger.ONE);
                	}
                	//check if the exponent of the next term is 0
                	next = m.getCoefficient();
                	// The constant term must not be multiplied by x, so it ends the scheme here.
                	if((m.getExponent()).compareTo(BigInteger.ZERO)==0){
                		//add the constant term and stop
                		zeroExp=m.getCoefficient();
                		current = current.add(zeroExp);
                		break;
                	}
                	else{
                		current = current.add(next);
                		current = current.multiply(x);
                	}
                }
                //multiply out the remaining degrees if the last term isn't of exp 0
                lastExp = lastExp.subtract(BigInteger.ONE);
                // If the last term was not constant, current already holds one factor of x for it,
                // so lastExp - 1 more are needed. For x^3 + x^2 at 2: 2, then (2+1)*2 = 6, then
                // one more factor gives 12.
                while(lastExp.compareTo(BigInteger.ZERO)>0){
                	current = current.multiply(x);
                	lastExp = lastExp.subtract(BigInteger.ONE);
                }
                result = current;
        	}
        	else{
        		result = BigInteger.ZERO;
        	}
        }
		return result;
	}

	@Override
	public Object clone() {
		return new HornerEvaluateStrategy();
	}
}
