/*
 * Exception for polynomial errors whose message is either given directly or looked up by key in
 * the shared resource bundle and filled with arguments through MessageFormat. getMessage and
 * toString both return that stored text.
 */
package nuim.cs.crypto.polynomial;

import java.text.MessageFormat;

/**
 * Used to throw polynomial exceptions.
 *
 */
public class PolynomialException extends Exception implements PolynomialResourceBundle {

    /**
     * These are keys for the constructors that take arguments, which look them up in the bundle.
     */
    public static final String NON_MONIC_POLYNOMIAL = "NonMonicPolynomial";
    public static final String NO_INTEGER_EQUIVALENT = "NoIntegerEquivalent";
    public static final String DIFFERENT_FIELD = "DifferentField";

    protected String message;

    public PolynomialException(String message) {
        setMessage(message);
    }

    public PolynomialException(String message, Object arg) {
        this(message, new Object[] { arg });
    }

    public PolynomialException(Class cls, String method, Object arg) {
        this(cls, method, new Object[] { arg });
    }

    public PolynomialException(Class cls, String method, Object[] arg) {
        // The bundle key here is the class name, a dot and the method name.
        this(cls.getName() + "." + method, arg);
    }

    public PolynomialException(String message, Object[] args) {
        // A key missing from the bundle makes getString throw MissingResourceException instead of
        // building this exception.
        String msg = resources.getString(message);
        MessageFormat msgFmt = new MessageFormat(msg);
        setMessage(msgFmt.format(args));
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String toString() {
        return message;
    }
}
