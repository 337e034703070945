package nuim.cs.crypto.polynomial.big.strategy.multiply;

import java.math.BigInteger;
import java.util.Iterator;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.MultiplyStrategy;

/**
 * 
 * Fast binary segmentation method.
 *  
 */
public class BinarySegmentationMultiplyStrategy implements MultiplyStrategy {

	/**
	 * Multiplies by packing each polynomial into one integer at x = 2^b, doing a single integer
	 * multiply, and reading the coefficients back out of b-bit segments.
	 */
	public BigPolynomial multiply(BigPolynomial u, BigPolynomial v) throws PolynomialException {
		BigPolynomial result = new BigPolynomial();
		
		// Returns before degree() is used, so an empty result stands for a zero product.
		if (u.isZero() || v.isZero()) {
			return result;
		}
		
			
		BigPolynomial uCopy = (BigPolynomial)u.clone();
		BigPolynomial vCopy = (BigPolynomial)v.clone();
		
		// Length is degree + 1, the number of coefficient slots up to the top exponent.
		BigInteger uLength = uCopy.degree().add(BigInteger.ONE);
		BigInteger vLength = vCopy.degree().add(BigInteger.ONE);
		BigInteger maxLength = uLength.max(vLength);
		
		// Starting at 1 keeps the bound positive.
		BigInteger maxU = BigInteger.ONE;
		BigInteger maxV = BigInteger.ONE;
		
		Iterator uIterator = uCopy.getTerms();
		while (uIterator.hasNext()) {
			BigMonomial bm = (BigMonomial)uIterator.next();
			maxU = maxU.max(bm.getCoefficient().abs());
		}
		
		Iterator vIterator = vCopy.getTerms();
		while (vIterator.hasNext()) {
			BigMonomial bm = (BigMonomial)vIterator.next();
			maxV = maxV.max(bm.getCoefficient().abs());
		}
		
		// Each product coefficient sums at most maxLength pairs, each at most maxU*maxV in size.
		// Twice that bound leaves a sign bit, so every coefficient fits a signed b-bit segment.
		BigInteger bound = maxLength.multiply(maxU).multiply(maxV).multiply(BigInteger.TWO);
				
		/*
		 * segment width b = ceil(log2(bound + 10)),
		 * read exactly from the bit length: ceil(log2(x)) = bitLength(x - 1)
		 */
		int bits = bound.add(BigInteger.valueOf(9)).bitLength();
		BigInteger twoToTheB = BigInteger.TWO.pow(bits);

		// Evaluating at 2^b lays the coefficients out as b-bit blocks, so one multiply performs
		// the whole convolution.
		BigInteger product = uCopy.evaluate(twoToTheB).multiply(vCopy.evaluate(twoToTheB));
		
		// Degrees d and e give d + e + 1 product coefficients, which is uLength + vLength - 1.
		BigInteger DPlusEMinusOne = uLength.add(vLength).subtract(BigInteger.ONE);
		
		BigInteger index = BigInteger.ZERO;
		BigInteger twoToTheBL = twoToTheB;
		
		// each coefficient is the b-bit segment of the product at position index
		while (index.compareTo(DPlusEMinusOne)<0) {
			// twoToTheBL holds 2^(b*index), built by one multiply per step rather than a fresh
			// power.
			if (index.compareTo(BigInteger.ZERO) == 0) {
				twoToTheBL = BigInteger.ONE;
			} else if (index.compareTo(BigInteger.ONE) == 0) {
				twoToTheBL = twoToTheB;
			} else {
				twoToTheBL = twoToTheBL.multiply(twoToTheB);
			}

			// Shifts right by b*index bits, rounding to nearest so that the signed segments below
			// carry no borrow, and keeps the low b bits; with b = 8 and index 2 this is
			// floor((product + 32768) / 65536) mod 256. A set top bit makes the segment negative.
			BigInteger coefficient = product.add(twoToTheBL.shiftRight(1)).shiftRight(twoToTheBL.getLowestSetBit()).mod(twoToTheB);
			if (coefficient.testBit(bits - 1)) {
				coefficient = coefficient.subtract(twoToTheB);
			}
			
			result.put(new BigMonomial(coefficient, index));
			index=index.add(BigInteger.ONE);
		}
				
		return result;
	}
	
	public Object clone() {
		return new BinarySegmentationMultiplyStrategy();
	}
}
