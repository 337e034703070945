package nuim.cs.crypto.tree.avl;

import java.math.BigInteger;

import nuim.cs.crypto.tree.binary.BSTreeNode;

public class AVLTreeNode extends BSTreeNode
{
	protected AVLTreeNode parent;
	
	public AVLTreeNode(Comparable element)
	{
		super(element);
		parent = null;
	}
	
	public void setParent(AVLTreeNode parent)
	{
		this.parent = parent;
	}
	
	public AVLTreeNode getParent()
	{
		return parent;
	}
	
	/**
	 * The height is recomputed from the subtree on every call, so the cost grows with subtree
	 * size. A leaf has height 0.
	 */
	public BigInteger getHeight()
	{
		BigInteger height = BigInteger.ZERO;
		
		if(left != null && right != null)
			height = BigInteger.ONE.add(
					((AVLTreeNode)left).getHeight().max(
							((AVLTreeNode)right).getHeight()));
		else if(left != null)
			height = BigInteger.ONE.add(((AVLTreeNode)left).getHeight());
		else if(right != null)
			height = BigInteger.ONE.add(((AVLTreeNode)right).getHeight());
	
		return height;
	}
	
	/**
	 * The factor is left height minus right height. An absent child counts as -1, as in
	 * AVLTreeSet, so a lone leaf child gives 1 and a lone chain of two nodes gives 2.
	 */
	public BigInteger getBalanceFactor()
	{
		if(left == null && right == null)
			return BigInteger.ZERO;
		else if(left != null && right != null)
			return (((AVLTreeNode)left).getHeight()).subtract(((AVLTreeNode)right).getHeight());
		else if(left == null)
			return (((AVLTreeNode)right).getHeight()).add(BigInteger.ONE).negate();
		else
			return (((AVLTreeNode)left).getHeight()).add(BigInteger.ONE);
	}
}
