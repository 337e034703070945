/*
 * Computes an integer pseudo-remainder of one polynomial by another, so no fractions appear. Both
 * inputs are cloned. U is then reduced in place, pass by pass, while Q collects scaled quotient
 * coefficients. Finally, U's terms from its degree down to the divisor's degree are negated, and
 * the result is returned after cleanUp.
 */
package nuim.cs.crypto.polynomial.big.strategy.divide;

import java.math.BigInteger;

import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.DivideStrategy;

public class PseudoDivisionStrategy implements DivideStrategy {
	
	
	
	/**
	 * ui is the dividend and vi the divisor, the reverse of the letters in the interface's
	 * parameter names.
	 */
	public BigPolynomial divide(BigPolynomial ui, BigPolynomial vi)
	{
		
		if (vi.isZero()) {
			throw new IllegalArgumentException(vi + " cannot be zero polynomial");
		}

		if (vi.degree().compareTo(BigInteger.ZERO) == -1) {
			throw new IllegalArgumentException(vi + " cannot have a negative degree");
		}

		if (ui.degree().compareTo(vi.degree()) == -1) {
			throw new IllegalArgumentException(vi + " has a larger degree than " + ui);
		}
			
			BigPolynomial U = (BigPolynomial)ui.clone();
			BigPolynomial V = (BigPolynomial)vi.clone();
			BigInteger m = U.degree();
			BigInteger n = V.degree();
			BigPolynomial Q = new BigPolynomial();
			BigPolynomial R = new BigPolynomial();
			
			
			// k counts down from m - n to 0 inclusive, since compareTo != -1 means k >= 0; m = 8
			// and n = 6 give passes k = 2, 1, 0.
			for (BigInteger k = (m.subtract(n)); k.compareTo(BigInteger.ZERO)!=-1; k=k.subtract(BigInteger.ONE)) {
				
				
				BigInteger Uk = n.add(k);
				BigInteger Ukc = U.get(Uk).getCoefficient();
				BigInteger Vn = n;
				
				//Do the power V(n)^k
				BigInteger Vnc = V.get(Vn).getCoefficient().pow(k.intValue());
				
				BigInteger Qk = k;
				// Q.get(k) is dereferenced directly, so it must return a monomial even for an
				// exponent that was never stored.
				BigInteger Qkc = Q.get(Qk).getCoefficient();
				
				//put Q(k)= U(n+k) * V(n)^k - Q(k)
				BigMonomial bm = new BigMonomial(Ukc.multiply(Vnc).subtract(Qkc),k);
				
				Q.put(bm);
				
				// j covers every exponent below n + k. U(n + k) is never rewritten in this loop,
				// so every step reads the leading coefficient the pass started with.
				for (BigInteger j = (n.add(k)).subtract(BigInteger.ONE); j.compareTo(BigInteger.ZERO)!=-1; j=j.subtract(BigInteger.ONE)) {
					
				
					BigInteger UjSub1 = (V.get(n).getCoefficient()).multiply(U.get(j).getCoefficient());
					BigInteger UjSub2 = ((U.get(n.add(k)).getCoefficient()).multiply( V.get(j.subtract(k)).getCoefficient()));
					BigInteger Uj= (U.get(j).getCoefficient());
					
					//if j<k then U(j) = V(n)*U(j) - U(j)
					if (j.compareTo(k)==-1) {
						U.put(new BigMonomial(UjSub1.subtract(Uj), j));
						
					//else U(j) = V(n)*U(j) - U(n+k)*V(j-k) - U(j)
					} else {
						U.put(new BigMonomial((UjSub1.subtract(UjSub2)).subtract(Uj), j));
						
					}
				}
			}
			
		
			//the remainder starts as a copy of U
			R = (BigPolynomial)U.clone();
			// start from the highest degree of the remainder
			BigInteger i = R.degree();
			String var = ui.getVariable();
			// The loop runs while i > n - 1, so it touches exponents from R's degree down to n;
			// degree 8 with n = 6 gives i = 8, 7, 6.
			while (i.compareTo(n.subtract(BigInteger.ONE))==1) {


				//Coeff of Highest term
				BigInteger c = R.get(i).getCoefficient();
				// U(i) => -U(i)
				R.put(new BigMonomial(c.negate(), i, var));
				// get the next highest term
				i = i.subtract(BigInteger.ONE);
				
			}
			
			
			R.cleanUp(); 

			
		return R;
	}
	
	
	/**
	 * The strategy has no fields, so a new instance is a complete copy.
	 */
	public Object clone() {
		return new PseudoDivisionStrategy();
		
	}
}
