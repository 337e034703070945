/*
 * Contract for interchangeable polynomial multiplication algorithms, declared to throw
 * PolynomialException; clone copies a strategy instance.
 */
package nuim.cs.crypto.polynomial.big.strategy;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigPolynomial;

public interface MultiplyStrategy 
{
    public BigPolynomial multiply(BigPolynomial u, BigPolynomial v) throws PolynomialException;
    public Object clone();
}
