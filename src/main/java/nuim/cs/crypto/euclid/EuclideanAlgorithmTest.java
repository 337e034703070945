/*
 * Checks the extended Euclidean result for one pair of inputs in both orders: swapping u and v
 * swaps r and s, while the gcd t stays 34.
 */
package nuim.cs.crypto.euclid;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class EuclideanAlgorithmTest extends TestCase {
	public static void main(String[] args) {
		TestSuite suite = new TestSuite(EuclideanAlgorithmTest.class);

		TestRunner.run(suite);
	}

	public EuclideanAlgorithmTest(String name) {
		super(name);
	}
	
	public void testEuclideanAlgorithm1() {
		long u = 40902;
		long v = 24140;
		
		EuclideanAlgorithm algorithm = new EuclideanAlgorithm(u, v);
		
		long r = algorithm.getR();
		long s = algorithm.getS();
		long t = algorithm.getT();
		
		// These values satisfy 337·40902 − 571·24140 = 13783974 − 13783940 = 34.
		Assert.assertTrue( r == 337 && s == -571 && t == 34);
	}
	
	public void testEuclideanAlgorithm2() {
		long u = 24140;
		long v = 40902;
		
		EuclideanAlgorithm algorithm = new EuclideanAlgorithm(u, v);
		
		long r = algorithm.getR();
		long s = algorithm.getS();
		long t = algorithm.getT();
		
		Assert.assertTrue( r == -571 && s == 337 && t == 34);
	}
		
}
