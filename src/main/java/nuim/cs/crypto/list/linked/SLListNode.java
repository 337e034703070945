package nuim.cs.crypto.list.linked;

/**
 * A node of a singly-linked list with access to an element and a pointer to
 * the next SLListNode.
 *
 */
public class SLListNode {
    /**
     * Element stored in node.
     */
	protected Object element;

	/**
	 * Reference to successor.
	 */
    protected SLListNode succ;

    /**
     * Create a node holding element, followed by succ (null for the last node).
     **/
    public SLListNode(Object element, SLListNode succ) {
        // Stores the reference, so the node shares the element with the caller.
        this.element = element;
        this.succ = succ;
    }

    /**
     * Answer the element stored by this node.
     *
     * @return the element
     */
    public Object getElement() {
        return this.element;
    }

    /**
     * Answer the successor of this node.
     *
     * @return the next node, or null
     */
    public SLListNode getSuccessor() {
        // A null successor marks the last node of the list.
        return this.succ;
    }
}
