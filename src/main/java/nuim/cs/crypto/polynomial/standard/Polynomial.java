package nuim.cs.crypto.polynomial.standard;

import java.util.ArrayList;
import java.util.Arrays;

import nuim.cs.crypto.euclid.EuclideanAlgorithm;

/**
 * A general purpose polynomial class.  Provides common arithmetic operations,
 * namely addition,subtraction,mutliplication, and modulus.  The modulus
 * function uses the reverse polynomial method as described by Von zur Gathen 
 * and Gerhard (1999) in Modern Computer Algebra, Section 9.1, pages 236-238.
 * 
 */
public class Polynomial {	
	
	/**
     * The collection of terms that make up the polynomial
     */
    protected Monomial[] terms;
	
	/**
	 * Creates a new polynomial as a copy of the given polynomial, cloning each
	 * of its terms.
	 * 
	 * @param p The polynomial to be copied to the new one.
	 */
	public Polynomial(Polynomial p){
		// This goes through the array constructor, so the copy gets its own array and is sorted
		// and merged again.
		this(p.getMonomials());
	}
	
	/**
	 * A constructor to create a polynomial object from a collection of monomials.
	 * The collection is added, and polynomial lifecycle is handled accordingly.
	 * The terms are sorted into a descending exponent order, and any duplicate powers
	 * are consolidated together in a single monomial.
	 * @param terms A vector of Monomials representing the polynomial.  No requirements
	 * are places upon the order of the polynomial, although in principle it should be 
	 * in decreasing exponent order as is its storage order.
	 */
	public Polynomial(Monomial[] terms){
		// A new array is allocated, so later writes into the caller's array do not reach this
		// polynomial. Entries must be non-null.
		this.terms = new Monomial[terms.length];
		for(int i=0; i < terms.length ; i++)
			this.terms[i] =  (Monomial)terms[i].clone();
		//sort the terms into monomial natural order
		Arrays.sort(this.terms);
		//consolidate each term with the same exponent it
		//will be in order of exponent once done
		this.terms = reduce();
	}
	
	/**
	 * Returns the polynomial result of the addition of the current instantiation,
	 * as the augend, with the given polynomial addend.  Since the operands could be
	 * of differing sizes, the larger polynomial is used to dominate iteration.  The
	 * maximum iterations is thus a + b, for terms degree a and b.  As each polynomial
	 * is in standard order, when the Monomial terms exponents match they can be added,
	 * or the monomial with the larger exponent gets shifted into the result.
	 * @param p The addend polynomial
	 * @return A polynomial sum.
	 */
	public Polynomial add(Polynomial p){
		Monomial[] m = p.getMonomials();
		int x = 0, y = 0;
		// Each productive pass takes at least one term from one side, so a + b passes are enough.
		int max = terms.length + m.length;
		ArrayList arrayList = new ArrayList();


		//add or copy the terms from the polynomials to the result collection
		for(int i=0; i < max; i++)
			if(x < terms.length && y < m.length &&
				terms[x].getExponent() == m[y].getExponent()){
				//the same term - add the coefficients
				long coefficient = terms[x].getCoefficient() + m[y].getCoefficient(); 
				// A zero sum is kept as a term until unpad() is applied. Long overflow wraps
				// silently.
				arrayList.add(new Monomial(coefficient, m[y].getExponent() ) );
				x++;
				y++;
			}else if(x < terms.length && (y >= m.length || terms[x].getExponent() > m[y].getExponent())){
				//copy in x term (it's larger)
				arrayList.add(terms[x].clone());
				x++;
			}else if(y < m.length){
				//copy in y term (it's larger)
				arrayList.add(m[y].clone());
				y++;
			} 
		//create a new polynomial from the result and return it
		Monomial[] r = (Monomial[])arrayList.toArray(new Monomial[0]);
		return new Polynomial(r);
	}
	
	/**
	 * Returns the Polynomial result of the subtraction of the current instantiation,
	 * as the minuend, with the given polynomial as the subtrahend.  Since the operands 
	 * could be of differing sizes, the larger polynomial is used to dominate iteration.  
	 * The maximum iterations is thus a + b, for terms degree a and b.  As each polynomial
	 * is in standard order, when the Monomial terms exponents match they can be subtracted,
	 * or the monomial with the larger exponent gets shifted into the result.
	 * @param p The subtrahend polynomial
	 * @return A polynomial difference.
	 */
	public Polynomial subtract(Polynomial p){
		Monomial[] m = p.getMonomials();
		int x = 0, y = 0;
		int max = terms.length + m.length;
		ArrayList arrayList = new ArrayList();
		
		//add or copy the terms from the polynomials to the result collection
		for(int i=0; i < max; i++)
			if(x < terms.length && y < m.length &&
					terms[x].getExponent() == m[y].getExponent()){
					//the same term - subtract the coefficients
					long coefficient = terms[x].getCoefficient() - m[y].getCoefficient(); 
					arrayList.add(new Monomial(coefficient, m[y].getExponent() ) );
					x++;
					y++;
			}else if(x < terms.length && (y >= m.length || terms[x].getExponent() > m[y].getExponent())){
				//copy in x term (it's larger)
				arrayList.add(terms[x].clone());
				x++;
			}else if(y < m.length ){
				//copy in -y term (it's larger)
				arrayList.add(new Monomial(-m[y].getCoefficient(), m[y].getExponent() ) );
				// Terms present only in the subtrahend enter negated.
				y++;
			}

		//create a new polynomial from the result and return it
		Monomial[] r = (Monomial[])arrayList.toArray(new Monomial[0]);
		return new Polynomial(r);			
	}
	
	/**
	 * Returns the polynomial product result of the multiplication of the current 
	 * instantiation, as the multiplicand, with the given multiplier.  Every term
	 * of one operand is multiplied with every term of the other, so the number of
	 * iterations is a * b, for a and b terms.  Terms of equal exponent are
	 * consolidated when the resulting polynomial is created.
	 * @param p The multiplier polynomial
	 * @return A polynomial product.
	 */
	public Polynomial multiply(Polynomial p){
		Monomial[] m = p.getMonomials();
		//do naive vector method of multiplying in terms
		ArrayList arrayList = new ArrayList();
		//multiply the elements of the multiplier with the multiplicand
		//and add them to a result, at the end everything is consolidated
		for(int i=0; i < terms.length ; i++){
			for(int j=0; j < m.length ; j++){
				// Every pair of terms contributes, and equal exponents are merged by the
				// constructor. (2x + 1)(x + 3) gives 2x^2 + 6x + x + 3, stored as 2x^2 + 7x + 3.
				// An empty operand gives an empty product.
				long coefficient = terms[i].getCoefficient() * m[j].getCoefficient(); 
				long exponent = terms[i].getExponent() + m[j].getExponent(); 
				arrayList.add(new Monomial(coefficient, exponent));
			}
		}
		//create the polynomial result.  This also consolidates and
		//returns a new copy.
		Monomial[] r = (Monomial[])arrayList.toArray(new Monomial[0]);
		return new Polynomial(r);
	}
	
	/**
	 * This method returns the Polynomial extended to include dummy coefficients, i.e.
	 * terms with zero value, to the specified long integer as the new degree of the polynomial.
	 * This follows a similar algorithm to gcd's PAD algorithm.
	 * 
	 * @param degree The exponent or degree to add dummy terms up to, in the case of
	 * padding upwards, or to cause the result to conform to a given degree.
	 * @return The padded polynomial.
	 */
	public Polynomial pad(long degree){
		Monomial[] m = getMonomials();
        // 3x^2 + 1 padded to 3 gives 0x^3 + 3x^2 + 0x + 1. Terms above the requested degree are
        // kept, so pad never drops a term.
        long oldDegree = degree();
        int currentMonomial = 0;
        //a list to store the resulting Monomials in
        ArrayList arrayList = new ArrayList();

        //if the current degree is higher than the requested one,
        //then copy over the terms above the requested degree unchanged
        if(oldDegree > degree){
        	//copy the higher power terms
	        while(currentMonomial < m.length && m[currentMonomial].getExponent() > degree){
	        	//copy Monomial, this could be done more efficiently
	        	arrayList.add(m[currentMonomial].clone());
	        	currentMonomial++;
	        }
        }
        
        //fill in every power from the degree down to 0
        for(long i=degree; i>=0; i--){
           //if there are no terms left, then this is a dummy term
           if(currentMonomial >= m.length){
        	   //create a dummy term
        	   arrayList.add(new Monomial(0,i));
           }else if(m[currentMonomial].getExponent()==i){
        	   //copy the Monomial by cloning
        	   arrayList.add(m[currentMonomial].clone());
        	   // This relies on descending order: a stored term is consumed only when its exponent
        	   // equals i.
        	   currentMonomial++;
           }
           else{
        	   //create a dummy term
        	   arrayList.add(new Monomial(0,i));
           }
        }

        //create the new padded polynomial using the result list
        Monomial[] result = (Monomial[])arrayList.toArray(new Monomial[0]);  
        return new Polynomial(result);
	}

    /**
	 * This method returns the Polynomial with all monomials that have a zero
	 * coefficient removed from the polynomial.  The operation creates a new polynomial
	 * to return.
	 * @return The polynomial with zero terms removed
	 */
	public Polynomial unpad(){
		 // An all-zero polynomial becomes empty, and degree() still reports that as 0.
		 Monomial[] m = getMonomials();
        //a list to store the resulting Monomials in
        ArrayList arrayList = new ArrayList();
        //rebuild the polynomial ignoring terms with a 0 coefficient
        for(int i=0; i < m.length; i++)
              if(m[i].getCoefficient() != 0)
                    arrayList.add(m[i].clone());
        //create the new polynomial using the result list
        Monomial[] result = (Monomial[])arrayList.toArray(new Monomial[0]);
        return  new Polynomial(result);
	}

	/**
	 * Returns the polynomial with higher valued powers removed from the polynomial list,
	 * i.e. the polynomial mod x^k.
	 * @param k The exponent bound; only terms with an exponent below k are kept.
	 * @return A copy of this polynomial if its degree is k - 1, otherwise a copy
	 * containing only the terms with an exponent less than k.
	 */
	public Polynomial truncate(long k){
		//so returning the same polynomial is ok if the degree
		//is the value being asked for
		ArrayList array = new ArrayList();
		Polynomial poly;

		//if the degree is already at the high terms then
		//return a copy of the original polynomial
		if(this.degree() !=  k-1){
			//skim off the lower values
		    for(int i=0;i < terms.length; i++){
		      // truncate(2) of x^3 + 2x + 5 gives 2x + 5. When degree() is k - 1 every term
		      // already qualifies, so the plain copy gives the same result.
		      if(terms[i].getExponent() < k){
		          array.add(terms[i].clone());
		      }
		    }
		    //straight copy the terms into a result polynomial
		    poly = new Polynomial((Monomial[])array.toArray(new Monomial[0]));
		}
		else{
			//return a copy of this polynomial
			poly = new Polynomial(this);
		}
		return poly;
	}

	/**
	 * Calculates the inverse of the current polynomial, using the newton inversion
	 * algorithm:
	 * g <- 1
	 * while n < N+1 do:
	 *    n <- MIN {2n,N+1}
	 *    g <- g * (2 - fg) mod x^n
	 * return g
	 * This uses Monomial representation for the polynomial form.
	 * @param N The degree used to find the order of the polynomial
	 * @return The truncated inverse of the polynomial.
	 */
	public Polynomial inverse(long N){
		// Starting from g = 1 is correct mod x only when this polynomial's constant term is 1.
		// From there each Newton pass doubles the number of correct low-order coefficients.
		long n = 1, Nplus1 = N+1;
		//create the polynomial representing 1, initial value of g
		Monomial[] m = new Monomial[1];
		m[0] = new Monomial(1,0);
		Polynomial g =  new Polynomial(m);
		//create the polynomial representing 2
		m = new Monomial[1];
		m[0] = new Monomial(2,0);
		Polynomial two = new Polynomial(m);
		//while n < Nplus1 - render the polynomial until the degree's match
		while(n< Nplus1){
			// Precision runs 1, 2, 4, ... and is capped at N + 1. For N = 4 the passes use n = 2,
			// 4, 5, so the result is the inverse mod x^5.
			n = 2*n;
			if(n > Nplus1)
				n =  Nplus1;
			
			//start the Newton inversion/reciprocal routine
			//calculate fg
			Polynomial h = new Polynomial(truncate(n));
			// Only terms below x^n can reach the truncated product, so f is cut to x^n before
			// multiplying.
			h = h.multiply(g).truncate(n);
			//calculate g*(2 - fg) mod xn
			g = g.multiply(two.subtract(h)).truncate(n);
		}
		//unpadded result
		return g.unpad();
	}
	
	/**
	 * Implements the Rev method to calculate a polynomial C(x) such that :
	 * F(x) = x^d - 1 + x^(d - 2) + .... + x + a0 + (a1)x + (a2)x^2 + ...+ (ad)x^d
	 * and
	 * C(x) = (xd) * F(1/x)
	 * 
	 * @param d The maximum degree.
	 * @return The reversed polynomial
	 */
	public Polynomial rev(long d){
		ArrayList array = new ArrayList();
		long degree  =   degree();

		//create a collection the reference indexes of the polynomial
		int coeffTableSize = (int)(degree + 1);
		// The table is indexed by exponent, so exponents must be non-negative and degree() must
		// fit in an int.
		long[] coeffTable = new long[coeffTableSize];
		int len = terms.length - 1;

		//initialise this collection to zeros
		for(int i=0;i < coeffTableSize; i++)
			coeffTable[i] = 0;
		//set the collection values to that of the coefficient
		for(int i=0; i <= len; i++){
			int index = (int)terms[i].getExponent(); 
			if(terms[i].getCoefficient() != 0){
				coeffTable[index] = terms[i].getCoefficient();
			}
		}
		
		//reverse the polynomial to make a new one up to the given d
		for(long j=0;j<=d;j++){
			long exp = j;
			long coeff = 0;
			//this assumes the exponent matches the
			//index of it's coefficient
			if(d-j<=degree){
				// The coefficient of exponent d - j moves to exponent j. With 2x^2 + 3x + 5 and d
				// = 2 the result is 5x^2 + 3x + 2.
				int index = (int)(d-j);
				if(coeffTable[index] != 0)
					coeff = coeffTable[index];
			}	
			array.add(new Monomial(coeff,exp));
		}
		//create the new polynomial and convert it into standard form (i.e.: trim zero terms)
		Monomial[] result = (Monomial[])array.toArray(new Monomial[0]);
		// unpad() drops zeros, so the result can fall below degree d: x^2 + x reversed with d = 2
		// gives x + 1.
		return new Polynomial(result).unpad();
	}
	
	/**
	 * Returns the smallest exponent of the polynomial that is greater than or
	 * equal to the given argument.
	 * 
	 * @param d The lower bound for the exponent.
	 * @return The nearest exponent of the polynomial, or -1 if there is none.
	 */
	public long ind(long d){
		// degree() + 5 exceeds every stored exponent, so it can only survive as the "none found"
		// sentinel. For exponents 5, 3, 0, d = 1 gives 3 and d = 6 gives -1.
		long pow, min = degree() + 5;
		//iterate through the powers of the polynomial
		for(int i = 0; i < terms.length; i++){
			//look for the smallest index greater than or equal to d
			pow = terms[i].getExponent();
			if(pow >= d && pow < min)
				min = pow;
		}
		//if we could not find a suffix, then return -1
		if(min == degree() + 5)
			min = -1;
		//return the closest suffix
		return min;
	}
	
	/**
	 * Reduces the coefficients of the polynomial modulo the given value.
	 * @param value The modulo value to apply to each coefficient.
	 * @return A new polynomial with tall coefficients in the range of [0..value-1]
	 */
	public Polynomial modCoefficient(long value){
		// The clone has its own array, so replacing its entries leaves this polynomial unchanged.
		Polynomial result = (Polynomial)this.clone();
		//reduce each of the coefficients mod the given value
		for(int i=0;i<result.terms.length;i++){
			// Java % keeps the dividend's sign, so -7 % 5 is -2 and adding 5 gives 3. value must
			// be nonzero, or % throws ArithmeticException.
			result.terms[i] = new Monomial(result.terms[i].getCoefficient() % value, 
											result.terms[i].getExponent());
			if(result.terms[i].getCoefficient() < 0){
				//if the coefficient is negative, then we must use a representative of
				//the reduction 
				result.terms[i] = new Monomial(result.terms[i].getCoefficient() + value, 
						result.terms[i].getExponent());	
			}
		}
		//handle taking the extra parts off the polynomial
		return result.unpad();
	}
	
	/**
	 * Implements the reverse poly modulus algorithm to find the remainder polynomial
	 * from dividing the current modulo dividend polynomial by the given divisor 
	 * polynomial.  This uses the von zur Gathen and Gerhard (1999) in Modern 
	 * Computer Algebra,  Section 9.1, pages 236-238. The rev,ind and inverse 
	 * functions are used here.
	 * 
	 * @param p The divisor polynomial.
	 * @return The remainder polynomial from the calculation. 
	 */
	public Polynomial mod(Polynomial p){
		Polynomial result;
		//get the highest degree of the dividend
	    long xDeg = degree(), 
	    //get the highest degree of the divisor
	    pDeg = p.degree();
	    Polynomial X, Y,q, r;
	    // d is the quotient's degree, so the quotient has d + 1 coefficients and every series step
	    // below works mod x^(d+1). Y's constant term is p's leading coefficient and inverse()
	    // starts from 1, so q is a true inverse only when p is monic.
	    long d = xDeg - pDeg, i;
	    
	    //this also checks if the divisor is a constant
	    if(pDeg == 0){
	    	//the result is a constant, and has the form of:
	    	//i.e.: x^0 term with a zero coefficient
	    	Monomial[] m = new Monomial[1];
			// A constant divisor gives a single zero-coefficient term, not an empty polynomial. An
			// empty divisor also reaches this branch, since degree() reports it as 0.
			m[0] = new Monomial(0,0);
			result = new Polynomial(m); 
			return result;
	    }
	    
		//pre-condition that the dividend degree should be
		//greater than that of the divisor
		if(d >= 0)
	        // X =  rev(xDeg)
	        X =  rev(xDeg);
	    else{
	    	//the dividend is less than that of the divisor
	    	//no mod is required, and the result is the
	    	//dividend
	    	result = (Polynomial)clone();
	    	// A dividend of lower degree than the divisor is already the remainder, so a copy is
	    	// returned.
	    	return result;
	    }
	    
        // Y = rev(p)
        Y = p.rev(pDeg); 
        // q := inverse of Y mod x^(d+1)
        q = Y.inverse(d);
        // q := q * X mod x^(d+1)
        q = q.multiply(X).truncate(d + 1);
        // r := X - q * Y
        r = X.subtract(q.multiply(Y));
        
        //look for the smallest index greater than or equal to d + 1
        i =  r.ind(d + 1);
        
        //shift the polynomial r
        for(int j = 0; j < r.terms.length; j++){
        	// r is a fresh polynomial from subtract(), so overwriting its terms in place changes
        	// no operand. i is the lowest stored exponent at or above d + 1, and a uniform shift
        	// by i keeps the descending order.
        	long coeff = r.terms[j].getCoefficient();
			long exp = r.terms[j].getExponent();
			r.terms[j] = new Monomial( coeff, exp - i );        	
        }
        //now return the reverse of r, unpadded
        result =  r.rev(xDeg - i).unpad(); 
		return result;
	}

	
	/**
	 * Performs an exact pseudo-division of the two polynomials by multiplying the dividend 
	 * polynomial by as many factors of the leading coefficient of the divisor polynomial 
	 * v as required to make exactly exact division possible.
	 * 
	 * This fast technique algorithm conducts a single forward pass subtracting polynomials
	 * to arrive at a result.
     *
	 * Input: u(x) = sum(ui*x^i-0...m),v(x) = sum(vi*x^i-0...n)where vn != 0.
	 * Output: w(x) = sum(wi*x^i-0...m-n)
	 * and A in N such that A*n(x) = v(x) * q(x) + r(x).
	 * 
	 * Algorithm:
	 * A = n m - n + 1, w = v
	 * FOR k = m - n DOWNTO D
	 *   FOR j = n + k - 1 DOWNTO 0
	 *    w' j := { vn * wj, if j < k; vn * wj - wn + k * vj - k, if j => k
	 *   w'= w.
	 *   Return w.
	 *  END
     *
     *@param p The divisor polynomial.
	 *@return The resulting merged polynomial.
     */
	public Polynomial pseudoDivision(Polynomial p){
		//the algorithm assumes low power at 0 for successive lowers up to degree
		Polynomial u = this.pad(this.degree());
		Polynomial v = p.pad(p.degree());
		long m = u.degree();
		long n = v.degree();
		// Padding to their own degree and then flipping makes each array index equal its exponent,
		// so um[j] and vm[j] are the coefficients of x^j that the recurrence addresses directly.
		Monomial[] um = u.getMonomialsFlipped();
		Monomial[] vm = v.getMonomialsFlipped();
		//FOR k =  m - n DOWNTO 0
		for(int k = (int)(m-n); k >= 0; k--){
			//table for the values to be multiplied out
			ArrayList uList = new ArrayList();
			//FOR j =  n + k - 1 DOWNTO 0
			for(int j = (int)(n+k-1); j >= 0; j--){
				long uCoeff = 0;
				if(j < k)
					uCoeff = vm[(int)n].getCoefficient()*um[j].getCoefficient();
				else {
					// For j >= k this is vn*u_j - u_(n+k)*v_(j-k), which cancels the current
					// leading coefficient u_(n+k). The loop starts at n + k - 1, so the cancelled
					// top term is dropped and each pass lowers the degree by one.
					uCoeff = ( vm[(int)n].getCoefficient() * um[j].getCoefficient() ) - 
					( um[(int)(n+k)].getCoefficient() * vm[j-k].getCoefficient());
				}
				uList.add(new Monomial(uCoeff, um[j].getExponent()));
			}
			//copy the modified terms into W
			um = (Monomial[])uList.toArray(new Monomial[0]);
			u = new Polynomial(um);
			// Re-padding and flipping makes index equal exponent again for the next, shorter pass.
			// Each pass multiplies every coefficient by vn, so magnitudes grow fast, and long
			// arithmetic wraps silently on overflow.
			um = u.pad(u.degree()).getMonomialsFlipped();
		}
		// The remainder has degree below n. It is empty when the division is exact, because
		// unpad() drops zero coefficients, and gcd() uses that as its stop signal. If the
		// dividend's degree is below the divisor's, the loop never runs.
		return new Polynomial(um).unpad();
	}

	/**
	 * Implements the PRS - subresultant gcd algorithm as described by Algorithm 3.3.1, 
     * (pages 118-119)of Cohen (1995).  Here both polynomial terms contain integers only.
     * This is an extension (with an applied polynomial division step in between) of the 
     * exact pseudo division algorithm, and is used to resolve the requirement of intermediate 
     * polynomial coefficients becoming rational numbers, which is excluded by the reduced 
     * pseudo division algorithm.
     *  
	 * The algorithm is defined for both polynomials containing integer coefficients that are
	 * not all 0, and for that a Primitive Polynomial Remainder Sequence (PPRS) is formed that
	 * is solved by computing:
	 *   R0 = u, R1 = v, R1 != 0
	 * and computing the partial quotients Qi and the PPRS Ri ... and 
	 * successive steps of R(i-1) = Qi * Ri + R(i+1)  ...where R(i+1) is primitive, belongs to Z[x]
	 *
	 * This implementation computes the sub-resultants using pseudo-divisions to compute Ri
	 * minus the coefficient (normalisation) of each Ri becoming 1.	 
	 * 
	 * NOTE: any two uni-variate polynomials having rational coefficients can be transformed into
	 * two polynomials of integer coefficients and having the same GCD
	 * 
	 * @param p The polynomial divisor.
	 * @return The GCD of the two polynomials.
	 */
	public Polynomial gcd(Polynomial p){
		//REM
		Polynomial r;
		//A brief analysis
		//the algorithm is psuedo-division based, and as such works
		//on two adjacent polynomials over a number of iterations.
		//these are cross cancelling out the coefficients of the
		//highest degree monomial in the polynomials.  Another
		//search for the degree and coefficient is required each 
		//pass and the results are moved around.  This results in
		//many reads and writes to temporary arrays - which is very
		//slow.
		//work on copies so the operands are left unchanged
		Monomial[] m, um = getMonomials().clone(), vm = p.getMonomials().clone();
		//the u and v partial divided polynomials
		Polynomial u,v;
		long contU=0,contV=0;
		long contR;
		
		//u  = u/C(u) and = v/C(v)
		
		//take the content out of the polynomials
		contU = um[0].getCoefficient();
		// The content is folded over every coefficient through EuclideanAlgorithm. Reading um[0]
		// means each operand needs at least one term.
		for(int i=1; i < um.length; i++)
			contU = (new EuclideanAlgorithm(contU, um[i].getCoefficient())).getT();
		contV = vm[0].getCoefficient();
		for(int i=1; i < vm.length; i++)
			contV = (new EuclideanAlgorithm(contV, vm[i].getCoefficient())).getT();
		// d combines both contents and is multiplied back onto the final result.
		long d = (new EuclideanAlgorithm(contU, contV)).getT();
		
		//normalise the polynomials by adjusting the constants
		for(int i=0; i < um.length; i++)
			um[i] = new Monomial(um[i].getCoefficient() / contU, um[i].getExponent());
		// Coefficients are divided by their content with truncating long division, and a zero
		// content throws ArithmeticException. Entries of the cloned arrays are replaced, not
		// mutated, so neither operand changes.
		for(int i=0; i < vm.length; i++)
			vm[i] = new Monomial(vm[i].getCoefficient() / contV, vm[i].getExponent());

		u = new Polynomial(um);
		v = new Polynomial(vm);

		//the divide step
		r = new Polynomial(new Monomial[0]);
		do{
			//let: u = v * q + r :  k times
			r = u.pseudoDivision(v);
			
			// An empty remainder means v divided u exactly, so v is kept as the answer.
			if(r.terms.length != 0){
				// A nonzero constant remainder leaves no common factor of positive degree, so the
				// answer becomes 1 before it is scaled by d.
				if(r.degree() == 0){
					// custom modification in here, sets instead
					//the return type to be 1, a default constant
					m = new Monomial[1];
					m[0] = new Monomial(1,0);
					v = new Polynomial(m);
				}
				else{
					//step 3-> step 2 again
					
					//make u = v and v = r
					u = new Polynomial(v);
					// rm is r's own array and is overwritten in place. The exponents do not
					// change, so r.degree() in the loop test still sees the same value.
					Monomial[] rm = r.getMonomials();
					contR = rm[0].getCoefficient();
					for(int i=1; i < rm.length; i++){
						contR = (new EuclideanAlgorithm(contR, rm[i].getCoefficient())).getT();
					}
					//normalise the polynomial
					for(int i=0; i < rm.length; i++)
						rm[i] = new Monomial(rm[i].getCoefficient() / contR, rm[i].getExponent());

					v = new Polynomial(rm);
				}
			}
		}while(r.terms.length != 0 && r.degree() !=0 );
		//the gcd is the last non zero remainder, scaled by the gcd of the contents
		vm = v.getMonomials();
		for(int i=0; i < vm.length; i++)
			vm[i] = new Monomial(vm[i].getCoefficient() * d, vm[i].getExponent());
		
		v = (new Polynomial(vm)).unpad();	
		return v;
	}
	
	/**
	 * <p>Returns the maximum exponent (power) of the polynomial.</p>
	 * @return The maximum value of the polynomial (an exponent).
	 */
	public long degree(){
		//assume that the polynomial is ordered by decreasing power
		//so return the first term always
		if(terms.length > 0)
			return terms[0].getExponent();
		else
			return 0;
	}
	
	/**
	 * Returns the collection of terms that represent the polynomial object.  It
	 * is essentially an array of Monomials of a certain degree.
	 * 
	 * @return The collection of Monomials.
	 */
	public Monomial[] getMonomials(){
		// Returns the backing array, not a copy. Writing into it changes this polynomial, as gcd()
		// does.
		return terms;
	}
	
	/**
	 * Returns an array of Monomials that represent the polynomial, but has
	 * lifecycle flipped i.e.: matches the algorithm described by gcd, where
	 * the lower terms are at index 0.
	 * 
	 * @return The collection of Monomials, flipped with lowest power item at index 0.
	 */
	public Monomial[] getMonomialsFlipped(){
		Monomial[] m = getMonomials();
		Monomial[] r = new Monomial[m.length];
		for(int i=0; i < r.length; i++ )
			r[i] = (Monomial)m[(r.length - i)-1].clone();
		return r;
	}
	
	/**
	 * Determines whether the polynomial has a 1 as the coefficient of its leading
	 * term and is thus a monic polynomial.
	 * Polynomials in the field of C[x] of the type :
	 * f = xd + a<sub>d-1</sub> x<sup>d-1</sup> + ... + a<sub>1</sub> + a<sub>0</sub>
	 * are called monic polynomials.
	 * 
	 * @return True if the first term has the coefficient 1, false otherwise.
	 */
	public boolean monic(){
		Monomial[] m = getMonomials();
		// Only the first stored term is checked, so a zero-coefficient leading term left by
		// subtract() or pad() makes this false.
		if(m.length > 0)
			if(m[0].getCoefficient() == 1)
				return true;
			else
				return false;
		else
			return false;
	}
	
	/**
	 * Determines whether the specified polynomial is equals to this polynomial.
	 * The method compares each and every element of the polynomial against every
	 * element in the comparitor polynomial.  This also necessitates the length of
	 * each object being the same also.
	 * @return True if the two polynomials are equal in each element and are of the
	 * same size and position, false otherwise.
	 */
	public boolean equals(Object obj){
		// The comparison is positional and zero-coefficient terms count, so 0x^2 + x does not
		// equal x.
		if(obj instanceof Polynomial){
			//cast the object
			Polynomial p = (Polynomial)obj;
			//get the elements of the polynomial
			Monomial[] m = p.getMonomials();
			boolean isEquals = true;
			//quickly determine if they are the same size
			if(terms.length != m.length)
				isEquals = false;
			else{
				//otherwise compare each element
				for(int i=0; i < terms.length; i++)
					if(!(terms[i].equals(m[i]))){
						//mismatch found, exit early and return false
						isEquals = false;
						break;
					}
			}
			return isEquals;
		}else
			return false;
	}

	/**
	 * Returns a new Polynomial object as the deep copy of this object.  This is used to 
	 * create a copy of the current Polynomial object using new elements.  The equals method
	 * will return a true result when evaluating an object with this clone.  The 
	 * polynomial will also be a new object, and will require a cast to be a proper
	 * Polynomial object.
	 * 
	 * @return An object clone of <strong>this</strong> object with elements copied to 
	 * new references.
	 */
	public Object clone(){
		return new Polynomial(this);		
	}

	/**
	 * This method handles the string representation of this polynomial.  A
	 * polynomial is represented by its terms separated by " + ".
	 * @return The polynomial as a string expression.
	 */
	public String toString(){
	    String s = new String();
	    //concatenate the terms, as "term1 + term2"
	    for(int i=0; i < terms.length; i++){
	        s += terms[i];
	        //concatenate plus if we have more elements
	        if(i < terms.length - 1){
	        	s += " + ";
	        }
	    }
	    return s;
	}
	
	/**
	 * Takes the collection of monomials from the new polynomial and consolidates the
	 * terms together that have the same exponent value and returns a new collection of 
	 * them.  This means that the new collection could be smaller than the original
	 * collection.  
	 * 
	 * The condensing of each term is performed by iteration of the Monomial collection, 
	 * whilst monitoring exponents of the same value.  If a matching exponent is found 
	 * then the coefficients of each are added together for the final result.
	 * 
	 * @return The new vector of Monomials modified to contain no duplicate terms.
	 */
	private Monomial[] reduce(){
		//if we have terms, then we can lookup the neighbour when
		//consolidating the result
		if(terms.length > 0){
			// Only neighbours are merged, so this relies on the sort placing equal exponents
			// together. Sums of zero stay as zero-coefficient terms; an empty input gives an empty
			// array.
			ArrayList arrayList = new ArrayList();

			//create a clone of the first term, this is
			//where iteration starts from
			Monomial current = (Monomial)terms[0].clone();

			//iterate from the second term - where a neighbour can be found			
			for(int i=1; i < terms.length; i++){
				//if the current monomial base value is identical
				//then consolidate the coefficients, otherwise add to the
				//modified result, and reset the current copy 
				if(current.getExponent() == terms[i].getExponent())
					current = new Monomial((current.getCoefficient() + terms[i].getCoefficient()),
												current.getExponent()); 
				else{
					//add our current Monomial to the vector
					arrayList.add(current);
					//allocate the next Monomial to the current
					current = (Monomial)terms[i].clone();
				}
			}
			//add the final cloned result into the vector
			arrayList.add(current);
			//convert arraylist into a Monomial array
			return (Monomial[])arrayList.toArray(new Monomial[0]);
		}
		else{
			return  new Monomial[0];
		}
	}
}
