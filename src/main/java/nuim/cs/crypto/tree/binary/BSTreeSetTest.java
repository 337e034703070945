/*
 * Exercises BSTreeSet with JUnit test cases, each building fresh sets of String elements, running
 * one operation and folding its checks into a pass flag asserted once at the end. Most tests add
 * "MX" first, then "CA" and "US", so "MX" is the root with "CA" to its left and "US" to its right;
 * the sizes and orders expected below follow from that shape. The tests share no state, so their
 * order does not matter.
 */
package nuim.cs.crypto.tree.binary;

import java.math.BigInteger;
import java.util.Iterator;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
*   Represents a set of tests to run against the BSTreeSet class.
*
*/
public class BSTreeSetTest extends TestCase {

    /**
    *    This is the test program for the BSTreeSet class.
    */
    public static void main(String args[]) {

        // Run the tests.
        TestSuite suite = new TestSuite(BSTreeSetTest.class);
        // The suite is built by reflection from the public test methods whose names start with
        // "test", and the text runner prints the outcome.
        TestRunner.run(suite);
    
    }

    /**
    *   Constructs a test case with a given name.
    */
    public BSTreeSetTest(String name) {
        super(name);
    }


    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#isEmpty} 
    * method.
    */
    public void testIsEmpty() {
        boolean pass = true;
        BSTreeSet tree1 = new BSTreeSet();
        BSTreeSet tree2 = new BSTreeSet();
        tree2.add(new String("string"));

        if(!tree1.isEmpty()) pass = false;
        if(tree2.isEmpty()) pass = false;

        Assert.assertTrue( pass);
    }

    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#size} 
    * method.
    */
    public void testSize() {
        boolean pass = true;
        BSTreeSet tree1 = new BSTreeSet();
        BSTreeSet tree2 = new BSTreeSet();
        // "CA" sorts left of "MX" and "US" right, so all three become distinct nodes and size
        // counts 3.
        tree2.add( new String("MX"));
        tree2.add( new String("CA"));
        tree2.add( new String("US"));

        BigInteger big1 = tree1.size();
        if(big1.compareTo(new BigInteger("0"))!=0) pass = false;

        BigInteger big2 = tree2.size();
        if(big2.compareTo(new BigInteger("3"))!=0) pass = false;

        Assert.assertTrue( pass);    
    }

    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#contains} 
    * method.
    */
    public void testContains() {
        boolean pass = true;
        BSTreeSet tree = new BSTreeSet();
        tree.add( new String("MX"));
        tree.add( new String("CA"));
        tree.add( new String("US"));

        // Integer is Comparable, so contains reaches search, which returns null because the class
        // differs from the root's String class instead of letting compareTo throw.
        boolean b1 = tree.contains(new Integer(1));
        if(b1) pass = false;               

        // "IE" sorts left of "MX", then right of "CA", reaching an empty child, so search finds
        // nothing.
        boolean b2  = tree.contains(new String("IE"));
        if(b2) pass = false;

        boolean b3  = tree.contains(new String("US"));
        if(!b3) pass = false;                                    
        Assert.assertTrue( pass);
    }

    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#equals} 
    * method.
    */
    public void testEquals(){
        boolean pass = true;

        BSTreeSet tree1 = new BSTreeSet();
        tree1.add( new String("MX"));
        tree1.add( new String("CA"));
        tree1.add( new String("US"));

        BSTreeSet tree2 = new BSTreeSet();
        tree2.add( new String("CA"));
        tree2.add( new String("MX"));
        tree2.add( new String("US"));

        BSTreeSet tree3 = new BSTreeSet();
        tree3.add( new String("CA"));
        tree3.add( new String("MX"));
        tree3.add( new String("IE"));

        BSTreeSet tree4 = new BSTreeSet();


        // Both trees hold the same strings in different shapes (root "MX" against root "CA"), and
        // equals compares only size and membership.
        boolean b1 = tree1.equals(tree2);
        if(!b1) pass = false;
        // Sizes match at 3, but containsAll walks tree3 in preorder and "IE" is not in tree2.
        boolean b2 = tree2.equals(tree3);
        if(b2) pass = false;
        // The size check alone fails here, 3 against 0.
        boolean b3 = tree3.equals(tree4);
        if(b3) pass = false;
        // Integer is not a BigSet, so this resolves to equals(Object) inherited from Object, which
        // compares references.
        boolean b4 = tree4.equals(new Integer(1));
        if(b4) pass = false;

        Assert.assertTrue( pass);
    }

    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#containsAll} 
    * method.
    */
    public void testContainsAll() {
        boolean pass = true;
        BSTreeSet tree1 = new BSTreeSet();
        tree1.add( new String("MX"));
        tree1.add( new String("CA"));
        tree1.add( new String("US"));

        BSTreeSet tree2 = new BSTreeSet();
        tree2.add( new String("CA"));
        tree2.add( new String("MX"));
        tree2.add( new String("US"));

        BSTreeSet tree3 = new BSTreeSet();
        tree3.add( new String("CA"));
        tree3.add( new String("MX"));
        tree3.add( new String("IE"));

        BSTreeSet tree4 = new BSTreeSet();

        boolean b1 = tree2.containsAll(tree1);
        if(!b1) pass = false;
        boolean b2 = tree3.containsAll(tree2);
        if(b2) pass = false;
        // An empty receiver contains nothing, so the first element of tree3 already fails.
        boolean b3 = tree4.containsAll(tree3);
        if(b3) pass = false;

        Assert.assertTrue( pass);
    }

    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#add} 
    * method.
    */
    public void testAdd(){
        boolean pass = true;
        BSTreeSet tree = new BSTreeSet();

        tree.add( new String("MX"));
        boolean exception = false;
        try {
            // Boolean implements Comparable, so add hands it to insert, and the ClassCastException
            // comes from Boolean.compareTo being given the String at the root; no node is linked,
            // so size stays 1.
            tree.add( new Boolean(true));
        } catch (ClassCastException e) {
            exception = true;
        }
        if( tree.size().compareTo( new BigInteger("1"))!=0 ||
             !exception) {
            pass = false;
        }
        Assert.assertTrue( pass);
    }


    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#remove} 
    * method.
    */
    public void testRemove(){
        boolean pass = true;
        BSTreeSet tree = new BSTreeSet();
        tree.add( new String("MX"));
        tree.add( new String("CA"));

        // "US" is absent: delete walks right from "MX" to null and changes nothing.
        tree.remove(new String("US"));
        // "CA" is a leaf, so deleteTopmost returns its null right child and the parent's left link
        // is cleared.
        tree.remove(new String("CA"));
 

        boolean exception = false;
        try {
            // As in testAdd, the exception is raised by compareTo inside delete.
            tree.remove(new Boolean(true));
        } catch (ClassCastException e) {
            exception = true;
        }
        if( tree.size().compareTo( new BigInteger("1"))!=0 || !exception) {
            pass = false;
        }
        Assert.assertTrue( pass);
    }


    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#addAll} 
    * method.
    */
    public void testAddAll() {
    	boolean pass = true;
        BSTreeSet tree1 = new BSTreeSet();
    	BSTreeSet tree2 = new BSTreeSet();
        tree2.add( new String("MX"));
        tree2.add( new String("CA"));
        tree2.add( new String("US"));

        // addAll copies tree2 in preorder ("MX", "CA", "US"), rebuilding the same shape in tree1.
        tree1.addAll(tree2);
        if(!tree1.equals(tree2) ) pass = false;
        Assert.assertTrue( pass);
    }


    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#removeAll} 
    * method.
    */
    public void testRemoveAll() {
    	boolean pass = true;
        BSTreeSet tree2 = new BSTreeSet();
        tree2.add( new String("MX"));
        tree2.add( new String("CA"));
        tree2.add( new String("US"));

    	BSTreeSet tree1 = new BSTreeSet();
        tree1.addAll(tree2);

    	BSTreeSet tree3 = new BSTreeSet();
        tree3.addAll(tree2);
        // "IE" goes right of "CA" and is the only element left after tree1's three are removed,
        // giving size 1.
        tree3.add( new String("IE"));
        tree3.removeAll(tree1);

    	// Removing "MX" meets a root with two children: deleteTopmost copies the leftmost of its
    	// right subtree ("US") into the root and drops that node, then "CA" and "US" go in turn.
    	tree1.removeAll(tree2);    
        if(!tree1.isEmpty() || tree3.size().compareTo( new BigInteger("1"))!=0 ) pass = false;
        Assert.assertTrue( pass);
    }


    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#retainAll} 
    * method.
    */
    public void testRetainAll() {
    	boolean pass = true;
        BSTreeSet tree1 = new BSTreeSet();
        tree1.add( new String("MX"));
        tree1.add( new String("CA"));
        tree1.add( new String("US"));


        BSTreeSet tree2 = new BSTreeSet();
        tree2.add( new String("IE"));
        tree2.add( new String("US"));

        // Only "US" is in both: tree2 is walked in preorder, matches go to a new set, then tree1
        // is cleared and refilled from it.
        tree1.retainAll(tree2);
        if( tree1.size().compareTo( new BigInteger("1"))!=0 ) pass = false;

        Assert.assertTrue( pass);
    }

    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#clear} 
    * method.
    */
    public void testClear() {
    	boolean pass = true;
        BSTreeSet tree = new BSTreeSet();
        tree.add( new String("MX"));
        tree.add( new String("CA"));
        tree.add( new String("US"));

        tree.clear();
        if( !tree.isEmpty() ) pass = false;

        Assert.assertTrue( pass);
    }

    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#iterator} 
    * method.
    */
    public void testIterator() {
    	boolean pass = true;
        BSTreeSet tree = new BSTreeSet();
        tree.add( new String("MX"));
        tree.add( new String("CA"));
        tree.add( new String("US"));

        // The constructor pushes the left spine ("MX", then "CA"), so "CA" comes out first;
        // popping "MX" pushes its right child "US", giving sorted order.
        Iterator i = tree.iterator();

        if( !( ((String)i.next()).equals(new String("CA")) 
              && ((String)i.next()).equals(new String("MX")) 
              && ((String)i.next()).equals(new String("US")) ) ) pass = false;
        Assert.assertTrue( pass);
    }


    /**
    *   Tests the {@link nuim.cs.crypto.tree.binary.BSTreeSet#preOrderIterator} 
    * method.
    */
    public void testPreOrderIterator() {
    	boolean pass = true;
        BSTreeSet tree = new BSTreeSet();
        tree.add( new String("MX"));
        tree.add( new String("CA"));
        tree.add( new String("US"));

        // The root is popped first, then its right child is pushed before its left, so "CA" is
        // popped before "US".
        Iterator i = tree.preOrderIterator();
        if( !( ((String)i.next()).equals(new String("MX")) 
              && ((String)i.next()).equals(new String("CA")) 
              && ((String)i.next()).equals(new String("US")) ) ) pass = false;
        Assert.assertTrue( pass);
    }
}
