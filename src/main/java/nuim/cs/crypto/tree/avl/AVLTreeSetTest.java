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
   				
   		// The last insert, dog, lands right of cat under fox, leaving fox 2 deeper on the left, so
   		// a double rotation makes dog that subtree's root.
   		tree.add(new String("lion"));
		tree.add(new String("fox"));		
		tree.add(new String("rat"));
		tree.add(new String("cat"));
		tree.add(new String("pig"));		
		tree.add(new String("tiger"));
		tree.add(new String("dog"));
						
		Iterator iterator = tree.iterator ();
		
		// The iterator must give ascending order whatever the insertion order was.
		assertTrue(iterator.next().equals(new String("cat"))
			&& iterator.next().equals(new String("dog"))
				&& iterator.next().equals(new String("fox"))
					&& iterator.next().equals(new String("lion"))
						&& iterator.next().equals(new String("pig"))
							&& iterator.next().equals(new String("rat"))
								&& iterator.next().equals(new String("tiger")));
	}
}
