/*
 * Stack kept as a singly linked chain whose head node, top, holds the most recently added element.
 */
package nuim.cs.crypto.stack.linked;

import java.util.NoSuchElementException;

import nuim.cs.crypto.list.linked.SLListNode;
import nuim.cs.crypto.stack.Stack;

public class LinkedStack implements Stack
{
	
	 private SLListNode top;
	
	public LinkedStack()
	{
		top = null;
	} 

	public boolean isEmpty()
	{
		return (top == null);
	}
	
	public Object getLast()
	{
		if (top == null)
	    	throw new NoSuchElementException ();
	    
	    return top.getElement();
	}
	
	public void clear()
	{
		// Dropping the head discards the whole chain at once.
		top = null;
	}
	
	public void addLast(Object o)
	{
		// The new node links to the old top, so pushes and pops are constant time.
		top = new SLListNode(o, top);
	    
	}
	
	public Object removeLast()
	{
		if (top == null)
	    	throw new NoSuchElementException ();
	    	
	    Object topElement = top.getElement ();
	    top = top.getSuccessor ();
	    
	    return topElement;
	}
}
