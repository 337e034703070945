package nuim.cs.crypto.tree.binary;

import java.math.BigInteger;

/**
*	This class represents an individual
*	node in a binary search tree.
*/
public class BSTreeNode{
	protected Comparable element;
	protected BSTreeNode left;
	protected BSTreeNode right;
	
	/**
	* Constructor for object of class BSTreeNode.
	* @param element	the value of node in binary search tree.
	*/
	public BSTreeNode(Comparable element) {
		this.element = element;
		left = null;
		right = null;
	}
	
	/**
	* Method for obtaining element of node.
	* @return	element of node in binary search tree.
	*/
	public Comparable getElement() {
		return element;
	}
	
	/**
	* Method for setting the child of left side of node.
	* @param	left the child of left side of node.
	*/
	public void setLeft(BSTreeNode left) {
		this.left = left;
	}
	
	/**
	* Method for obtaining the child of left side of node.
	* @return	left the child of left side of node.
	*/
	public BSTreeNode getLeft() {
		return left;
	}
	
	/**
	* Method for setting the child of right side of node.
	* @param	right the child of right side of node.
	*/
	public void setRight(BSTreeNode right) {
		this.right = right;
	}
	
	/**
	* Method for obtaining the child of right side of node.
	* @return	right the child of right side of node.
	*/
	public BSTreeNode getRight() {
		return right;
	}
	
	/**
	* Method to determine the size of a binary search tree.
	* @param	top the root of that tree.
	*/
	public static BigInteger size(BSTreeNode top) {
		// An empty subtree counts as zero. The count recurses over both children, so stack depth
		// grows with tree height.
		if (top == null) return BigInteger.ZERO;
		return BigInteger.ONE.add(size(top.left)).add(size(top.right));
	}

	/**
	* Method for deleting the element at the topmost of a tree.
	* @return	returns the root node of the tree without its topmost element.
	*/
	public BSTreeNode deleteTopmost() {
		// With at most one child, that child (possibly null) becomes the new subtree root and this
		// node is dropped, so callers must store the returned node.
		if (left == null) {
			return right;
		} else if (right == null) {
			return left;
		}
		// With two children, the in-order successor's element is copied here and then removed from
		// the right subtree, which keeps the ordering. It must be read before the right subtree
		// changes.
		element = right.getLeftmost();
		right = right.deleteLeftmost();
		return this;
	}

	/**
	* Method for deleting the element at the leftmost of a tree.
	* @return	returns the root node with the new leftmost element.
	*/
	private BSTreeNode deleteLeftmost() {
		// Returns the new root of this subtree: the right child when this node is itself the
		// leftmost.
		if (left == null) {
			return right;
		}
		BSTreeNode parent = this;
		BSTreeNode curr = left;
		while(curr.left != null) { 
			parent = curr;
			curr = curr.left;
		}
		// The leftmost node has no left child, so its right subtree takes its place.
		parent.left = curr.right;
		return this;
	}

	/**
	* Method for returning the element at the leftmost of a tree.
	* @return	returns the element at the leftmost place.
	*/
	private Comparable getLeftmost() {
		BSTreeNode curr = this;
		while(curr.left != null) { 
			curr = curr.left;
		}
		return curr.element;	
	}
	
}
