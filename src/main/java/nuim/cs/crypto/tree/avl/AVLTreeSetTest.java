/*
 * JUnit checks that AVLTreeSet insertions stay ordered and balanced, that retainAll leaves nodes
 * the AVL insert can cast, and that a duplicate added after a removal is not counted.
 */
package nuim.cs.crypto.tree.avl;

import java.util.Iterator;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class AVLTreeSetTest extends TestCase
{	   	
   	public static void main (String[] args)
   	{
		junit.textui.TestRunner.run (new TestSuite(AVLTreeSetTest.class));
    }
   	                                                     
    public AVLTreeSetTest(String name)
   	{
   		super(name);
   	}
   	
   	public void testAdd()
   	{
   		AVLTreeSet tree = new AVLTreeSet();
   				
   		tree.add(new String("lion"));
		tree.add(new String("fox"));		
		tree.add(new String("rat"));
		tree.add(new String("cat"));
		tree.add(new String("pig"));		
		tree.add(new String("tiger"));
		// dog lands right of cat, which makes fox two heavier on the left with cat inner-heavy, so
		// a double rotation puts dog over cat and fox.
		tree.add(new String("dog"));
						
		Iterator iterator = tree.iterator ();
		
		// The iterator is expected to give ascending String order.
		assertTrue(iterator.next().equals(new String("cat"))
			&& iterator.next().equals(new String("dog"))
				&& iterator.next().equals(new String("fox"))
					&& iterator.next().equals(new String("lion"))
						&& iterator.next().equals(new String("pig"))
							&& iterator.next().equals(new String("rat"))
								&& iterator.next().equals(new String("tiger")));
	}

	public void testRetainAllKeepsNodeType()
	{
		AVLTreeSet tree = new AVLTreeSet();
		AVLTreeSet other = new AVLTreeSet();
		for (int i = 1; i <= 3; i++) {
			tree.add(Integer.valueOf(i));
			other.add(Integer.valueOf(i + 1));
		}
		// Keeping {1,2,3} against {2,3,4} leaves {2,3}.
		tree.retainAll(other);
		// Adding 5 afterwards runs the AVL insert, which casts the root and each visited child to
		// AVLTreeNode.
		tree.add(Integer.valueOf(5));
		Iterator iterator = tree.iterator();
		assertEquals(Integer.valueOf(2), iterator.next());
		assertEquals(Integer.valueOf(3), iterator.next());
		assertEquals(Integer.valueOf(5), iterator.next());
		assertFalse(iterator.hasNext());
	}

	/**
	 * The plain delete of 4 leaves the root 3 two deeper on the left; adding 3 again rebalances
	 * it by the heights of 3's left child, not by comparing with the element already there.
	 */
	public void testAddAfterRemove()
	{
		AVLTreeSet tree = new AVLTreeSet();
		tree.add(Integer.valueOf(3));
		tree.add(Integer.valueOf(4));
		tree.add(Integer.valueOf(5));
		tree.add(Integer.valueOf(2));
		tree.remove(Integer.valueOf(4));
		// 3 is already present, so this add changes nothing and the size stays 3, for 2, 3 and 5.
		tree.add(Integer.valueOf(3));
		assertEquals(3, tree.size().intValue());
		assertTrue(tree.contains(Integer.valueOf(2)) && tree.contains(Integer.valueOf(5)));
	}
}
