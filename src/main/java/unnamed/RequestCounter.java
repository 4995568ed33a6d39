package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestCounter {

    /**
     * Calculate a sum capped at Long.MAX_VALUE.
     * @param current current value
     * @param next amount to add
     * @return the capped sum
     */
    public static long addCap(long current, long next) {
        // Overflow wraps negative and is capped. For example, Long.MAX_VALUE - 1 plus 5 returns
        // Long.MAX_VALUE.
        long r = current + next;
        if (r < 0) {
            r = Long.MAX_VALUE;
        }
        return r;
    }

    /**
     * Request more.
     * @param field    requested
     * @param n amount
     * @return the value before the addition
     */
    public static long addRequested(AtomicLong field, final long n) {
        for (;;) {
            long current = field.get();
            // Long.MAX_VALUE is sticky: once reached it is never changed by either method.
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = addCap(current, n);
            // Retries when another thread changed the value between the read and the swap.
            if (field.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /**
     * Subtract the given amount from the contents of the current AtomicLong
     * unless produced is larger than current then it returns zero.
     *
     * @param field   requested
     * @param n the value to subtract, must be positive (not verified)
     * @return the new value
     */
    public static long produced(AtomicLong field, long n) {
        for (;;) {
            long current = field.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            // Over-production is reported and clamped. For example, 3 minus 5 reports -2 and
            // stores 0.
            if (update < 0) {
                RxJavaPlugins2.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }

            if (field.compareAndSet(current, update)) {
                return update;
            }
        }
    }
}
