/*
 * Holds a two-variable term as a polynomial coefficient in one variable times a power of the
 * other, parsed from text by splitting off the power of a chosen separator variable. Constructors
 * and getters pass both parts through their copy constructors rather than handing out the stored
 * references. negate multiplies the coefficient by the constant polynomial -1, and divide divides
 * coefficients and exponents separately. Ordering looks only at the exponent, while equals needs
 * both parts to match.
 */
package nuim.cs.crypto.polynomial.bigbivariate;

import java.math.BigInteger;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;

public class BigBivariateMonomial implements Comparable {
	private BigPolynomial coefficient;
	private BigMonomial exponent;

	public BigBivariateMonomial(String text, char separator) {
		this(fromString(text, separator));
	}
	
	public BigBivariateMonomial(String text, String separator) {
		this(fromString(text, separator));
	}
	
	public BigBivariateMonomial(BigBivariateMonomial m) {
		this(m.getCoefficient(), m.getExponent());
	}
	
	public BigBivariateMonomial(BigPolynomial coefficient, BigMonomial exponent) {
		this.coefficient = new BigPolynomial(coefficient);
		this.exponent = new BigMonomial(exponent);
	}
	
	public BigBivariateMonomial negate()
			throws PolynomialException {
		BigPolynomial minusOne = new BigPolynomial(BigInteger.ONE.negate());
		BigPolynomial minusCoeff = new BigPolynomial();
		
		minusCoeff = coefficient.multiply(minusOne);
		return new BigBivariateMonomial(minusCoeff, exponent);
	}
	
	public BigBivariateMonomial divide(BigBivariateMonomial m) throws PolynomialException {
		BigPolynomial bp = getCoefficient().divide(m.getCoefficient());
		BigMonomial bm = getExponent().divide(m.getExponent());
			
		return new BigBivariateMonomial(bp, bm);
	}
	
	public BigPolynomial getCoefficient() {
		return new BigPolynomial(coefficient);
	}
	
	public BigMonomial getExponent() {
		return new BigMonomial(exponent);
	}
	
	public boolean equals(Object obj) {
		if (obj instanceof BigBivariateMonomial) {
			BigBivariateMonomial m = (BigBivariateMonomial)obj;
			if (m.getCoefficient().compareTo(getCoefficient()) == 0
					&& m.getExponent().compareTo(getExponent()) == 0) {
				return true;
			} else {
				return false;
			}	
		} else {
			return false;
		}
	}
	
	public Object clone() {
		return new BigBivariateMonomial(this);
	}
	
	/**
	 * Terms with the same exponent compare as 0 even when their coefficients differ, so compareTo
	 * can be 0 where equals is false.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof BigBivariateMonomial) {
			BigBivariateMonomial m = (BigBivariateMonomial)obj;
			return getExponent().compareTo(m.getExponent());
		} else {
			throw new ClassCastException("Could not convert object to BigBivariateMonomial");
		}
	}
	
	public static BigBivariateMonomial fromString(String text, char separator) {		
		return fromString(text, String.valueOf(separator));
	}
	
	public static BigBivariateMonomial fromString(String text, String separator) {	
		// If the separator is absent it is appended, so "3y" with x becomes "3yx" and gets a bare
		// x power; text whose variable part is empty is rejected instead.
		text = text.trim();
		
		if (text.indexOf(separator) < 0) {
			if (BigMonomial.getVariable(text).length() == 0) {
				throw new IllegalArgumentException("str is not a valid monomial : " + text);
			}
			
			text = text.concat(separator);
		}
		
		// The separator is spliced into the pattern as is. For "2x3y5" with x, polyStr drops the
		// first "x3" to give "2y5"; the split yields "2" and "y5", which are cut from both ends of
		// monoStr, leaving "x3".
		String polyStr = text.replaceFirst("(" + separator + ")\\^?(\\d)*", "");
		String monoStr = new String(text);
		
		String[] splits = monoStr.split("(" + separator + ")\\^?(\\d)*");
		
		if (splits.length > 0 && monoStr.startsWith(splits[0])) {
			monoStr = monoStr.substring(splits[0].length());
		}
		if (splits.length > 1 && monoStr.endsWith(splits[1])) {
			monoStr = monoStr.substring(0, monoStr.lastIndexOf(splits[1]));
		}
		BigBivariateMonomial m = new BigBivariateMonomial(new BigPolynomial(polyStr), new BigMonomial(monoStr));

		return m;
	}
	
	public String toString() {
		return toString('x', 'y');
	}
	
	public String toString(char firstVar, char secondVar) {
		return toString(String.valueOf(firstVar), String.valueOf(secondVar));
	}
	
	public String toString(String firstVar, String secondVar) {
		// The coefficient is printed with firstVar and the exponent with secondVar whatever
		// letters were parsed; substring(1) drops the first character of the exponent's text,
		// giving for example (2x5)y3.
		return new String(
					"(" + getCoefficient().toString(firstVar) + ")"
					+  getExponent().toString(secondVar).substring(1));	
	}
}
