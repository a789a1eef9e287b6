/*
 * Abstract singly linked node with a long id. createNext builds a LinkedNodeImpl with the given id
 * but does not link it; subclasses do the linking through setNext.
 */
package unnamed;

public abstract class LinkedNode {

    public long id;
    public LinkedNode next;

    public LinkedNode(long id) {
        this.id = id;
    }

    public abstract void setNext(LinkedNode node);

    public LinkedNode createNext(long nextId) {
        return new LinkedNodeImpl(nextId);
    }
}
