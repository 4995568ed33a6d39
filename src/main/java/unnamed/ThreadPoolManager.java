/*
 * Wraps a ThreadPoolExecutor built from a PoolConfig and keeps one shared instance;
 * createWithConfig builds separate pools.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager extends BaseThreadPool {

    public static ThreadPoolManager instance;

    @Deprecated
    public static synchronized ThreadPoolManager getDefaultInstance() {
        if (instance == null) instance = new ThreadPoolManager(new PoolConfig.Builder().build());
        return instance;
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    public static ThreadPoolManager createWithConfig(PoolConfig config) {
        return new ThreadPoolManager(config);
    }

    static {
        PoolConfig.Builder builder = new PoolConfig.Builder();
        builder.setThreadName("amap-global-threadPool");
        instance = new ThreadPoolManager(builder.build());
    }

    public ThreadPoolManager(PoolConfig config) {
        try {
            executor = new ThreadPoolExecutor(config.getCorePoolSize(), config.getMaxPoolSize(),
                    config.getKeepAliveSeconds(), TimeUnit.SECONDS, config.getWorkQueue(), config);
            // With allowCoreThreadTimeOut(true), even core threads end after the keep-alive time
            // when idle, so an idle pool can shrink to zero threads.
            executor.allowCoreThreadTimeOut(true);
        } catch (Throwable e) {
            ThreadManager.reportError(e, "TPool", "ThreadPool");
            e.printStackTrace();
        }
    }

}
