/*
 * JUnit checks of LinkedStack's emptiness, top access, clearing and last-in, first-out removal.
 */
package nuim.cs.crypto.stack.linked;

import junit.framework.TestCase;
import junit.framework.TestSuite;

public class LinkedStackTest extends TestCase
{	   	
   	public static void main (String[] args)
   	{
		junit.textui.TestRunner.run (new TestSuite(LinkedStackTest.class));
    }
   	                                                     
    public LinkedStackTest(String name)
   	{
   		super(name);
   	}

	public void testIsEmpty()
	{
		LinkedStack stack1 = new LinkedStack();
		LinkedStack stack2 = new LinkedStack();
		
		stack2.addLast(new String("string"));
		
		// A fresh stack is empty, and one push makes it non-empty.
		assertTrue(stack1.isEmpty()&&!stack2.isEmpty());
	}
	
	public void testGetLast()
	{
		LinkedStack stack = new LinkedStack();
		
		stack.addLast(new String("string"));
		stack.addLast(new Integer(1));
		
		// The Integer pushed second is the top, and getLast leaves it in place, so all three calls
		// see it.
		assertTrue(stack.getLast() instanceof Integer 
				&& ((Integer)stack.getLast()).equals(new Integer(1)) 
					&& !((Integer)stack.getLast()).equals(new Integer(2)));
	}
	
	public void testClear()
	{
		LinkedStack stack1 = new LinkedStack();
		stack1.addLast(new String("string"));
		stack1.clear();
		LinkedStack stack2 = new LinkedStack();
		stack2.addLast(new String("string"));
		
		// stack2 shows that the same push without clear stays non-empty.
		assertTrue(stack1.isEmpty()&&!stack2.isEmpty());
	}
	
	public void testRemoveLast()
	{
		LinkedStack stack = new LinkedStack();
		
		stack.addLast(new String("string"));
		stack.addLast(new Integer(1));
		
		// The && operands run left to right, so the first removeLast returns the Integer and the
		// second returns the String beneath it.
		assertTrue(stack.removeLast() instanceof Integer && stack.removeLast() instanceof String);
	}
}
