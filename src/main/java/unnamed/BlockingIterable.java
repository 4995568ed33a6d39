/*
 * Exposes the latest item of an ObservableSource as an Iterable. Each iterator() call subscribes a
 * new BlockingSubscriber seeded with initialValue, and that subscriber overwrites one volatile
 * field with every next, error or complete notification. The returned iterator never waits:
 * hasNext samples the field and next returns the sampled notification. As a result, the same value
 * can come back repeatedly and values arriving between calls are skipped. Iteration ends once the
 * completion notification is sampled, and a stored error is raised from next.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BlockingIterable<T> implements Iterable<T> {
    public final ObservableSource<T> source;
    public final T initialValue;

    public BlockingIterable(ObservableSource<T> source, T initialValue) {
        this.source = source;
        this.initialValue = initialValue;
    }

    @Override public Iterator<T> iterator() {
        // Each iterator gets its own subscriber, so iterators never share state; the subscription
        // is made before the iterator is returned, so a synchronous source may already have
        // replaced the seed.
        BlockingSubscriber<T> subscriber = new BlockingSubscriber<T>(initialValue);
        source.subscribe(subscriber);
        return subscriber.newIterator();
    }

    public static final class BlockingSubscriber<T> extends BaseObserver<T> {
        /**
         * Latest notification in NotificationLite form, written from the source's thread and read
         * by iterators on theirs, hence volatile.
         */
        public volatile Object value;
        public BlockingSubscriber(T initialValue) {
            // Seeding means next has a value to return before the source emits anything.
            this.value = NotificationLite.next(initialValue);
        }
        @Override
        public void onNext(T t) {
            value = NotificationLite.next(t);
        }

        @Override
        public void onError(Throwable e) {
            value = NotificationLite.error(e);
        }

        @Override
        public void onComplete() {
            value = NotificationLite.complete();
        }

        public BlockingIterator newIterator() {
            return new BlockingIterator();
        }

        public final class BlockingIterator implements Iterator<T> {
            /**
             * Notification sampled by hasNext for the following next; null means nothing is
             * pending.
             */
            public Object current;

            @Override
            public boolean hasNext() {
                // The field is read once into a local so the completion test and the cached value
                // agree; an error sample still returns true, so the error surfaces in next.
                Object value = BlockingSubscriber.this.value;
                current = value;
                return !NotificationLite.isComplete(value);
            }

            @Override
            public T next() {
                try {
                    Object value = current;
                    // When next is called without a preceding hasNext, it samples the field
                    // itself.
                    if (value == null) {
                        value = BlockingSubscriber.this.value;
                    }
                    if (NotificationLite.isComplete(value)) {
                        throw new NoSuchElementException();
                    }
                    if (NotificationLite.isError(value)) {
                        // The stored throwable goes through ExceptionUtil.wrapOrThrow and its
                        // result is thrown.
                        throw ExceptionUtil.wrapOrThrow(NotificationLite.getError(value));
                    }

                    T v = NotificationLite.getValue(value);
                    return v;
                } finally {
                    // Clearing in finally, even when next throws, makes the next call sample the
                    // field again.
                    current = null;
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Read only iterator");
            }
        }
    }
}
