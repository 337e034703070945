/*
 * Multiplies polynomials with a Karatsuba-style identity. Each product coefficient comes from the
 * diagonal products a_i*b_i and from the cross terms (a_s+a_t)(b_s+b_t) with s<t, minus their
 * diagonals. The code treats index i as the coefficient of x^i, since c[i] becomes the degree-i
 * monomial.
 */
package nuim.cs.crypto.polynomial.standard.karatsuba;

import nuim.cs.crypto.polynomial.standard.Monomial;
import nuim.cs.crypto.polynomial.standard.Polynomial;

public class KaratsubaPolynomial extends Polynomial
{
	public KaratsubaPolynomial(Polynomial p)
	{
		super(p);
	}
	
	public KaratsubaPolynomial(Monomial[] m)
	{
		super(m);
	}
	
	public Polynomial multiply(Polynomial p)
	{
		long max = Math.max(this.degree(),p.degree());
		Monomial[] a = p.pad(max).getMonomialsFlipped();
		Monomial[] b = this.pad(max).getMonomialsFlipped();
		
		// di[i] holds a_i*b_i; for x+1 squared it is [1,1].
		long[] di = new long[a.length];
		
		for(int i=0;i<di.length;i++)
			di[i] = a[i].getCoefficient()*b[i].getCoefficient();
		
		long[] dst = new long[2*a.length-2];
		long[] dsdt = new long[dst.length];
		
		for (int t=0;t<dst.length;t++)
			for (int s=0;s<t;s++)
				if (s+t < dst.length && s < a.length && t < a.length && s < b.length && t < b.length) {
					// For x+1 squared, the pair (0,1) adds (1+1)(1+1)=4 to dst[1] and
					// di[0]+di[1]=2 to dsdt[1].
					dst[s+t] += (a[s].getCoefficient()+a[t].getCoefficient())*(b[s].getCoefficient()+b[t].getCoefficient());
					dsdt[s+t] += di[s] + di[t];
				}
						
		long[] c = new long[(int)(2*(new Polynomial(a).degree() + 1))-1];
						
		c[0] = di[0];
		c[c.length-1] = di[di.length-1];
		
		for(int i=1;i<c.length-1;i++)
		{
			// An even i also has the square term s=t=i/2, which the s<t loop skips, so di[i/2] is
			// added back; an odd i needs no such term, as in c[1]=4-2=2 for x+1 squared.
			if(i%2 == 0)
				c[i] = dst[i]-dsdt[i]+di[i/2];
			else
				c[i] = dst[i]-dsdt[i];
		}
		
		Monomial[] result = new Monomial[c.length];
		
		for (int i=0;i<result.length;i++)
			result[i] = new Monomial(c[i],i);
		
		return new Polynomial(result).unpad();
	}
}
