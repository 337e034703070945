package nuim.cs.crypto.polynomial.big;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.strategy.DivideStrategy;
import nuim.cs.crypto.polynomial.big.strategy.EvaluateStrategy;
import nuim.cs.crypto.polynomial.big.strategy.MultiplyStrategy;
import nuim.cs.crypto.polynomial.big.strategy.divide.PseudoDivisionStrategy;
import nuim.cs.crypto.polynomial.big.strategy.evaluate.HornerEvaluateStrategy;
import nuim.cs.crypto.polynomial.big.strategy.multiply.SchoolBookMultiplyStrategy;
import nuim.cs.crypto.tree.avl.AVLTreeSet;
import nuim.cs.crypto.util.OutputTrace;
import nuim.cs.crypto.util.Timing;

/**
 * <code>BigPolynomial</code> represents a univariate polynomial function of a single
 * variable and whose coefficients are arbitrary size integers.
 * <code>Polynomial</code> objects are stored internally as a set of non-zero
 * <code>BigMonomial</code> objects.The set is ordered in term of
 * descending degree of the exponent of the monomial. Only non-zero
 * <code>BigMonomials</code> are added to the set, so sparse polynomials are only
 * represented by those <code>Monomials.</code>
 * <p>
 * The exponent associated with the variable is arbitrary-precision integers.
 * <p>
 * 
 */
public class BigPolynomial implements Comparable {

	protected AVLTreeSet terms;

	// strategy objects, set up with some default strategies
	private DivideStrategy divideStrategy = new PseudoDivisionStrategy();

	private EvaluateStrategy evaluateStrategy = new HornerEvaluateStrategy();

	private MultiplyStrategy multiplyStrategy = new SchoolBookMultiplyStrategy();

	/**
	 * Constructs a <code>BigPolynomial</code> object with no
	 * <code>BigMonomials</code> so representing the function y = 0.
	 * 
	 */
	public BigPolynomial() {
		terms = new AVLTreeSet();
	}

	/**
	 * Constructs a <code>BigPolynomial</code> object from the given string
	 * representation.
	 * 
	 */
	public BigPolynomial(String text) {
		// Parsing fills a fresh polynomial, which the copy constructor then copies, so the new
		// object starts with the default strategies.
		this(fromString(text));
	}

	/**
	 * Constructs a <code>BigPolynomial</code> object from a existing
	 * <code>BigPolynomial</code> object - copy constructor
	 * 
	 * Postconditions: The monomials and the strategies are cloned, so no
	 * state is shared with the given polynomial.
	 * 
	 */
	public BigPolynomial(BigPolynomial v) {
		terms = new AVLTreeSet();

		for (Iterator iterator = v.terms.iterator(); iterator.hasNext();) {
			Object obj = iterator.next();

			if (obj instanceof BigMonomial) {
				BigMonomial m = (BigMonomial) obj;

				terms.add(m.clone());
			}
		}

		this.divideStrategy = (DivideStrategy) v.divideStrategy.clone();
		this.evaluateStrategy = (EvaluateStrategy) v.evaluateStrategy.clone();
		this.multiplyStrategy = (MultiplyStrategy) v.multiplyStrategy.clone();

	}

	/**
	 * Constructs a (constant) <code>BigPolynomial</code> object with a
	 * <code>BigMonomial</code> of coefficient n and zero exponent.
	 * Arbitrary-precision integers are used.
	 * 
	 */
	public BigPolynomial(BigInteger n) {
		BigMonomial m = new BigMonomial(n, BigInteger.ZERO);

		terms = new AVLTreeSet();
		// With n = 0 the term is added directly, bypassing put's zero filter. isZero still reports
		// true, since it checks the x^0 coefficient.
		terms.add(m.clone());
	}

	/**
	 * Generate a random polynomial of the given degree with non-zero
	 * coefficients between (0,coefficient].
	 * 
	 * Postconditions: If monic is true then the leading coefficient will be one
	 * (1).
	 * 
	 */
	public BigPolynomial(BigInteger degree, BigInteger coefficient,
			String variable, Random random, boolean monic) {
		this(degree, coefficient, null, variable, random, monic);
	}

	/**
	 * Generate a random polynomial of the given degree, number of monomials and
	 * with non-zero coefficients in the range (0, coefficient].
	 * 
	 * Postconditions: If monic is true then the leading coefficient will be one
	 * (1).
	 * 
	 * Timing: To ensure that the polynomial has the requested number of
	 * monomials, already used exponents are retried, so the time taken to
	 * construct this polynomial is variant.
	 * 
	 */
	public BigPolynomial(BigInteger degree, BigInteger coefficient,
			BigInteger monomials, String variable, Random random, boolean monic) {
		this();

		// check for nulls
		if (degree == null) {
			throw new NullPointerException("degree cannot be null");
		}
		if (coefficient == null) {
			throw new NullPointerException("coefficient cannot be null");
		}
		if (variable == null) {
			throw new NullPointerException("variable cannot be null");
		}
		if (random == null) {
			throw new NullPointerException("random cannot be null");
		}

		// gosh we dont want div by zero errors
		BigInteger coefficientPlusOne = coefficient.add(BigInteger.ONE);
		BigInteger c;
		BigInteger degreePlusOne = degree.add(BigInteger.ONE);
		BigInteger monomialsLessOne;

		/*
		 * generate a high-ordered term
		 */
		if (monic) {
			this.put(new BigMonomial(BigInteger.ONE, degree, variable));
		} else {
			// A random value below 2^bitLength, reduced mod coefficient + 1, lies in [0,
			// coefficient]. Zero is replaced by coefficient, giving [1, coefficient]. For
			// coefficient 5 the draws 0..7 become 0..5 mod 6, and 0 becomes 5.
			c = new BigInteger(coefficient.bitLength(), random);
			c = c.mod(coefficientPlusOne);

			if (c.compareTo(BigInteger.ZERO) == 0) {
				c = new BigInteger(coefficient.toString());
			}

			this.put(new BigMonomial(c, degree, variable));
		}

		BigInteger e;

		/*
		 * we'd like to ensure that a polynomial is generated that it has the
		 * same number of terms as requested. If no number of monomials is
		 * given or the degree is too small to hold them, every term below the
		 * leading one is filled.
		 */
		if (monomials == null || degreePlusOne.compareTo(monomials) <= 0) {
			monomialsLessOne = degree.subtract(BigInteger.ONE);

			// Counts down from degree - 1 to 0 inclusive, one term per exponent below the leading
			// one.
			for (BigInteger i = new BigInteger(monomialsLessOne.toString()); i
					.compareTo(BigInteger.ZERO) != -1; i = i
					.subtract(BigInteger.ONE)) {
				/*
				 * generate coefficient and express in module form, check that
				 * it is not zero
				 */
				c = new BigInteger(coefficient.bitLength(), random);
				c = c.mod(coefficientPlusOne);

				if (c.compareTo(BigInteger.ZERO) == 0) {
					c = new BigInteger(coefficient.toString());
				}

				put(new BigMonomial(c, i, variable));
			}
		} else {
			// The leading term is already placed, so monomials - 1 more are drawn.
			monomialsLessOne = monomials.subtract(BigInteger.ONE);

			// fill the remaining monomials of the generated polynomial
			BigInteger i = new BigInteger(monomialsLessOne.toString());

			// iterate
			while (i.compareTo(BigInteger.ZERO) > 0) {
				/*
				 * generate coefficient and exponent, express then in module
				 * form, Make sure coefficient is not zero
				 */

				c = new BigInteger(coefficient.bitLength(), random);
				// Here the modulus is coefficient itself, giving [0, coefficient - 1] before zero
				// becomes coefficient. BigInteger.mod throws ArithmeticException unless
				// coefficient is positive.
				c = c.mod(coefficient);

				if (c.compareTo(BigInteger.ZERO) == 0) {
					c = new BigInteger(coefficient.toString());
				}

				e = new BigInteger(degree.bitLength(), random);
				// The exponent lies in [0, degree]. It may hit the leading degree, which counts as
				// used.
				e = e.mod(degreePlusOne);

				/*
				 * To ensure that the polynomial that is generated has the
				 * correct number of monomials I have to check that we are not
				 * replacing a monomial (and hence reducing the number).
				 */
				if (get(e).getCoefficient().compareTo(BigInteger.ZERO) == 0) {
					put(new BigMonomial(c, e, variable));
				} else {
					// this exponent is already used, trigger a retry
					i = i.add(BigInteger.ONE);
				}

				// Together with the increment on a collision this leaves i unchanged, so a used
				// exponent costs a retry rather than a term.
				i = i.subtract(BigInteger.ONE);
			}

		}
	}

	/**
	 * Set the division strategy for this polynomial.
	 * 
	 * Precondition: divideStrategy is not null
	 * 
	 */
	public void setDivisionStrategy(DivideStrategy divideStrategy) {
		if (divideStrategy == null) {
			throw new NullPointerException("divideStrategy cannot be null");
		}

		this.divideStrategy = divideStrategy;
	}

	/**
	 * Get the division strategy that this polynomial is using.
	 */
	public DivideStrategy getDivisionStrategy() {
		return divideStrategy;
	}

	/**
	 * Set the multiply strategy for this polynomial.
	 * 
	 * Preconditions: multiplyStrategy is not null.
	 */
	public void setMultiplyStrategy(MultiplyStrategy multiplyStrategy) {
		if (multiplyStrategy == null) {
			throw new NullPointerException("multiplyStrategy cannot be null");
		}

		this.multiplyStrategy = multiplyStrategy;
	}

	/**
	 * Get the multiplication strategy that this polynomial is using.
	 * 
	 */
	public MultiplyStrategy getMultiplyStrategy() {
		return multiplyStrategy;
	}

	/**
	 * Set the evaluate strategy that this polynomial is to use.
	 * 
	 * Preconditions: evaluateStrategy is not null.
	 */
	public void setEvaluateStrategy(EvaluateStrategy evaluateStrategy) {
		if (evaluateStrategy == null) {
			throw new NullPointerException("evaluateStrategy cannot be null");
		}

		this.evaluateStrategy = evaluateStrategy;
	}

	/**
	 * Get the evaluate strategy that this polynomial is using.
	 * 
	 */
	public EvaluateStrategy getEvaluateStrategy() {
		return evaluateStrategy;
	}

	/**
	 * Add the monomials of this polynomial and the specified polynomial v.
	 * 
	 * Preconditions: passed polynomial is not null.
	 * 
	 * Parameters: v - the arbitrary-precision integer polynomial to add
	 * 
	 * Returns: the resultant summed polynomial of this polynomial and v.
	 * 
	 */
	public BigPolynomial add(BigPolynomial v) {
		// preconditions
		if (v == null) {
			throw new NullPointerException("v cannot be null");
		}

		BigPolynomial result = (BigPolynomial) this.clone();
		Iterator vIterator = v.terms.iterator();

		while (vIterator.hasNext()) {
			BigMonomial b = (BigMonomial) vIterator.next();

			// As in subtract, cancelled terms keep coefficient zero until cleanUp below.
			result.put(b);
		}

		result.cleanUp();
		return result;
	}

	/**
	 * Subtract the given <code>BigPolynomial</code> from this.
	 * 
	 * Preconditions: passed polynomial is not null.
	 * 
	 * Parameters: <code>BigPolynomial</code> v to subtract from this
	 * polynomial.
	 * 
	 * Postconditions: Values stored in v must remain constant.
	 * 
	 * Returns: The difference between this polynomial and v.
	 */
	public BigPolynomial subtract(BigPolynomial v) {
		if (v == null) {
			throw new NullPointerException("v cannot be null");
		}

		BigPolynomial result = (BigPolynomial) this.clone();
		Iterator vIterator = v.terms.iterator();
		BigMonomial b;

		while (vIterator.hasNext()) {
			b = (BigMonomial) vIterator.next();
			// put merges equal exponents, and cancelled terms keep coefficient zero until cleanUp
			// below.
			result.put(b.negate());
		}

		// clean up the resulting polynomial to ensure that it has no useless
		// monomials, e.g. 3x + (-3)x + 1 => 1
		result.cleanUp();
		return result;
	}

	/**
	 * Evaluate this polynomial with at the argument x.
	 * 
	 * Preconditions: x cannot be null.
	 * 
	 * Parameters: x - the value to evaluate the polynomial at.
	 * 
	 * Returns: the value of this polynomial evaluated at x.
	 * 
	 * Throws: PolynomialException if the evaluate strategy fails
	 * 
	 */
	public BigInteger evaluate(BigInteger x) throws PolynomialException {
		if (x == null) {
			throw new NullPointerException("x cannot be null");
		}

		return evaluateStrategy.evaluate(this, x);
	}

	/**
	 * Multiply the given <code>BigPolynomial</code> argument with the current
	 * <code>BigPolynomial.</code>
	 * 
	 * Preconditions: other polynomial is not null.
	 * 
	 * Parameters: other - the arbitrary-precision integer polynomial to multiply
	 * 
	 * Returns: the new polynomial, which is the product of this and other
	 * polynomial
	 * 
	 * Throws: PolynomialException if the multiply strategy fails
	 * 
	 */
	public BigPolynomial multiply(BigPolynomial other)
			throws PolynomialException {
		OutputTrace.printStart(">BP mul");

		long s = System.currentTimeMillis();

		if (other == null) {
			OutputTrace.printFinish("<BP mul %");

			throw new NullPointerException("other cannot be null");
		}

		BigPolynomial result = multiplyStrategy.multiply(this, other);

		long f = System.currentTimeMillis();

		OutputTrace.printFinish("<BP mul: took \t" + (f - s));

		return result;

	}

	/**
	 * Reduce this polynomial modulo v.
	 * 
	 * Preconditions: v may not be null
	 * 
	 * Parameters: v - the modulus polynomial
	 * 
	 * Returns: the reduce polynomial
	 * 
	 */
	public BigPolynomial mod(BigPolynomial v) throws PolynomialException {
		return this.mod(v, null);
	}

	/**
	 * Reduce this polynomial modulo the monic polynomial v, using the inverse
	 * of the reverse of v. If revInv is given and its degree is high enough it
	 * is used, otherwise the inverse is computed.
	 * 
	 * Preconditions: v may not be null
	 * 
	 * Parameters: v - the modulus polynomial, revInv - the inverse of the
	 * reverse of v, or null
	 * 
	 * Returns: the reduced polynomial, or the coefficients reduced if v is an
	 * int polynomial
	 * 
	 */
	public BigPolynomial mod(BigPolynomial v, BigPolynomial revInv)
			throws PolynomialException {
		OutputTrace.printStart(">BP mod");

		long s = System.currentTimeMillis();

		if (v == null) {
			OutputTrace.printFinish("<BP mod %");

			throw new NullPointerException("v cannot be null");
		}

		// if we are dealing with integer polynomial
		// then do a shortcut mod (on the coefficient)
		if (v.isIntPoly()) {
			OutputTrace.printFinish("<BP mod %");

			return modCoefficient(v.bigIntValue());
		}

		// The leading coefficient of v becomes the constant term of its reverse, and the inverse
		// below starts its iteration from 1.
		if (!v.isMonic()) {
			OutputTrace.printFinish("<BP mod %");

			throw new PolynomialException(PolynomialException.NON_MONIC_POLYNOMIAL, new Object[] {
					v, "mod" });
		}

		BigInteger d = this.degree().subtract(v.degree());

		if (v.degree().compareTo(BigInteger.ZERO) == 0) {
			OutputTrace.printFinish("<BP mod %");

			return new BigPolynomial();
		}

		// already of lower degree than the modulus
		if (d.compareTo(BigInteger.ZERO) < 0) {
			OutputTrace.printFinish("<BP mod %");

			return (BigPolynomial) this.clone();
		}

		// Division by reversal. With d = deg(this) - deg(v), the reversed quotient equals
		// rev(this) times the inverse of rev(v) modulo x^(d+1). For this = x^2 + 3x + 2 and v = x
		// + 1: d = 1, rev(this) = 2x^2 + 3x + 1, and rev(v) = x + 1 with inverse 1 - x. The
		// product truncated to two terms is 1 + 2x, the reverse of the quotient x + 2.
		BigPolynomial x = this.reverse(this.degree());
		BigPolynomial y = v.reverse(v.degree());
		BigPolynomial q = new BigPolynomial("1x0");

		// A supplied revInv is reused only when it reaches degree d. Truncating it to d + 1 terms
		// keeps exactly the coefficients the quotient needs.
		if (revInv != null && revInv.degree().compareTo(d) >= 0) {
			OutputTrace.printMiddle("Have Inverse");

			q = revInv.truncate(d.add(BigInteger.ONE));
		} else {
			OutputTrace.printMiddle("Need Inverse");

			q = y.inverse(d);
		}

		OutputTrace.printMiddle("qBefore = " + q);

		// quotient of the reversed polynomials
		long sq = System.currentTimeMillis();

		// Truncating to d + 1 terms keeps exponents 0..d, which is the whole reversed quotient.
		// Higher terms of the product are dropped.
		q = q.multiply(x).truncate(d.add(BigInteger.ONE));

		long fq = System.currentTimeMillis();

		OutputTrace.printMiddle("qAfter = " + q);
		OutputTrace.printMiddle("q: " + (fq - sq));

		long sr = System.currentTimeMillis();

		// Since q times y agrees with x below x^(d+1), the low terms of r cancel and the reversed
		// remainder sits at exponents d + 1 and above.
		BigPolynomial r = x.subtract(q.multiply(y));

		long fr = System.currentTimeMillis();

		OutputTrace.printMiddle("r: " + (fr - sr));

		long si = System.currentTimeMillis();

		// i is the lowest exponent at or above d + 1 that r holds, and the remainder is shifted
		// down by it before reversing back. When r has no such term, index returns zero.
		BigInteger i = r.index(d.add(BigInteger.ONE));

		long fi = System.currentTimeMillis();

		OutputTrace.printMiddle("i: " + (fi - si));

		// shift the remainder down by i
		BigPolynomial result = new BigPolynomial();
		Iterator iterator = r.terms.iterator();
		String variable = this.getVariable();
		BigMonomial m;

		long sl = System.currentTimeMillis();

		while (iterator.hasNext()) {
			m = (BigMonomial) iterator.next();

			result.put(new BigMonomial(m.getCoefficient(), m.getExponent()
					.subtract(i), variable));
		}

		long fl = System.currentTimeMillis();

		OutputTrace.printMiddle("loop: " + (fl - sl));

		long f = System.currentTimeMillis();

		OutputTrace.printFinish("<BP mod: took \t" + (f - s));

		// Reversing at this.degree() - i undoes both the shift and the first reversal.
		return result.reverse(this.degree().subtract(i));
	}

	/**
	 * Reduce each of the monomial coefficients by the specified value n and
	 * create a new polynomial.
	 * 
	 * Preconditions: n cannot be null.
	 * 
	 * Parameters: n - the value to reduce the coefficients by
	 * 
	 * Returns: a new polynomial
	 * 
	 * Postconditions: coefficients of this polynomial should be unchanged.
	 * 
	 */
	public BigPolynomial modCoefficient(BigInteger n) {
		if (n == null) {
			throw new NullPointerException("n cannot be null");
		}

		/*
		 * clone the contents of this polynomial and update the coefficients
		 */
		BigPolynomial result = (BigPolynomial) this.clone();
		Iterator iterator = result.terms.iterator();
		BigMonomial m;
		String variable = this.getVariable();

		while (iterator.hasNext()) {
			m = (BigMonomial) iterator.next();
			// BigInteger.mod gives a result in [0, n), so -3 mod 5 becomes 2. n must be positive,
			// or ArithmeticException is thrown.
			BigInteger coeff = m.getCoefficient().mod(n);
			BigInteger exp = m.getExponent();

			result.terms.remove(m);
			// only keep the non-zero coefficients
			if (coeff.compareTo(BigInteger.ZERO) != 0) {
				result.terms.add(new BigMonomial(coeff, exp, variable));
			}
		}

		return result;
	}

	/**
	 * Find the polynomial g such that v * g = 1 mod x^(m+1), by Newton
	 * iteration.
	 * 
	 * Preconditions: constant term of v is invertible
	 * 
	 * @param v -
	 *            the polynomial to invert.
	 * @param m -
	 *            the highest degree of the inverse
	 * 
	 */
	public BigPolynomial inverse(BigPolynomial v, BigInteger m)
			throws PolynomialException {
		OutputTrace.printStart(">BP inverse");
		long s = System.currentTimeMillis();

		if (v == null) {
			throw new NullPointerException("v cannot be null");
		}

		if (m == null) {
			throw new NullPointerException("m cannot be null");
		}

		/* store the tmp results */
		BigPolynomial g = new BigPolynomial("1x0");
		BigPolynomial h;
		BigInteger n = BigInteger.ONE;
		BigPolynomial two = new BigPolynomial("2x0");
		BigInteger mPlusOne = m.add(BigInteger.ONE);

		// Newton iteration: each round sets g = g(2 - v g) mod x^n and doubles n. n is capped at m
		// + 1, so for m = 5 the rounds use n = 2, 4, 6.
		while (n.compareTo(mPlusOne) < 0) {
			n = n.multiply(BigInteger.TWO);

			if (n.compareTo(mPlusOne) > 0) {
				n = new BigInteger(mPlusOne.toString());
			}

			// Only the first n coefficients of v affect v g mod x^n, so v is truncated before
			// multiplying to keep the product small.
			h = new BigPolynomial(v.truncate(n));

			long s0 = System.currentTimeMillis();

			h = h.multiply(g).truncate(n);

			long f0 = System.currentTimeMillis();

			System.out.println("\t\th = " + h);
			System.out.println("\t\tmul0 :\t" + Timing.getTimeFormatted(f0 - s0));

			long s1 = System.currentTimeMillis();

			// two.subtract(h) forms 2 - v g, and the product is cut back to n terms.
			g = g.multiply(two.subtract(h)).truncate(n);

			long f1 = System.currentTimeMillis();

			System.out.println("\t\tg = " + g);
			System.out.println("\t\tmul1 :\t" + Timing.getTimeFormatted(f1 - s1));
		}
		// end-while

		long f = System.currentTimeMillis();

		OutputTrace.printFinish("<BP inverse: took " + (f - s));

		return g;
	}

	/**
	 * Find the <code>BigPolynomial<code> g such that this * g = 1 mod x^(m+1).
	 * 
	 * Preconditions: constant term of this polynomial is invertible
	 * @param m -
	 *            the highest degree of the inverse
	 * @return g the inverse of this polynomial
	 * 
	 */
	public BigPolynomial inverse(BigInteger m) throws PolynomialException {
		if (m == null) {
			throw new NullPointerException("m cannot be null");
		}

		return inverse(this, m);
	}

	/**
	 * Create a new BigPolynomial, where we discard the monomial x ^ i for all i
	 * >= k. and return a new BigPolynomial.
	 * 
	 * Preconditions: k cannot be null.
	 * 
	 * Parameters: k - the degree from which monomials are discarded
	 * 
	 * Returns: the new truncated polynomial.
	 * 
	 */
	public BigPolynomial truncate(BigInteger k) {
		OutputTrace.printStart(">BP truncate");

		long s = System.currentTimeMillis();

		if (k == null) {
			long f = System.currentTimeMillis();

			OutputTrace.printFinish("<BP tuncate: took " + (f - s));

			throw new NullPointerException("k cannot be null");
		}

		// If the degree is exactly k - 1, every term is already below x^k, so a clone is returned
		// without scanning.
		if (this.degree().compareTo(k.subtract(BigInteger.ONE)) == 0) {
			long f = System.currentTimeMillis();

			OutputTrace.printFinish("<BP truncate: took " + (f - s));

			return (BigPolynomial) this.clone();
		}

		// create a new polynomial
		BigPolynomial result = new BigPolynomial();

		Iterator iterator = terms.iterator();
		BigMonomial m;

		while (iterator.hasNext()) {
			m = (BigMonomial) iterator.next();

			// if exponent of the given monomial is is less then the truncation
			// degree
			if (m.getExponent().compareTo(k) < 0) {
				// put it on the result
				result.put(m);
			}
		}

		long f = System.currentTimeMillis();

		OutputTrace.printFinish("<BP truncate: took " + (f - s));

		return result;
	}

	/**
	 * Reverse the coefficients of this polynomial up to degree d. For reverse
	 * (a0 + a1 x), we get a1 + a0 x.
	 * 
	 * Preconditions: d cannot be null.
	 * 
	 * Parameters: d - the degree of the reversal, a monomial of exponent e is
	 * moved to exponent d - e
	 * 
	 */
	public BigPolynomial reverse(BigInteger d) {
		if (d == null) {
			throw new NullPointerException("d cannot be null");
		}

		BigPolynomial result = new BigPolynomial();

		Iterator iterator = terms.iterator();
		BigMonomial m;

		BigInteger j = BigInteger.ZERO;

		String variable = getVariable();

		while (iterator.hasNext()) {
			m = (BigMonomial) iterator.next();

			// stop with the negative numbers too
			if (m.getExponent().compareTo(BigInteger.ZERO) < 0) {
				break;
			}

			// j is the next target exponent. Monomials arrive in descending exponent, so their
			// targets d - e rise. For 3x^2 + 5 with d = 2: 3x^2 goes to x^0 and j becomes 1. Then
			// 5 skips the gap, j rises to 2, and 5 lands on x^2, giving 5x^2 + 3.
			if (d.subtract(j).compareTo(m.getExponent()) == 0) {
				result.put(new BigMonomial(m.getCoefficient(), j, variable));

				j = j.add(BigInteger.ONE);
			} else if (d.subtract(j).compareTo(m.getExponent()) > 0) {
				j = j.add(d.subtract(j).subtract(m.getExponent()));

				result.put(new BigMonomial(m.getCoefficient(), j, variable));

				j = j.add(BigInteger.ONE);
			}
		}

		return result;
	}

	/**
	 * Return the least exponent of at least d that has a monomial, or zero if
	 * there is none up to the degree.
	 * 
	 * Preconditions: d cannot be null.
	 * 
	 */
	public BigInteger index(BigInteger d) {
		if (d == null) {
			throw new NullPointerException("d cannot be null");
		}

		BigInteger degree = degree();
		BigInteger j = new BigInteger(d.toString());

		// The zero-coefficient monomial only serves as a search key for exponent j. Once j passes
		// the degree no further term can exist, and zero signals that none was found.
		while (terms.get(new BigMonomial(BigInteger.ZERO, j)) == null) {
			if (j.compareTo(degree) > 0) {
				return BigInteger.ZERO;
			}

			j = j.add(BigInteger.ONE);
		}

		return j;
	}

	/**
	 * Divide this polynomial by the specified polynomial (other) using the
	 * division strategy of this polynomial.
	 * 
	 * Preconditions: other cannot be null
	 * 
	 * Parameters: other - the polynomial to divide by
	 * 
	 * Returns: the result of the division strategy
	 * 
	 */
	public BigPolynomial divide(BigPolynomial other) throws PolynomialException {
		if (other == null) {
			throw new NullPointerException("other cannot be null");
		}

		return divideStrategy.divide(this, other);
	}

	/**
	 * Find the GCD of this polynomial and the argument polynomial.
	 * 
	 * This uses repeated pseudo-divisions with content reductions to determine
	 * the greatest common divisor of arbitrary-precision integer polynomials.
	 * 
	 * Preconditions: cannot be null
	 * 
	 * Parameters: p, the polynomial to find the greatest common divisor with
	 * 
	 * Returns: the BigPolynomial, that is the greatest common divisor
	 * 
	 */
	public BigPolynomial gcd(BigPolynomial p) throws PolynomialException {
		if (p == null) {
			throw new NullPointerException("p cannot be null");
		}

		String variable = getVariable();

		BigInteger tDeg = degree();
		BigInteger pDeg = p.degree();

		/* order the variables in non-ascending order */
		BigPolynomial u = new BigPolynomial();
		BigPolynomial v = new BigPolynomial();

		if (tDeg.compareTo(pDeg) >= 0) {
			u = (BigPolynomial) this.clone();
			v = (BigPolynomial) p.clone();
		} else {
			u = (BigPolynomial) p.clone();
			v = (BigPolynomial) this.clone();
		}

		BigInteger contU = u.cont();
		BigInteger contV = v.cont();

		BigInteger c;
		BigInteger d = BigInteger.ZERO;

		BigPolynomial r = new BigPolynomial();

		// The gcd is d times the gcd of the primitive parts, so the contents are split off first
		// and d is multiplied back at the end.
		d = contU.gcd(contV);

		// remove any zero monomials
		u.cleanUp();
		v.cleanUp();

		// divide out the content
		Iterator uIterator = u.terms.iterator();
		BigMonomial m;
		BigInteger e;

		// Dividing by the content is exact, since the content divides every coefficient.
		while (uIterator.hasNext()) {
			m = (BigMonomial) uIterator.next();

			c = m.getCoefficient();
			e = m.getExponent();

			u.terms.remove(m);
			u.terms.add(new BigMonomial(c.divide(contU), e, variable));
		}

		Iterator vIterator = v.terms.iterator();

		while (vIterator.hasNext()) {
			m = (BigMonomial) vIterator.next();

			c = m.getCoefficient();
			e = m.getExponent();

			v.terms.remove(m);
			v.terms.add(new BigMonomial(c.divide(contV), e, variable));
		}

		// that the easy part out of the way, on to the main event
		BigInteger contR;
		BigPolynomial rClone;

		do {
			// pseudo-divide u by v to obtain their remainder r.
			u.setDivisionStrategy(new PseudoDivisionStrategy());

			r = u.divide(v);

			if (!r.isZero()) {
				// A non-zero constant pseudo-remainder means the primitive parts share no factor.
				// v becomes 1, the next pass divides by 1 and leaves a zero remainder, and the
				// loop ends.
				if (r.degree().compareTo(BigInteger.ZERO) == 0) {
					// a non-zero constant remainder, so the polynomials
					// are coprime
					BigPolynomial onePoly = new BigPolynomial();

					onePoly.put(new BigMonomial(BigInteger.ONE, BigInteger.ZERO));

					v = (BigPolynomial) onePoly.clone();
				} else {
					// we have a remainder, divide it by its content
					contR = r.cont();

					// replace u by v, replace v by r, and continue the pseudo-division
					u = (BigPolynomial) v.clone();

					rClone = (BigPolynomial) r.clone();

					// again with the division
					for (Iterator rIterator = rClone.terms.iterator(); rIterator
							.hasNext();) {
						m = (BigMonomial) rIterator.next();

						c = m.getCoefficient();
						e = m.getExponent();

						rClone.terms.remove(m);
						rClone.terms.add(new BigMonomial(c.divide(contR), e,
								variable));
					}
					// end-for

					v = (BigPolynomial) rClone.clone();
				}
				// end-if
			}
		} while (!r.isZero() || r.degree().compareTo(BigInteger.ZERO) != 0);

		// make the result a polynomial

		BigPolynomial dPoly = new BigPolynomial();

		dPoly.put(new BigMonomial(d, BigInteger.ZERO, variable));

		// The last non-zero remainder v carries the polynomial part, and d restores the common
		// content.
		return dPoly.multiply(v);
	}

	/**
	 * Return the <code>BigMonomial</code> associated with the (arbitrary-precision
	 * integer) exponent.
	 * 
	 * Preconditions: the exp cannot be null.
	 * 
	 * Parameters: BigInteger exp - the exponent of the monomial.
	 * 
	 * Returns: the associated monomial.
	 * 
	 */
	public BigMonomial get(BigInteger exp) {
		if (exp == null) {
			throw new NullPointerException("exp cannot be null");
		}

		Object obj = terms.get(new BigMonomial(BigInteger.ZERO, exp));

		if (obj != null && obj instanceof BigMonomial) {
			return (BigMonomial) obj;
		}

		// return a zero monomial of the given exponent
		return new BigMonomial(BigInteger.ZERO, exp);
	}

	/**
	 * Raise this polynomial to the power n by repeated squaring.
	 * 
	 */
	public BigPolynomial pow(int n) throws PolynomialException {
		// Each call halves n, giving about log2(n) levels. For n = 5, pow(2) is pow(1) squared,
		// and the result is this times pow(2) squared.
		BigPolynomial result = new BigPolynomial();

		if (n == 0) {
			// the polynomial of 1x^0
			result = new BigPolynomial("1x0");
		} else if (n == 1) {
			result = (BigPolynomial) this.clone();
		} else if (n % 2 == 0) {
			// even power, evaluate the half power and square it
			result = pow(n / 2);
			result = result.multiply(result);
		} else {
			result = pow((n - 1) / 2);
			result = this.multiply(result.multiply(result));
		}

		return result;
	}

	/**
	 * Remove all monomials with a coefficient of zero.
	 */
	public void cleanUp() {
		Iterator iterator = terms.iterator();
		BigMonomial m;

		while (iterator.hasNext()) {
			m = (BigMonomial) iterator.next();

			if (m.getCoefficient().compareTo(BigInteger.ZERO) == 0) {
				terms.remove(m);
			}
		}
	}

	/**
	 * Add the monomial m to this polynomial. If a monomial of the same
	 * exponent exists within the tree, the coefficients are added.
	 * 
	 * Preconditions: the monomial to add should by not null.
	 * 
	 */
	public void put(BigMonomial m) {
		if (m == null) {
			throw new NullPointerException("m cannot be null");
		}

		// The lookup is by exponent, so an existing term of the same exponent is found whatever
		// its coefficient.
		Object obj = terms.get(m);

		if (obj == null) {
			// if we are adding zero terms
			// imagine the case when we put x then 0x
			// as a zero coefficient would fake the degree
			if (m.getCoefficient().compareTo(BigInteger.ZERO) != 0) {
				terms.add(m.clone());
			}
		} else if (obj instanceof BigMonomial) {
			BigMonomial b = (BigMonomial) obj;

			// update the coefficient
			if (m.getCoefficient().compareTo(BigInteger.ZERO) != 0) {
				// A sum that cancels to zero stays in the tree with coefficient zero. This is why add
				// and subtract call cleanUp.
				b = new BigMonomial(b.getCoefficient().add(m.getCoefficient()),
						b.getExponent(), b.getVariable());

				terms.update(b);
			}
		}
	}

	/**
	 * Return the gcd of all coefficients of the current polynomial.
	 * 
	 * Returns zero if there are no monomials.
	 * 
	 * @return cont
	 */
	public BigInteger cont() {
		BigInteger c;
		// Starting from zero works because gcd(0, c) = |c|. For 6x^2 + 9 this gives 3, and an
		// empty polynomial gives 0.
		BigInteger cont = BigInteger.ZERO;
		BigMonomial m;

		Iterator cIterator = terms.iterator();

		while (cIterator.hasNext()) {
			m = (BigMonomial) cIterator.next();

			c = m.getCoefficient();

			cont = cont.gcd(c);
		}

		return cont;
	}

	/**
	 * Determine the degree of this polynomial.
	 * 
	 * Returns: the degree of the polynomial.
	 */
	public BigInteger degree() {
		// the first monomial has the highest exponent
		Iterator iterator = terms.iterator();
		BigMonomial b;

		if (iterator.hasNext()) {
			b = (BigMonomial) iterator.next();

			// make it ours
			return new BigInteger(b.getExponent().toString());
		}

		// An empty polynomial reports degree zero, the same as a constant.
		return BigInteger.ZERO;
	}

	/**
	 * Determine the number of monomials in this polynomial, read from the size
	 * of the tree.
	 * 
	 * Returns: the number of monomials stored in the polynomial.
	 */
	public BigInteger monomials() {
		return terms.size();
	}

	/**
	 * Return the name of the variable associated with this polynomial, that is
	 * the variable of the monomial of maximum degree, or 'x' if there are no
	 * monomials.
	 * 
	 * @return the name of the variable.
	 */
	public String getVariable() {
		Iterator iterator = terms.iterator();
		BigMonomial b;

		// check there is a first element
		if (iterator.hasNext()) {
			b = (BigMonomial) iterator.next();

			return b.getVariable();
		}

		return new String("x");
	}

	/**
	 * Compare this polynomial with the passed object. Comparisons occur by
	 * comparing the monomials.
	 * 
	 * Preconditions: The object should not be null, and should be of type
	 * BigPolynomial
	 * 
	 * Parameters: obj, the object to compare
	 * 
	 * Exceptions: ClassCastException - when the passed object is not of the
	 * type BigPolynomial.
	 * 
	 * Returns: 0 if the objects are equivalent, a negative value if this is
	 * smaller than the given obj, a positive value if this is larger than the
	 * given object.
	 * 
	 */
	public int compareTo(Object obj) {
		if (obj == null) {
			throw new NullPointerException("obj cannot be null");
		}

		if (obj instanceof BigPolynomial) {
			BigPolynomial q = (BigPolynomial) obj;
			BigMonomial pMonomial;
			BigMonomial qMonomial;
			Iterator pTerms = getTerms();
			Iterator qTerms = q.getTerms();

			// Terms are compared pairwise from the highest degree down and the first difference
			// decides. With equal prefixes, the polynomial with more terms is larger.
			while (pTerms.hasNext() && qTerms.hasNext()) {
				pMonomial = (BigMonomial) pTerms.next();
				qMonomial = (BigMonomial) qTerms.next();

				if (pMonomial.compareToExact(qMonomial) != 0) {
					return pMonomial.compareToExact(qMonomial);
				}
			}

			// ok, all terms match, perhaps there is a difference in the number
			// of terms
			if (pTerms.hasNext()) {
				return 1;
			}

			if (qTerms.hasNext()) {
				return -1;
			}

			return 0;
		} else {
			throw new ClassCastException(
					"obj must be of type BigPolynomial");
		}
	}

	/**
	 * Compare this object with the specified object for equality, monomial by
	 * monomial.
	 * 
	 * Preconditions: do not pass in null obj.
	 * 
	 * Parameters: Object obj - the object to compare against
	 * 
	 * Returns: true if the objects are the same, essentially this shall iterate
	 * over each element and determine the equivalence
	 * 
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			throw new NullPointerException("obj cannot be null");
		}

		if (obj instanceof BigPolynomial) {
			BigPolynomial b = (BigPolynomial) obj;
			Iterator iterator1 = terms.iterator();
			Iterator iterator2 = b.terms.iterator();

			while (iterator1.hasNext() && iterator2.hasNext()) {
				if (!iterator1.next().equals(iterator2.next())) {
					return false;
				}
			}

			if (iterator1.hasNext() || iterator2.hasNext()) {
				return false;
			}

			return true;
		}

		return false;
	}

	/**
	 * Return a clone.
	 * 
	 * Returns: a clone of this object
	 */
	public Object clone() {
		return new BigPolynomial(this);
	}

	/**
	 * Determine whether this polynomial is monic, that is one in which the
	 * coefficient of monomial of the highest degree is one.
	 * 
	 * @return true if this polynomial is monic else false
	 */
	public boolean isMonic() {
		Iterator iterator = terms.iterator();
		BigMonomial b;

		if (iterator.hasNext()) {
			b = (BigMonomial) iterator.next();

			if (b.getCoefficient().compareTo(BigInteger.ONE) == 0) {
				return true;
			}

			return false;
		}

		return false;
	}

	/**
	 * Return whether this polynomial is the zero polynomial i.e f(x) = 0
	 * 
	 * @return true if equal zero else false
	 */
	public boolean isZero() {
		// degree() reports zero both for an empty polynomial and for a constant, so the constant
		// coefficient decides.
		return degree().compareTo(BigInteger.ZERO) == 0
				&& get(BigInteger.ZERO).getCoefficient().compareTo(
						BigInteger.ZERO) == 0;
	}

	/**
	 * Retrieve the integer equivalent int value of this polynomial. This method
	 * only makes sense if the degree of this polynomial is zero.
	 * <code>NoIntegerEquivalent</code> is thrown when the degree of the BigPolynomial
	 * is greater than zero.
	 * 
	 * Returns: the integer equivalent
	 * 
	 * Throws: if the polynomial has a degree greater than zero
	 */
	public BigInteger bigIntValue() throws PolynomialException {
		BigInteger result = BigInteger.ZERO;

		// The zero case returns before reading the iterator, since an empty tree has no first
		// term.
		if (!isZero()) {
			if (!isIntPoly()) {
				throw new PolynomialException(PolynomialException.NO_INTEGER_EQUIVALENT, this);
			}

			Iterator iterator = terms.iterator();
			BigMonomial m = null;

			// A constant polynomial holds at most its one x^0 term, so the first term is it.
			m = (BigMonomial) iterator.next();
			result = m.getCoefficient();
		}

		return result;
	}

	/**
	 * Returns true if it is an integer polynomial, thereby having a degree
	 * equal to zero (i.e. of the form f(x) = c x^0 = c).
	 * 
	 * Returns: true if integer form (higher orders have coefficient equal to
	 * zero)
	 */
	public boolean isIntPoly() {
		return degree().compareTo(BigInteger.ZERO) == 0;
	}

	/**
	 * Create a polynomial from the given string representation.
	 * 
	 * Returns a new polynomial instance of the given String.
	 */
	public static BigPolynomial fromString(String text) {
		BigPolynomial p = new BigPolynomial();

		return p.fromString(text, p);
	}

	/**
	 * Create a polynomial by parsing the specified string (text) and
	 * incorporating the polynomial values parsed into the passed BigPolynomial
	 * parameter (p).
	 * 
	 * Precondition: text may not be null
	 * 
	 * Parameters: text, the string to parse
	 * 
	 * Returns: p with the parsed monomials added
	 * 
	 */
	public BigPolynomial fromString(String text, BigPolynomial p) {
		if (text == null) {
			throw new NullPointerException("str cannot be null");
		}

		text = text.replaceAll(" ", "");

		// get rid of any plus minus combination
		String old = new String();

		// iterate until no change is detected in the match of [-][+]
		do {
			old = new String(text);

			text = text.replaceAll("[+][-]", "-");
			text = text.replaceAll("[-][+]", "-");
			text = text.replaceAll("[-][-]", "+");
			text = text.replaceAll("[+][+]", "+");
		} while (!old.equals(text));

		// split into the monomials
		String[] variables = text.split("[-+]");

		// remove integers and ^
		for (int i = 0; i < variables.length; i++) {
			variables[i] = variables[i].replaceAll("[\\d]*", "");
			variables[i] = variables[i].replaceAll("[\\^]*", "");
			variables[i] = variables[i].replaceAll("[\\+]*", "");
		}

		// remove any zero-length entries
		ArrayList v = new ArrayList();

		for (int i = 0; i < variables.length; i++) {
			if (variables[i].length() > 0) {
				v.add(variables[i]);
			}
		}

		// overwrite variables, as we clean it up
		variables = (String[]) v.toArray(new String[0]);

		// really simple check, that all monomial consist of the same variable
		// precondition
		for (int i = 1; i < variables.length; i++) {
			if (!variables[i].equals(variables[i - 1])) {
				throw new IllegalArgumentException(
						"BigPolynomial monomials must contain same variable : "
								+ text);
			}
		}

		// close enough
		String variable = new String("x");

		if (variables.length > 0) {
			variable = new String(variables[0]);
		}

		// create a partition of regular subexpression
		// to chunk our monomial

		String monomial = new String("[-+]?" + "[\\d]*" + "(\\w)?"
				+ "((\\^)?(\\d)*)?");

		int begin = 0;
		BigMonomial m;

		// The substring from begin grows until it stops matching. The text before its last
		// character is then one monomial, and the next one starts at that character. For "3x^2+1"
		// the first failure is "3x^2+", which gives "3x^2" and leaves "+1".
		for (int end = 0; end < text.length(); end++) {
			if (!text.substring(begin, end).matches(monomial)) {
				m = new BigMonomial(text.substring(begin, end - 1), variable);

				p.put(m);

				begin = end - 1;
			}
		}

		// don't miss out the last bit of text, we have to store it
		if (text.substring(begin, text.length()).matches(monomial)) {
			m = new BigMonomial(text.substring(begin, text.length()), variable);

			p.put(m);
		}

		return p;
	}

	/**
	 * Return a string representation of this object.
	 * 
	 * Returns: a string representation of this object.
	 * 
	 */
	public String toString() {
		return toString((String) null);
	}

	/**
	 * Return a string representation of this object with the specified
	 * character variable.
	 * 
	 * Parameters: @param char variable - the name of the variable
	 * 
	 * Returns: a string representation of this object.
	 */

	public String toString(char variable) {
		return toString(String.valueOf(variable));
	}

	/**
	 * Return a string representation of this object with the specified string
	 * variable.
	 * 
	 * Returns: a string representation of this object.
	 */
	public String toString(String variable) {
		String str = new String();
		Iterator iterator = terms.iterator();
		BigMonomial m;

		while (iterator.hasNext()) {
			m = (BigMonomial) iterator.next();

			str = str + m.toString(variable);

			if (iterator.hasNext()) {
				str = str + " + ";
			}
		}

		return str;
	}

	/**
	 * Return an iterator over the monomials of this BigPolynomial.
	 * 
	 * Returns: an iterator over the monomials stored for this polynomial
	 * 
	 */
	public Iterator getTerms() {
		return terms.iterator();
	}

	/**
	 * Format the details of this polynomial in comma-separated values, which
	 * shall include the following values:
	 * 
	 * <the polynomial> , <degree of this polynomial> , <number of monomials>
	 * 
	 * @return the csv equivalent of this polynomial.
	 */
	public String toCsv() {
		return toString() + "," + degree() + "," + monomials();
	}
}
// end-class
