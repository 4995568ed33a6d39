/*
 * One-shot latch released either by accept, which first stores the reported Throwable in error, or
 * by run, which leaves error null.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingErrorWaiter extends CountDownLatch implements ValueConsumer<Throwable>, Action {
    public Throwable error;

    public BlockingErrorWaiter() {
        super(1);
    }

    @Override
    public void accept(Throwable th) {
        this.error = th;
        countDown();
    }

    @Override
    public void run() {
        countDown();
    }
}
