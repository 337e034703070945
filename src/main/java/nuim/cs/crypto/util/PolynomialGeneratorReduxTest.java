/*
 * Checks that PolynomialGeneratorRedux.writeTests turns method descriptions into time elements
 * under the given root. Short class keys such as bup and bi resolve through the MyClass table to
 * full class names. The receiver and parameter values are written as element text. A strategy
 * element appears only when both the strategy method and its value are given.
 */
package nuim.cs.crypto.util;

import java.util.List;

import junit.framework.TestCase;

import org.jdom.Element;

public class PolynomialGeneratorReduxTest extends TestCase {

	public void testWriteTests() {
		PolynomialGeneratorRedux generator = new PolynomialGeneratorRedux();
		PolynomialGeneratorRedux.MyClass[] classes = {
			generator.new MyClass("nuim.cs.crypto.polynomial.big.BigPolynomial", "bup"),
			generator.new MyClass("java.math.BigInteger", "bi")};
		PolynomialGeneratorRedux.MyMethod[] methods = {
			generator.new MyMethod("bup", "evaluate", "bup_he_eval", new String[] {"bi"}, "setEvaluateStrategy", "H"),
			generator.new MyMethod("bup", "mod", "bup_mod", new String[] {"bup"}, "setDivisionStrategy", null)};
		PolynomialGeneratorRedux.MyInstance[] instances = {
			generator.new MyUnivariatePolynomial("x+1"),
			generator.new MyBigInteger("7")};
		List times = generator.writeTests(new Element("auto"), classes, methods, instances).getChildren("time");
		// One time element per method is expected, in the order the methods were given.
		assertEquals(2, times.size());

		Element eval = (Element) times.get(0);
		assertEquals("nuim.cs.crypto.polynomial.big.BigPolynomial", eval.getAttributeValue("class"));
		assertEquals("evaluate", eval.getAttributeValue("method"));
		assertEquals("x+1", eval.getChildText("instance"));
		// The parameter key bi is written as the full class name, while its text is the instance's
		// value 7.
		assertEquals("java.math.BigInteger", eval.getChild("parameter").getAttributeValue("class"));
		assertEquals("7", eval.getChildText("parameter"));
		assertEquals("setEvaluateStrategy", eval.getChild("strategy").getAttributeValue("method"));
		assertEquals("H", eval.getChildText("strategy"));

		// only one of the two strategy fields is set, so no strategy element
		Element mod = (Element) times.get(1);
		assertEquals("mod", mod.getAttributeValue("method"));
		// The parameter key bup resolves to the same full class as the receiver.
		assertEquals("nuim.cs.crypto.polynomial.big.BigPolynomial", mod.getChild("parameter").getAttributeValue("class"));
		assertNull(mod.getChild("strategy"));
	}
}
