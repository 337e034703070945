/*
 * Declares a last-in, first-out stack whose top is reached by the Last methods.
 */
package nuim.cs.crypto.stack;

public interface Stack
{
	// accessors
    public boolean isEmpty ();
    public Object getLast();
    
    // mutators
    public void clear();
    public void addLast(Object o);
    public Object removeLast();
}
