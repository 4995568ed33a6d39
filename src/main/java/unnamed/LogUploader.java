/*
 * Uploads a log payload off the calling thread by submitting a task to the shared executor. Under
 * a class-wide lock, the task encodes the payload into a header, prepares a FeedItem and sends a
 * timestamped body through LogSender. Any throwable is caught and handed to ThreadManager.report
 * instead of reaching the executor.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class LogUploader {
    /**
     * Shared by all calls and passed to ReportConfigs.obtain on every upload.
     */
    public static WeakReference<FeedItem> cachedRef;

    public static void upload(final String object, final Context context) {
        ThreadManager.getExecutor().submit(new Runnable() {
            @Override
            public final void run() {
                // The class lock serialises tasks, so two uploads never prepare and send through
                // the item at the same time.
                synchronized (LogUploader.class) {
                    try {
                        String header = ContentCodec.encode(StringUtils.encodeUtf8(object));
                        FeedItem item = ReportConfigs.obtain(cachedRef);

                        ReportConfigs.configure(
                                context,
                                item,
                                LogConstants.TAG,
                                50,
                                102400,
                                "10");


                        // The sink chain is attached only when the item has none yet.
                        if (item.author == null) {
                            item.author = new LogSink(new LogFormatter(new LogWriter()));
                        }
                        // The body is a leading space, then "timestamp" in the pattern yyyyMMdd
                        // HH:mm:ss, then "details" followed by the raw object text, with no
                        // enclosing braces.
                        String objectName =
                                " "
                                        + "\"timestamp\":\""
                                        + StringUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss")
                                        + "\","
                                        + "\"details\":"
                                        + object;
                        LogSender.send(header, StringUtils.encodeUtf8(objectName), item);
                    } catch (Throwable e) {
                        ThreadManager.report(e, "mam", "ap");
                    }
                }
            }
        });
    }
}
