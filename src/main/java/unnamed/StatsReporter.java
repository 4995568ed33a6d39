package unnamed;

import android.content.Context;

/**
 * Shared reporter that records events through StatsTracker, setting a key computed once in the
 * constructor before each record.
 */
public class StatsReporter {

    public static StatsReporter instance;

    public final Context context;
    public final String key;

    /** 获取单例（双重检查锁定） */
    public static StatsReporter getInstance(Context context) {
        // The first call's context fixes the instance; later calls get the same object whatever
        // context they pass.
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter(context);
                }
            }
        }
        return instance;
    }

    public StatsReporter(Context ctx) {
        // The application context is kept, so holding the singleton does not keep the caller's
        // activity alive.
        context = ctx.getApplicationContext();
        key = KeyUtil.toKey(StringCodec.decode("RYW1hcF9kZXZpY2VfYWRpdQ"));
    }

    public final synchronized void initSdk() {
        try {
            // A default is installed only when none is set, and any failure is swallowed.
            if (AppUtils.getDefault() == null) {
                AppUtils.setDefault(DefaultFactory.create());
            }
        } catch (Throwable ignored) {
        }
    }

    public final void report(String event) {
        StatsTracker.getInstance(context).setKey(key);
        StatsTracker.getInstance(context).record(event);
    }
}
