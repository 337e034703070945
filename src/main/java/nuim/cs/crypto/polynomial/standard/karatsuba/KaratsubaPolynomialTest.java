/*
 * JUnit checks of KaratsubaPolynomial.multiply against products worked out by hand, compared
 * through equals and through toString.
 */
package nuim.cs.crypto.polynomial.standard.karatsuba;

import junit.framework.TestCase;
import junit.framework.TestSuite;

import nuim.cs.crypto.polynomial.standard.Monomial;
import nuim.cs.crypto.polynomial.standard.Polynomial;

public class KaratsubaPolynomialTest extends TestCase
{	   	
   	public static void main (String[] args)
   	{
		junit.textui.TestRunner.run (new TestSuite(KaratsubaPolynomialTest.class));
    }
   	                                                     
    public KaratsubaPolynomialTest(String name)
   	{
   		super(name);
   	}
   	
   	public void testKaratsuba()
   	{
   		Monomial[] m1 = new Monomial[3];
   		m1[0] = new Monomial(5,3);
   		m1[1] = new Monomial(2,1);
   		m1[2] = new Monomial(7,0);
   		
   		Monomial[] m2 = new Monomial[2];
   		m2[0] = new Monomial(8,2);
   		m2[1] = new Monomial(3,1);
   		
   		Polynomial p1 = new KaratsubaPolynomial(m1);
   		Polynomial p2 = new KaratsubaPolynomial(m2);
   		
   		// In (5x^3+2x+7)(8x^2+3x), the x^2 term collects 2*3 from 2x*3x and 7*8 from 7*8x^2,
   		// giving 62.
   		Polynomial result = p1.multiply(p2);
   		
   		Monomial[] e = new Monomial[5];
   		e[0] = new Monomial(40,5);
   		e[1] = new Monomial(15,4);
   		e[2] = new Monomial(16,3);
   		e[3] = new Monomial(62,2);
   		e[4] = new Monomial(21,1);
   		
   		assertTrue(result.equals(new Polynomial(e)));
   	}

   	public void testKaratsubaTopCoefficient()
   	{
   		Polynomial p1 = new KaratsubaPolynomial(new Monomial[] {new Monomial(3,2), new Monomial(2,1), new Monomial(1,0)});
   		// p2 is a plain Polynomial, but multiply is called on p1, so the Karatsuba multiply still
   		// runs.
   		Polynomial p2 = new Polynomial(new Monomial[] {new Monomial(1,2), new Monomial(1,1), new Monomial(1,0)});
   		// The x^4 coefficient 3*1 comes from c[last]=di[last], and the x^2 term is 3+2+1=6.
   		assertEquals("3x4 + 5x3 + 6x2 + 3x1 + 1x0", p1.multiply(p2).toString());
   		Polynomial p3 = new KaratsubaPolynomial(new Monomial[] {new Monomial(1,1), new Monomial(1,0)});
   		// Squaring x+1 has a single cross pair, s=0 and t=1, and that pair feeds the 2x1 term.
   		assertEquals("1x2 + 2x1 + 1x0", p3.multiply(p3).toString());
   	}
}
