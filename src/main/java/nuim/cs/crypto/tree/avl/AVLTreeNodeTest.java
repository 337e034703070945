/*
 * JUnit checks of AVLTreeNode: its child and parent links, the recursive height and the balance
 * factor, on a nine-node tree wired by hand rather than by insertion.
 */
package nuim.cs.crypto.tree.avl;

import java.math.BigInteger;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class AVLTreeNodeTest extends TestCase
{	   	
   	public static void main (String[] args)
   	{
		junit.textui.TestRunner.run (new TestSuite(AVLTreeNodeTest.class));
    }
   	                                                     
    public AVLTreeNodeTest(String name)
   	{
   		super(name);
   	}
   	
   	public void testSets()
    {
    	AVLTreeNode node1 = new AVLTreeNode(new String("top"));
		node1.setLeft(new AVLTreeNode(new String("left")));
		node1.setRight(new AVLTreeNode(new String("right")));
		// The parent is linked only from node1's side; the parent node gets no child link back.
		node1.setParent(new AVLTreeNode(new String("parent")));
		
		// getParent returns what setParent stored.
		assertTrue(node1.getElement().equals(new String("top"))
			&& node1.getLeft().getElement().equals(new String("left"))
				&& node1.getRight().getElement().equals(new String("right"))
					&& node1.getParent().getElement().equals(new String("parent")));
    }
    
    public void testGetHeight()
   	{
   		AVLTreeNode cat = new AVLTreeNode(new String("cat"));
   		AVLTreeNode ant = new AVLTreeNode(new String("ant"));
   		AVLTreeNode pig = new AVLTreeNode(new String("pig"));
   		AVLTreeNode bat = new AVLTreeNode(new String("bat"));	
   		AVLTreeNode fox = new AVLTreeNode(new String("fox"));
   		AVLTreeNode tiger = new AVLTreeNode(new String("tiger"));
   		AVLTreeNode dog = new AVLTreeNode(new String("dog"));
   		AVLTreeNode lion = new AVLTreeNode(new String("lion"));
   		AVLTreeNode rat = new AVLTreeNode(new String("rat"));

   		// Shape: cat has ant (right child bat, whose right child is rat) and pig (fox with dog and
   		// lion, plus tiger).
   		cat.setLeft(ant);
    		cat.setRight(pig);
    		ant.setRight(bat);
    		pig.setLeft(fox);
    		pig.setRight(tiger);
    		bat.setRight(rat);
    		fox.setLeft(dog);
    		fox.setRight(lion);
    		
    		// Leaves have height 0: rat 0, bat 1, ant 2, fox 1 and pig 2, so cat is 1+max(2,2)=3.
    		assertTrue(cat.getHeight().compareTo(new BigInteger("3")) == 0);
   	}
   	
   	public void testBalanceFactor()
   	{
    		// Builds the same shape as testGetHeight, so the heights traced there give the factors
    		// below.
    		AVLTreeNode cat = new AVLTreeNode(new String("cat"));
   		AVLTreeNode ant = new AVLTreeNode(new String("ant"));
   		AVLTreeNode pig = new AVLTreeNode(new String("pig"));
   		AVLTreeNode bat = new AVLTreeNode(new String("bat"));	
   		AVLTreeNode fox = new AVLTreeNode(new String("fox"));
   		AVLTreeNode tiger = new AVLTreeNode(new String("tiger"));
   		AVLTreeNode dog = new AVLTreeNode(new String("dog"));
   		AVLTreeNode lion = new AVLTreeNode(new String("lion"));
   		AVLTreeNode rat = new AVLTreeNode(new String("rat"));

   		// Any change to these links shifts the heights, and so the factors, asserted below.
   		cat.setLeft(ant);
    		cat.setRight(pig);
    		ant.setRight(bat);
    		pig.setLeft(fox);
    		pig.setRight(tiger);
    		bat.setRight(rat);
    		fox.setLeft(dog);
    		fox.setRight(lion);
    		
    		// cat: 2-2=0. ant has only bat (height 1) against an empty side (-1), so -2. pig: fox 1
    		// minus tiger 0 = 1. rat is a leaf, so 0.
    		assertTrue(cat.getBalanceFactor().compareTo(new BigInteger("0")) == 0
    			&& ant.getBalanceFactor().compareTo(new BigInteger("-2")) == 0
				&& pig.getBalanceFactor().compareTo(new BigInteger("1")) == 0
				&& rat.getBalanceFactor().compareTo(new BigInteger("0")) == 0);
   	}
}
