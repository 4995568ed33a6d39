/*
 * Counts hits per kind, tag and detail in a static map shared by all instances, and reports them
 * as statistics events labelled "<detail> counter <hits>". count raises a counter and reports and
 * drops it once it passes 100 hits. flush reports every remaining counter with its current total,
 * empties the map and then flushes the Statistics instance. Both swallow any Throwable, so a
 * failure loses that report without notice.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class CounterReporter implements CounterSink {
    public static Map<String, Counter> counters = new ConcurrentHashMap<>();

    public static void logCounter(int kind, String tag, String detail,
                                  int count) {
        if (kind == 0) {
            String label = detail + " counter " + count;
            Statistics.getInstance(AppEnv.getContext()).record(StatEvent.create(tag, label));
        } else {
            String label = detail + " counter " + count;
            Statistics.getInstance(AppEnv.getContext()).record(StatEvent.create(tag, label));
        }

        if (DebugConfig.enabled) {
            printDebug(kind, tag, detail + " counter " + count);
        }
    }

    /**
     * A null tag or detail adds nothing; for example, kind 2 with tag "net" and a null detail
     * gives the key "2net".
     */
    public static String buildKey(int kind, String tag, String detail) {
        return kind
                + (tag == null ? "" : tag)
                + (detail == null ? "" : detail);
    }

    public static void printDebug(int kind, String tag, String message) {
        if (kind == 0) {
            String line = tag + " " + message;
        } else {
            String line = tag + " " + message;
        }
    }

    public CounterReporter() {
        super();
    }

    @Override
    public final void count(int kind, String tag, String detail) {
        try {
            String key = buildKey(kind, tag, detail);

            Counter counter = counters.get(key);

            if (counter == null) {
                // The first hit for a key creates its counter with zero hits; increment below
                // takes it to 1.
                counter = new Counter(kind, tag, detail);
                counters.put(key, counter);
            }

            int current = counter.increment();

            // Report and reset once a counter passes 100 hits
            if (current > 100) {
                // With the > 100 test the report fires on the 101st hit and carries 101. Removing
                // the key makes the next hit start a new counter at 1.
                int kind1 = counter.kind;
                String tag1 = counter.tag;
                String detail1 = counter.detail;
                int hits = counter.hits.get();
                logCounter(kind1, tag1, detail1, hits);
                counters.remove(key);
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public final void flush() {
        try {
            Set<Map.Entry<String, Counter>> entrySet = counters.entrySet();

            // Each counter is reported with whatever total it has reached, even one far below 100.
            for (Map.Entry<String, Counter> entry : entrySet) {
                Counter counter = entry.getValue();

                if (counter == null) {
                    continue;
                }

                int kind = counter.kind;
                String tag = counter.tag;
                String detail = counter.detail;
                int hits = counter.hits.get();
                logCounter(kind, tag, detail, hits);
            }

            // Clearing after the loop means the next count call for any key starts again from 1.
            counters.clear();

            Statistics.getInstance(AppEnv.getContext()).flush();
        } catch (Throwable ignore) {
        }
    }

    /**
     * Holds one key's kind, tag and detail along with its running total. hits is atomic, so
     * increments from several threads each count.
     */
    public final class Counter {
        public String tag = "";

        public String detail = "";

        public int kind;

        public final AtomicInteger hits;

        public Counter(int kind, String tag, String detail) {
            super();
            this.tag = tag;
            this.detail = detail;
            this.kind = kind;
            this.hits = new AtomicInteger(0);
        }

        public final int increment() {
            return this.hits.incrementAndGet();
        }

    }
}
