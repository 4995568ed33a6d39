/*
 * Recycles a resource inline on the calling thread or posts it to a main-looper handler whose
 * callback calls recycle().
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 回收资源；正在回收时或被要求时，改由主线程的{@link Handler}回收。
 */
public class MessageRecycler {

  public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());

  public boolean recycling;

  public synchronized void recycleOrPost(Resource<?> resource, boolean isMainThread) {
    // The method is synchronized and Java monitors are reentrant, so a recycle() that calls back
    // in on the same thread sees recycling true and is posted instead of nesting.
    if (recycling || isMainThread) {
      handler.obtainMessage(1, resource).sendToTarget();
    } else {
      recycling = true;
      resource.recycle();
      recycling = false;
    }
  }

  public static final class MessageCallback implements Handler.Callback {
      @Override
      public boolean handleMessage(Message message) {
          // Returning false for other codes lets the Handler fall back to its own handleMessage.
          if (message.what == 1) {
              Resource<?> resource = (Resource<?>) message.obj;
              resource.recycle();
              return true;
          }
          return false;
      }
  }
}
