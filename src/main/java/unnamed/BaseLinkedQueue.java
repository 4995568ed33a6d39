package unnamed;

import java.util.Iterator;

import rx.internal.util.atomic.LinkedQueueNode;

public abstract class BaseLinkedQueue<E> extends BaseLinkedQueueConsumerNodeRef<E> {
    /**
     * load/store atomic view
     *
     * @return whether the queue instance is currently empty
     */
    @Override
    public final boolean isEmpty() {
        // Empty exactly when c() and a() return the same node.
        return c() == a();
    }

    @Override
    public final Iterator<E> iterator() {
        // Iteration is not supported; only isEmpty and size give a view of the contents.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        // Takes one snapshot of a() and counts up to it. Nodes linked after the snapshot are not
        // counted, and the count stops at Integer.MAX_VALUE.
        LinkedQueueNode chaserNode = c();
        final LinkedQueueNode<E> producerNode = a();
        int size = 0;
        // must chase the nodes all the way to the producer node, but there's no need to chase a moving target.
        while (chaserNode != producerNode && size < Integer.MAX_VALUE) {
            LinkedQueueNode next;
            while ((next = chaserNode.lvNext()) == null) ;
            chaserNode = next;
            size++;
        }
        return size;
    }
}
