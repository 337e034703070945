/*
 * Tests the bivariate polynomial type over big integers: add, subtract, multiply, divide, reducing
 * coefficients modulo a number, parsing with either letter as the outer variable, text output,
 * equality, random generation and total degree. Most tests build an expected value in one of two
 * ways and compare it with equals. One way puts monomials that each pair a polynomial in y with a
 * power of x. The other parses a string such as "x2y0 + 4xy2" with 'x' as the outer variable.
 * Older tests turn a PolynomialException into a failed assertion, while newer ones declare it.
 */
package nuim.cs.crypto.polynomial.bigbivariate;

import java.math.BigInteger;
import java.util.Random;

import junit.framework.Assert;
import junit.framework.TestCase;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;

public class BigBivariatePolynomialTest 
    extends TestCase {

  public BigBivariatePolynomialTest(String name) {
    super(name);
  }

  //************************
  // Public methods
  //************************
  public void testAdd(){
    BigBivariatePolynomial p1 = new BigBivariatePolynomial();
    BigBivariatePolynomial p2 = new BigBivariatePolynomial();
    //p1
    BigBivariateMonomial[] m1 = new BigBivariateMonomial[2];
    // Each monomial holds its coefficient as a polynomial in y, and "x2" gives the outer power
    // x^2.
    m1[0] = new BigBivariateMonomial(new BigPolynomial("2y + y^3"),new BigMonomial("x2"));
    m1[1] = new BigBivariateMonomial(new BigPolynomial("y^2"),new BigMonomial("x1"));
    for(int i=0; i<m1.length; i++){
      p1.put(m1[i]);
    }
    //p2
    BigBivariateMonomial[] m2 = new BigBivariateMonomial[2];
    m2[0] = new BigBivariateMonomial(new BigPolynomial("3y + y^6"),new BigMonomial("x3"));
    m2[1] = new BigBivariateMonomial(new BigPolynomial("y^3"),new BigMonomial("x1"));
    for(int i=0; i<m2.length; i++){
      p2.put(m2[i]);
    }
    //Sum
    BigBivariatePolynomial p3 = new BigBivariatePolynomial();
    BigBivariateMonomial[] m3 = new BigBivariateMonomial[3];
    m3[0] = new BigBivariateMonomial(new BigPolynomial("3y + y^6"),new BigMonomial("x3"));
    m3[1] = new BigBivariateMonomial(new BigPolynomial("2y + y^3"),new BigMonomial("x2"));
    // Only the x1 terms overlap, so their coefficients add to y^3 + y^2. The x3 term comes only
    // from p2 and the x2 term only from p1, so both pass through unchanged.
    m3[2] = new BigBivariateMonomial(new BigPolynomial("y^3 + y^2"),new BigMonomial("x1"));
    for(int i=0; i<m3.length; i++){
      p3.put(m3[i]);
    }   
    Assert.assertTrue(p3.equals(p1.add(p2)));
  }

  public void testSubtract(){
    try{
	    BigBivariatePolynomial p1 = new BigBivariatePolynomial();
	    BigBivariatePolynomial p2 = new BigBivariatePolynomial();
	    //p1
	    BigBivariateMonomial[] m1 = new BigBivariateMonomial[2];
	    m1[0] = new BigBivariateMonomial(new BigPolynomial("2y + y^3"),new BigMonomial("x3"));
	    m1[1] = new BigBivariateMonomial(new BigPolynomial("y^2"),new BigMonomial("x1"));
	    for(int i=0; i<m1.length; i++){
	      p1.put(m1[i]);
	    }
	    //p2
	    BigBivariateMonomial[] m2 = new BigBivariateMonomial[2];
	    m2[0] = new BigBivariateMonomial(new BigPolynomial("3y + y^6"),new BigMonomial("x2"));
	    m2[1] = new BigBivariateMonomial(new BigPolynomial("2y^2 + y^3"),new BigMonomial("x1"));
	    for(int i=0; i<m2.length; i++){
	      p2.put(m2[i]);
	    }
	    //Sub
	    BigBivariatePolynomial p3 = new BigBivariatePolynomial();
	    BigBivariateMonomial[] m3 = new BigBivariateMonomial[3];
	    m3[0] = new BigBivariateMonomial(new BigPolynomial("y^3 + 2y"),new BigMonomial("x3"));
	    m3[1] = new BigBivariateMonomial(new BigPolynomial("-1y^6 + -3y"),new BigMonomial("x2"));
	    // The x3 term comes only from p1, and p2's x2 coefficient is negated. At x1 the result is
	    // y^2 - (2y^2 + y^3) = -y^3 - y^2.
	    m3[2] = new BigBivariateMonomial(new BigPolynomial("-y^3 + -y^2"),new BigMonomial("x1"));
	    for(int i=0; i<m3.length; i++){
	      p3.put(m3[i]);
	    }   
	    Assert.assertTrue(p3.equals(p1.subtract(p2)));
    }catch(PolynomialException e){
    	// A checked exception here counts as a test failure rather than a test error.
    	Assert.assertTrue(false);
    }
  }
	
  public void testMultiply(){
    try{
    	BigBivariatePolynomial p1 = new BigBivariatePolynomial();
	    BigBivariatePolynomial p2 = new BigBivariatePolynomial();
	    //p1
	    BigBivariateMonomial[] m1 = new BigBivariateMonomial[2];
	    m1[0] = new BigBivariateMonomial(new BigPolynomial("2y + y^3"),new BigMonomial("x3"));
	    m1[1] = new BigBivariateMonomial(new BigPolynomial("y^2"),new BigMonomial("x1"));
	    for(int i=0; i<m1.length; i++){
	      p1.put(m1[i]);
	    }
	    //p2
	    BigBivariateMonomial[] m2 = new BigBivariateMonomial[2];
	    m2[0] = new BigBivariateMonomial(new BigPolynomial("3y + y^6"),new BigMonomial("x2"));
	    m2[1] = new BigBivariateMonomial(new BigPolynomial("2y^2 + y^3"),new BigMonomial("x1"));
	    for(int i=0; i<m2.length; i++){
	      p2.put(m2[i]);
	    }
	    //Multi
	    BigBivariatePolynomial p3 = new BigBivariatePolynomial();
	    BigBivariateMonomial[] m3 = new BigBivariateMonomial[4];
	    // Traced per power of x: (2y+y^3)(3y+y^6) gives the x5 coefficient, (2y+y^3)(2y^2+y^3)
	    // gives x4, y^2(3y+y^6) gives x3 and y^2(2y^2+y^3) gives x2.
	    m3[0] = new BigBivariateMonomial(new BigPolynomial("y^9 + 2y^7 + 3y^4 + 6y^2"),new BigMonomial("x5"));
	    m3[1] = new BigBivariateMonomial(new BigPolynomial("y^6 + 2y^5 + 2y^4 + 4y^3"),new BigMonomial("x4"));
	    m3[2] = new BigBivariateMonomial(new BigPolynomial("y^8 + 3y^3"),new BigMonomial("x3"));
	    m3[3] = new BigBivariateMonomial(new BigPolynomial("y^5 + 2y^4"),new BigMonomial("x2"));
	    for(int i=0; i<m3.length; i++){
	      p3.put(m3[i]);
	    }   
	    Assert.assertTrue(p3.equals(p1.multiply(p2)));
    }catch(PolynomialException e){
    	Assert.assertTrue(false);
    }
  }
 
  public void testDivide(){
    try{
    	BigBivariatePolynomial p1 = new BigBivariatePolynomial("x2y0 + 4xy2 + 8xy + 2x0y0", 'x');
	    BigBivariatePolynomial p2 = new BigBivariatePolynomial("4x3y0 + 2x2y + 3xy + 7x0y0", 'x');
	    BigBivariatePolynomial quot = new BigBivariatePolynomial("4xy0 - 30x0y - 16x0y2", 'x');
	    BigBivariatePolynomial rem = new BigBivariatePolynomial("7x0y0 + 3xy - 8xy0 + 60x0y + 32x0y2  + 248xy3  + 64xy4 + 240xy2", 'x');
	    
	    // The result array holds the quotient at index 0 and the remainder at index 1. p1 has
	    // leading coefficient 1, so the division is exact. The first quotient term 4x leaves
	    // (-16y^2-30y)x^2. That becomes the second quotient term, and subtracting its product with
	    // p1 gives the remainder shown.
	    BigBivariatePolynomial[] r = p2.divide(p1);
	    Assert.assertTrue(r[0].equals(quot));
	    Assert.assertTrue(r[1].equals(rem));
    }catch(PolynomialException e){
    	Assert.assertTrue(false);
    }
  }
  
  public void testModCoefficient(){
    BigBivariatePolynomial p = new BigBivariatePolynomial("x2y0 + 4xy2 + 8xy + 2x0y0", 'x');
    // Each coefficient is reduced modulo 3, so 4 becomes 1 and 8 becomes 2, while 2 and 1 are
    // unchanged.
    p = p.modCoefficient(new BigInteger("3"));
    
    BigBivariatePolynomial e = new BigBivariatePolynomial("x2y0 + xy2 + 2xy + 2x0y0", 'x');
    Assert.assertTrue(p.equals(e));
  }
  
  public void testFromString(){
    //x -> list of y
    BigBivariatePolynomial p1 = BigBivariatePolynomial.fromString("2x2y + x2y3 + xy2",'x');
    BigBivariatePolynomial e1 = new BigBivariatePolynomial();
    BigBivariateMonomial[] m1 = new BigBivariateMonomial[2];
    m1[0] = new BigBivariateMonomial(new BigPolynomial("2y + y3"),new BigMonomial("x2"));
    m1[1] = new BigBivariateMonomial(new BigPolynomial("y2"),new BigMonomial("x1"));
    for(int i=0; i<m1.length; i++){
      e1.put(m1[i]);
    }   
    Assert.assertTrue(e1.equals(p1));
    //y -> list of x
    BigBivariatePolynomial p2 = BigBivariatePolynomial.fromString("2x2y + x2y3 + xy2",'y');
    BigBivariatePolynomial e2 = new BigBivariatePolynomial();
    BigBivariateMonomial[] m2 = new BigBivariateMonomial[3];
    m2[0] = new BigBivariateMonomial(new BigPolynomial("x2"),new BigMonomial("x3"));
    m2[1] = new BigBivariateMonomial(new BigPolynomial("x"),new BigMonomial("x2"));
    m2[2] = new BigBivariateMonomial(new BigPolynomial("2x2"),new BigMonomial("x1"));
    for(int i=0; i<m2.length; i++){
      e2.put(m2[i]);
    }   
    Assert.assertTrue(e2.equals(p2));    
    
    BigBivariatePolynomial p3 = new BigBivariatePolynomial("2x2y + x2y3 + xy2 + 3",'x');
    // The highest degree sum comes from x2y3, which gives 2+3 = 5. The constant 3 does not change
    // it.
    Assert.assertTrue(p3.totalDegree().compareTo(new BigInteger("5"))==0);
  }
  
  public void testToString(){
    BigBivariatePolynomial p = new BigBivariatePolynomial("2x2y + x2y3 + xy2",'x');
    // The default form prints each coefficient polynomial in parentheses with its powers in
    // descending order. Coefficients of 1 and exponents of 1 are printed explicitly.
    Assert.assertTrue(p.toString().equals("(1y3 + 2y1)x2 + (1y2)x1"));
    Assert.assertTrue(p.toString(false).equals("(1y3 + 2y1)x2 + (1y2)x1"));
    Assert.assertTrue(p.toString('y','x').equals("(1y3 + 2y1)x2 + (1y2)x1"));
    // The first letter names the inner variable and the second names the outer one.
    Assert.assertTrue(p.toString('x','y').equals("(1x3 + 2x1)y2 + (1x2)y1"));
    // With true, each inner term is expanded into its own flat term followed by the outer power.
    Assert.assertTrue(p.toString(true).equals("1y3x2 + 2y1x2 + 1y2x1"));
    Assert.assertTrue(p.toString('u','v',true).equals("1u3v2 + 2u1v2 + 1u2v1"));
    
  }
  
  public void testEquals(){
    BigBivariatePolynomial p1 = new BigBivariatePolynomial("2x2y + x2y3 + xy2",'x');
    BigBivariatePolynomial p2 = new BigBivariatePolynomial("2x2y + x2y3 + xy2",'x');
    BigBivariatePolynomial p3 = new BigBivariatePolynomial("2x2y + x2y3 + xy2 + 3",'x');
    BigBivariatePolynomial p4 = new BigBivariatePolynomial("x2y + x2y3 + xy2",'x');
    BigBivariatePolynomial p5 = new BigBivariatePolynomial("2xy + x2y3 + xy2",'x');

    Assert.assertTrue(p1.equals(p2));
    // p3 differs by a constant term, p4 by one coefficient (1 against 2) and p5 by one x exponent,
    // so each must compare unequal.
    Assert.assertTrue(!p2.equals(p3));
    Assert.assertTrue(!p2.equals(p4));
    Assert.assertTrue(!p2.equals(p5));
  }
  
  public void testRandom(){
    BigInteger coefficient = new BigInteger("100");
    BigInteger monomials = new BigInteger("4");
    BigInteger totalDegree = new BigInteger("12");
    
    // When the monomial count is null, the test expects only that the total degree equals the
    // requested 12.
    BigBivariatePolynomial p = new BigBivariatePolynomial(totalDegree, coefficient, null, "x","y", new Random());
    
    Assert.assertTrue(p.totalDegree().compareTo(totalDegree) == 0);   
    
    p = new BigBivariatePolynomial(totalDegree, coefficient, monomials, "x","y", new Random());
    // With a count of 4, the term count must also lie between 1 and 4. size() returns a BigInteger
    // here, so compareTo is used.
    Assert.assertTrue(
	        (p.totalDegree().compareTo(totalDegree)) == 0 && 
	        (p.terms.size().compareTo(monomials))  <= 0 &&
	         p.terms.size().compareTo(BigInteger.ONE) >=  0
	       );
  }
  
  public void testTotalDegree(){
    BigBivariatePolynomial p = new BigBivariatePolynomial("2x2y + x2y3 + xy2",'x');
    Assert.assertTrue(p.totalDegree().equals(new BigInteger("5")));
    p = new BigBivariatePolynomial("2x2y + x2y100 + xy2",'x');
    // The total degree is taken from the term x2y100, whose degrees sum to 102.
    Assert.assertTrue(p.totalDegree().equals(new BigInteger("102")));
  }
  

  public void testExpandStringAfterCancelledCoefficient() throws PolynomialException {
    // Subtracting cancels the 3x1y1 term and leaves an empty x1 coefficient. Multiplying by x then
    // moves that empty entry to x2, next to x^3y.
    BigBivariatePolynomial p = new BigBivariatePolynomial("x2y1 + 3x1y1", 'x')
        .subtract(new BigBivariatePolynomial("3x1y1", 'x'))
        .multiply(new BigBivariatePolynomial("x1y0", 'x'));
    // The expanded form is expected to keep the empty coefficient as "()x2" rather than drop it.
    Assert.assertEquals("1y1x3 + ()x2", p.toString(true));
  }

  public void testDivideByNonMonicLeadingCoefficient() throws PolynomialException {
    BigBivariatePolynomial u = new BigBivariatePolynomial("4x2y0 + 3x1y1 + 5x0y0", 'x');
    BigBivariatePolynomial v = new BigBivariatePolynomial("2x1y0 + 1x0y0", 'x');
    // Two steps with leading coefficient 2: 4u = (8x + 6y - 4)v + 24 - 6y
    BigBivariatePolynomial[] r = u.divide(v);
    // The quotient and remainder belong to 4u, not to u. The remainder has x-degree 0, below v's
    // x-degree of 1.
    Assert.assertTrue(r[0].equals(new BigBivariatePolynomial("8x1y0 + 6x0y1 - 4x0y0", 'x')));
    Assert.assertTrue(r[1].equals(new BigBivariatePolynomial("24x0y0 - 6x0y1", 'x')));
  }

  public void testIsZeroAfterLeadingTermCancels() throws PolynomialException {
    BigBivariatePolynomial p = new BigBivariatePolynomial("x2y1 + 3x1y1", 'x');
    // Removing the x^2y term leaves 3xy, which must not count as zero. Subtracting p from itself
    // cancels every term, so that result must count as zero.
    Assert.assertFalse(p.subtract(new BigBivariatePolynomial("x2y1", 'x')).isZero());
    Assert.assertTrue(p.subtract(p).isZero());
  }
}
