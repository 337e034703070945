/*
 * Loads the polynomial message bundle once, shared by every implementing class.
 */
package nuim.cs.crypto.polynomial;

import java.util.ResourceBundle;

public interface PolynomialResourceBundle {
    public static final ResourceBundle resources = ResourceBundle.getBundle("nuim.cs.crypto.polynomial.PolynomialBundle");

}
