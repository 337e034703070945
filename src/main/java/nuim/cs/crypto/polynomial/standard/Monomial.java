package nuim.cs.crypto.polynomial.standard;

/**
 * Contains an exponent and coefficient
 */
public class Monomial implements Comparable {

  //*******************************
  // Private attributes
  //*******************************
  private long coefficient;
  private long exponent;

  //*******************************
  // Public methods
  //*******************************
  public Monomial(Monomial m) {
    this(m.getCoefficient(), m.getExponent());
  }

  public Monomial(long coefficient, long exponent) {
    this.coefficient = coefficient;
    this.exponent = exponent;
  }

  public long getCoefficient() {
    return coefficient;
  }

  public long getExponent() {
    return exponent;
  }

  /**
   * Non-Monomial arguments, null included, compare unequal.
   */
  public boolean equals(Object obj) {
    if (obj instanceof Monomial) {
      Monomial m = (Monomial) obj;
      if (this.getCoefficient() == m.getCoefficient()
          && this.getExponent() == m.getExponent()) {
        return true;
      }
      else
        return false;
    }
    return false;
  }

  /**
   * Equal monomials give equal sums, so this stays consistent with equals. Swapped pairs such as
   * (3,6) and (6,3) collide, and the long sum is cut to int.
   */
  public int hashCode(){
    return (int)(coefficient+exponent);
  }
  
  public Object clone() {
    return new Monomial(this);
  }

  /**
   * Compare object
   *
   * @param obj container for Monomial object
   * @return flag indicates compare result
   */
  public int compareTo(Object obj) {
    // Higher exponents sort first and, at equal exponent, higher coefficients. A positive result
    // means this monomial sorts after obj: (3,2) against (3,3) gives 1.
    if(obj instanceof Monomial) {
      Monomial m = (Monomial)obj;
    
      if(getExponent() == m.getExponent()) {
        return Long.compare(m.getCoefficient(), getCoefficient());    
      }
      else {
        return Long.compare(m.getExponent(), getExponent());
      }
    }
    // Non-Monomial arguments fail here rather than returning an order.
    throw new ClassCastException("Could not convert object to Monomial");
  }
  
  public String toString() {
    // Prints the coefficient, the letter x, then the exponent: (3,2) becomes "3x2".
    return getCoefficient() + "x" + getExponent();
  }
   
}
