/*
 * Coordinates a full request and a fallback thumbnail request. Both children and all state reads
 * and writes are guarded by the shared requestLock. Each child's progress is kept in its own
 * RequestState. Children report back through i on success and a on failure; the coordinator
 * updates its state there and forwards to the parent coordinator when one exists. setRequests must
 * run before any lifecycle call, because those calls dereference both children without null
 * checks.
 */
package unnamed;

import com.bumptech.glide.request.RequestCoordinator;

/**
 * A {@link RequestCoordinator} that runs the full request first and starts the thumbnail request
 * only after the full request has failed.
 */
public final class RequestPairCoordinator implements RequestCoordinator, Request2 {
    /**
     * May be null. Without a parent this coordinator acts as the top: c returns this and every
     * parentAllows check passes.
     */
    public final RequestCoordinator parentCoordinator;

    /**
     * The lock passed in by the creator. The state fields are not volatile, so they are only
     * touched while holding it.
     */
    public final Object requestLock;
    public volatile Request2 fullRequest;
    public volatile Request2 thumbnailRequest;
    /**
     * Both states start CLEARED, so isCleared is true until begin.
     */
    public RequestState fullRequestState = RequestState.CLEARED;
    public RequestState thumbnailRequestState = RequestState.CLEARED;

    public RequestPairCoordinator(
            Object requestLock, RequestCoordinator parentCoordinator) {
        this.requestLock = requestLock;
        this.parentCoordinator = parentCoordinator;
    }

    public void setRequests(final Request2 fullRequest, final Request2 thumbnailRequest) {
        this.fullRequest = fullRequest;
        this.thumbnailRequest = thumbnailRequest;

    }

    @Override
    public boolean isEquivalentTo(Request2 other) {
        if (!(other instanceof RequestPairCoordinator)) {
            return false;
        }

        RequestPairCoordinator that = (RequestPairCoordinator) other;
        // Two coordinators are equivalent only when both children match pairwise.
        return fullRequest.isEquivalentTo(that.fullRequest)
                && thumbnailRequest.isEquivalentTo(that.thumbnailRequest);
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            // Only the full request starts here; the thumbnail starts in a. A second begin while
            // the full request is running does nothing.
            if (fullRequestState != RequestState.RUNNING) {
                fullRequestState = RequestState.RUNNING;
                fullRequest.begin();
            }
        }
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            // Only running children are paused. A failed or succeeded child keeps its state.
            if (fullRequestState == RequestState.RUNNING) {
                fullRequestState = RequestState.PAUSED;
                fullRequest.pause();
            }
            if (thumbnailRequestState == RequestState.RUNNING) {
                thumbnailRequestState = RequestState.PAUSED;
                thumbnailRequest.pause();
            }
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            // The full request is cleared unconditionally. The thumbnail is cleared only if it is
            // not already CLEARED, so a never-started thumbnail gets no clear call.
            fullRequestState = RequestState.CLEARED;
            fullRequest.clear();
            if (thumbnailRequestState != RequestState.CLEARED) {
                thumbnailRequestState = RequestState.CLEARED;
                thumbnailRequest.clear();
            }
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock) {
            return fullRequestState == RequestState.CLEARED
                    && thumbnailRequestState == RequestState.CLEARED;
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            return fullRequestState == RequestState.RUNNING
                    || thumbnailRequestState == RequestState.RUNNING;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (requestLock) {
            // Either child succeeding counts. For example, the full request FAILED and the
            // thumbnail SUCCESS gives true.
            return fullRequestState == RequestState.SUCCESS
                    || thumbnailRequestState == RequestState.SUCCESS;
        }
    }

    @Override
    public boolean b() {
        synchronized (requestLock) {
            // True if either child's b returns true.
            return fullRequest.b() || thumbnailRequest.b();
        }
    }

    @Override
    public RequestCoordinator c() {
        synchronized (requestLock) {
            // Walks up through parents to the topmost coordinator.
            return parentCoordinator != null ? parentCoordinator.c() : this;
        }
    }

    @Override
    public boolean e(Request2 child) {
        synchronized (requestLock) {
            // Needs both the parent's consent and an active child. The same pattern applies to g
            // and k.
            return parentAllowsE() && isActiveChild(child);
        }
    }

    @Override
    public boolean g(Request2 child) {
        synchronized (requestLock) {
            return parentAllowsG() && isActiveChild(child);
        }
    }

    @Override
    public boolean k(Request2 child) {
        synchronized (requestLock) {
            return parentAllowsK() && isActiveChild(child);
        }
    }

    /**
     * Called when a child of this coordinator succeeds. Records which child succeeded and notifies
     * the parent coordinator.
     */
    @Override
    public void i(Request2 child) {
        synchronized (requestLock) {
            // Matching uses equals. A child matching neither still causes the parent to be
            // notified.
            if (child.equals(fullRequest)) {
                fullRequestState = RequestState.SUCCESS;
            } else if (child.equals(thumbnailRequest)) {
                thumbnailRequestState = RequestState.SUCCESS;
            }
            if (parentCoordinator != null) {
                parentCoordinator.i(this);
            }
        }
    }

    /**
     * Called when a child of this coordinator fails. A failed full request starts the thumbnail
     * request unless it is already running; a failed thumbnail request is reported to the parent.
     */
    @Override
    public void a(Request2 child) {
        synchronized (requestLock) {
            // Any child other than the thumbnail is treated as the full request. The early return
            // keeps a full-request failure from reaching the parent, which hears of a failure only
            // when the thumbnail fails too.
            if (!child.equals(thumbnailRequest)) {
                fullRequestState = RequestState.FAILED;
                // If the thumbnail is already running, the full failure only updates state.
                if (thumbnailRequestState != RequestState.RUNNING) {
                    thumbnailRequestState = RequestState.RUNNING;
                    thumbnailRequest.begin();
                }
                return;
            }
            thumbnailRequestState = RequestState.FAILED;
            if (parentCoordinator != null) {
                parentCoordinator.a(this);
            }
        }
    }

    /**
     * The full request is always active. The thumbnail becomes active only after the full request
     * FAILED, so e(thumbnail) is false before a(full) and true after it.
     */
    public final boolean isActiveChild(Request2 child) {
        return child.equals(fullRequest)
                || (fullRequestState == RequestState.FAILED
                    && child.equals(thumbnailRequest));
    }

    /**
     * A missing parent allows everything.
     */
    public final boolean parentAllowsK() {
        return parentCoordinator == null || parentCoordinator.k(this);
    }

    public final boolean parentAllowsE() {
        return parentCoordinator == null || parentCoordinator.e(this);
    }

    public final boolean parentAllowsG() {
        return parentCoordinator == null || parentCoordinator.g(this);
    }
}
