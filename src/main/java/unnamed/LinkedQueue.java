/*
 * Implements a linked queue around a stub node. consumerNode always points at an already-consumed
 * or empty node, and the next element sits in its next link. offer appends after producerNode and
 * makes the new node the tail. poll takes the value from consumerNode's successor and makes that
 * successor the new stub. producerNode is read and replaced without an atomic exchange, so offers
 * must come from one thread at a time.
 */
package unnamed;

import java.util.Objects;

import rx.internal.util.atomic.LinkedQueueNode;

public final class LinkedQueue<E> extends BaseLinkedQueue<E> {

    /**
     * Both ends start on one empty node. The queue is empty exactly when consumerNode has no next
     * node.
     */
    public LinkedQueue() {
        setProducerNode(new LinkedQueueNode<E>());
        setConsumerNode(producerNode);
        consumerNode.soNext(null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Queue#offer(java.lang.Object)
     */
    @Override
    public boolean offer(E nextValue) {
        // Nulls are refused because poll and peek use null to signal an empty queue.
        Objects.requireNonNull(nextValue, "null elements not allowed");
        final LinkedQueueNode<E> nextNode = new LinkedQueueNode<E>(
                nextValue);
        // The new node is linked before producerNode moves, so a consumer reading next reaches it
        // once published.
        producerNode.soNext(nextNode);
        producerNode = nextNode;
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Queue#poll()
     */
    @Override
    public E poll() {
        final LinkedQueueNode<E> currConsumerNode = consumerNode.lvNext();
        if (currConsumerNode != null) {
            // we have to null out the value because we are going to hang on
            // to the node
            final E nextValue = currConsumerNode.getAndNullValue();
            // The drained node becomes the new stub, and its value is already null.
            consumerNode = currConsumerNode;
            return nextValue;
        } else {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Queue#peek()
     */
    @Override
    public E peek() {
        final LinkedQueueNode<E> currConsumerNode = consumerNode.lvNext();
        if (currConsumerNode != null) {
            // Reads the value without unlinking, so a following poll returns the same element.
            return currConsumerNode.lpValue();
        } else {
            return null;
        }
    }

}
