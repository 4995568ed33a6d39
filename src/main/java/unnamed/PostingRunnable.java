/*
 * Delivers bus events on the bus's executor. enqueue wraps a subscription and event in a pending
 * post, queues it and submits this runnable once, and each run polls one post and invokes its
 * subscriber. With one execute per enqueue, every run has a queued post to take.
 */
package unnamed;

public class PostingRunnable implements Runnable, Poster {

    public final PendingPostQueue queue;
    public final EventBus bus;

    public PostingRunnable(EventBus bus) {
        this.bus = bus;
        queue = new PendingPostQueue();
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost message = PendingPost.obtainPendingPost(subscription, event);
        queue.enqueue(message);
        bus.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        PendingPost message = queue.poll();
        // An empty queue means a run had no matching enqueue, which is reported as
        // IllegalStateException.
        if (message == null) {
            throw new IllegalStateException("No pending post available");
        }
        bus.invokeSubscriber(message);
    }
}
