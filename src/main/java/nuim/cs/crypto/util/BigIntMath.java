package nuim.cs.crypto.util;

import java.math.BigInteger;

public class BigIntMath
{
    public static final BigInteger ONE = BigInteger.ONE;
    public static final BigInteger TWO = BigInteger.valueOf(2);

	public BigIntMath() {}

	/**
	 * Whole part of the base 2 logarithm
	 * @param x a positive value
	 * @return java.math.BigInteger floor(log2 x), so that logTwo(x)+1 bits hold every value up to x
	 */
	public static BigInteger logTwo(BigInteger x){
		return BigInteger.valueOf(x.bitLength() - 1);
	}

	/**
	 * Raise base to a power
	 * @param base the base
	 * @param exponent a non-negative exponent that fits in an int
	 * @return java.math.BigInteger base^exponent
	 */
	public static BigInteger pow(BigInteger base, BigInteger exponent){
		return base.pow(exponent.intValueExact());
	}
}
