package nuim.cs.crypto.tree.binary;

import java.math.BigInteger;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
*   Represents a set of tests to run against the BSTreeNode class.
*
*/
public class BSTreeNodeTest extends TestCase {

    /**
    *    This is the test program for the BSTreeNode class.
    */
    public static void main(String args[]) {

        // Run the tests.
        TestSuite suite = new TestSuite(BSTreeNodeTest.class);
        // Runs every test method of this class through the text runner.
        TestRunner.run(suite);
    
    }

    /**
    *   Constructs a test case with a given name.
    */
    public BSTreeNodeTest(String name) {
        super(name);
    }


    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeNode#getElement} 
    * method, {@link nuim.cs.crypto.tree.binary.BSTreeNode#setLeft} method
    * and {@link nuim.cs.crypto.tree.binary.BSTreeNode#setRight} method.
    */
    public void testGetSet() {
        boolean pass = true;
        // Builds string1 with string2 as left child and string3 as right child; the getters and
        // setters do not need the ordering to hold.
        BSTreeNode testNode4 = new BSTreeNode(new String("string1"));
        BSTreeNode testNode5 = new BSTreeNode(new String("string2"));
        BSTreeNode testNode6 = new BSTreeNode(new String("string3"));
        testNode4.setLeft(testNode5);
        testNode4.setRight(testNode6);

        String str0 = (String)testNode4.getElement();
        if(!str0.equals(new String("string1"))) pass = false;

        // Reference comparison, since the setters store the given node itself.
        if(testNode4.getLeft() != testNode5) pass = false;
        if(testNode4.getRight() != testNode6) pass = false;

        Assert.assertTrue(pass); 
    }

    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeNode#size} method.
    */
    public void testSize(){
        boolean pass = true;
        BSTreeNode testNode4 = new BSTreeNode(new String("string"));
        // A lone node with no children has size 1.
        BigInteger big1 = BSTreeNode.size( testNode4);
        if(big1.compareTo(new BigInteger("1"))!=0) pass = false;
        Assert.assertTrue( pass);
    }


    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeNode#deleteTopmost} 
    * method, {@link nuim.cs.crypto.tree.binary.BSTreeNode#deleteLeftmost} method
    * and {@link nuim.cs.crypto.tree.binary.BSTreeNode#getLeftmost} method.
    */
    public void testDeleteTopmost(){
        boolean pass = true;
        BSTreeNode testNode4 = new BSTreeNode(new String("string1"));
        BSTreeNode testNode5 = new BSTreeNode(new String("string2"));
        BSTreeNode testNode6 = new BSTreeNode(new String("string3"));
        testNode4.setLeft(testNode5);
        testNode4.setRight(testNode6);
        // The root has two children, so its element becomes string3, the leftmost of the right
        // subtree, and the right subtree becomes empty.
        testNode4 = testNode4.deleteTopmost();

        String str0 = (String)testNode4.getElement();

        // Now only the left child remains, so the string2 node is returned as the new root.
        testNode4 = testNode4.deleteTopmost();
        String str2 = (String)testNode4.getElement();

        if(!str2.equals(new String("string2"))) pass = false;
        if(!str0.equals(new String("string3"))) pass = false;

        Assert.assertTrue(pass); 
    }


}
