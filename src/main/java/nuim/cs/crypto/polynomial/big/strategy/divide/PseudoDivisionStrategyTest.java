/*
 * Checks polynomial pseudo-division against fixed expected remainders. testDivide drives
 * PseudoDivisionStrategy directly on polynomials built term by term and demands an exact match.
 * The numbered tests parse polynomials from strings, call divide on the dividend itself, and
 * accept either the expected remainder or its negation. They cover constant divisors,
 * constant-by-constant division, and dividends one degree above the divisor with dense or sparse
 * terms. No test shares state with another.
 */
package nuim.cs.crypto.polynomial.big.strategy.divide;

import java.math.BigInteger;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.BigMonomial;
import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.DivideStrategy;

public class PseudoDivisionStrategyTest extends TestCase {
    
	 /**
	  * Runs every test method through the JUnit 3 text runner, so the class can be launched as a
	  * plain Java program; the suite is gathered by reflection over the public test methods.
	  */
	 public static void main( String[] args ) {
	        TestSuite suite = new TestSuite(PseudoDivisionStrategyTest.class);
	        TestRunner.run(suite);
	    }
	
	/**
	 * JUnit 3 names each test instance after the method it runs, so the name goes straight to
	 * TestCase.
	 */
	public PseudoDivisionStrategyTest(String theName) {
        super(theName);
    }

    /**
     * Divides x^8+x^6-3x^4-3x^3+8x^2+2x-5 by 3x^6+5x^4-4x^2-9x+21. With m = 8 and n = 6, the
     * strategy's outer loop runs for k = 2, 1, 0, using the leading coefficient 3 raised to k,
     * that is 9, 3 and 1.
     */
    public void testDivide() {
        DivideStrategy s = new PseudoDivisionStrategy();
        BigPolynomial p = new BigPolynomial();
        p.put(new BigMonomial(new BigInteger("1"), new BigInteger("8")));
        p.put(new BigMonomial(new BigInteger("1"), new BigInteger("6")));
        p.put(new BigMonomial(new BigInteger("-3"), new BigInteger("4")));
        p.put(new BigMonomial(new BigInteger("-3"), new BigInteger("3")));
        p.put(new BigMonomial(new BigInteger("8"), new BigInteger("2")));
        p.put(new BigMonomial(new BigInteger("2"), new BigInteger("1")));
        p.put(new BigMonomial(new BigInteger("-5"), new BigInteger("0")));

        BigPolynomial q = new BigPolynomial();
        q.put(new BigMonomial(new BigInteger("3"), new BigInteger("6")));
        q.put(new BigMonomial(new BigInteger("5"), new BigInteger("4")));
        q.put(new BigMonomial(new BigInteger("-4"), new BigInteger("2")));
        q.put(new BigMonomial(new BigInteger("-9"), new BigInteger("1")));
        q.put(new BigMonomial(new BigInteger("21"), new BigInteger("0")));

        BigPolynomial e = new BigPolynomial();
        e.put(new BigMonomial(new BigInteger("-15"), new BigInteger("4")));
        e.put(new BigMonomial(new BigInteger("3"), new BigInteger("2")));
        e.put(new BigMonomial(new BigInteger("-9"), new BigInteger("0")));

        // This is the only test that requires an exact match, so it fixes the sign of the
        // strategy's remainder: -15x^4+3x^2-9, of degree 4, below the divisor's 6.
        assertTrue(s.divide(p, q).equals(e));
    }
    

    /**
     * T1 has degree 50 and T3 degree 49, so m - n = 1, and the expected remainder has degree 48,
     * one below the divisor; T1 has no constant term and ends with the bare 36x form.
     */
    public void testDivide0() throws PolynomialException {
        
    	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
        BigPolynomial T1 = new BigPolynomial("5x50+73x48+61x44+48x43+6x42+12x39+55x38+63x34+44x33+61x31+32x30+54x28+91x27+30x24+50x23+75x22+17x21+55x18+40x17+87x16+57x15+55x12+40x11+30x10+86x6+66x5+34x4+4x3+89x2+36x");
        BigPolynomial T3 = new BigPolynomial("84x49+50x47+79x46+74x44+77x40+59x38+23x36+47x35+27x23+81x22+49x21+96x19+70x15+4x14+76x13+75x6+71x2");
        BigPolynomial T4 = new BigPolynomial("494088x48-33180x47-31080x45+430416x44+338688x43+42336x42-32340x41+59892x39+388080x38-9660x37-19740x36+444528x34+310464x33+430416x31+225792x30+381024x28+642096x27+200340x24+318780x23+508620x22+119952x21-40320x20+388080x18+282240x17+584472x16+400512x15-31920x14+388080x12+282240x11+211680x10-31500x7+606816x6+465696x5+239904x4-1596x3+627984x2+254016x");
       
        BigPolynomial ans = new BigPolynomial(T1.divide(T3));
        // The result is compared both as it is and multiplied by the constant -1x0, so a remainder
        // of either sign passes; with this tolerance the test cannot tell the two sign conventions
        // apart.
        assertTrue(ans.equals(T4)||(ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
    	    
    }
    
    /**
     * A degree-50 dividend over the constant 95: a remainder must have lower degree than 0, so it
     * is the zero polynomial, written as the string 0; the dividend includes coefficient-free
     * terms such as x31 and a bare constant 34.
     */
    public void testDivide1() throws PolynomialException {
        
    	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
        BigPolynomial T1 = new BigPolynomial("52x50+94x49+76x45+81x42+35x41+68x40+36x39+43x36+46x35+61x34+x31+51x30+x28+55x27+6x25+9x24+74x22+72x19+30x18+70x17+22x14+4x12+50x10+31x9+7x8+28x7+16x6+87x4+34");
        BigPolynomial T3 = new BigPolynomial("95");
        BigPolynomial T4 = new BigPolynomial("0");
       
        BigPolynomial ans = new BigPolynomial(T1.divide(T3));
        assertTrue(ans.equals(T4)||(ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
    	    
    }
    
    /**
     * Dense case in which both polynomials list almost every exponent, including terms like 76x
     * with no written exponent and nonzero constants; degrees 50 and 49 give an expected remainder
     * of degree 48.
     */
    public void testDivide2() throws PolynomialException {
       
    	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
       BigPolynomial T1 = new BigPolynomial("28x50+67x48+80x47+67x46+24x45+56x44+89x43+65x42+3x41+91x39+10x36+17x35+51x34+57x33+7x32+81x31+37x30+90x29+81x27+28x26+83x25+98x24+38x22+56x21+30x20+5x19+99x18+25x17+88x16+71x15+94x14+11x13+96x12+63x11+44x10+94x9+86x7+92x6+37x5+52x4+39x2+76x+28");
       BigPolynomial T3 = new BigPolynomial("16x49+36x48+8x47+93x46+95x45+58x44+58x43+90x42+13x41+67x40+94x39+93x38+62x37+57x36+59x35+78x34+99x33+36x32+61x31+34x30+40x29+24x28+61x27+29x26+12x25+53x24+53x23+40x22+19x21+19x20+80x19+85x18+97x17+62x16+59x15+96x14+42x13+68x12+23x11+9x10+4x9+2x8+50x7+52x6+69x5+56x4+62x3+5x2+85x+10");
       BigPolynomial T4 = new BigPolynomial("49856x48-13120x47+68336x46+75920x45+46816x44+40928x43+101536x42-16144x41+25424x40+76384x39+65968x38+36960x37+33584x36+28880x35+47328x34+98256x33+10752x32+66992x31+25824x30+52608x29-3136x28+69232x27+31024x26+9600x25+54768x24+35504x23+41536x22+24976x21-9008x20+43840x19+67568x18+76400x17+58592x16+34640x15+102016x14+14688x13+82816x12+35280x11+18544x10+27200x9-20384x8+49120x7+45056x6+53936x5+41984x4+60256x3-23056x2+100656x+17248");
      
       BigPolynomial ans = new BigPolynomial(T1.divide(T3));
       assertTrue(ans.equals(T4)||(ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
   	    
   }
    
    /**
     * Both operands are constants, so m - n = 0. The remainder is expected to be 0 even though 79
     * does not divide 74 over the integers, because pseudo-division first scales the dividend by
     * the divisor's leading coefficient.
     */
    public void testDivide3() throws PolynomialException {
        
    	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
    BigPolynomial T1 = new BigPolynomial("74");
      BigPolynomial T3 = new BigPolynomial("79");
      BigPolynomial T4 = new BigPolynomial("0");
     
      
      BigPolynomial ans = new BigPolynomial(T1.divide(T3));
      assertTrue(ans.equals(T4)||(ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
   	    
   }
    
    /**
     * Another constant pair, 25 over 20, where neither divides the other; the zero result again
     * comes from scaling rather than from exact integer division.
     */
    public void testDivide4() throws PolynomialException {
        
    	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
    	BigPolynomial T1 = new BigPolynomial("25");
        BigPolynomial T3 = new BigPolynomial("20");
        BigPolynomial T4 = new BigPolynomial("0");
     
        
        BigPolynomial ans = new BigPolynomial(T1.divide(T3));
        assertTrue(ans.equals(T4)||(ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
   	    
   }
    
    /**
     * Dense 50-by-49 case with nonzero constants in both inputs; the remainder's first
     * coefficient, 498858, far exceeds any input coefficient because pseudo-division multiplies
     * through by the divisor's leading coefficient.
     */
    public void testDivide5() throws PolynomialException {
        
    	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
    	BigPolynomial T1 = new BigPolynomial("52x50+51x49+96x48+13x47+98x46+41x45+49x44+17x43+76x42+85x41+8x40+82x39+64x38+9x37+71x36+98x35+97x34+34x33+76x32+39x31+24x30+37x29+98x28+92x27+17x26+65x25+44x24+79x23+83x22+34x21+98x20+44x19+66x18+32x17+29x16+43x15+12x14+29x13+39x12+5x11+14x10+2x9+49x8+16x7+89x6+11x5+47x4+73x3+81x2+72x+63");
        BigPolynomial T3 = new BigPolynomial("82x49+83x48+37x47+90x46+16x45+41x44+25x43+18x42+54x41+44x40+82x39+34x38+97x37+40x36+72x35+12x34+85x33+47x32+80x31+73x30+50x29+28x28+84x27+6x26+19x25+46x24+9x23+9x22+91x21+25x20+96x19+53x18+46x17+43x16+81x15+68x14+63x13+41x12+71x11+96x10+67x9+36x8+77x7+30x6+58x5+92x4+38x3+74x2+63x+79");
        BigPolynomial T4 = new BigPolynomial("498858x48-291390x47+602788x46+103004x45+228370x44+40906x43+283180x42+391160x41-289960x40+417380x39+21284x38-97046x37+175756x36+617432x35+291396x34+39598x33+176202x32-38316x31-42042x30+136096x29+304528x28+604280x27+34096x26+243462x25+263644x24+494026x23+171274x22+134210x21+252958x20+82728x19+254742x18+37980x17-144626x16+10034x15-178832x14+28614x13-35014x12-366210x11-178688x10-131078x9+5972x8-10018x7+355144x6-310552x5+166324x4+180408x3+285928x2+155714x+434198");
      
    	BigPolynomial ans = new BigPolynomial(T1.divide(T3));
    	
        assertTrue(ans.equals(T4)||(ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
   	    
   }
    
    /**
     * T1's leading term is x49 with coefficient 1, and T3 of degree 48 has only twelve terms, with
     * gaps such as 48 down to 44 and no constant, so many divisor exponents are absent; the
     * expected remainder has degree 47.
     */
    public void testDivide6() throws PolynomialException {
        
    	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
    	BigPolynomial T1 = new BigPolynomial("x49+19x48+15x47+98x46+89x45+56x44+90x43+26x41+61x40+49x39+78x36+28x32+x31+59x30+63x28+2x27+92x25+58x23+71x22+75x20+78x19+57x18+72x16+9x15+58x14+18x13+80x10+22x9+75x8+60x6+86x5+93x3+83x2+86x+55");
        BigPolynomial T3 = new BigPolynomial("4x48+87x44+23x41+8x36+94x34+33x30+81x22+2x20+3x15+72x14+61x3+26x2");
        BigPolynomial T4 = new BigPolynomial("240x47+1568x46+1076x45-5716x44+1440x43-92x42-1332x41+976x40+784x39-32x37+640x36-376x35-7144x34+448x32-116x31-1564x30+1008x28+32x27+1472x25+604x23-5020x22-8x21+1048x20+1248x19+912x18+1140x16-372x15-4544x14+288x13+1280x10+352x9+1200x8+960x6+1376x5-244x4-3252x3-648x2+1376x+880");
      
    	BigPolynomial ans = new BigPolynomial(T1.divide(T3));
        assertTrue(ans.equals(T4) || (ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
   	    
   }
    
    /**
     * A sparse degree-50 dividend with no constant term over the constant 86; as in testDivide1,
     * the expected remainder is 0, here with a unit-coefficient x14 term in the input.
     */
    public void testDivide7() throws PolynomialException {
        
       	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
        BigPolynomial T1 = new BigPolynomial("67x50+50x44+90x41+77x40+79x38+67x33+47x31+48x30+84x26+6x23+6x21+40x17+x14+91x13+51x11+14x9+68x8+39x6+33x5+35x4");
        BigPolynomial T3 = new BigPolynomial("86");
        BigPolynomial T4 = new BigPolynomial("0");
      
        
       	BigPolynomial ans = new BigPolynomial(T1.divide(T3));
       	
         assertTrue(ans.equals(T4) || (ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
      	    
      }
    
    /**
     * The lowest-degree non-constant case: a five-term dividend of degree 43 over a dense divisor
     * of degree 42, so m - n = 1 while most dividend exponents are missing; the expected remainder
     * has degree 41.
     */
    public void testDivide8() throws PolynomialException {
        
    	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
    	 BigPolynomial T1 = new BigPolynomial("19x43+28x36+73x19+28x3+13x");
         BigPolynomial T3 = new BigPolynomial("31x42+58x41+18x40+88x39+13x38+97x37+67x36+61x35+75x34+85x33+27x32+79x31+26x30+57x29+56x28+68x27+29x26+52x25+79x24+2x23+63x22+75x21+57x20+18x19+5x18+10x17+58x16+32x15+46x14+13x13+40x12+61x11+17x10+4x9+43x7+80x6+60x5+64x4+47x3+23x2+80x+33");
         BigPolynomial T4 = new BigPolynomial("53314x41-31996x40+89319x39-42807x38+67431x37+64813x36+23047x35+32585x34+77767x33-16777x32+71744x31-4921x30+29830x29+21660x28+57855x27+1330x26+10773x25+85880x24-34903x23+25251x22+49077x21+52212x20+87044x19-380x18-23142x17+45068x16+8170x15+43035x14-9234x13+8151x12+57209x11+16378x10+4408x9-25327x8+266x7+52820x6+28424x5+42845x4+65155x3-21774x2+81216x+36366");
        
    	BigPolynomial ans = new BigPolynomial(T1.divide(T3));
    	
        assertTrue(ans.equals(T4) || (ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
   	    
   }
    
    /**
     * Together with testDivide3, testDivide4 and testDivide10, this checks that constant division
     * yields zero whichever operand is larger.
     */
    public void testDivide9() throws PolynomialException {
        
      	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
        BigPolynomial T1 = new BigPolynomial("72");
        BigPolynomial T3 = new BigPolynomial("59");
        BigPolynomial T4 = new BigPolynomial("0");
        
        BigPolynomial ans = new BigPolynomial(T1.divide(T3));
        
         assertTrue(ans.equals(T4) || (ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
      	    
      }
    
    /**
     * Here the dividend is the smaller constant and does not divide evenly, yet the expected
     * remainder is still 0, since degrees, not magnitudes, bound a pseudo-remainder.
     */
    public void testDivide10() throws PolynomialException {
        
      	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
        BigPolynomial T1 = new BigPolynomial("10");
        BigPolynomial T3 = new BigPolynomial("80");
        BigPolynomial T4 = new BigPolynomial("0");
        
        BigPolynomial ans = new BigPolynomial(T1.divide(T3));
        
         assertTrue(ans.equals(T4) || (ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
      	    
      }
    
    /**
     * Dense 50-by-49 case whose divisor skips x^2; the expected remainder starts with a negative
     * coefficient, -178783x48, so the leading sign of the output differs from case to case.
     */
    public void testDivide11() throws PolynomialException {
        
      	//Pseudo divide T1 by T3; T4 is the remainder, up to sign
      	BigPolynomial T1 = new BigPolynomial("85x50+11x49+50x48+41x47+86x46+62x45+55x44+76x43+41x42+81x41+39x40+58x39+94x38+x37+95x36+43x35+55x34+89x33+87x32+40x31+32x30+38x29+99x28+45x27+80x26+90x25+70x24+70x23+27x22+92x21+68x20+70x19+44x18+26x17+64x16+8x15+9x14+29x13+78x12+20x11+64x10+81x9+16x8+96x7+61x6+15x5+77x4+79x3+94x2+16x+91");
        BigPolynomial T3 = new BigPolynomial("29x49+12x48+93x47+18x46+50x45+71x44+57x43+95x42+58x41+87x40+20x39+94x38+70x37+22x36+42x35+58x34+97x33+9x32+37x31+94x30+37x29+22x28+76x27+81x26+19x25+22x24+35x23+83x22+71x21+12x20+96x19+20x18+91x17+28x16+4x15+15x14+84x13+40x12+94x11+8x10+19x9+8x8+78x7+32x6+69x5+22x4+77x3+47x+60");
        BigPolynomial T4 = new BigPolynomial("-178783x48+55304x47-38306x46-87823x45-44479x44-130302x43-41894x42-105676x41+44486x40-168912x39-27602x38-4319x37-8213x36-77365x35-152192x34+120661x33-11729x32-172133x31+1601x30+3665x29-88659x28-108544x27+77226x26+34779x25-11983x24-121190x23-94125x22+97563x21-171040x20+76866x19-173291x18+16637x17+63592x16-27443x15-188976x14-15327x13-138072x12+62994x11+12597x10+61720x9-173206x8+56534x7-96352x6+6754x5-109626x4+120416x3-36801x2-101497x+118591");
       
      	BigPolynomial ans = new BigPolynomial(T1.divide(T3));
        
         assertTrue(ans.equals(T4) || (ans.multiply(new BigPolynomial("-1x0"))).equals(T4));
      	    
      }
}
