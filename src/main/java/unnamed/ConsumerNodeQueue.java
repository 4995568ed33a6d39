package unnamed;

import rx.internal.util.atomic.LinkedQueueNode;

/**
 * Exposes a consumer node reference for UnsafeAccess to act upon.
 */
public abstract class ConsumerNodeQueue<E> extends ListBase<E> {

		/**
		 * Consumer node reference
		 */
		public LinkedQueueNode<E> consumerNode;

		/**
		 * Field offset computed once, used below for volatile reads through Unsafe.
		 */
		public static final long consumerNodeOffset = UnsafeAccess.fieldOffset(ConsumerNodeQueue.class, "consumerNode");

		public final LinkedQueueNode<E> getConsumerNode()
		{
			// Volatile read, so a node set by another thread is seen.
			return (LinkedQueueNode<E>) UnsafeAccess.UNSAFE.getObjectVolatile(this, consumerNodeOffset);
		}

    public final void setConsumerNode(LinkedQueueNode<E> relaxedConsumerNode)
		{
			// Plain store with no ordering guarantee; readers may not see it at once.
			consumerNode = relaxedConsumerNode;
		}
	}
