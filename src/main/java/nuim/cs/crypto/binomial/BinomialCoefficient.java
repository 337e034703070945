package nuim.cs.crypto.binomial;

import java.math.BigInteger;

import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.field.BigFieldPolynomial;

/**
 * Binomial coefficient - Pascal's triangle
 *
 */
public class BinomialCoefficient {

	/**
	 * Internal polynomial
	 */
	protected BigFieldPolynomial polynomial;

	/**
	 * <p>
	 * Create polynomial using Binomial Coefficient.
	 * </p>
	 *
	 * <p>
	 * Each coefficient nCk is obtained from the previous one as
	 * nCk = nC(k-1) * (n - k + 1) / k, and is stored for both x^k and x^(n-k).
	 * </p>
	 *
	 * @param n degree of polynomial
	 */
	public BinomialCoefficient(BigInteger n) {
		polynomial = new BigFieldPolynomial(n);


		// Integer division, so the loop covers k = 0..floor(n/2). Mirroring then fills all n+1
		// exponents. For n = 4 it visits k = 0, 1, 2 and writes x^0 and x^4, x^1 and x^3, then
		// x^2.
		BigInteger centre = n.divide(BigInteger.TWO);
		BigInteger nCk = BigInteger.ONE;
		BigInteger term = BigInteger.ONE;

		for(BigInteger k=BigInteger.ZERO; k.compareTo(centre) <= 0; k=k.add(BigInteger.ONE)){

			BigInteger nMinusK = n.subtract(k);

			// The first two coefficients are set directly. The recurrence below starts from nC1 =
			// n.
			if ( k.compareTo(BigInteger.ZERO) == 0) {
				nCk = BigInteger.ONE;
			} else if ( k.compareTo(BigInteger.ONE) == 0) {
				nCk = n;
			} else {
				term = nMinusK.add(BigInteger.ONE);
				// Multiply before dividing so the division is exact. For n = 4, k = 2: 4 * 3 / 2 =
				// 6.
				nCk = (nCk.multiply(term)).divide(k);
			}

			// The coefficients are symmetric: fill in x^k and x^(n-k),
			// only once when they meet in the centre
			if (k.compareTo(nMinusK) == 0) {
				// Reached only for even n, where the centre term has no mirror.
				polynomial.put(new BigMonomial(nCk, k));
			} else {
				polynomial.put(new BigMonomial(nCk, k));
				polynomial.put(new BigMonomial(nCk, nMinusK));
			}
		}
	}

	/**
	 * <p>
	 * Evaluate polynomial using Binomial Coefficient.
	 * </p>
	 *
	 * <p>
	 * Each coefficient c of x^k is replaced by:
	 * </p>
	 *
	 * <pre>
	 * (c * a^(n-k) mod n) - c
	 * </pre>
	 *
	 * @param a is constant
	 * @return 	evaluation of polynomial
	 */
	public BigFieldPolynomial binomialEval(BigInteger a) {
		// Start with a clone so the internal polynomial is left unchanged
		BigFieldPolynomial result =(BigFieldPolynomial) polynomial.clone();
		BigInteger n = result.getField();
		BigInteger k = n;

		// Mod each coefficient
		System.out.println("Starting a part.. ");
		// Visits every exponent from n down to 0 inclusive.
		while (! (k.compareTo(BigInteger.ZERO) == -1)) {
			BigMonomial m = result.get(k);

			// a^(n-k) mod n
			BigInteger aPowN = a.modPow(n.subtract(k),n);

			// Calculate new coefficient:
			// (coefficient * aPowN) mod n
			// then subtract coefficient
			BigInteger oldCoeff = m.getCoefficient();
			BigInteger temp = (oldCoeff.multiply(aPowN).mod(n));
			// The result can be negative. For c = 2, a^(n-k) mod n = 3, n = 4: (6 mod 4) - 2 = 0.
			BigInteger newCoeff = temp.subtract(oldCoeff);

			// re-insert this monomial into result, replacing the existing one
			result.put(new BigMonomial(newCoeff, k));
			k = k.subtract(BigInteger.ONE);
			System.out.println("k = " + k);
		}

		System.out.println("result = " + result);
		return result;
	}

	/**
	 * Answer newly created polynomial from coefficients using the binomial
	 * coefficient above.
	 *
	 * @return 	Our polynomial based on coefficients obtained by above
	 * 			method.
	 */
	public BigFieldPolynomial getPolynomial() {
		return polynomial;
	}
}
