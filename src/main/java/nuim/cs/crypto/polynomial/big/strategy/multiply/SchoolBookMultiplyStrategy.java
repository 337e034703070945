/*
 * Multiplies two polynomials by pairing every term of u with every term of v, so the work grows
 * with the product of their term counts; if u or v has no terms the new result is returned
 * untouched.
 */
package nuim.cs.crypto.polynomial.big.strategy.multiply;

import java.util.Iterator;

import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.MultiplyStrategy;

/**
 * 
 * School book multiply.
 * 
 */
public class SchoolBookMultiplyStrategy implements MultiplyStrategy {

	public BigPolynomial multiply(BigPolynomial u, BigPolynomial v) {
		BigPolynomial result = new BigPolynomial();
		Iterator uIterator = u.getTerms();
		
		while (uIterator.hasNext()) {
			BigMonomial um = (BigMonomial)uIterator.next();
			Iterator vIterator = v.getTerms();
			
			while (vIterator.hasNext()) {
				BigMonomial vm = (BigMonomial)vIterator.next();
				// Coefficients multiply and exponents add, and u's variable is kept; cleanUp runs
				// after every single put, not once at the end.
				result.put(new BigMonomial(um.getCoefficient().multiply(vm.getCoefficient()),um.getExponent().add(vm.getExponent()), um.getVariable()));
				result.cleanUp();
			}	
		}
		
		return result;
	}

	public Object clone() {
		return new SchoolBookMultiplyStrategy();
	}
}
