/*
 * Tests Monomial's accessors, equality, hash, clone, ordering and text form. main runs the whole
 * suite through the JUnit text runner.
 */
package nuim.cs.crypto.polynomial.standard;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class MonomialTest extends TestCase {
    public static void  	main(java.lang.String[] args) {
        TestSuite suite = new TestSuite(MonomialTest.class);
        TestRunner.run(suite);
        return;
    }
    public MonomialTest(String name) {
        super(name);
    }
    
    public void testGets() {
        Monomial m=new Monomial(3, 2);
        Assert.assertTrue(m.getCoefficient()==3 && m.getExponent()==2);
    }
    
    public void testEquals() {
        Monomial m1=new Monomial(3, 2);
        Monomial m2=new Monomial(3, 2);
        Monomial m3=new Monomial(2, 3);
        // m3 swaps m2's coefficient and exponent, so equality must compare each field in its own
        // role. Comparing with a String gives false.
        Assert.assertTrue(m1.equals(m2) && !m2.equals(m3) && !m3.equals(new String()));
    }
    
    public void testHashCode() {
        Monomial m1=new Monomial(3, 6);
        Monomial m2=new Monomial(6, 3);
        Monomial m3=new Monomial(2, -3);
        // The hash is the coefficient plus the exponent cast to int, so (3,6) and (6,3) both give
        // 9 and (2,-3) gives -1.
        Assert.assertTrue(m1.hashCode()==9 && m2.hashCode()==9 && m3.hashCode()==-1);
    }
    
    public void testClone() {
        Monomial m1=new Monomial(3, 2);
        Monomial m2=(Monomial)m1.clone();
        Assert.assertTrue(m1.equals(m2));
    }
    
    public void testCompareTo() {
        Monomial m1=new Monomial(3, 2);
        Monomial m2=new Monomial(3, 3);
        Monomial m3=new Monomial(4, 2);
        // Against (4,2), the exponents are equal, so the higher coefficient sorts first and (3,2)
        // again gives 1.
        Assert.assertTrue(m1.compareTo(m2)==1 && m1.compareTo(m3)==1 && m1.compareTo(m1)==0);
    }
    
    public void testToString() {
        Monomial m=new Monomial(3, 2);
        Assert.assertTrue(m.toString().equals("3x2"));
    }
   
}
