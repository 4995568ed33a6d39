/*
 * Holds a linked queue's producer node. getProducerNode reads it with a volatile Unsafe load at
 * the field offset found once at class load, while setProducerNode writes it by plain assignment.
 */
package unnamed;

import rx.internal.util.atomic.LinkedQueueNode;

public abstract class ProducerNodeHolder<E> extends AbstractQueueBase<E> {

    public static final long producerNodeOffset = UnsafeAccess.fieldOffset(ProducerNodeHolder.class, "producerNode");
    public LinkedQueueNode<E> producerNode;

    public final LinkedQueueNode<E> getProducerNode() {
        return (LinkedQueueNode<E>) UnsafeAccess.UNSAFE.getObjectVolatile(this, producerNodeOffset);
    }

    public final void setProducerNode(LinkedQueueNode<E> newValue) {
        this.producerNode = newValue;
    }

}
