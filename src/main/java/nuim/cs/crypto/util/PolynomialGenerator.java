/*
 * Generates polytiming.xml, an XML description of a timing workload for big-integer polynomial
 * arithmetic: the classes under test, the methods (some tied to a strategy setter and strategy
 * class), random polynomial and big integer instances, and one time entry per method, receiver and
 * argument combination. run drives everything in that order, appending each section to one JDOM
 * root element. The alias strings "bup", "bbp" and "bi" link the sections: a method's class alias
 * and first parameter alias must match instance aliases, or writeTests emits no time entries for
 * it.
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

public class PolynomialGenerator{

	/**
	 * Lets writeTests treat the three instance kinds alike: getClassAlias is compared against
	 * MyMethod aliases, and getMyInstanceName is the name a time entry refers to.
	 */
	interface MyInstance {
		String getClassAlias();
		String getMyInstanceName();
	}

	public void run() {
		Element root = new Element("auto");
		
		// classes to be tested
		MyClass myClass[] = new MyClass[3];
		// These aliases must equal the ones hardcoded in the MyInstance implementations and used
		// in the MyMethod definitions below.
		myClass[0] = new MyClass(BigPolynomial.class.getName(),"bup");
		myClass[1] = new MyClass(BigBivariatePolynomial.class.getName(),"bbp");
		myClass[2] = new MyClass(BigInteger.class.getName(),"bi");
		
		root = writeClasses(root,myClass);

		ArrayList arrayList = new ArrayList();

		// methods to be tested

		// BigPolynomial functions/strategies
		arrayList.add(new MyMethod("bup","multiply","sb_bup_mult",new String[]{"bup"},"setMultiplyStrategy",SchoolBookMultiplyStrategy.class.getName()));
		// Each strategy variant gets its own alias, so one method name appears several times; time
		// entries refer to the alias, not the name.
		arrayList.add(new MyMethod("bup","multiply","bs_bup_mult",new String[]{"bup"},"setMultiplyStrategy",BinarySegmentationMultiplyStrategy.class.getName()));
		arrayList.add(new MyMethod("bup","divide","bup_pd_div",new String[]{"bup"},"setDivisionStrategy",PseudoDivisionStrategy.class.getName()));
		arrayList.add(new MyMethod("bup","divide","bup_sd_div",new String[]{"bup"},"setDivisionStrategy",SyntheticDivisionStrategy.class.getName()));
		// Evaluate takes a "bi" argument, so its tests pair each univariate polynomial with each
		// of the five big integers rather than with other polynomials.
		arrayList.add(new MyMethod("bup","evaluate","bup_he_eval",new String[]{"bi"},"setEvaluateStrategy",HornerEvaluateStrategy.class.getName()));
		arrayList.add(new MyMethod("bup","evaluate","bup_sb_eval",new String[]{"bi"},"setEvaluateStrategy",SchoolBookEvaluateStrategy.class.getName()));
		// SyntheticDivisionStrategy is an evaluate strategy as well as a divide strategy.
		arrayList.add(new MyMethod("bup","evaluate","bup_sd_eval",new String[]{"bi"},"setEvaluateStrategy",SyntheticDivisionStrategy.class.getName()));

		// No strategy setter or class is given, so toElement emits no strategy child for these.
		arrayList.add(new MyMethod("bup","mod","bup_mod",new String[]{"bup"}));
		arrayList.add(new MyMethod("bup","gcd","bup_gcd",new String[]{"bup"}));

		// BigBivariatePolynomial functions/strategies
		arrayList.add(new MyMethod("bbp","multiply","bbp_mult",new String[]{"bbp"}));
		arrayList.add(new MyMethod("bbp","divide","bbp_div",new String[]{"bbp"}));
		
		// List order becomes element order in the output and the outer loop order in writeTests.
		MyMethod myMethod[] = (MyMethod[])arrayList.toArray(new MyMethod[0]);

		root = writeMethods(root,myMethod);


		// instances i.e polynomials and bigintegers
		BigInteger bi[] = new BigInteger[5];
		// Descending order matters: the same array is reused as degrees, coefficients and monomial
		// arguments, and the generators pair index i only with later, smaller values.
		bi[0] = new BigInteger("100");
		bi[1] = new BigInteger("80");
		bi[2] = new BigInteger("60");
		bi[3] = new BigInteger("40");
		bi[4] = new BigInteger("20");
		
		// store instances in here
		ArrayList instances = new ArrayList();

		// write biginteger instances to output
		for(int i=0;i<bi.length;i++) {
			// Names run bi0 to bi4 and are what evaluate time entries cite as arguments.
			MyBigInteger myBigInteger = new MyBigInteger(bi[i].toString(),"bi"+i);
			root.addContent(myBigInteger.toElement());
			instances.add(myBigInteger);
		}

		// write univariate polynomials to output
		System.out.println("Start Generating Univariate Polynomials");
		// With five values this yields 75 strings: 25 from the first pass and 50 from the second.
		String up[] = getUnivariatePolynomials(bi,bi,bi);
		System.out.println("Finished Generating Univariate Polynomials");
		for(int i=0;i<up.length;i++) {
			// Names bup0 to bup74 follow generation order; time entries refer to these names.
			MyUnivariatePolynomial myUnivariatePolynomial = new MyUnivariatePolynomial(up[i],"bup"+i);
			root.addContent(myUnivariatePolynomial.toElement());
			instances.add(myUnivariatePolynomial);
		}
		
		// write bivariate polynomials to output
		System.out.println("Start Generating Bivariate Polynomials");
		String bp[] = getBivariatePolynomials(bi,bi,bi);
		System.out.println("Finished Generating Bivariate Polynomials");
		for(int i=0;i<bp.length;i++) {
			MyBivariatePolynomial myBivariatePolynomial = new MyBivariatePolynomial(bp[i],"bbp"+i);
			root.addContent(myBivariatePolynomial.toElement());
			instances.add(myBivariatePolynomial);
		}
		
		// write tests to output
		root = writeTests(root,myMethod,(MyInstance[])instances.toArray(new MyInstance[0]));

		Document doc = new Document(root);
		// Indents by two spaces with newlines; text normalization collapses whitespace inside the
		// polynomial strings.
		XMLOutputter out = new XMLOutputter("  ", true);
		out.setTextNormalize(true);

		// try-with-resources closes the stream; an IOException is only printed, so run returns
		// normally with the file possibly absent or partial.
		try (FileOutputStream file = new FileOutputStream("polytiming.xml")) {
			out.output(doc, file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Appends a time element for every method, every instance whose alias matches the method's
	 * class, and every instance whose alias matches the method's first parameter; the receiver
	 * itself is among the arguments. With 75 univariate polynomials, each bup-argument method
	 * yields 75 × 75 = 5625 entries and each evaluate method 75 × 5 = 375.
	 */
	public Element writeTests(Element root,MyMethod myMethods[],MyInstance myInstance[]) {
		for(int i=0;i<myMethods.length;i++) {
			for(int j=0;j<myInstance.length;j++) {
				String inst = new String();
				// does the method belong to the current instance?
				if(myMethods[i].getClassAlias().equals(myInstance[j].getClassAlias())) {
					inst = myInstance[j].getMyInstanceName();
					// this is a method of the current instance 
					// - get its parameters
					for(int k=0;k<myInstance.length;k++) {
						String p[] = null;

						String[] parameters = myMethods[i].getParameters();
						// Null or empty parameters make every k iteration skip, so such a method
						// gets no time entries at all.
						if(parameters != null 						// are there parameters?
								&& parameters.length != 0 
								&& parameters[0].equals(myInstance[k].getClassAlias()) // are they runtime parameters? e.g. bup 
							) {						// - skip compile time parameters: e.g. int
							p = new String[]{myInstance[k].getMyInstanceName()}; 	// array of runtime parameters as strings
							root.addContent(new MyTime(myMethods[i].getAlias(),inst,p).toElement());
						} // else the method has no runtime parameters
					}
				}
			}	
		}
		return root;
	}

	/**
	 * First pass builds one polynomial per (degree, coefficient) pair; second pass adds a monomial
	 * argument only from later indices, giving 4+3+2+1+0 = 10 per coefficient, so 25 + 50 = 75
	 * with five values. A fresh Random per polynomial makes output differ between runs.
	 */
	public String[] getUnivariatePolynomials(BigInteger degree[],BigInteger coefficient[],BigInteger monomial[]) {
		BigPolynomial p = null;
		ArrayList arrayList = new ArrayList();

		for(int i=0;i<degree.length;i++) {
			for(int j=0;j<coefficient.length;j++) {
				p = new BigPolynomial(degree[i],coefficient[j],"x",new Random(),true);
				arrayList.add(p.toString());
				System.out.println(degree[i]+":"+coefficient[j]);
			}
		}

		for(int i=0;i<degree.length;i++) {
			for(int j=0;j<coefficient.length;j++) {
				// Starting at i+1 means, with descending input, monomial[k] is always smaller than
				// degree[i]: degree 100 pairs with 80, 60, 40 and 20, degree 20 with none.
				for(int k=i+1;k<monomial.length;k++) {
					p = new BigPolynomial(degree[i],coefficient[j],monomial[k],"x",new Random(),true);
					arrayList.add(p.toString());
					System.out.println(degree[i]+":"+coefficient[j]+":"+monomial[k]);
				}
			}
		}
		return (String[])arrayList.toArray(new String[0]);
	}

	/**
	 * Same two-pass shape and count as the univariate generator, passing null as the monomial in
	 * the first pass and serializing with toString(true).
	 */
	public String[] getBivariatePolynomials(BigInteger totalDegree[],BigInteger coefficient[],BigInteger monomial[]) {
		BigBivariatePolynomial bp = null;
		ArrayList arrayList = new ArrayList();

		for(int i=0;i<totalDegree.length;i++) {
			for(int k=0;k<coefficient.length;k++) {
				bp = new BigBivariatePolynomial(totalDegree[i],coefficient[k],null,"x","y",new Random());
				arrayList.add(bp.toString(true));
				System.out.println(totalDegree[i]+"#"+coefficient[k]);
			}
		}

		for(int i=0;i<totalDegree.length;i++) {
			for(int k=0;k<coefficient.length;k++) {
				for(int l=i+1;l<monomial.length;l++) {
					bp = new BigBivariatePolynomial(totalDegree[i],coefficient[k],monomial[l],"x","y",new Random());
					arrayList.add(bp.toString(true));
					System.out.println(totalDegree[i]+"#"+coefficient[k]+"#"+monomial[l]);
				}
			}
		}

		return (String[])arrayList.toArray(new String[0]);
	}
	
	/**
	 * Appends to and returns the same root, so run's reassignment keeps the same object.
	 */
	public Element writeClasses(Element root,MyClass c[]) {
		for(int i=0;i<c.length;i++)
			root.addContent(c[i].toElement());
		return root;
	}

	public Element writeMethods(Element root,MyMethod method[]) {
		for(int i=0;i<method.length;i++)
			root.addContent(method[i].toElement());
		return root;
	}
	
	public static void main(String args[]) {
		PolynomialGenerator generator = new PolynomialGenerator();
		generator.run();
	}
	
	class MyClass {
		String name;
		String alias;

		MyClass(String name, String alias) {
			this.name = name;
			this.alias = alias;
		}
		
		Element toElement() {
			Element c = new Element("class");
			c.setAttribute("name",name);
			c.setAttribute("alias",alias);
			return c;
		}
	}
	
	// MyMethod objects are defined either with	class/method/alias/parameters
	// or				class/method/alias/parameters/strategy definition
	class MyMethod {
		/**
		 * Matched against MyInstance aliases in writeTests; parameters holds class aliases of the
		 * arguments, not instance names.
		 */
		String classAlias;
		String method;
		String alias;
		String parameters[];
		String strategyMethod;
		String strategy;

		MyMethod(String classAlias, String method, String alias, String parameters[]) {
			this.classAlias = classAlias;
			this.method = method;
			this.alias = alias;
			// A null argument leaves the field null, which both toElement and writeTests guard
			// against.
			if(parameters != null)
				this.parameters = parameters;
		}
		
		MyMethod(String classAlias, String method, String alias, String parameters[],String strategyMethod,String strategy) {
			this(classAlias,method,alias,parameters);
			this.strategyMethod = strategyMethod;
			this.strategy = strategy;
		}

		String getAlias() {
			return alias;
		}

		String getClassAlias() {
			return classAlias;
		}

		String[] getParameters() {
			return parameters;
		}

		/**
		 * Parameter children list argument class aliases; the strategy child appears only when
		 * both setter name and strategy class are set.
		 */
		Element toElement() {
			Element m = new Element("method");
			m.setAttribute("class",classAlias);
			m.setAttribute("name",method);
			m.setAttribute("alias",alias);
			for(int i=0;parameters!=null&&i<parameters.length;i++)
				m.addContent(new Element("parameter").setText(parameters[i]));
			// if there is a strategy definition
			if(strategyMethod!=null && strategy!=null) {
				Element s = new Element("strategy");
				s.setAttribute("set",strategyMethod);
				s.setAttribute("class",strategy);
				m.addContent(s);
			}
			return m;
		}
	}
	
	class MyBigInteger implements MyInstance {
		String biginteger;
		String name;

		MyBigInteger(String biginteger,String name) {
			this.biginteger = biginteger;
			this.name = name;
		}

		public String getClassAlias() {
			return "bi";
		}

		public String getMyInstanceName() {
			return name;
		}

		/**
		 * The value is stored as the text of a parameter child, next to the class alias and name.
		 */
		Element toElement() {
			Element i = new Element("instance");
			i.setAttribute("class","bi");
			i.setAttribute("name",name);
			i.addContent(new Element("parameter").setText(biginteger));
			return i;

		}
	}
	
	class MyUnivariatePolynomial implements MyInstance {
		String polynomial;
		String name;

		MyUnivariatePolynomial(String polynomial,String name) {
			this.polynomial = polynomial;
			this.name = name;
		}
		
		public String getClassAlias() {
			return "bup";
		}

		public String getMyInstanceName() {
			return name;
		}

		Element toElement() {
			Element i = new Element("instance");
			i.setAttribute("class","bup");
			i.setAttribute("name",name);
			i.addContent(new Element("parameter").setText(polynomial));
			return i;
		}
	}
	
	class MyBivariatePolynomial implements MyInstance {
		String polynomial;
		String name;

		MyBivariatePolynomial(String polynomial,String name) {
			this.polynomial = polynomial;
			this.name = name;
		}
		
		public String getClassAlias() {
			return "bbp";
		}

		public String getMyInstanceName() {
			return name;
		}

		Element toElement() {
			Element i = new Element("instance");
			i.setAttribute("class","bbp");
			i.setAttribute("name",name);
			i.addContent(new Element("parameter").setText(polynomial));
			// Every bivariate instance gets this fixed second parameter after its polynomial text.
			i.addContent(new Element("parameter").setText("x")); // x is hardcoded as the variable here
			return i;
		}
	}

	/**
	 * One timed call: the method alias, the receiver instance name and the argument instance
	 * names.
	 */
	class MyTime {
		String method;
		String instance;
		String parameters[];

		MyTime(String method, String instance, String parameters[]) {
			this.method = method;
			this.instance = instance;
			this.parameters = parameters;
		}
		
		Element toElement() {
			Element t = new Element("time");
			t.setAttribute("method",method);
			t.setAttribute("instance",instance);
			// writeTests always passes a one-element array, so each time element has exactly one
			// parameter child.
			for(int i=0;i<parameters.length;i++)
				t.addContent(new Element("parameter").setText(parameters[i]));
			return t;
		}
	}

}
