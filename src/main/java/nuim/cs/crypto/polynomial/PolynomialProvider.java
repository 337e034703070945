package nuim.cs.crypto.polynomial;

import java.util.Hashtable;

import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.evaluate.SchoolBookEvaluateStrategy;
import nuim.cs.crypto.polynomial.big.strategy.multiply.SchoolBookMultiplyStrategy;

/**
 * A registry of prototype polynomials, each mapped to a provider name.
 * 
 * 
 */
public class PolynomialProvider {

    public static final String DEFAULT = "default";
    public static final String SCHOOL_BOOK = "school";

    protected Hashtable table;

    public PolynomialProvider() {
        table = new Hashtable();
        BigPolynomial p = new BigPolynomial();
        // DEFAULT is cloned before the strategies are set, so it keeps the polynomial's initial
        // strategies.
        table.put(DEFAULT, p.clone());
        p.setEvaluateStrategy(new SchoolBookEvaluateStrategy());
        p.setMultiplyStrategy(new SchoolBookMultiplyStrategy());
        // Each entry is a separate clone taken at that point, so later changes to p do not replace
        // the stored prototypes.
        table.put(SCHOOL_BOOK, p.clone());
    }

    /**
     * Answer the polynomial parsed from the given string, using the prototype
     * associated with the provided name.
     */
    public BigPolynomial getInstance(String name, String polynomial) {
        // Hashtable rejects null keys anyway. These checks give clearer messages.
        if (name == null) {
            throw new NullPointerException("name cannot be null");
        }
        if (polynomial == null) {
            throw new NullPointerException("polynomial cannot be null");
        }
        BigPolynomial p = (BigPolynomial) table.get(name);
        if (p == null) {
            throw new IllegalArgumentException(
                    "no polynomial associated with name : " + name);
        }
        // A copy of the prototype is passed in so the parsed polynomial carries its strategies, as
        // the provider test expects, and the stored prototype stays empty.
        p = (BigPolynomial) p.clone();
        return p.fromString(polynomial, p);
    }
 
}
