package nuim.cs.crypto.euclid;

/**
 * <p>
 * Given any non-negative integers u and v, the Extended Euclidean algorithm calculates:
 * the greatest common divisor, t, of u and v and co-efficients r and s that satisfy the
 * following requirement:
 * </p>
 * 
 * <pre>
 * gcd(u, v) = ru + sv
 * </pre>
 * 
 */
public class EuclideanAlgorithm {

	private long u;
	private long v;
	private long u1;
	private long u2;
	private long u3;
	
	/**
	 * The whole computation runs once, here. The getters only read the stored results.
	 */
	public EuclideanAlgorithm(long u, long v) {
		this.u = u;
		this.v = v;
		
		euclideanAlgorithm();
	}
	
	public long getR() {
		return u1;
	}
	
	public long getS() {
		return u2;
	}
	
	public long getT() {
		return u3;
	}
	
	private void euclideanAlgorithm() {
		u1 = 1; u2 = 0; u3 = u;
		long v1 = 0; long v2 = 1; long v3 = v;
		
		long t1 = 0; long t2 = 0; long t3 = 0;
		long q = 0;
		
		// Keeps u1*u + u2*v == u3 and v1*u + v2*v == v3. When v3 reaches 0, u3 is the gcd.
		while(v3 != 0) {
			// Long division already truncates. For non-negative operands this equals the floor.
			q = (long)Math.floor(u3 / v3);
			t1 = (u1 - (q * v1));
			t2 = (u2 - (q * v2));
			t3 = (u3 - (q * v3));
			
			u1 = v1;
			u2 = v2;
			u3 = v3;
			
			v1 = t1;
			v2 = t2;
			v3 = t3;			
		}
		
	}
	
}
