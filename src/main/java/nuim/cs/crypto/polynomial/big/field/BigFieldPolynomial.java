/*
 * Represents polynomials whose coefficients are kept reduced modulo a modulus held in the field
 * member, layering that reduction onto the inherited polynomial operations. Binary operations
 * first check that both operands share the same modulus and throw a DIFFERENT_FIELD
 * PolynomialException otherwise. Results are rewrapped in a new BigFieldPolynomial, so
 * coefficients are reduced again. Multiplication packs both operands into single BigIntegers and
 * splits the product back into coefficients. Reduction by a polynomial divisor first makes the
 * divisor monic, and the modPow variants, gcd and Newton inversion are built from these multiply
 * and mod steps.
 */
package nuim.cs.crypto.polynomial.big.field;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Random;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.EvaluateStrategy;
import nuim.cs.crypto.polynomial.big.strategy.MultiplyStrategy;
import nuim.cs.crypto.polynomial.big.strategy.evaluate.HornerEvaluateStrategy;
import nuim.cs.crypto.polynomial.big.strategy.multiply.BinarySegmentationMultiplyStrategy;
import nuim.cs.crypto.util.BigIntMath;
import nuim.cs.crypto.util.OutputTrace;

/**
 *
 * <p>
 * A <b>BigFieldPolynomial</b> is a specialized polynomial class to help with
 * the problem of "polynomial versus field (modulo coefficients).
 * </p>
 *
 * <p>
 * Implementing various algorithms often requires the use of modulo arithmetic
 * for the coefficients, so this data type makes performing the arithmetic more
 * straight forward. 
 * </p>
 * 
 */
public class BigFieldPolynomial extends BigPolynomial {

	/**
	 * Modulus applied to every coefficient; two operands are compatible only when their moduli
	 * compare equal.
	 */
	protected BigInteger field;
        
        private EvaluateStrategy evaluateStrategy = new HornerEvaluateStrategy();
        private MultiplyStrategy multiplyStrategy = new BinarySegmentationMultiplyStrategy();

	/**
	 * Constructor.
	 * 
	 * @param field field modulus
	 */
	public BigFieldPolynomial(BigInteger field) {
		this.setField(field);
	}

	/**
	 * Constructor.
	 * 
	 * @param poly existing polynomial
	 * @param field field modulus
	 */
	public BigFieldPolynomial(BigPolynomial poly, BigInteger field) {
		// Coefficients are reduced before the superclass copies them, so the stored terms already
		// lie in the field; for example, with field 7, 9x^2 is stored as 2x^2.
		super(poly.modCoefficient(field));
		this.setField(field);
	}

	/**
	 * Constructor.
	 * 
	 * @param poly polynomial string
	 * @param field field modulus
	 */
	public BigFieldPolynomial(String poly, BigInteger field) {
		// Parses the string as an ordinary polynomial, then reduces it through the constructor
		// above.
		this(new BigPolynomial(poly), field);
	}

	/**
	 * Copy constructor
	 */
	public BigFieldPolynomial(BigFieldPolynomial poly) {
		// Copies both the terms and the modulus, so a clone compares as the same field as its
		// source.
		super(poly);
		this.setField(poly.field);
	}

	/**
	 * Builds a random polynomial of the given degree with coefficients in the field.
	 * 
	 * @param field
	 * @param degree
	 * @param rnd 
	 */
	public BigFieldPolynomial(BigInteger field, BigInteger degree, Random rnd) {
		// Emits degree + 1 terms, from x^degree down to x^0, with every coefficient nonzero.
		this(field);
		for (BigInteger i = degree; i.compareTo(BigInteger.ZERO) >= 0; i = i.subtract(BigInteger.ONE)) {
			// A random value of the modulus' bit length can reach or pass the modulus, so mod
			// brings it into 0..field-1; with field 7 the draw is in 0..7 and a draw of 7 becomes
			// 0.
			BigInteger coeff = new BigInteger(field.bitLength(), rnd).mod(field);
			// a zero coefficient is replaced by one, so the leading term keeps the degree
			if (coeff.equals(BigInteger.ZERO)) {
				coeff = BigInteger.ONE;
			}
			BigMonomial m = new BigMonomial(coeff, i);
			// Terms are added directly rather than through put, which is fine because each
			// coefficient is already reduced and nonzero.
			terms.add(m.clone());
		}
	}

	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial add(BigFieldPolynomial v) throws PolynomialException {
            // The superclass sum is rewrapped so its coefficients are reduced; for example, with
            // field 5, 3x + 4x gives 7x, stored as 2x.
            if (this.sameField(v)) {
                return new BigFieldPolynomial(super.add(v), field);
            } else {
                throw new PolynomialException(PolynomialException.DIFFERENT_FIELD, new Object[]{getField(), v.getField()});
            }
	}

	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial subtract(BigFieldPolynomial v) throws PolynomialException {
            if (this.sameField(v)) {
                return new BigFieldPolynomial(super.subtract(v), field);
            } else {
                throw new PolynomialException(PolynomialException.DIFFERENT_FIELD, new Object[]{getField(), v.getField()});
            }
	}

	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial multiply(BigPolynomial v) throws PolynomialException {
            // Any plain polynomial is first reduced into this field, so the same-field check in
            // the overload below always passes.
            return multiply(new BigFieldPolynomial(v, field));
	}

	/**
	 * Multiplication by binary segmentation.
	 * 
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial multiply(BigFieldPolynomial v) throws PolynomialException {
            // Timing and trace output wrap the whole operation and do not affect the result.
            long s0 = System.currentTimeMillis();
            String meth = ">BFP mul";
            OutputTrace.printStart(meth);
            
            if (this.sameField(v)) {
                // test for 1. or if this poly is a constant poly that is equal to 1.
                BigFieldPolynomial polyOne = new BigFieldPolynomial(new BigPolynomial("1x0"), field);

                // Plain BigPolynomial collector; its coefficients can exceed the modulus until the
                // final modCoefficient call.
                BigPolynomial result = new BigPolynomial();

                // Multiplying by the constant 1 is answered with a copy of the other operand,
                // skipping the packing work.
                if (this.equals(polyOne)) {
                    result = (BigFieldPolynomial) v.clone();
                } else if (v.equals(polyOne)) {
                    result = (BigFieldPolynomial) this.clone();
                } else {
                    BigFieldPolynomial s = (BigFieldPolynomial) this.clone();
                    BigFieldPolynomial t = (BigFieldPolynomial) v.clone();
                    // d and e count coefficient slots, which is the degree plus one; a degree 2
                    // operand has three slots.
                    BigInteger d = s.degree().add(BigInteger.ONE);
                    BigInteger e = t.degree().add(BigInteger.ONE);
                    BigInteger maxOne = d.max(e);
                    BigInteger maxTwo = this.getField().subtract(BigInteger.ONE);
                    BigInteger maxThree = this.getField().subtract(BigInteger.ONE);
                    // Each product coefficient sums at most max(d, e) products of two reduced
                    // coefficients, each below field, so bound limits it; with field 7, d = 3 and
                    // e = 2, bound = 3 * 6 * 6 = 108.
                    BigInteger bound = maxOne.multiply(maxTwo).multiply(maxThree);
                    // b is the bit width of one coefficient slot, derived from bound so that
                    // neighbouring product coefficients do not spill into each other.
                    BigInteger b = BigIntMath.logTwo(bound.add(new BigInteger("5"))).add(BigInteger.ONE);
                    BigInteger twoToTheB = BigIntMath.pow(BigInteger.TWO, b);
                    BigInteger X = BigInteger.ZERO;
                    BigInteger Y = BigInteger.ZERO;

                    // X is shifted by unit of b bits per degree
                    Iterator sIterator = s.terms.iterator();
                    // Packs s into one integer by placing the coefficient of x^k at bit offset
                    // b*k, so X equals s evaluated at 2^b.
                    while (sIterator.hasNext()) {
                        BigMonomial bm = (BigMonomial) sIterator.next();
                        BigInteger tmpCoeff = bm.getCoefficient();
                        BigInteger tmpExp = bm.getExponent();
                        if (tmpCoeff != null && !tmpCoeff.equals(BigInteger.ZERO)) {
                            X = X.add((tmpCoeff.shiftLeft(b.intValue() * tmpExp.intValue())));
                        }
                    }

                    // Y is shifted by unit of b bits per degree
                    Iterator tIterator = t.terms.iterator();
                    // Packs t the same way; because X and Y are s and t evaluated at 2^b, their
                    // integer product is the product polynomial evaluated at 2^b.
                    while (tIterator.hasNext()) {
                        BigMonomial bm = (BigMonomial) tIterator.next();
                        BigInteger tmpCoeff = bm.getCoefficient();
                        BigInteger tmpExp = bm.getExponent();
                        if (tmpCoeff != null && !tmpCoeff.equals(BigInteger.ZERO)) {
                            Y = Y.add((tmpCoeff.shiftLeft( b.intValue() * tmpExp.intValue())));
                        }
                    }

                    // This single big-integer multiplication does all the coefficient work; each
                    // b-bit slot of u holds one product coefficient.
                    BigInteger u = X.multiply(Y);

                    // A product of d and e slots has d + e - 1 coefficients, from x^0 up to
                    // x^(d+e-2); extraction starts at l = 2 because slots 0 and 1 are read before
                    // the loop.
                    BigInteger DPlusEMinusOne = d.add(e).subtract(BigInteger.ONE);
                    BigInteger l = BigInteger.TWO;

                    // when l = 0, add coefficient of 0-th degree
                    result.put(new BigMonomial(u.mod(twoToTheB), BigInteger.ZERO));

                    // when l = 1, add coefficient of 1-th degree
                    BigInteger uDiv = u.divide(twoToTheB);
                    result.put(new BigMonomial(uDiv.mod(twoToTheB), BigInteger.ONE));

                    // add the remaining coefficients
                    while (l.compareTo(DPlusEMinusOne) < 0) {
                        // Each division by 2^b shifts the next slot down to the low bits, where
                        // the mod below reads it.
                        uDiv = uDiv.divide(twoToTheB);

                        BigInteger coefficient = uDiv.mod(twoToTheB);

                        result.put(new BigMonomial(coefficient, l));
                        l = l.add(BigInteger.ONE);
                    }
                }

                long f0 = System.currentTimeMillis();
                OutputTrace.printFinish("<BFP mul: took " + (f0-s0));
                // Reduces the raw slot values into the field; for example, with field 7 a slot
                // holding 30 becomes 2.
                return result.modCoefficient(field);
            } else {
                throw new PolynomialException(PolynomialException.DIFFERENT_FIELD, new Object[]{getField(), v.getField()});
            }
	}

        /**
         * Evaluates the polynomial at x using Horner's rule.
         *
         * @param x
         * @return 
         * @throws PolynomialException
         */
        public BigInteger evaluate(BigInteger x) throws PolynomialException {
            
            BigInteger result = BigInteger.ZERO;
            
            // A constant polynomial evaluates to its own value without touching x.
            if(this.isIntPoly()) {
                result = this.bigIntValue();
            } else if(this.isZero()) {
                result = BigInteger.ZERO;
            } else {
             
                // Horner evaluation reading terms from the leading one down, which requires the
                // iterator to yield exponents in decreasing order.
                Iterator iterator = this.terms.iterator();
                BigMonomial m = (BigMonomial) iterator.next();
                BigInteger lastExp = m.getExponent();
                // The leading coefficient is multiplied by x immediately, so current always holds
                // an accumulated value already shifted one power ahead.
                BigInteger current = m.getCoefficient().multiply(x);
                BigInteger zeroExp = BigInteger.ZERO ;
                while(iterator.hasNext()) {
                    BigMonomial bm = (BigMonomial) iterator.next();
                    BigInteger currentExp = bm.getExponent();
                    // lastExp tracks the power reached so far; missing exponents between stored
                    // terms are filled by the extra multiplications by x below.
                    lastExp = lastExp.subtract(BigInteger.ONE);

                    // multiply by the variable to the difference of exponents
                    while(currentExp.compareTo(lastExp) < 0) {
                        current = current.add(BigInteger.ZERO).multiply(x);
                        lastExp = lastExp.subtract(BigInteger.ONE);
                    }

                    BigInteger next = bm.getCoefficient();
                    
                    // The constant term is added without a further multiplication, and nothing can
                    // follow it, so the loop stops; for 3x^2 + 2x + 5 this gives ((3x + 2)x) + 5.
                    if(bm.getExponent().compareTo(BigInteger.ZERO) == 0) {
                        zeroExp = bm.getCoefficient() ;
                        current = current.add(zeroExp) ;
                        break ;
                    } else {
                        current = current.add(next).multiply(x);                    
                    }
                }

                // When the last stored term is above x^0, the remaining powers are applied here;
                // for x^3 + x^2, current is x^2 + x after the loop, and one more multiplication
                // gives x^3 + x^2.
                lastExp = lastExp.subtract(BigInteger.ONE) ;
                while(lastExp.compareTo(BigInteger.ZERO) > 0) {
                    current = current.multiply(x) ;
                    lastExp = lastExp.subtract(BigInteger.ONE) ;
                }

                result = current;
            }

            return result ;
        }
        
        /**
         * Brings v into this field, then multiplies modulo u.
         */
        public BigPolynomial multiplyModPoly(BigPolynomial v, BigPolynomial u) throws PolynomialException {
            return multiplyModPoly(new BigFieldPolynomial(v, field), u);
        }

        public BigPolynomial multiplyModPoly(BigFieldPolynomial v, BigPolynomial u) throws PolynomialException {

            // test for fields, moduli and the like.
            if (this.sameField(v)) {

                BigInteger degThis  = this.degree();
                BigInteger degV     = v.degree();
                BigInteger degU     = u.degree() ;

                BigFieldPolynomial thisMod  = (BigFieldPolynomial) this.clone() ;
                BigFieldPolynomial vMod     = (BigFieldPolynomial) v.clone() ;

                // At most one operand is reduced before multiplying, whichever is checked first
                // with degree at least deg u; the final mod below still brings the product under
                // deg u.
                if (degU.compareTo(degThis) <= 0) {
                    thisMod = new BigFieldPolynomial(this.mod(u), field); 
                }
                else if (degU.compareTo(degV) <= 0) {
                    vMod = new BigFieldPolynomial(v.mod(u), field); 
                }

                // then multiply them and 
                // find the product mod u
                // return the product
                BigPolynomial result = (thisMod.multiply(vMod));

                // The product is rewrapped so that field-aware mod is used, making u monic before
                // reduction.
                return new BigFieldPolynomial(result, field).mod(u);
            } else {
                throw new PolynomialException(PolynomialException.DIFFERENT_FIELD, new Object[]{getField(), v.getField()});
            }
        }

        
	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial divide(BigFieldPolynomial v) throws PolynomialException {
            if (this.sameField(v)) {
                // Reduces the superclass quotient's coefficients into the field.
                return new BigFieldPolynomial(super.divide(v).modCoefficient(field), field);
            } else {
                throw new PolynomialException(PolynomialException.DIFFERENT_FIELD, new Object[]{getField(), v.getField()});
            }
	}

	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial mod(BigPolynomial v) throws PolynomialException {
            return mod(new BigFieldPolynomial(v, field));
	}

	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial mod(BigFieldPolynomial v) throws PolynomialException {
            if (this.sameField(v)) {
                // Dividing by the monic form of v leaves the same remainder as dividing by v,
                // because the two differ only by an invertible constant factor.
                BigFieldPolynomial monicV = v.makeMonic();
                return new BigFieldPolynomial(super.mod(monicV).modCoefficient(field), field);
            } else {
                throw new PolynomialException(PolynomialException.DIFFERENT_FIELD, new Object[]{getField(), v.getField()});
            }
	}

	/**
	 * Reduces this polynomial modulo v using the precomputed inverse inv.
	 */
	public BigPolynomial mod(BigFieldPolynomial v, BigFieldPolynomial inv) throws PolynomialException {
            // This requires that this, v and inv all share one modulus; a mismatch reports only
            // this and v in the exception.
            if (this.sameField(v) && v.sameField(inv)) {
                // v is used as-is when its leading coefficient is already one, and it is rescaled
                // otherwise.
                BigFieldPolynomial monicV = new BigFieldPolynomial(v, field);
                if (!v.isMonic()) {
                    monicV = v.makeMonic();
                }
                return new BigFieldPolynomial(super.mod(monicV, inv).modCoefficient(field), field);
            } else {
                throw new PolynomialException(PolynomialException.DIFFERENT_FIELD, new Object[]{getField(), v.getField()});
            }
	}

        
        /**
         * 
         * @param n
         * @return
         * @throws PolynomialException 
         */
        public BigPolynomial modPow(BigInteger n) throws PolynomialException {
            // Raises this polynomial to the power n by recursive squaring, reducing only the
            // coefficients and never modulo another polynomial, so the degree grows to n times the
            // degree.
            OutputTrace.printStart(">BFP modPow(n)");
            long s = System.currentTimeMillis();


            BigInteger pow = n;
            BigFieldPolynomial result = new BigFieldPolynomial(field);

            // Zero gives the constant 1 and one gives a copy, which ends the recursion.
            if (pow.compareTo(BigInteger.ZERO) == 0) {
                    result = new BigFieldPolynomial(new BigPolynomial("1x0"), field);
            } else if (pow.compareTo(BigInteger.ONE) == 0) {
                    result = (BigFieldPolynomial) this.clone();
            } else {
                // For even n, the result is the square of the half power; for example, the power 4
                // is (p^2)^2.
                if (pow.mod(BigInteger.TWO).compareTo(BigInteger.ZERO) == 0) {
                        result = new BigFieldPolynomial(this.modPow(pow.divide(BigInteger.TWO)), this.field);
                        result = new BigFieldPolynomial(result.multiply(result), this.field);
                } else {
                        // For odd n, the result is p times the square of the (n-1)/2 power; for
                        // example, the power 5 is p * (p^2)^2.
                        result = new BigFieldPolynomial(this.modPow(pow.subtract(BigInteger.ONE).divide(BigInteger.TWO)), this.field);
                        result = new BigFieldPolynomial(this.multiply(result.multiply(result)), this.field);
                }
            }
            long f = System.currentTimeMillis();
            OutputTrace.printFinish("<BFP modPow(n): took " + (f-s));
            // Coefficients are reduced again; the multiply calls have already reduced them, so
            // this step leaves the value unchanged.
            return result.modCoefficient(field);    
	}

	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */

	public BigPolynomial modPow(BigInteger n, BigPolynomial v) throws PolynomialException {
            // use the fact that (amodb)^c mod d == a^c mod d
            OutputTrace.printStart(">BFP modPow(n, v)");
            long s = System.currentTimeMillis();
            
            // v is copied into the field, and then made monic if needed, so every reduction below
            // divides by a divisor with leading coefficient one.
            BigFieldPolynomial vMonic = new BigFieldPolynomial(v, this.field);
            if(!v.isMonic()) {
                vMonic = vMonic.makeMonic() ;
            }

            BigInteger pow = n;
            BigFieldPolynomial result = new BigFieldPolynomial(field);

            // Same recursion as modPow(n), but every square and product is reduced modulo vMonic,
            // which keeps intermediate degrees below deg v.
            if (pow.compareTo(BigInteger.ZERO) == 0) {
                    result = new BigFieldPolynomial(new BigPolynomial("1x0"), this.field);
            } else if (pow.compareTo(BigInteger.ONE) == 0) {
                    result = (BigFieldPolynomial) this.clone();
            } else {
                    if (pow.mod(BigInteger.TWO).compareTo(BigInteger.ZERO) == 0) {
                            BigFieldPolynomial tmp = new BigFieldPolynomial(this.modPow(pow.divide(BigInteger.TWO), vMonic), this.field);
                            result = new BigFieldPolynomial(tmp.multiply(tmp).mod(vMonic), this.field);
                    } else {
                            BigFieldPolynomial tmp = new BigFieldPolynomial(this.modPow(pow.subtract(BigInteger.ONE).divide(BigInteger.TWO), vMonic), this.field);
                            // For odd n, the square is reduced before multiplying by this, and the
                            // result is reduced again; for n = 3 this computes p * (p^1 mod v)^2
                            // mod v.
                            result = new BigFieldPolynomial(this.multiply(tmp.multiply(tmp).mod(vMonic)).mod(vMonic), this.field);
                    }
            }

            // This final reduction covers the n = 0 and n = 1 cases, which skip the reductions
            // above.
            result = new BigFieldPolynomial(result.mod(vMonic), this.field);

            long f = System.currentTimeMillis();
            OutputTrace.printFinish("<BFP modPow(n, v): took " + (f-s));
            return result;
	}

	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 * 
	 * Needs preprocessed inverse
	 */
	public BigPolynomial modPow(BigInteger n, BigPolynomial v, BigPolynomial pre) throws PolynomialException {
            OutputTrace.printStart(">BFP modPow(n, v, pre)");
            long s = System.currentTimeMillis();
            
            // The precomputed pre is applied in every reduction step together with vMonic, so it
            // should match the monic form of v.
            BigFieldPolynomial vMonic = new BigFieldPolynomial(v, this.field);
            if(!v.isMonic()) {
                System.out.println("v ! monic") ;
                vMonic = vMonic.makeMonic() ;
            }

            // Left-to-right square-and-multiply over the bits of n, starting at index bitLength,
            // whose bit is always zero, so the first round only squares 1.
            int bitLen = n.bitLength() ;
            BigFieldPolynomial result = new BigFieldPolynomial(new BigPolynomial("1x0"), this.field);

            // For n = 5 (binary 101, bitLength 3), the rounds give 1, then p, then p^2, then p^4,
            // then p^5, each reduced modulo v with pre.
            for(int i = bitLen; i >= 0; i--) {
                result = new BigFieldPolynomial(result.multiply(result).mod(vMonic, pre), field);
                if(n.testBit(i)) {
                    result = new BigFieldPolynomial(result.multiply(this).mod(vMonic, pre), field);
                }
            }
            
            long f = System.currentTimeMillis();
            OutputTrace.printFinish("<BFP modPow(n, v, pre): took " + (f-s));
            return result;       
	}


	/**
	 * Implementation of Euclidiean algorithm
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial gcd(BigPolynomial v) throws PolynomialException {
		// Brings v into this field and delegates to the Euclidean version.
		return gcd(new BigFieldPolynomial(v, field));
	}

	/**
	 * Implementation of Euclidian algorithm
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial gcd(BigFieldPolynomial v) throws PolynomialException {
		if (this.sameField(v)) {
			boolean testOne = this.isZero();
			boolean testTwo = v.isZero();

			// gcd(0, 0) is undefined, so it is rejected; when only one side is zero, the loop
			// below returns the other side made monic.
			if (testOne && testTwo) {
				throw new PolynomialException("GCD both zero");
			}

			BigFieldPolynomial f;
			BigFieldPolynomial g;

			if (testOne && !testTwo) {
				f = new BigFieldPolynomial(v, field);
				g = new BigFieldPolynomial(this, field);
			} else if (!testOne && testTwo) {
				f = new BigFieldPolynomial(this, field);
				g = new BigFieldPolynomial(v, field);
			}

			BigInteger deg = this.degree();
			BigInteger degv = v.degree();

			// The higher-degree operand becomes the dividend f; on equal degrees, this is used as
			// f.
			int test = deg.compareTo(degv);

			if (test == 1 || test == 0) {
				f = new BigFieldPolynomial(this, field);
				g = new BigFieldPolynomial(v, field);
			} else {
				f = new BigFieldPolynomial(v, field);
				g = new BigFieldPolynomial(this, field);
			}

			BigFieldPolynomial r = new BigFieldPolynomial(field);

			// Euclid's loop: (f, g) becomes (g, f mod g) until the remainder is zero, leaving the
			// last nonzero remainder in f.
			while (!g.isZero()) {
				r = new BigFieldPolynomial(f.mod(g), field);
				f = g;
				g = r;
			}

			// The gcd is scaled to leading coefficient one so the answer is unique; for example,
			// with field 5, gcd(x^2 + 4, x + 4) gives x + 4.
			return f.makeMonic();
		} else {
			throw new PolynomialException(PolynomialException.DIFFERENT_FIELD, new Object[]{getField(), v.getField()});
		}
	}

	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial truncate(BigInteger k) {
		// Reduces the coefficients of the superclass result and keeps the modulus.
		return new BigFieldPolynomial(super.truncate(k).modCoefficient(field), field);
	}

	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial reverse(BigInteger d) {
		// Same rewrapping as truncate, applied to the superclass reversal.
		return new BigFieldPolynomial(super.reverse(d).modCoefficient(field), field);
	}

	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial inverse(BigInteger m) throws PolynomialException {
            // The receiver is passed as v, so this computes the inverse of this polynomial to
            // precision m.
            return inverse(this, m);
	}

	/**
	 * @see nuim.cs.crypto.polynomial.big.BigPolynomial
	 */
	public BigPolynomial inverse(BigFieldPolynomial v, BigInteger m) throws PolynomialException {
            String meth = ">BFP Inverse";
            OutputTrace.printStart(meth);
            long s = System.currentTimeMillis();
            
            if (v == null) {
                throw new NullPointerException("v cannot be null");
            }

            if (m == null) {
                throw new NullPointerException("m cannot be null");
            }

            // Newton iteration starts from q = 1, which is the inverse of a constant term equal to
            // one.
            BigFieldPolynomial q = new BigFieldPolynomial(new BigPolynomial("1x0"), v.getField());
            BigInteger n = BigInteger.ONE;

            // The constant 2 is used in the update q = q(2 - vq).
            BigFieldPolynomial two = new BigFieldPolynomial(new BigPolynomial("2x0"), v.getField());
            BigInteger mPlusOne = m.add(BigInteger.ONE);

            // Newton iteration, doubling the precision each round
            while (n.compareTo(mPlusOne) < 0) {
                    // Precision doubles each round; for m = 4 (mPlusOne = 5) it runs through 2, 4
                    // and then 8, which is capped to 5, so there are three rounds.
                    n = n.multiply(BigInteger.TWO);

                    // Capping at m + 1 keeps the final round at exactly the requested precision,
                    // and it also ends the loop.
                    if (n.compareTo(mPlusOne) > 0) {
                            n = new BigInteger(mPlusOne.toString());
                    }

                    BigFieldPolynomial h = new BigFieldPolynomial(v.truncate(n), v.getField());

                    // h is v times q, kept to n terms; it is near 1 when q is already accurate to
                    // half the precision.
                    h = new BigFieldPolynomial(h.multiply(q).truncate(n), v.getField());
                    // The update q(2 - h) doubles the number of correct terms, and truncation to n
                    // discards the higher ones.
                    q = new BigFieldPolynomial(q.multiply(two.subtract(h)).truncate(n), v.getField());
            }

            long f = System.currentTimeMillis();
            OutputTrace.printFinish("<BFP Inverse: took " + (f-s));
            return q;
	}

	/**
	 * Makes the polynomial monic.
	 * 
	 * @return a monic version of polynomial
	 */
	public BigFieldPolynomial makeMonic() {
            BigFieldPolynomial result = new BigFieldPolynomial(field);

            Iterator iterator = terms.iterator();

            BigInteger uInverse = null;

            // Nonconstant case: the first term from the iterator is taken as the leading one and
            // scaled to 1, and every other coefficient is multiplied by its inverse.
            if (this.degree().compareTo(BigInteger.ZERO) > 0) {
                BigMonomial m = (BigMonomial) iterator.next();
                // modInverse throws an ArithmeticException when the leading coefficient shares a
                // factor with the modulus, for example 2 modulo 4.
                uInverse = m.getCoefficient().modInverse(field);
                result.put(new BigMonomial(BigInteger.ONE, m.getExponent()));

                while (iterator.hasNext()) {
                    m = (BigMonomial) iterator.next();
                    // For example, with field 7 and 3x^2 + 2, the inverse of 3 is 5, so 2 becomes
                    // 10 mod 7 = 3, giving x^2 + 3.
                    m = new BigMonomial(m.getCoefficient().multiply(uInverse).mod(field), m.getExponent());
                    result.put(m);
                }
            } else {
                // A constant becomes c^-1 * c, which put reduces to 1; a polynomial with no terms
                // gives an empty result.
                if (iterator.hasNext()) {
                    BigMonomial m = (BigMonomial) iterator.next();

                    BigInteger mCoeffInv = m.getCoefficient().modInverse(field);
                    m = new BigMonomial(mCoeffInv.multiply(m.getCoefficient()), m.getExponent());

                    result.put(m);
                }
            }

            return result;
	}

	/**
	 * Make the constant term in the polynomial one.
	 * Required to complete Divide and Conquer Shift.
	 * 
	 * @return a version of polynomial with constant term one
	 */
	protected BigFieldPolynomial makeConstantTermOne() {
            // Scales every coefficient by the inverse of the constant term; for example, with
            // field 7 and 3x^2 + 2, the factor is 4 and the result is 5x^2 + 1.
            if (this.degree().compareTo(BigInteger.ZERO) > 0) {
                BigFieldPolynomial result = new BigFieldPolynomial(field);
                BigMonomial m = get(BigInteger.ZERO);
                BigInteger coefficientInverse = m.getCoefficient().modInverse(field);

                Iterator iterator = terms.iterator();

                while(iterator.hasNext()) {
                    m = (BigMonomial) iterator.next();
                    result.put(new BigMonomial(m.getCoefficient().multiply(coefficientInverse).mod(field), m.getExponent()));
                }

                return result;
            } else {
                // A constant or empty polynomial is returned as a copy, unchanged.
                return (BigFieldPolynomial) this.clone();
            }
	}

	/**
	 * Adds a monomial term.
	 * 
	 * @param m monomial to add
	 */
	public void put(BigMonomial m) {
            // Merges m into the term with the same exponent, if there is one, keeping coefficients
            // in 0..field-1.
            Object obj = terms.get(m);
            if (obj == null) {
                // A new term whose coefficient reduces to zero is not stored; for example, with
                // field 5, putting 10x^2 adds nothing.
                if (m.getCoefficient().mod(field).compareTo(BigInteger.ZERO) != 0) {
                    BigMonomial b = new BigMonomial(m.getCoefficient().mod(field), m.getExponent());
                    terms.add(b.clone());
                }
            } else if (obj instanceof BigMonomial) {
                BigMonomial b = (BigMonomial) obj;
                // A zero contribution leaves the existing term as it is; otherwise the reduced sum
                // replaces the stored term.
                if (m.getCoefficient().compareTo(BigInteger.ZERO) != 0) {
                    b = new BigMonomial(b.getCoefficient().add(m.getCoefficient()).mod(field), b.getExponent());
                    // For example, with field 7, putting 4x^3 onto 5x^3 gives 9 mod 7 = 2x^3;
                    // putting 2x^3 onto 5x^3 gives 0, and the term is dropped.
                    terms.remove(b);
                    // a sum that cancels mod the field leaves no term, as a zero would fake the degree
                    if (b.getCoefficient().compareTo(BigInteger.ZERO) != 0) {
                        terms.add(b);
                    }
                }
            }
	}

	/**
	 * Uses the copy constructor, so the clone is a BigFieldPolynomial with the same modulus.
	 */
	public Object clone() {
            return new BigFieldPolynomial(this);
	}
	
	/**
	 * Return the fields of polynomial.
	 * 
	 * @return modulus
	 */
	public BigInteger getField() {
            // Returns a new BigInteger equal to the modulus rather than the stored instance.
            return new BigInteger(field.toString());
	}

	/**
	 * Sets the field of the polynomial
	 * 
	 * @param field field modulus
	 */
	private void setField(BigInteger field) {
            this.field = new BigInteger(field.toString());
	}

	/**
	 * Check to see if the fields are the same then this polynomial.
	 * 
	 * @return true if fields are the same, false otherwise.
	 */
	private boolean sameField(BigFieldPolynomial v) {
            // Compares by value, so two distinct BigInteger objects holding the same number count
            // as the same field.
            return this.field.compareTo(v.field) == 0;
	}
        
        /**
         * Replaces each coefficient c_k with c_k * a^(n-k) mod n, where n is the field modulus.
         * 
         * @param a
         */
        public BigPolynomial binomialEval(BigInteger a) {
            
            // Works on a copy, for each k from the modulus value down to 0, so only exponents up
            // to n are touched.
            BigFieldPolynomial result = (BigFieldPolynomial) this.clone();
            BigInteger n = this.field;
            for(BigInteger k = n; k.compareTo(BigInteger.ZERO) >= 0; k = k.subtract(BigInteger.ONE)) {
                BigMonomial m = result.get(k);
                // The multiplier for exponent k is a^(n-k) mod n; for example, with n = 5, a = 2
                // and k = 3, it is 2^2 = 4.
                BigInteger aPowN = a.modPow(n.subtract(k), n);
                BigInteger oldCoeff = m.getCoefficient();
                BigInteger temp = oldCoeff.multiply(aPowN).mod(n);
                // put adds to the existing coefficient, so storing the difference newCoeff leaves
                // old + (temp - old) = temp; for example, with n = 5, an old coefficient of 3 and
                // a multiplier of 4, temp is 2 and the term becomes 2.
                BigInteger newCoeff = temp.subtract(oldCoeff);
                result.put(new BigMonomial(newCoeff, k));
            }
            
            return result;
        }
}
