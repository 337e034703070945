/*
 * JUnit 3 tests for BigPolynomial, a polynomial whose coefficients and exponents are BigInteger
 * values built from BigMonomial(coefficient, exponent) terms. Each test builds its operands in one
 * of two ways: by putting monomials into an empty polynomial, or by parsing a string such as "3x2
 * - 6x + 3". It then runs one operation and compares the result with a hand-built expected
 * polynomial through equals, or with a BigInteger through compareTo. No state is shared between
 * test methods; each one creates its own objects. Calls that may throw PolynomialException are
 * wrapped so that an exception becomes a failed assertion. Negative cases reverse this: reaching
 * the line after the call fails the test, and entering the catch passes it.
 */
package nuim.cs.crypto.polynomial.big;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Random;

import junit.framework.Assert;
import junit.framework.TestCase;

import nuim.cs.crypto.polynomial.PolynomialException;
import nuim.cs.crypto.polynomial.big.strategy.multiply.BinarySegmentationMultiplyStrategy;

/**
 * The JUnit 3 runner finds each test by its test prefix; the name given to the constructor selects
 * which method one instance of this class runs.
 */
public class BigPolynomialTest extends TestCase {

    public BigPolynomialTest( String name ) {

        super( name );
    }

    public void testConstructor() {

        // create BigPolynomial test cases via String using different +/-|, | |-, etc. format ...
        BigPolynomial p = new BigPolynomial( "34x +-+- 3" );
        // terms is read directly because the test sits in the same package, and its size() yields
        // a BigInteger, so counts are compared with compareTo. Each of the four sign runs between
        // 34x and 3 must still parse into exactly two terms.
        Assert.assertTrue( p.terms.size().compareTo( new BigInteger( "2" ) ) == 0 );
        p = new BigPolynomial( "34x -+-+ 3" );
        Assert.assertTrue( p.terms.size().compareTo( new BigInteger( "2" ) ) == 0 );
        p = new BigPolynomial( "34x -----+ 3" );
        Assert.assertTrue( p.terms.size().compareTo( new BigInteger( "2" ) ) == 0 );
        p = new BigPolynomial( "34x ++ 3" );
        Assert.assertTrue( p.terms.size().compareTo( new BigInteger( "2" ) ) == 0 );

        // test String format error checking ...
        p = new BigPolynomial( "3x10000 + 65x80 + 12x54" );
        Assert.assertTrue( p.terms.size().compareTo( new BigInteger( "3" ) ) == 0 );
        // A constant carries no variable letter, so 12 may sit beside y terms; the test requires
        // three terms and no exception.
        p = new BigPolynomial( "3y10000 + 65y80 + 12" );
        Assert.assertTrue( p.terms.size().compareTo( new BigInteger( "3" ) ) == 0 );

        // test for IllegalArgumentException ...
        try {

            // Mixing x and y in one string must throw IllegalArgumentException; if the constructor
            // returns normally, the assertTrue(false) on the next line fails the test.
            p = new BigPolynomial( "3x10000 + 65y80 + 12x54" );
            Assert.assertTrue( false ); // we should not get here as a different variable name is used ...

        }
        catch ( IllegalArgumentException iae ) {

            Assert.assertTrue( true );

        }
    }

    public void testAdd() {

        // create test cases in which monomials with coefficients e.g. "12x54" does not have an
        // exponent that exists in the other polynomial ...
        // test: 12x54 + 65x80 + 3x10000 + 3x12 + -13x54 + 13x98 + 7x10000 = 3x12 + -x54 + 65x80 + 13x98 + 10x10000
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "12" ), new BigInteger( "54" ) ) );
        p.put( new BigMonomial( new BigInteger( "65" ), new BigInteger( "80" ) ) );
        p.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "10000" ) ) );

        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "12" ) ) );
        q.put( new BigMonomial( new BigInteger( "-13" ), new BigInteger( "54" ) ) );
        q.put( new BigMonomial( new BigInteger( "13" ), new BigInteger( "98" ) ) );
        q.put( new BigMonomial( new BigInteger( "7" ), new BigInteger( "10000" ) ) );

        BigPolynomial e = new BigPolynomial();
        e.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "12" ) ) );
        e.put( new BigMonomial( new BigInteger( "-1" ), new BigInteger( "54" ) ) );
        e.put( new BigMonomial( new BigInteger( "65" ), new BigInteger( "80" ) ) );
        e.put( new BigMonomial( new BigInteger( "13" ), new BigInteger( "98" ) ) );
        e.put( new BigMonomial( new BigInteger( "10" ), new BigInteger( "10000" ) ) );

        // Exponents 54 and 10000 occur in both operands and combine: 12 + (-13) = -1 and 3 + 7 =
        // 10. Exponents 12, 80 and 98 occur in only one operand and must pass through unchanged,
        // so the sum has five terms.
        Assert.assertTrue( p.add( q ).equals( e ) );
    }

    public void testSubtract() {

        // create test cases in which monomials with coefficients e.g. "12x54" does not have an
        // exponent that exists in the other polynomial ...
        // test: 12x54 + 65x80 + 3x10000 - (3x12 + -13x54 + 13x98 + 7x10000) = -3x12 + 25x54 + 65x80 + -13x98 + -4x10000
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "12" ), new BigInteger( "54" ) ) );
        p.put( new BigMonomial( new BigInteger( "65" ), new BigInteger( "80" ) ) );
        p.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "10000" ) ) );

        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "12" ) ) );
        q.put( new BigMonomial( new BigInteger( "-13" ), new BigInteger( "54" ) ) );
        q.put( new BigMonomial( new BigInteger( "13" ), new BigInteger( "98" ) ) );
        q.put( new BigMonomial( new BigInteger( "7" ), new BigInteger( "10000" ) ) );

        BigPolynomial e = new BigPolynomial();
        e.put( new BigMonomial( new BigInteger( "-3" ), new BigInteger( "12" ) ) );
        e.put( new BigMonomial( new BigInteger( "25" ), new BigInteger( "54" ) ) );
        e.put( new BigMonomial( new BigInteger( "65" ), new BigInteger( "80" ) ) );
        e.put( new BigMonomial( new BigInteger( "-13" ), new BigInteger( "98" ) ) );
        e.put( new BigMonomial( new BigInteger( "-4" ), new BigInteger( "10000" ) ) );

        // Shared exponents subtract, 12 - (-13) = 25 and 3 - 7 = -4. Terms only in q appear
        // negated (3x12 becomes -3x12, 13x98 becomes -13x98), and 65x80, only in p, is kept as is.
        Assert.assertTrue( p.subtract( q ).equals( e ) );
    }

    public void testMultiply01() {

        // test: p(x) = 5x^3 + 2x + 7 ; q(x) = 8x^2 + 3x ; p.multiply(q)
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "5" ), new BigInteger( "3" ) ) );
        p.put( new BigMonomial( new BigInteger( "2" ), new BigInteger( "1" ) ) );
        p.put( new BigMonomial( new BigInteger( "7" ), new BigInteger( "0" ) ) );

        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( new BigInteger( "8" ), new BigInteger( "2" ) ) );
        q.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "1" ) ) );

        BigPolynomial e = new BigPolynomial();
        e.put( new BigMonomial( new BigInteger( "40" ), new BigInteger( "5" ) ) );
        e.put( new BigMonomial( new BigInteger( "15" ), new BigInteger( "4" ) ) );
        e.put( new BigMonomial( new BigInteger( "16" ), new BigInteger( "3" ) ) );
        e.put( new BigMonomial( new BigInteger( "62" ), new BigInteger( "2" ) ) );
        e.put( new BigMonomial( new BigInteger( "21" ), new BigInteger( "1" ) ) );

        try {

            // Worked product: 5x^3·8x^2 = 40x^5, 5x^3·3x = 15x^4, 2x·8x^2 = 16x^3. The x^2
            // coefficient collects 2·3 + 7·8 = 6 + 56 = 62, and 7·3x gives 21x. There is no
            // constant term because q has none.
            Assert.assertTrue( p.multiply( q ).equals( e ) );

        }
        catch ( PolynomialException ex ) {

            // A PolynomialException from multiply is reported as a failed assertion rather than as
            // a test error.
            Assert.assertTrue( false );

        }
    }

    public void testMultiply02() {

        // test: p(x) = 5x^3 + 2x + 7 ; q(x) = 8x^2 + 3x ; p.multiply(q)
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "5" ), new BigInteger( "3" ) ) );
        p.put( new BigMonomial( new BigInteger( "2" ), new BigInteger( "1" ) ) );
        p.put( new BigMonomial( new BigInteger( "7" ), new BigInteger( "0" ) ) );

        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( new BigInteger( "8" ), new BigInteger( "2" ) ) );
        q.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "1" ) ) );

        BigPolynomial e = new BigPolynomial();
        e.put( new BigMonomial( new BigInteger( "40" ), new BigInteger( "5" ) ) );
        e.put( new BigMonomial( new BigInteger( "15" ), new BigInteger( "4" ) ) );
        e.put( new BigMonomial( new BigInteger( "16" ), new BigInteger( "3" ) ) );
        e.put( new BigMonomial( new BigInteger( "62" ), new BigInteger( "2" ) ) );
        e.put( new BigMonomial( new BigInteger( "21" ), new BigInteger( "1" ) ) );

        // Operands and expected product are the same as in testMultiply01, so the binary
        // segmentation strategy, installed on p as the receiver of multiply, must produce the same
        // five terms as the strategy a fresh BigPolynomial multiplies with.
        p.setMultiplyStrategy( new BinarySegmentationMultiplyStrategy() );
        try {

            Assert.assertTrue( p.multiply( q ).equals( e ) );

        }
        catch ( PolynomialException ex ) {

            Assert.assertTrue( false );

        }
    }


    public void testMod() {

        // test: x^4 - 3x^2 + 2x mod f(x) = x^3 + x^2 - 2 ( e = -2x^2 + 4x - 2 )
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "4" ) ) );
        p.put( new BigMonomial( new BigInteger( "-3" ), new BigInteger( "2" ) ) );
        p.put( new BigMonomial( new BigInteger( "2" ), new BigInteger( "1" ) ) );

        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "3" ) ) );
        q.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "2" ) ) );
        q.put( new BigMonomial( new BigInteger( "-2" ), new BigInteger( "0" ) ) );

        BigPolynomial e = new BigPolynomial();
        e.put( new BigMonomial( new BigInteger( "-2" ), new BigInteger( "2" ) ) );
        e.put( new BigMonomial( new BigInteger( "4" ), new BigInteger( "1" ) ) );
        e.put( new BigMonomial( new BigInteger( "-2" ), new BigInteger( "0" ) ) );

        try {

            // Worked division: x^4 - x·(x^3 + x^2 - 2) = -x^3 + 2x, which leaves -x^3 - 3x^2 + 4x
            // in total. Adding 1·(x^3 + x^2 - 2) then gives -2x^2 + 4x - 2, whose degree 2 is
            // below the divisor's degree 3.
            Assert.assertTrue( p.mod( q ).equals( e ) );

        }
        catch ( PolynomialException ex ) {

            Assert.assertTrue( false );

        }

        // this mod case should cause an error (PolynomialException) ...
        try {

            // The divisor is now e = -2x^2 + 4x - 2, whose leading coefficient is -2, unlike q
            // above whose leading coefficient is 1. The test requires this call to raise
            // PolynomialException.
            p.mod( e );
            Assert.assertTrue( false ); // if we get here, this is a failure ...

        }
        catch ( PolynomialException ex ) {

            Assert.assertTrue( true ); // else, we get here ...

        }
    }

    public void testModCoefficient() {

        // test: x^4 + 54x^2 + 73 mod 17 ( e = x^4 + 3x^2 + 5 ) ...
        BigInteger n = new BigInteger( "17" );

        // Terms are put in exponent order 2, 4, 0, while e uses 4, 2, 0, so the assertion also
        // relies on equals not depending on put order.
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "54" ), new BigInteger( "2" ) ) );
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "4" ) ) );
        p.put( new BigMonomial( new BigInteger( "73" ), new BigInteger( "0" ) ) );

        BigPolynomial e = new BigPolynomial();
        e.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "4" ) ) );
        e.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "2" ) ) );
        e.put( new BigMonomial( new BigInteger( "5" ), new BigInteger( "0" ) ) );

        // Each coefficient is reduced by 17: 54 = 3·17 + 3 becomes 3, 73 = 4·17 + 5 becomes 5, and
        // 1 stays 1.
        Assert.assertTrue( p.modCoefficient( n ).equals( e ) );
    }

    public void testInverse() {

        // test: p = 1 + x + x^2 + 4x^3 ; p.inverse( 8 ) = 40x^8 - 33x^7 + 9x^6 - 4x^5 + 7x^4 - 3x^3 - x + 1
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "0" ) ) );
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "1" ) ) );
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "2" ) ) );
        p.put( new BigMonomial( new BigInteger( "4" ), new BigInteger( "3" ) ) );

        BigPolynomial e = new BigPolynomial();
        e.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "0" ) ) );
        e.put( new BigMonomial( new BigInteger( "-1" ), new BigInteger( "1" ) ) );
        e.put( new BigMonomial( new BigInteger( "-3" ), new BigInteger( "3" ) ) );
        e.put( new BigMonomial( new BigInteger( "7" ), new BigInteger( "4" ) ) );
        e.put( new BigMonomial( new BigInteger( "-4" ), new BigInteger( "5" ) ) );
        e.put( new BigMonomial( new BigInteger( "9" ), new BigInteger( "6" ) ) );
        e.put( new BigMonomial( new BigInteger( "-33" ), new BigInteger( "7" ) ) );
        e.put( new BigMonomial( new BigInteger( "40" ), new BigInteger( "8" ) ) );

        try {

            // The expected coefficients satisfy a_k = -(a_{k-1} + a_{k-2} + 4·a_{k-3}) with a_0 =
            // 1. For example, a_2 = -(-1 + 1) = 0, so no x^2 term is put into e, and a_8 = -(-33 +
            // 9 + 4·(-4)) = 40. The product p·e therefore equals 1 plus terms of degree 9 and
            // above.
            Assert.assertTrue( p.inverse( new BigInteger( "8" ) ).equals( e ) );

        }
        catch ( PolynomialException ex ) {

            Assert.assertTrue( false );

        }
    }

    public void testReverse() {

        // test: 1 + 3x^2 + 6x^3 + 9x^5 + x^6 + x^-6 ; n = 3 -> 1x^3 + 3x + 6 ...
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "0" ) ) );
        p.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "2" ) ) );
        p.put( new BigMonomial( new BigInteger( "6" ), new BigInteger( "3" ) ) );
        p.put( new BigMonomial( new BigInteger( "9" ), new BigInteger( "5" ) ) );
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "6" ) ) );
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "-6" ) ) );

        BigPolynomial e = new BigPolynomial();
        e.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "3" ) ) );
        e.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "1" ) ) );
        e.put( new BigMonomial( new BigInteger( "6" ), new BigInteger( "0" ) ) );

        // In e, each exponent k of p in the range 0 to 3 is mapped to 3 - k: 1 at x^0 becomes x^3,
        // 3x^2 becomes 3x, and 6x^3 becomes 6. The terms at 5, 6 and -6 lie outside 0 to 3 and
        // have no counterpart in e.
        Assert.assertTrue( p.reverse( new BigInteger( "3" ) ).equals( e ) );
    }

    public void testIndex() {

        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "0" ) ) );
        p.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "2" ) ) );
        p.put( new BigMonomial( new BigInteger( "6" ), new BigInteger( "3" ) ) );

        Assert.assertTrue( p.index( new BigInteger( "1" ) ).compareTo( new BigInteger( "2" ) ) == 0 );
    }

    public void testPut() {

        // test: 1x^2 + 3x^3 + 4x^2 ...
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "2" ) ) );
        p.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "3" ) ) );
        p.put( new BigMonomial( new BigInteger( "4" ), new BigInteger( "2" ) ) ); // should add to the existing x^2 term

        // and similarly: 5x^2 + 3x^3 ...
        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( new BigInteger( "5" ), new BigInteger( "2" ) ) );
        q.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "3" ) ) );

        // q holds a single x^2 term with coefficient 5, so equality requires the second x^2 put to
        // merge 1 + 4 into one term instead of keeping two.
        Assert.assertTrue(p.equals( q ));
    }

    public void testDegree() {

        // test: x^2 + 3x^3 + 2x ...
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "2" ) ) );
        p.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "3" ) ) );
        p.put( new BigMonomial( new BigInteger( "2" ), new BigInteger( "1" ) ) );

        // The degree must be the largest exponent, 3, even though that term was neither the first
        // nor the last one put.
        Assert.assertTrue( p.degree().compareTo( new BigInteger( "3" ) ) == 0 );
    }

    public void testEquals() {

        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "12" ), new BigInteger( "54" ) ) );
        p.put( new BigMonomial( new BigInteger( "65" ), new BigInteger( "80" ) ) );
        p.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "10000" ) ) );

        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( new BigInteger( "12" ), new BigInteger( "54" ) ) );
        q.put( new BigMonomial( new BigInteger( "65" ), new BigInteger( "80" ) ) );
        q.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "10000" ) ) );

        BigPolynomial r = new BigPolynomial();
        r.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "12" ) ) );
        r.put( new BigMonomial( new BigInteger( "-13" ), new BigInteger( "54" ) ) );
        r.put( new BigMonomial( new BigInteger( "13" ), new BigInteger( "98" ) ) );
        r.put( new BigMonomial( new BigInteger( "7" ), new BigInteger( "10000" ) ) );

        // Checks reflexivity, equality of two polynomials built from identical puts, and
        // inequality with r, which differs in every term.
        Assert.assertTrue( ( p.equals( p ) && p.equals( q ) && !p.equals( r ) ) );
    }

    public void testClone() {

        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "12" ), new BigInteger( "54" ) ) );
        p.put( new BigMonomial( new BigInteger( "65" ), new BigInteger( "80" ) ) );
        p.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "10000" ) ) );

        BigPolynomial q = (BigPolynomial) p.clone();
        BigPolynomial r = (BigPolynomial) q.clone();

        // note that p should equal q but q should not equal r after r is slightly modified ...
        r.put( new BigMonomial( new BigInteger( "13" ), new BigInteger( "98" ) ) );

        // r is a clone of q, which is a clone of p. The put of 13x98 into r must not show up in q,
        // or q and r would compare equal and the assertion would fail.
        Assert.assertTrue( ( p.equals( q ) && !q.equals( r ) ) );
    }

    public void testDivide() {

           // test: ( x^8 + x^6 - 3x^4 - 3x^3 + 8x^2 + 2x - 5 ).divide( 3x^6 + 5x^4 - 4x^2 - 9x + 21 ) = -15x^4 + 3x^2 - 9
           BigPolynomial p = new BigPolynomial();
           p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "8" ) ) );
           p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "6" ) ) );
           p.put( new BigMonomial( new BigInteger( "-3" ), new BigInteger( "4" ) ) );
           p.put( new BigMonomial( new BigInteger( "-3" ), new BigInteger( "3" ) ) );
           p.put( new BigMonomial( new BigInteger( "8" ), new BigInteger( "2" ) ) );
           p.put( new BigMonomial( new BigInteger( "2" ), new BigInteger( "1" ) ) );
           p.put( new BigMonomial( new BigInteger( "-5" ), new BigInteger( "0" ) ) );

           BigPolynomial q = new BigPolynomial();
           q.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "6" ) ) );
           q.put( new BigMonomial( new BigInteger( "5" ), new BigInteger( "4" ) ) );
           q.put( new BigMonomial( new BigInteger( "-4" ), new BigInteger( "2" ) ) );
           q.put( new BigMonomial( new BigInteger( "-9" ), new BigInteger( "1" ) ) );
           q.put( new BigMonomial( new BigInteger( "21" ), new BigInteger( "0" ) ) );

           BigPolynomial e = new BigPolynomial();
           e.put( new BigMonomial( new BigInteger( "-15" ), new BigInteger( "4" ) ) );
           e.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "2" ) ) );
           e.put( new BigMonomial( new BigInteger( "-9" ), new BigInteger( "0" ) ) );

        try {

            Assert.assertTrue( p.divide( q ).equals( e ) );

        }
        catch ( PolynomialException ex ) {

            Assert.assertTrue( false );

        }
    }

    public void testGcd01() {

        // test: gcd( x^8 + x^6 - 3x^4 - 3x^3 + 8x^2 + 2x - 5, 3x^6 + 5x^4 - 4x^2 - 9x + 21 ) = 1
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "8" ) ) );
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "6" ) ) );
        p.put( new BigMonomial( new BigInteger( "-3" ), new BigInteger( "4" ) ) );
        p.put( new BigMonomial( new BigInteger( "-3" ), new BigInteger( "3" ) ) );
        p.put( new BigMonomial( new BigInteger( "8" ), new BigInteger( "2" ) ) );
        p.put( new BigMonomial( new BigInteger( "2" ), new BigInteger( "1" ) ) );
        p.put( new BigMonomial( new BigInteger( "-5" ), new BigInteger( "0" ) ) );

        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "6" ) ) );
        q.put( new BigMonomial( new BigInteger( "5" ), new BigInteger( "4" ) ) );
        q.put( new BigMonomial( new BigInteger( "-4" ), new BigInteger( "2" ) ) );
        q.put( new BigMonomial( new BigInteger( "-9" ), new BigInteger( "1" ) ) );
        q.put( new BigMonomial( new BigInteger( "21" ), new BigInteger( "0" ) ) );

        BigPolynomial e = new BigPolynomial();
        e.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "0" ) ) );

        try {

            // The expected gcd is the constant 1, so these inputs must share no factor of positive
            // degree.
            Assert.assertTrue( p.gcd( q ).equals( e ) );

        }
        catch ( PolynomialException ex ) {

            Assert.assertTrue( false );

        }
    }

    public void testGcd02() {

        // test: gcd( x^3 + 2x^2 + 2x + 1, x^3 + 3x^2 + 3x + 2 ) = -x^2 - x - 1
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "3" ) ) );
        p.put( new BigMonomial( new BigInteger( "2" ), new BigInteger( "2" ) ) );
        p.put( new BigMonomial( new BigInteger( "2" ), new BigInteger( "1" ) ) );
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "0" ) ) );

        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "3" ) ) );
        q.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "2" ) ) );
        q.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "1" ) ) );
        q.put( new BigMonomial( new BigInteger( "2" ), new BigInteger( "0" ) ) );

        BigPolynomial e = new BigPolynomial();
        e.put( new BigMonomial( new BigInteger( "-1" ), new BigInteger( "2" ) ) );
        e.put( new BigMonomial( new BigInteger( "-1" ), new BigInteger( "1" ) ) );
        e.put( new BigMonomial( new BigInteger( "-1" ), new BigInteger( "0" ) ) );

        try {

            // p = (x + 1)(x^2 + x + 1) and q = (x + 2)(x^2 + x + 1), so the common factor is x^2 +
            // x + 1. The test fixes its sign as negative, requiring exactly -x^2 - x - 1.
            Assert.assertTrue( p.gcd( q ).equals( e ) );

        }
        catch ( PolynomialException ex ) {

            Assert.assertTrue( false );

        }
    }


    public void testGcd03() {

        // test: gcd( x^3 + 1, x^2 + 2x + 1 ) = x + 1 ...
        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "3" ) ) );
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "0" ) ) );

        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "2" ) ) );
        q.put( new BigMonomial( new BigInteger( "2" ), new BigInteger( "1" ) ) );
        q.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "0" ) ) );

        BigPolynomial e = new BigPolynomial();
        e.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "1" ) ) );
        e.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "0" ) ) );

        try {

            // x^3 + 1 = (x + 1)(x^2 - x + 1) and x^2 + 2x + 1 = (x + 1)^2, so the only shared
            // factor is x + 1.
            Assert.assertTrue( p.gcd( q ).equals( e ) );

        }
        catch ( PolynomialException ex ) {

            Assert.assertTrue( false );

        }
    }

    public void testIsMonic() {

        BigPolynomial p = new BigPolynomial( new BigInteger( "4" ), new BigInteger( "34" ), "x", new Random(), true );
        BigPolynomial q = new BigPolynomial( new BigInteger( "56" ) );

        // The non-short-circuit & evaluates both calls. p, built with the trailing flag true, must
        // be monic, while the constant 56 has leading coefficient 56 and must not be.
        Assert.assertTrue( ( p.isMonic() & !q.isMonic() ) );
    }

    public void testIsIntPoly() {

        BigPolynomial p = new BigPolynomial( new BigInteger( "4" ), new BigInteger( "34" ), "x", new Random(), true );
        BigPolynomial q = new BigPolynomial( new BigInteger( "56" ) );

        // This is the reverse pairing from testIsMonic: the generated p must not count as an int
        // poly, and the constant 56 must.
        Assert.assertTrue( ( !p.isIntPoly() & q.isIntPoly() ) );
    }


    public void testCont() {

        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "4" ) ) );
        p.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "3" ) ) );
        p.put( new BigMonomial( new BigInteger( "5" ), new BigInteger( "2" ) ) );
        p.put( new BigMonomial( new BigInteger( "6" ), new BigInteger( "1" ) ) );
        p.put( new BigMonomial( new BigInteger( "9" ), new BigInteger( "0" ) ) );

        // One coefficient is 1, so the gcd of all five coefficients 1, 3, 5, 6 and 9 can only be
        // 1.
        Assert.assertTrue( p.cont().compareTo( BigInteger.ONE ) == 0 );
    }

    public void testIsZero() {

        BigPolynomial p = new BigPolynomial();
        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( BigInteger.ZERO, BigInteger.ZERO ) );
            
        // Both the empty polynomial and one holding only 0x^0 must report zero.
        Assert.assertTrue( p.isZero() & q.isZero() );
    }


    public void testBigIntValue() {

        BigPolynomial p = new BigPolynomial(new BigInteger("56"));

        try {

            // A polynomial built from a single BigInteger must convert back to the same value.
            Assert.assertTrue(p.bigIntValue().compareTo(new BigInteger("56")) == 0);

        }
        catch (PolynomialException e) {

            Assert.assertTrue(false);

        }

        // This has degree 15, so bigIntValue must throw PolynomialException; reaching the line
        // after the call fails the test.
        p = new BigPolynomial("23x15");

        try {

            p.bigIntValue();

            Assert.assertTrue(false);

        }
        catch (PolynomialException e) {

            Assert.assertTrue(true);

        }
    }

    public void testCompareTo() {

        BigPolynomial p1 = new BigPolynomial("3x2 - 6x + 3");
        BigPolynomial p2 = new BigPolynomial("3x2 - 6x + 3");
        BigPolynomial p3 = new BigPolynomial("3x2 + 6x + 3");
        BigPolynomial p4 = new BigPolynomial("3x2 - 6x");
        BigPolynomial p5 = new BigPolynomial("x2 - 6x + 3");

        // Identical strings compare as 0.
        Assert.assertTrue(p1.compareTo(p2) == 0);
        // p2 and p3 differ only in the x coefficient, -6 against 6. The test requires exactly -1,
        // not merely a negative value.
        Assert.assertTrue(p2.compareTo(p3) == -1);
        // p4 lacks p2's constant 3, and p2 must compare as exactly 1.
        Assert.assertTrue(p2.compareTo(p4) == 1);
        // p5 differs only in the leading coefficient, 1 against 3, and p2 must compare as exactly
        // 1.
        Assert.assertTrue(p2.compareTo(p5) == 1);
    }


    public void testFromString() {

        // test normal ...
        BigPolynomial p = new BigPolynomial( "5534545x^33 + -234234x442 - 2343x343 + x32454" );

        // The parser must accept both the x^33 and the x442 exponent forms, turn "- 2343" into a
        // coefficient of -2343, and give the bare x32454 a coefficient of 1.
        BigPolynomial q = new BigPolynomial();
        q.put( new BigMonomial( new BigInteger( "5534545" ), new BigInteger( "33" ) ) );
        q.put( new BigMonomial( new BigInteger( "-234234" ), new BigInteger( "442" ) ) );
        q.put( new BigMonomial( new BigInteger( "-2343" ), new BigInteger( "343" ) ) );
        q.put( new BigMonomial( new BigInteger( "1" ), new BigInteger( "32454" ) ) );

        Assert.assertTrue( p.equals( q ) );

        // test error 1 ...
        try {

            // Four different variable letters in one string must be rejected with
            // IllegalArgumentException.
            new BigPolynomial( "5534545x^33 + -234234y442 - 2343z343 + u32454" );
            Assert.assertTrue( false ); // error, not the same string variable (x,y,z etc.) ...

        }
        catch ( IllegalArgumentException e ) {

            Assert.assertTrue( true );

        }

        // test one monomial ...
        BigPolynomial s = new BigPolynomial( "746" );

        // A bare number parses to one term of degree 0.
        Assert.assertTrue( s.terms.size().compareTo( BigInteger.ONE ) == 0 );
        Assert.assertTrue( s.degree().compareTo( BigInteger.ZERO ) == 0 );

        s = new BigPolynomial( "385x43 + 993" );

        // The trailing constant counts as a second term, and the degree is taken from the 43
        // exponent.
        Assert.assertTrue( s.terms.size().compareTo( new BigInteger("2") ) == 0 );
        Assert.assertTrue( s.degree().compareTo( new BigInteger("43") ) == 0 );
    }

    public void testToString() {

        BigPolynomial p = new BigPolynomial();
        p.put( new BigMonomial( new BigInteger( "12" ), new BigInteger( "54" ) ) );
        p.put( new BigMonomial( new BigInteger( "65" ), new BigInteger( "80" ) ) );
        p.put( new BigMonomial( new BigInteger( "3" ), new BigInteger( "10000" ) ) );

        // Terms were put in ascending exponent order, but the string must list them in descending
        // order. Each term is written as coefficient, variable and exponent with no caret, and
        // terms are joined by " + ".
        Assert.assertTrue( p.toString().equals( "3x10000 + 65x80 + 12x54" ) );
        // The char and String overloads only replace the variable text, and the String may be
        // several characters long.
        Assert.assertTrue( p.toString( 'z' ).equals( "3z10000 + 65z80 + 12z54" ) );
        Assert.assertTrue( p.toString( "qwer" ).equals( "3qwer10000 + 65qwer80 + 12qwer54" ) );
    }

    public void testRandom() {

        BigInteger degree = new BigInteger("100");
        BigInteger coefficient = new BigInteger("300");
        // With the flag true and null passed for the monomial count, the generated polynomial must
        // be dense.
        BigPolynomial p = new BigPolynomial(degree, coefficient, null, "y", new Random(), true);

        // Degree 100 requires 101 terms, one for each exponent from 0 to 100.
        Assert.assertTrue(p.terms.size().compareTo(degree.add(BigInteger.ONE)) == 0);

        BigMonomial m = p.get(degree);

        // The top term must have coefficient 1 and exponent equal to the requested degree.
        Assert.assertTrue(m.getCoefficient().compareTo(BigInteger.ONE) == 0);
        Assert.assertTrue(m.getExponent().compareTo(degree) == 0);

        BigInteger monomials = new BigInteger("10");
        // With the flag false, the count 10 sets the number of terms instead.
        p = new BigPolynomial(degree, coefficient, monomials, "z", new Random(), false);

        Assert.assertTrue(p.terms.size().compareTo(monomials) == 0);

        Iterator iterator = p.getTerms();
        while (iterator.hasNext()) {
        	
            BigMonomial bm = (BigMonomial) iterator.next();

            // Only upper bounds are checked: each coefficient must be at most 300 and each
            // exponent at most 100.
            Assert.assertTrue(bm.getCoefficient().compareTo(coefficient) <= 0);
            Assert.assertTrue(bm.getExponent().compareTo(degree) <= 0);
            // new String gives a distinct object, so this compares by value, and every term must
            // carry the variable "z".
            Assert.assertTrue(bm.getVariable().equals(new String("z")));
        }

        monomials = new BigInteger("90");
        p = new BigPolynomial(degree, coefficient, monomials, "u", new Random(), false);

        // Ninety terms must fit among the 101 exponents from 0 to 100, which leaves little room.
        // The count only matches if each generated term ends up with its own exponent.
        Assert.assertTrue(p.terms.size().compareTo(monomials) == 0);
    }

    /**
     * Declaring PolynomialException lets an exception from gcd end the test as an error instead of
     * being caught here.
     */
    public void testPutAfterCancelledTerm() throws PolynomialException {
        // Adding -x to x + 1 cancels the x term down to coefficient 0, and the later 3x must then
        // land on that exponent and give 3x + 1.
        BigPolynomial p = new BigPolynomial("x+1").add(new BigPolynomial("-x")).add(new BigPolynomial("3x"));
        Assert.assertTrue(p.equals(new BigPolynomial("3x+1")));
        // gcd runs through pseudo-division, which puts into cancelled terms; the answer may be negated
        BigPolynomial g = new BigPolynomial("-9x^2-3x+6").gcd(new BigPolynomial("6x^4+11x^3-4x^2-7x+2"));
        // -9x^2 - 3x + 6 = -3(3x^2 + x - 2), and 6x^4 + 11x^3 - 4x^2 - 7x + 2 = (3x^2 + x -
        // 2)(2x^2 + 3x - 1). The shared factor is therefore 3x^2 + x - 2, and either sign is
        // accepted.
        Assert.assertTrue(g.equals(new BigPolynomial("3x^2+x-2")) || g.equals(new BigPolynomial("-3x^2-x+2")));
    }

    public void testAddDropsCancelledTerms() {
        BigPolynomial p = new BigPolynomial("x^2+x").add(new BigPolynomial("-x^2"));
        // The x^2 terms cancel, so the degree must drop from 2 to 1, which requires the
        // zero-coefficient x^2 term not to be counted.
        Assert.assertEquals(BigInteger.ONE, p.degree());
        // After the cancellation the leading term is x, so the result must be monic rather than
        // report the cancelled x^2 coefficient of 0.
        Assert.assertTrue(p.isMonic());
        // x + (-x) leaves only a cancelled term, and the result must still report zero.
        Assert.assertTrue(new BigPolynomial("x").add(new BigPolynomial("-x")).isZero());
    }
}
