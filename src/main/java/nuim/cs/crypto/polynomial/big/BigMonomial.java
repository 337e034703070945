package nuim.cs.crypto.polynomial.big;

import java.math.BigInteger;

/**
 * A monomial with BigInteger coefficient and exponent.
 * 
 */
public class BigMonomial implements Comparable
{	
	/* coefficient of monomial */
	private BigInteger coefficient;
	/* exponent of monomial */
	private BigInteger exponent;
	/* if this were to be a multivariate polynomial, this variable could
	 * keep track of which variable in the monomial is used in the polynomial.
	 * "x" is the default value.
	 */
	private String variable = "x";
	
	/**
	 * Parses text such as "23x4" or "-3y543"; the variable is taken from the text and defaults to
	 * "x" when there is none, as in "3".
	 */
	public BigMonomial(String str) {
		this(BigMonomial.fromString(str));
	}
	
	public BigMonomial(String str, String variable) {
		this(BigMonomial.fromString(str, variable));
	}
	
	public BigMonomial(BigMonomial m) {
		this(m.getCoefficient(), m.getExponent(), m.variable);
	}
	
	public BigMonomial(BigInteger coefficient, BigInteger exponent, String variable) {
		this(coefficient, exponent);
		this.variable = new String(variable);
	}
	
	public BigMonomial(BigInteger coefficient, BigInteger exponent) {
		// Copies through the decimal string so that the stored values are new instances. The
		// getters hand out copies the same way.
		this.coefficient = new BigInteger(coefficient.toString());
		this.exponent = new BigInteger(exponent.toString());
	}
	
	/**
	 * Only like terms combine: the exponent and the variable must both match, otherwise
	 * IllegalArgumentException. For example 3x2 + 4x2 = 7x2.
	 */
	public BigMonomial add(BigMonomial other) {
		if (this.getExponent().compareTo(other.getExponent()) == 0
				&& this.getVariable().equals(other.getVariable())) {
			return new BigMonomial(this.getCoefficient().add(other.getCoefficient()),
					this.getExponent(), this.getVariable());
		} else
			throw new IllegalArgumentException
				("Two BigMonomials must have same exponent to perform addition.");
	}
	
	public BigMonomial subtract(BigMonomial other) {
		// Carries the same like-term rule as add, since it adds the negation.
		return this.add(other.negate());
	}
	
	/**
	 * Coefficients multiply and exponents add, for example 2x3 * 5x4 = 10x7. Only the variable has
	 * to match.
	 */
	public BigMonomial multiply(BigMonomial other) {
		if (this.getVariable().equals(other.getVariable())) {
			return new BigMonomial(this.getCoefficient().multiply(other.getCoefficient()),
					this.getExponent().add(other.getExponent()), this.getVariable());
		} else
			throw new IllegalArgumentException
				("Two BigMonomials must have same variable to perform multiplication");
	}
	
	/**
	 * The coefficient division truncates toward zero and the exponents subtract, for example 7x5 /
	 * 2x2 = 3x3. The exponent may go negative, and a zero divisor coefficient throws
	 * ArithmeticException.
	 */
	public BigMonomial divide(BigMonomial other) {
		if (this.getVariable().equals(other.getVariable())) {
			return new BigMonomial(this.getCoefficient().divide(other.getCoefficient()),
					this.getExponent().subtract(other.getExponent()), this.getVariable());
		} else
			throw new IllegalArgumentException
				("Two BigMonomials must have same variable to perform multiplication");
	}
	
	public BigMonomial negate() {
		return new BigMonomial(coefficient.negate(), exponent, variable);
	}
	
	public BigInteger getCoefficient() {
		return new BigInteger(coefficient.toString());
	}
	
	public BigInteger getExponent() {
		return new BigInteger(exponent.toString());
	}
	
	public String getVariable() {
		return variable;
	}
	
	public boolean equals(Object obj) {
		if (obj instanceof BigMonomial) {
			BigMonomial m = (BigMonomial) obj;
			// The variable is not compared, so 2x3 equals 2y3.
			if (m.getCoefficient().compareTo(getCoefficient()) == 0
					&& m.getExponent().compareTo(getExponent()) == 0)
				return true;
			else
				return false;
		} else
			return false;
	}
	
	public Object clone() {
		return new BigMonomial(this);
	}
	
	/**
	 * Sorts by exponent first then coefficent,
	 * Useful for exact equality.
	 */
	public int compareToExact(Object obj) {
		// Orders by ascending exponent, then ascending coefficient. This is the opposite direction
		// to compareTo.
		if (obj instanceof BigMonomial) {
			BigMonomial m = (BigMonomial) obj;
			if (getExponent().compareTo(m.getExponent()) == 0)
				return getCoefficient().compareTo(m.getCoefficient());
			else
				return getExponent().compareTo(m.getExponent());
		} else
			throw new ClassCastException("Could not convert object to BigMonomial");
	}
	
	/**
	 * Sorts by exponent, highest first
	 */
	public int compareTo(Object obj) {
		if (obj instanceof BigMonomial) {
			BigMonomial m = (BigMonomial) obj;
			// The operands are reversed so that higher exponents sort first. The coefficient is
			// ignored, so terms with equal exponents compare as 0.
			return m.getExponent().compareTo(getExponent());
		} else
			throw new ClassCastException("Could not convert object to BigMonomial");
	}
	
	public static BigMonomial fromString(String str) {
		if (str == null)
			throw new NullPointerException("str cannot be null");
		
		// Whatever remains after removing signs, digits, '^' and whitespace becomes the variable, so
		// "-3y543" and "+2 y^3" give "y".
		String variable = BigMonomial.getVariable(str);
		
		if (variable.length() == 0)
			variable = "x";
		
		return BigMonomial.fromString(str, variable);
	}
	
	public static BigMonomial fromString(String str, String variable) {
		if (str == null)
			throw new NullPointerException("str cannot be null");
		
		if (variable == null)
			throw new NullPointerException("variable cannot be null");
		
		// regular expressions allowed \s* match pattern \s with as many as possible
		// occurrences. In this case we remove all whitespace matches
		str = str.replaceAll("(\\s)*","");
		
		// remove all occurances of the character '^'
		str = str.replaceAll("(\\^)*","");
		
		// remove all occurances of the character '+'
		str = str.replaceAll("(\\+)*","");
		
		// By this point "+2 x^3" has become "2x3". The exponent digits therefore follow the
		// variable directly.
		if (!BigMonomial.isMonomial(str))
			throw new IllegalArgumentException("str is not a valid monomial : " + str);
		
		// we search for index of variable _first_
		int index = str.indexOf(variable);
		
		// Defaults cover a bare constant (exponent 0) and a bare variable (coefficient 1).
		String c = new String("1");// coefficient string
		String e = new String("0");// exponent string
		
		// if there is no variable, all string is coefficient 
		if (index < 0)
			c = new String(str);
		
		// if the variable is not first character
		// then we know there is a number before it
		if (index > 0) {
			// A lone "-" before the variable means -1, as in "-x746". When the variable comes
			// first the coefficient stays 1.
			c = str.substring(0, index);
			// if '-' we need to append 1 to get -1
			if (c.equals(new String("-")))
				c = c.concat("1");
		}
		
		// we are here because there is variable in string
		// so a string of length > 0 may follow the variable.
		// If there is not such a string then the exponent is 1
		if (index >= 0) {
			// A variable with nothing after it means exponent 1, so "5x" gives 5x1.
			e = new String("1");
			if (index+variable.length() < str.length())
				e = str.substring(index+variable.length());
		}
		
		// coefficent may be negative
		return new BigMonomial(new BigInteger(c), new BigInteger(e), variable);
	}
	
	/**
	 * The pattern ends in \S*, so any string without whitespace passes. Bad digits show up later
	 * as NumberFormatException from BigInteger.
	 */
	public static boolean isMonomial(String str) {
		if (str == null)
			throw new IllegalArgumentException("str cannot be null");
		
		// matches an optional + or -, followed by 0 or more digits,
		// followed by 0 or more non-whitespace characters, followed by
		// an optional ^ and 0 or more digits
		// 1xx, 4z, -xooo, wxr
		String monomial = new String("[-+]?[\\d]*(\\S)*((\\^)?(\\d)*)?");
		
		if (str.matches(monomial))
			return true;
		else
			return false;
	}
	
	public static String getVariable(String str) {
		if (str == null)
			throw new IllegalArgumentException("str cannot be null");
		
		return str.replaceAll("[-+\\d\\^\\s]*", "");
	}
	
	public String toString() {
		return this.toString(variable);
	}
	
	public String toString(char var) {
		return this.toString(String.valueOf(var));
	}
	
	/**
	 * Prints the coefficient, variable and exponent with no separators, always including both
	 * numbers, so 3 prints as "3x0". A null var falls back to the stored variable.
	 */
	public String toString(String var) {
		if (var == null)
			return new String(getCoefficient() + variable + getExponent());
		else
			return new String(getCoefficient() + var + getExponent());
	}
}
