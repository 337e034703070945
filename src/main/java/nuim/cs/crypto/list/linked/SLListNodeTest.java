/*
 * Builds a three-node chain n1 → n2 → n3 and checks that each node returns its own element and
 * that each successor link points to the next node.
 */
package nuim.cs.crypto.list.linked;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class SLListNodeTest extends TestCase {
	public static void main(String[] args) {
		TestSuite suite = new TestSuite(SLListNodeTest.class);

		TestRunner.run(suite);
	}

	public SLListNodeTest(String name) {
		super(name);
	}

	public void testGets() {
		// n3 is built first because each node takes its successor in the constructor.
		SLListNode n3 = new SLListNode("n3", null);
		SLListNode n2 = new SLListNode("n2", n3);
		SLListNode n1 = new SLListNode("n1", n2);
		Assert.assertTrue(((String)n1.getElement()).equals("n1") &&
			((String)n2.getElement()).equals("n2") &&
			((String)n3.getElement()).equals("n3") &&
			n1.getSuccessor() == n2 && n2.getSuccessor() == n3);
	}
}
