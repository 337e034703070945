/*
 * Keeps a binary search set height-balanced with AVL rotations. Recursive insertion rebuilds each
 * subtree on the way back up and rotates at any node whose two sides differ in height by two.
 */
package nuim.cs.crypto.tree.avl;

import java.math.BigInteger;

import nuim.cs.crypto.tree.binary.BSTreeSet;

public class AVLTreeSet extends BSTreeSet
{
	protected void insert(Comparable x) {
        
        // The root is cast to AVLTreeNode, so the tree must hold only AVLTreeNode nodes.
        root = insert(x, (AVLTreeNode)root);
    }
	
	private AVLTreeNode insert(Comparable x, AVLTreeNode t)
    {
        if (t == null) 
            t = new AVLTreeNode(x);        
        else if (x.compareTo(t.getElement()) < 0)
        {
            t.setLeft(insert(x, (AVLTreeNode)t.getLeft()));
            if(height((AVLTreeNode)t.getLeft()).subtract(height((AVLTreeNode)t.getRight())).compareTo(BigInteger.TWO) == 0)
                if (height((AVLTreeNode)t.getLeft().getLeft()).compareTo(height((AVLTreeNode)t.getLeft().getRight())) >= 0)
               		t = rotateWithLeftChild(t);
                else
                    t = doubleWithLeftChild(t);
        	}
        	
        else if (x.compareTo(t.getElement()) > 0)
        	{
            t.setRight(insert(x, (AVLTreeNode)t.getRight()));
            // Inserting 1, 2, 3: at root 1 the right side is 1 and the left is -1, a difference of
            // 2; 2's right (0) beats its left (-1), so a single rotation makes 2 the root.
            if(height((AVLTreeNode)t.getRight()).subtract(height((AVLTreeNode)t.getLeft())).compareTo(BigInteger.TWO) == 0)
               if (height((AVLTreeNode)t.getRight().getRight()).compareTo(height((AVLTreeNode)t.getRight().getLeft())) >= 0)
                		t = rotateWithRightChild(t);
                	else
                    t = doubleWithRightChild(t);
        	}
        // An element equal to t's matches neither branch, so a duplicate leaves the subtree
        // unchanged.
        return t;       
    }
	
	private static BigInteger height(AVLTreeNode t)
	{
		return (t == null ? new BigInteger("-1") : t.getHeight());
	}
	
	private static AVLTreeNode rotateWithLeftChild(AVLTreeNode k2)
	{
        // Single rotate with left
        AVLTreeNode k1 = (AVLTreeNode)k2.getLeft();
       
        // k1's right subtree lies between k1 and k2, so it becomes k2's left; no heights need
        // updating, since getHeight recomputes them.
        k2.setLeft(k1.getRight());
        k1.setRight(k2);
       
        return k1;
    }
    
    private static AVLTreeNode rotateWithRightChild(AVLTreeNode k1)
	{ 
        // Single rotate with right
        AVLTreeNode k2 = (AVLTreeNode)k1.getRight();
       
        k1.setRight(k2.getLeft());
        k2.setLeft(k1);
       
        return k2;
    }
    
    private static AVLTreeNode doubleWithLeftChild(AVLTreeNode k3)
	{
        // Double rotate with left
    	
        k3.setLeft(rotateWithRightChild((AVLTreeNode)k3.getLeft()));
        
        return rotateWithLeftChild(k3);
    }
    
    private static AVLTreeNode doubleWithRightChild(AVLTreeNode k1)
	{
        // Double rotate with right
        
        k1.setRight(rotateWithLeftChild((AVLTreeNode)k1.getRight()));
        
        return rotateWithRightChild(k1);  
    }
 }
