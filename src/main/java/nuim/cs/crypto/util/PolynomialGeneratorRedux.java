/*
 * Generates an XML file of timing test cases for polynomial and BigInteger operations and writes
 * it to polytiming.xml in the working directory. run declares class aliases, method descriptors
 * (some carrying a strategy setter and strategy class), and instances: five BigInteger values plus
 * randomly generated univariate and bivariate polynomials kept as strings. writeTests pairs each
 * method with every instance whose alias matches the method's receiver alias, and then with every
 * instance matching its first parameter alias. Each pair adds one "time" element under an "auto"
 * root. Progress and the generation parameters are printed to standard output.
 */
package nuim.cs.crypto.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Random;

import nuim.cs.crypto.polynomial.big.BigPolynomial;
import nuim.cs.crypto.polynomial.big.strategy.divide.PseudoDivisionStrategy;
import nuim.cs.crypto.polynomial.big.strategy.divide.SyntheticDivisionStrategy;
import nuim.cs.crypto.polynomial.big.strategy.evaluate.HornerEvaluateStrategy;
import nuim.cs.crypto.polynomial.big.strategy.evaluate.SchoolBookEvaluateStrategy;
import nuim.cs.crypto.polynomial.big.strategy.multiply.BinarySegmentationMultiplyStrategy;
import nuim.cs.crypto.polynomial.big.strategy.multiply.SchoolBookMultiplyStrategy;
import nuim.cs.crypto.polynomial.bigbivariate.BigBivariatePolynomial;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

public class PolynomialGeneratorRedux {

    public static void main(final String[] args) {
	final PolynomialGeneratorRedux generator = new PolynomialGeneratorRedux();
	generator.run();
    }


    /**
     * Everything is built in memory first and written in one pass at the end, so nothing reaches
     * the file until every pairing has been generated.
     */
    public void run() {
	// define high level classes to be tested
	final MyClass[] myClass = new MyClass[3];
	myClass[0] = new MyClass(BigPolynomial.class.getName(), "bup");
	myClass[1] = new MyClass(BigBivariatePolynomial.class.getName(), "bbp");
	myClass[2] = new MyClass(BigInteger.class.getName(), "bi");

	// define methods to be tested
	final ArrayList arrayList = new ArrayList();
	// Listing the same method once per strategy class yields a separate time element set for each
	// strategy, all sharing the same instances.
	arrayList.add(new MyMethod("bup", "multiply", "sb_bup_mult", new String[]{"bup"}, "setMultiplyStrategy", SchoolBookMultiplyStrategy.class.getName()));
	arrayList.add(new MyMethod("bup", "multiply", "bs_bup_mult", new String[]{"bup"}, "setMultiplyStrategy", BinarySegmentationMultiplyStrategy.class.getName()));
	arrayList.add(new MyMethod("bup", "divide", "bup_pd_div", new String[]{"bup"}, "setDivisionStrategy", PseudoDivisionStrategy.class.getName()));
	arrayList.add(new MyMethod("bup", "divide", "bup_sd_div", new String[]{"bup"}, "setDivisionStrategy", SyntheticDivisionStrategy.class.getName()));
	arrayList.add(new MyMethod("bup", "evaluate", "bup_he_eval", new String[]{"bi"}, "setEvaluateStrategy", HornerEvaluateStrategy.class.getName()));
	arrayList.add(new MyMethod("bup", "evaluate", "bup_sb_eval", new String[]{"bi"}, "setEvaluateStrategy", SchoolBookEvaluateStrategy.class.getName()));
	// SyntheticDivisionStrategy is an evaluate strategy as well as a divide strategy.
	arrayList.add(new MyMethod("bup", "evaluate", "bup_sd_eval", new String[]{"bi"}, "setEvaluateStrategy", SyntheticDivisionStrategy.class.getName()));
	// Descriptors without a strategy produce time elements with no strategy child.
	arrayList.add(new MyMethod("bup", "mod", "bup_mod", new String[]{"bup"}));
	arrayList.add(new MyMethod("bup", "gcd", "bup_gcd", new String[]{"bup"}));
	arrayList.add(new MyMethod("bbp", "multiply", "bbp_mult", new String[]{"bbp"}));
	arrayList.add(new MyMethod("bbp", "divide", "bbp_div", new String[]{"bbp"}));
	final MyMethod[] myMethod = (MyMethod[]) arrayList.toArray(new MyMethod[0]);

	// The values are in descending order, which matters because the monomial loops only pick
	// entries after the degree's index, so each monomial value is smaller than the degree it is
	// paired with.
	BigInteger[] values = new BigInteger[5];
	values[0] = new BigInteger("1000");
	values[1] = new BigInteger("800");
	values[2] = new BigInteger("600");
	values[3] = new BigInteger("400");
	values[4] = new BigInteger("200");

	// generate parameter instances
	final ArrayList myArrayList = new ArrayList();
	// All three names refer to the same array, so degree, coefficient and monomial draw from the
	// same five values.
	final BigInteger[] degree = values;
	final BigInteger[] coefficient = values;
	final BigInteger[] monomial = values;
	// These become "bi" instances; every method here has a "bup" or "bbp" receiver, so they are
	// used only as evaluate parameters.
	for (int i = 0; i < values.length; i++) {
	    final MyBigInteger myBigInteger = new MyBigInteger(values[i].toString());
	    myArrayList.add(myBigInteger);
	}
	System.out.println("Start Generating Univariate Polynomials");
	String[] up = getUnivariatePolynomials(degree, coefficient, monomial);
	System.out.println("Finished Generating Univariate Polynomials");
	for (int i = 0; i < up.length; i++) {
	    final MyUnivariatePolynomial myUnivariatePolynomial = new MyUnivariatePolynomial(up[i]);
	    myArrayList.add(myUnivariatePolynomial);
	}
	System.out.println("Start Generating Bivariate Polynomials");
	String[] bp = getBivariatePolynomials(degree, coefficient, monomial);
	System.out.println("Finished Generating Bivariate Polynomials");
	for (int i = 0; i < bp.length; i++) {
	    final MyBivariatePolynomial myBivariatePolynomial = new MyBivariatePolynomial(bp[i]);
	    myArrayList.add(myBivariatePolynomial);
	}
	// Instances are ordered BigIntegers first, then univariate, then bivariate, and writeTests
	// emits elements in that order within each method.
	final MyInstance[] myInstance = (MyInstance[]) myArrayList.toArray(new MyInstance[0]);

	// now construct xml
	Element root = new Element("auto");
	root = writeTests(root, myClass, myMethod, myInstance);
	Document doc = new Document(root);
	// This JDOM outputter indents with two spaces and writes new lines; text normalization
	// collapses whitespace inside the polynomial strings.
	final XMLOutputter out = new XMLOutputter("  ", true);
	out.setTextNormalize(true);
	// The stream is closed by try-with-resources; an IOException is only printed and run then
	// returns normally.
	try (FileOutputStream file = new FileOutputStream("polytiming.xml")) {
	    out.output(doc, file);
	} catch (final IOException e) {
	    e.printStackTrace();
	}
    }

    /* returns string representation of random univariate polynomials and writes to standard output degree, coefficient, and monomial used to generate polynomials */
    public String[] getUnivariatePolynomials(final BigInteger[] degree, final BigInteger[] coefficient, final BigInteger[] monomial) {
	// The first pass makes one polynomial per degree/coefficient pair, 5 × 5 = 25. The second adds
	// a monomial taken from a later index, for 4+3+2+1+0 = 10 per coefficient, or 50, giving 75
	// strings in total.
	BigPolynomial p = null;
	final ArrayList arrayList = new ArrayList();

	for (int i = 0; i < degree.length; i++) {
	    for (int j = 0; j < coefficient.length; j++) {
		// A fresh unseeded Random on each call means the generated polynomials differ from run to
		// run.
		p = new BigPolynomial(degree[i], coefficient[j], "x", new Random(), true);
		arrayList.add(p.toString());
		System.out.println(degree[i] + ":" + coefficient[j]);
	    }
	}
	for (int i = 0; i < degree.length; i++) {
	    for (int j = 0; j < coefficient.length; j++) {
		// With degree[0] = 1000 this pairs monomials 800, 600, 400 and 200; the last degree, 200,
		// has no later entry, so it gets no monomial variants.
		for (int k = i + 1; k < monomial.length; k++) {
		    p = new BigPolynomial(degree[i], coefficient[j], monomial[k], "x", new Random(), true);
		    arrayList.add(p.toString());
		    System.out.println(degree[i] + ":" + coefficient[j] + ":" + monomial[k]);
		}
	    }
	}
	return (String[]) arrayList.toArray(new String[0]);
    }


    /* returns string representation of random bivariate polynomials and writes to standard output total degree, coefficient, and monomial used to generate polynomials */
    public String[] getBivariatePolynomials(final BigInteger[] totalDegree, final BigInteger[] coefficient, final BigInteger[] monomial) {
	// The counts mirror the univariate generator: 25 polynomials with a null monomial, then 50
	// with a monomial from a later index, 75 in all.
	BigBivariatePolynomial bp = null;
	final ArrayList arrayList = new ArrayList();
	for (int i = 0; i < totalDegree.length; i++) {
	    for (int k = 0; k < coefficient.length; k++) {
		bp = new BigBivariatePolynomial(totalDegree[i], coefficient[k], null, "x", "y", new Random());
		arrayList.add(bp.toString(true));
		System.out.println(totalDegree[i] + "#" + coefficient[k]);
	    }
	}
	for (int i = 0; i < totalDegree.length; i++) {
	    for (int k = 0; k < coefficient.length; k++) {
		for (int l = i + 1; l < monomial.length; l++) {
		    bp = new BigBivariatePolynomial(totalDegree[i], coefficient[k], monomial[l], "x", "y", new Random());
		    arrayList.add(bp.toString(true));
		    System.out.println(totalDegree[i] + "#" + coefficient[k] + "#" + monomial[l]);
		}
	    }
	}
	return (String[]) arrayList.toArray(new String[0]);
    }


    /**
     * For a method whose receiver and parameter are both "bup", 75 receivers × 75 parameters give
     * 5625 time elements. An evaluate method gets 75 × 5 = 375, because only the five "bi"
     * instances match its parameter.
     */
    public Element writeTests(Element root, final MyClass[] myClass, final MyMethod[] method, final MyInstance[] instance) {
	for (int j = 0; j < method.length; j++) {
	    for (int k = 0; k < instance.length; k++) {
		if (method[j].getClassAlias().equals(instance[k].getClassAlias())) {
		    // we now have a method/instance pair for the exact operation specified
		    // assemble remaining elements to run timing on
		    String className = new String();
		    // Without a break, the last matching alias wins; if none matches, className stays an
		    // empty string.
		    for (int i = 0; i < myClass.length; i++) {
			if (instance[k].getClassAlias().equals(myClass[i].getAlias())) {
			    className = myClass[i].getName();
			}
		    }

		    String methodName = method[j].getMethod();
		    String parameterClass = new String();
		    String parameter = new String();
		    // Only the first parameter alias is used, so every method must have a non-null
		    // parameter array with at least one entry.
		    final String parameterAlias = method[j].getParameters()[0];
		    String instanceString = instance[k].toString();

		    for (int l = 0; l < instance.length; l++) {
			if (instance[l].getClassAlias().equals(parameterAlias)) {
			    for (int i = 0; i < myClass.length; i++) {
				if (parameterAlias.equals(myClass[i].getAlias())) {
				    parameterClass = myClass[i].getName();
				    // Setting the index past the end exits the loop, so here the first matching
				    // alias wins.
				    i = myClass.length; //try to speed up by quitting loop
				}
			    }
			    parameter = instance[l].toString();
			    // Only when both the setter name and the strategy class are set is the strategy
			    // form used; otherwise the element carries no strategy.
			    if (method[j].getStrategy() != null && method[j].getStrategyMethod() != null) {
				root.addContent(new MyTime(className, methodName, instanceString, new String[] {parameterClass}, new String[] {parameter}, method[j].getStrategyMethod(), method[j].getStrategy()).toElement());
			    }
			    else {
				root.addContent(new MyTime(className, methodName, instanceString, new String[] {parameterClass}, new String[] {parameter}).toElement());
			    }
			    // One dot is printed per element written.
			    System.out.print(".");
			}  // end if
		    } // end for l
		}  // end if
	    } // end for k
	} // end for j
	System.out.println();
	return root;
    } // end writetests()


    /**
     * Describes one operation to time: the receiver alias, the method name, a label, parameter
     * aliases, and optionally a strategy setter with a strategy class name.
     */
    class MyMethod {
	String classAlias;
	String method;
	String alias;
	String[] parameters;
	String strategyMethod;
	String strategy;

	MyMethod(final String classAlias, final String method, final String alias, final String[] parameters) {
	    this.classAlias = classAlias;
	    this.method = method;
	    this.alias = alias;
	    // A null argument leaves parameters null, and writeTests would then fail when it reads
	    // index 0.
	    if (parameters != null) {
		this.parameters = parameters;
	    }
	}


	/**
	 * strategyMethod names a setter on the receiver, such as setMultiplyStrategy, and strategy
	 * holds the fully qualified class name passed through to the XML.
	 */
	MyMethod(final String classAlias, final String method, final String alias, final String[] parameters, final String strategyMethod, final String strategy) {
	    this(classAlias, method, alias, parameters);
	    this.strategyMethod = strategyMethod;
	    this.strategy = strategy;
	}


	String getAlias() {
	    return alias;
	}


	String getMethod() {
	    return method;
	}


	String getClassAlias() {
	    return classAlias;
	}


	String[] getParameters() {
	    return parameters;
	}


	String getStrategyMethod() {
	    return strategyMethod;
	}


	String getStrategy() {
	    return strategy;
	}
    }


    /**
     * Maps a short alias to a fully qualified class name; writeTests resolves both receiver and
     * parameter classes through these entries.
     */
    class MyClass {
	String name;
	String alias;

	MyClass(final String name, final String alias) {
	    this.name = name;
	    this.alias = alias;
	}


	String getAlias() {
	    return alias;
	}


	String getName() {
	    return name;
	}
    }


    /**
     * The alias returned here links an instance to MyClass and MyMethod entries, and toString
     * gives the text written into the XML.
     */
    interface MyInstance {
	String getClassAlias();
    }


    /**
     * Holds a BigInteger in decimal string form under alias "bi".
     */
    class MyBigInteger implements MyInstance {
	String biginteger;

	MyBigInteger(final String biginteger) {
	    this.biginteger = biginteger;
	}


	public String getClassAlias() {
	    return "bi";
	}


	public String toString() {
	    return biginteger;
	}
    }


    /**
     * Holds a univariate polynomial string under alias "bup".
     */
    class MyUnivariatePolynomial implements MyInstance {
	String polynomial;

	MyUnivariatePolynomial(final String polynomial) {
	    this.polynomial = polynomial;
	}


	public String getClassAlias() {
	    return "bup";
	}


	public String toString() {
	    return polynomial;
	}
    }


    /**
     * Holds a bivariate polynomial string under alias "bbp".
     */
    class MyBivariatePolynomial implements MyInstance {
	String polynomial;

	MyBivariatePolynomial(final String polynomial) { this.polynomial = polynomial; }


	public String getClassAlias() { return "bbp"; }


	public String toString() { return polynomial; }
    }


    /**
     * One timing case: receiver class and method, receiver text, parallel arrays of parameter
     * classes and values, and an optional strategy.
     */
    class MyTime {
	String className;
	String methodName;
	String instance;
	String[] parameterClasses;
	String[] parameters;
	String strategyMethod;
	String strategy;

	MyTime(final String className, final String methodName, final String instance, final String[] parameterClasses, final String[] parameters) {
	    this.className = className;
	    this.methodName = methodName;
	    this.instance = instance;
	    this.parameterClasses = parameterClasses;
	    this.parameters = parameters;
	    // Each parameter class is paired with the value at the same index, so a length mismatch is
	    // rejected; writeTests always passes one-element arrays.
	    if (this.parameterClasses.length != parameters.length) {
		throw new IllegalArgumentException("parameterClasses array must be the same length as parameters array");
	    }
	}


	MyTime(final String className, final String methodName, final String instance, final String[] parameterClasses, final String[] parameters, final String strategyMethod, final String strategy) {
	    this(className, methodName, instance, parameterClasses, parameters);
	    this.strategyMethod = strategyMethod;
	    this.strategy = strategy;
	}


	/**
	 * Produces a time element with class and method attributes, an instance child, one parameter
	 * child per value carrying its class, and a strategy child only when both strategy fields are
	 * non-null.
	 */
	Element toElement() {
	    Element t = new Element("time");

	    t.setAttribute("class", className);
	    t.setAttribute("method", methodName);
	    Element inst = new Element("instance");
	    inst.setText(instance);
	    t.addContent(inst);
	    for (int i = 0; i < parameters.length; i++) {
		Element p = new Element("parameter");
		p.setAttribute("class", parameterClasses[i]);
		p.setText(parameters[i]);
		t.addContent(p);
	    }

	    if (strategyMethod != null && strategy != null) {
		Element s = new Element("strategy");
		s.setAttribute("method", strategyMethod);
		s.setText(strategy);
		t.addContent(s);
	    }
	    return t;
	}
    }
}
