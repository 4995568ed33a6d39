package unnamed;

/**
 * A simple and fast bounded queue implementation, exploiting the single-producer-single-consumer
 * nature of the access.
 *
 * @param <E> the element type
 */
public final class SpscArrayQueue<E> extends ArrayQueueBase<E> {

	/**
	 * Stores the value at the producer index; returns false if that slot is still occupied.
	 *
	 * @param e the element to add, not null
	 */
	@Override
	public boolean offer(E e) {
		// Null marks an empty slot, so a null element can't be stored.
		if (null == e) {
			throw new NullPointerException("null elements not allowed");
		}
		final E[] buffer = this.buffer;
		long currProducerIndex = this.producerIndex;
		final long offset = calcElementOffset(currProducerIndex);
		// An occupied slot at the producer position means the queue is full; no index comparison
		// is needed.
		E eo = readElement(buffer, offset);
		if (null != eo) {
			return false;
		} else {
			writeElement(buffer, offset, e);
			setProducerIndex(++currProducerIndex);
			return true;
		}
	}

	@Override
	public E peek() {
		// Reads without removing; null when the slot at the consumer position is empty.
		return elementAt(calcElementOffset(this.consumerIndex));
	}

	@Override
	public E poll() {
		final long currConsumerIndex = this.consumerIndex;
		final long offset = calcElementOffset(currConsumerIndex);
		final E[] buffer = this.buffer;
		final E e = readElement(buffer, offset);
		if (null == e) {
			return null;
		}
		// The slot is cleared before the index moves, so the producer can reuse it.
		writeElement(buffer, offset, null);
		setConsumerIndex(currConsumerIndex + 1);
		return e;
	}

	public final long getProducerIndex() {
		return UnsafeAccess.UNSAFE.getLongVolatile(this, ProducerFields.INDEX_OFFSET);
	}

	public final long getConsumerIndex() {
		return UnsafeAccess.UNSAFE.getLongVolatile(this, ConsumerFields.INDEX_OFFSET);
	}

	public final void setProducerIndex(long newVal) {
		UnsafeAccess.UNSAFE.putOrderedLong(this, ProducerFields.INDEX_OFFSET, newVal);
	}

	public final void setConsumerIndex(long newVal) {
		UnsafeAccess.UNSAFE.putOrderedLong(this, ConsumerFields.INDEX_OFFSET, newVal);
	}

	@Override
	public int size() {
		// Reads one index between two reads of the other and retries until those two agree, giving
		// a consistent pair.
		long before = getProducerIndex();
		// Retry until the index read around the other one is stable.
		while (true) {
			final long after = getConsumerIndex();
			final long beforeAgain = getProducerIndex();
			if (before == beforeAgain) {
				return (int) (beforeAgain - after);
			}
			before = beforeAgain;
		}
	}

	@Override
	public boolean isEmpty() {
		// Both indexes are read with volatile reads.
		return (getConsumerIndex() == getProducerIndex()
		);
	}

	public SpscArrayQueue(int c) {
		super(c);
	}
}
