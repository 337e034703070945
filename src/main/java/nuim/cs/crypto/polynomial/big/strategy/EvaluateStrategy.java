/*
 * Contract for interchangeable ways of evaluating a BigPolynomial at an integer point; evaluation
 * is declared to throw PolynomialException.
 */
package nuim.cs.crypto.polynomial.big.strategy;

import java.math.BigInteger;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigPolynomial;

public interface EvaluateStrategy 
{
    public BigInteger evaluate(BigPolynomial u, BigInteger x) throws PolynomialException;
    public Object clone();
}
