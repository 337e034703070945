/*
 * Contract for interchangeable polynomial division algorithms; clone lets a holder copy the
 * strategy it was given.
 */
package nuim.cs.crypto.polynomial.big.strategy;

import nuim.cs.crypto.polynomial.big.BigPolynomial;

public interface DivideStrategy 
{
    public BigPolynomial divide(BigPolynomial v, BigPolynomial u);
    public Object clone();
}
