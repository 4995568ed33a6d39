/*
 * Callbacks through which InnerQueuedObserver instances report values, errors and completion to a
 * parent, plus the parent's own completion.
 */
package unnamed;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface InnerParent<T> {

    void onInnerNext(InnerQueuedObserver<T> innerQueuedObserver, T value);

    void onInnerError(InnerQueuedObserver<T> innerQueuedObserver, Throwable e);

    void onInnerComplete(InnerQueuedObserver<T> innerQueuedObserver);

    void onComplete();
}
