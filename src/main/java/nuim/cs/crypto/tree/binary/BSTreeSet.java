package nuim.cs.crypto.tree.binary;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.NoSuchElementException;

import nuim.cs.crypto.set.BigSet;
import nuim.cs.crypto.stack.Stack;
import nuim.cs.crypto.stack.linked.LinkedStack;

/**
*	BSTreeSet is a implementation class for BigSet, with binary search tree structure. 
*/
public class BSTreeSet implements BigSet {
	/**
	 * Null means the set is empty. Every element in a node's left subtree compares below it, and
	 * every element in its right subtree compares above it.
	 */
	protected BSTreeNode root;

	/**
	* Constructor for objects of class BSTreeSet.
	*/
	public BSTreeSet() {
		clear();
	}

	/**
	* Method to check if the set is empty.
	*/
	public boolean isEmpty(){
		return root == null;
	}

	/**
	* Method to determine the size of the set.
	* @see BigSet#size
	*/
	public BigInteger size() {
		return BSTreeNode.size(root);
	}

	/**
	* Method for obtaining the element in set.
	* @see BigSet#get
	*/
	public Object get(Object obj) {
 		// Returns the stored element equal to obj, which may be a different instance; null for
 		// non-Comparable or absent values.
 		if(obj instanceof Comparable){
             BSTreeNode node = search((Comparable)obj);
             if(node != null){
                 return node.getElement();
             } else return null;
		}
		else
            return null;
    }


	/**
	* Method for determine the	set contains the element inside or not.
	* @see BigSet#contains
	*/
	public boolean contains(Object obj) {
		if(obj instanceof Comparable) return search((Comparable)obj) !=null;
		else return false;
	}

	/**
	* Method to check	if two sets contain the same elements.
	* @see BigSet#equals
	*/
	public boolean equals(BigSet that) {
		// Insert drops duplicates, so equal sizes plus containment means the same elements,
		// whatever order they were added in.
		return size().compareTo(that.size()) == 0 && containsAll(that);
	}

	/**
	* Method to determine if the elements in the set contains elements in the specified set.
	* @param	that	a set containing the element must be in this set.
	* @see BigSet#containsAll
	*/
	public boolean containsAll(BigSet that) {
		// Only another BSTreeSet can be walked; any other BigSet gives false, even an empty one.
		if (that instanceof BSTreeSet) {
			BSTreeSet other = (BSTreeSet) that;
			Iterator iterator = other.preOrderIterator();
			while(iterator.hasNext()) {
				if(!contains(iterator.next())) return false;
			}
			return true;
		} else return false;
	}

	/**
	* Method to add an element into the set.
	* @throw	ClassCastException if the class of the specified obj is not Comparable.
	* @see BigSet#add
	*/
	public void add(Object obj) {
		// An element comparing equal to one already present leaves the stored one in place; update
		// replaces it instead.
		if(obj instanceof Comparable) insert((Comparable) obj);
		else throw new ClassCastException("Can not add obj that does not implement Comparable interface.");
	}

	/**
	* Method to update an element in the set.
	* @throw	ClassCastException if the class of the specified obj is not Comparable.
	* @see BigSet#update
	*/
	public void update(Object obj) {
		if(obj instanceof Comparable) replace((Comparable) obj);
		else throw new ClassCastException("Can not update obj that does not implement Comparable interface.");
	}

	/**
	* Method for delete an element in the set.
	* @see BigSet#remove
	*/
	public void remove(Object obj) {
		if(obj instanceof Comparable) delete((Comparable) obj);
		else throw new ClassCastException("Can not remove obj that does not implement Comparable interface.");
	}

	/**
	* Method to add the element	that in the specified set into this set.
	* @throw	ClassCastException if the class of the specified set is not BSTreeSet.
	* @see BigSet#addAll
	*/
	public void addAll(BigSet that) {
		if(that instanceof BSTreeSet) {
			BSTreeSet other = (BSTreeSet) that;
			Iterator iterator = other.preOrderIterator();
			while(iterator.hasNext()) add(iterator.next());			
		} else throw new ClassCastException("Can not add set that is not an instance of BSTreeSet");
	}

	/**
	* Method to remove the element	that in the specified set from this set.
	* @throw	ClassCastException if the class of the specified set is not BSTreeSet.
	* @see BigSet#removeAll
	*/
	public void removeAll(BigSet that) {
		if(that instanceof BSTreeSet) {
			BSTreeSet other = (BSTreeSet) that;
			Iterator iterator = other.preOrderIterator();
			while(iterator.hasNext()) remove(iterator.next());
		} else throw new ClassCastException("Can not remove set that is not an instance of BSTreeSet");
	}

	/**
	* Method to retain the element from this set that in the specified set.
	* @throw	ClassCastException if the class of the specified set is not BSTreeSet.
	* @see BigSet#retainAll
	*/
	public void retainAll(BigSet that) {
		if(that instanceof BSTreeSet) {
			// The new tree takes its elements from that set, not from this one, in that set's
			// pre-order, so its shape mirrors that set's.
			BSTreeSet result = new BSTreeSet();
			BSTreeSet other = (BSTreeSet) that;
			Iterator iterator = other.preOrderIterator();
			while(iterator.hasNext()) {
				Object obj = iterator.next();
				if(contains(obj)){
					result.add(obj);
				}	
			}
			// This set is refilled only once the result is complete, through its own add, so it
			// keeps its node type.
			clear();
			addAll(result);
		} else throw new ClassCastException("Can not interset set that is not an instance of BSTreeSet");
	}

	/**
	* Method to remove all element in the set.
	* @see BigSet#clear
	*/
	public void clear() {
		root = null;
	}

	/**
	* Method to get iterator for this set,
	* elements in the set could be returned by inorder traversal.
	* @see BigSet#iterator
	*/
	public Iterator iterator() {
		return new InOrderIterator();
	}

	/**
	* Method to get preOrderIterator for this set,
	* elements in the set could be returned by preorder traversal.
	*/
	public Iterator preOrderIterator() {
		return new PreOrderIterator();
	}

	/**
	* A nested class describes a PreOrderIterator.
	*/
	private class PreOrderIterator implements Iterator{
		private Stack track;

		/**
		* Constructor for objects of class PreOrderIterator.
		*/
		private PreOrderIterator(){
			track = new LinkedStack();
			// The stack holds nodes still to visit; an empty set starts with an empty stack.
			if(root != null) track.addLast(root);
		}

		/**
		* Method to check if there are more elements to iterate.
		*/
		public boolean hasNext(){
			return !track.isEmpty();
		}

		/**
		* Method to return a reference to the next item in the iteration.
		*/
		public Object next(){
			if(track.isEmpty()) throw new NoSuchElementException();
			BSTreeNode place = (BSTreeNode) track.removeLast();
			// Right is pushed before left so the left subtree is popped and visited first.
			if(place.right !=null) track.addLast(place.right);
			if(place.left != null) track.addLast(place.left);
			return place.element;
		}

		/**
		*	Method to do nothing. 	
		*/
		public void remove(){}
	}

	/**
	* A nested class describes a InOrderIterator.
	*/
	private class InOrderIterator implements Iterator{
		private Stack track;

		/**
		* Constructor for objects of class InOrderIterator.
		*/
		private InOrderIterator(){
		  // The stack holds the left spine still to visit; its top is always the smallest
		  // unvisited element.
		  track = new LinkedStack();
		  BSTreeNode curr = root;
		  while (curr != null) {
		      track.addLast(curr);
		      curr = curr.left;
		  }
		}

		/**
		* Method to check if there are more elements to iterate.
		*/
		public boolean hasNext(){
			return !track.isEmpty();
		}

		/**
		* Method to return a reference to the next item in the iteration.
		*/
		public Object next(){
			if(track.isEmpty()) throw new NoSuchElementException();
			BSTreeNode place = (BSTreeNode) track.removeLast();
			// After a node is visited, the left spine of its right subtree comes next, which gives
			// ascending order.
			BSTreeNode curr = place.right;
			while(curr !=null) {
				track.addLast(curr);
				curr = curr.left;
			}
			return place.element;
		}

		/**
		*	Method to do nothing. 	
		*/
		public void remove(){}		
	}

	/**
	* Method to lookfor an element in the tree,
	* return the node with that element or null if not find one.
	* @param		target anelement to lookfor.
	*/
	private BSTreeNode search(Comparable target){
    	// When the target's class differs from the root element's, lookup ends with null instead
    	// of handing compareTo a foreign type. An empty tree skips the check.
    	if(root != null && !target.getClass().toString().equals(root.element.getClass().toString())){
    		return null;
    	}

		BSTreeNode curr = root;
		int direction;
		while(curr != null) {
		    direction = target.compareTo(curr.element);
		    if (direction == 0) {
		        return curr;
		    } else if (direction < 0) {
		        curr = curr.left;
		    } else {
		        curr = curr.right;
		    }
		}
		return null;
	}

	/**
	* Method to lookfor an element in the tree and replace the value of that node,
	* doing nothing if not find one.
	* @param		target anelement to lookfor and its value to replace.
	*/
	protected void replace(Comparable target) {
    	// Same class check as search; a mismatched or absent element leaves the tree unchanged.
    	if(root != null && !target.getClass().toString().equals(root.element.getClass().toString())){
    		return;
    	}
		BSTreeNode curr = root;
		int direction;
		while(curr != null) {
		    direction = target.compareTo(curr.element);
		    if (direction == 0) {
		        // The equal target takes the stored element's place and the node keeps its
		        // position.
		        curr.element = target;
		        return;
		    } else if (direction < 0) {
		        curr = curr.left;
		    } else {
		        curr = curr.right;
		    }
		}	
	}

	/**
	* Method to insert an element into the tree.
	* @param		element an element to insert into the tree.
	*/
	protected void insert(Comparable element){
	    // direction is read only after curr has moved at least once; an empty tree takes the root
	    // branch first.
	    int direction = 0;
	    BSTreeNode parent = null;
	    BSTreeNode curr = root;
	    while(true) {
	        if (curr == null) {
	            BSTreeNode ins = new BSTreeNode(element);
	            if (root == null) {
	                root = ins;
	            } else if (direction < 0) {
	                parent.left = ins;
	            } else {
	                parent.right = ins;
	            }
	            return;
	        }
	        direction = element.compareTo(curr.element);
	        if (direction == 0) {
	            return;
	        } else {
	            parent = curr;
	            if (direction < 0) {
                curr = curr.left;
	            } else {
	                curr = curr.right;
	            }
	        }
	    }
	}


	/**
	* Method to remove an element from the tree.
	* @param		element an element to remove from the tree.
	*/
	protected void delete(Comparable element){
	    BSTreeNode parent = null;
	    BSTreeNode curr = root;
	    int direction;
	    // An element that is not found leaves the tree unchanged.
	    while(curr != null) {
	        direction = element.compareTo(curr.element);
	        if (direction == 0) {
	            BSTreeNode del = curr.deleteTopmost();
	            // deleteTopmost may return a different node or null, so the link that pointed to
	            // curr is rewritten. Root is checked first because parent is still null there.
	            if (curr == root) {
	                root = del;
	            } else if (curr == parent.left) {
	                parent.left = del;
	            } else {
	                parent.right = del;
	            }
	            return;
	        } else {
	            parent = curr;
	            if (direction < 0) {
	                curr = parent.left;
	            } else {
	                curr = parent.right;
	            }
	        }
	    }
	}
}
