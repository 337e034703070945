/*
 * Declares a set whose size is a BigInteger, with whole-set operations that take other BigSet
 * values.
 */
package nuim.cs.crypto.set;

import java.math.BigInteger;
import java.util.Iterator;

public interface BigSet
{
	// accessors
    public boolean isEmpty ();
    public BigInteger size ();
    public boolean contains (Object o);
    /**
     * This overloads Object.equals(Object) rather than overriding it, so equality through an
     * Object reference does not reach it.
     */
    public boolean equals (BigSet b);
    public boolean containsAll (BigSet b);
    
    // mutators
    public void clear();
    public void add (Object o);
    public void remove (Object o);
    public void addAll (BigSet b);
    public void removeAll (BigSet b);
    public void retainAll (BigSet b);
   
    // iterator
    public Iterator iterator ();
}
