/*
 * Emits count consecutive ints from start, either pushed by run() right after onSubscribe or, when
 * the downstream asks for synchronous fusion, pulled through poll(). The inherited int state is 0
 * while active and 1 once disposed, finished or cleared, and both paths check it.
 */
package unnamed;

import io.reactivex.internal.observers.BasicIntQueueDisposable;

public final class ObservableRange extends me2<Integer> {

    public final int start;

    public final long end;

    public ObservableRange(int start, int count) {
        this.start = start;
        // Kept as a long so start + count cannot overflow: start Integer.MAX_VALUE with count 1
        // gives end 2147483648.
        this.end = (long) start + count;
    }

    @Override
    public void subscribeActual(te2<? super Integer> observer) {
        RangeDisposable disposable = new RangeDisposable(observer, start, end);
        observer.onSubscribe(disposable);
        disposable.run();
    }

    public static final class RangeDisposable extends BasicIntQueueDisposable<Integer> {

        private static final long serialVersionUID = 396518478098735504L;

        public final te2<? super Integer> downstream;

        public final long end;

        public long index;

        public boolean fusionEnabled;

        public RangeDisposable(te2<? super Integer> actual, long start, long end) {
            this.downstream = actual;
            this.index = start;
            this.end = end;
        }

        /**
         * Pull path for synchronous fusion: returns the next value, or null once index reaches end
         * after setting the state to 1, which the consumer takes as completion.
         */
        @Override
        public Integer poll() {
            long idx = index;
            if (idx != end) {
                index = idx + 1;
                return (int)idx;
            }
            lazySet(1);
            return null;
        }

        @Override
        public void clear() {
            index = end;
            lazySet(1);
        }

        @Override
        public void dispose() {
            set(1);
        }

        @Override
        public boolean isDisposed() {
            return get() != 0;
        }

        @Override
        public boolean isEmpty() {
            return index == end;
        }

        @Override
        public int requestFusion(int mode) {
            // Only synchronous fusion is granted; once granted, run() emits nothing and the
            // consumer drains through poll().
            if ((mode & SYNC) != 0) {
                fusionEnabled = true;
                return SYNC;
            }
            return NONE;
        }

        public void run() {
            if (fusionEnabled) {
                return;
            }

            te2<? super Integer> a = downstream;
            long e = end;

            // The state is checked before each item so dispose() stops emission; onComplete is
            // sent only when not disposed, with the state set to 1 first.
            for (long i = index; i != e; i++) {
                if (get() != 0) {
                    return;
                }
                a.onNext((int)i);
            }

            if (get() == 0) {
                lazySet(1);
                a.onComplete();
            }
        }
    }
}
