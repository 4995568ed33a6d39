package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 通用 KV 缓存工具类：
 *   - LRU-like 淘汰（按插入顺序删最老）
 *   - 时间过期（秒级）
 *   - key 子串过滤（即只缓存指定 key 子串的条目）
 *   - 同 key 并发等待（pending 机制，避免多线程同时触发同一去重动作）
 *
 * 注意：
 *   - 这里用 LinkedHashMap 的插入顺序来近似 LRU，get 并不 refresh（与标准 LRU 不同）
 *   - 两个 synchronized 锁：entriesLock 保护缓存条目，pendingLock 保护 pending map
 *   - pending map 用来在多线程并发请求同一 key 时，让后续线程 wait 第一个线程 notify
 */
public class KeyedCache {

    // 是否启用缓存
    public boolean enabled = true;
    // 过期秒数
    public long expirySeconds = 24 * 60 * 60;
    // 最大条目数（超过则淘汰最老的）
    public int maxSize = 10;
    // 上次清空时间（ms）
    public long lastClearedAt = 0;

    // 缓存条目（按插入顺序）
    public final LinkedHashMap<CacheModel.Key, Object> entries = new LinkedHashMap<>();
    // 条目锁
    public final Object entriesLock = new Object();

    // 等待中的 key（用于增强并发去重：第一个线程真正执行，后续等待）
    public final LinkedHashMap<CacheModel.Key, Object> pending = new LinkedHashMap<>();
    // pending 锁
    public final Object pendingLock = new Object();

    // key 过滤列表：只缓存包含这些子串的 key
    public ArrayList<String> keyFilters = new ArrayList<>();

    // 构造：可指定 keyFilters（子串匹配）
    public KeyedCache(String... keyFilters) {
        // Filters are only set by reset, so a cache built with no arguments matches no key, and
        // get and put then do nothing.
        reset(keyFilters);
    }

    /**
     * 判断 key 是否被缓存：
     *   - 条目已存在：直接返回命中标记为 true 的结果
     *   - 正在 pending：while 循环 wait（超时 1 秒），直到 notify 或者条目已存在
     *   - 都没有：写入 pending 占位
     *   后两种情况返回命中标记为 false 的结果（调用方应发起真正的请求并 put）
     *
     * 注意：命中标记为 false 时，调用方必须后续 put 或通过其他机制移除 pending 项
     */
    public final CacheModel.Result get(CacheModel.Key key) {
        // A null return means the cache does not handle this key at all, which differs from a
        // Result whose hit flag is false.
        if (!enabled || key == null)
            return null;

        // 该 key 没有任何 filter 命中时不处理
        if (!matchesFilter(key))
            return null;

        // Expiry clears the whole map at once. Whole seconds are compared with a strict
        // greater-than, so with 86400 an age of 86400999 ms still counts as 86400 and is kept.
        synchronized (entriesLock) {
            expireIfStale();
            if (hasEntry(entries, key)) {
                return new CacheModel.Result(getEntry(entries, key), true);
            }
        }

        synchronized (pendingLock) {
            if (hasEntry(pending, key)) {
                // pending 中已有 → 等待，避免多线程同时执行
                long deadline = System.currentTimeMillis() + 1000;
                while (!hasEntry(entries, key) && hasEntry(pending, key)) {
                    long remaining = deadline - System.currentTimeMillis();
                    if (remaining <= 0)
                        break;
                    try {
                        pendingLock.wait(remaining); // 超时 1 秒防死锁
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait; the interrupt status is restored for the
                        // caller.
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            } else {
                // 首个请求此 key，写入 pending 占位
                pending.put(key, null);
            }
        }

        // notify 之后再读一次
        synchronized (entriesLock) {
            return new CacheModel.Result(getEntry(entries, key), false);
        }
    }

    /**
     * 按配置参数应用 KeyedCache（enabled / expirySeconds / maxSize 三项都可以）
     */
    public void applyConfig(CacheModel.Config config) {
        if (config != null) {
            this.enabled = config.isEnabled();
            this.expirySeconds = config.getExpirySeconds();
            this.maxSize = config.getMaxSize();
        }
    }

    /**
     * 写入一条缓存
     */
    public final void put(CacheModel.Key key, Object value) {
        // This uses the same checks as get, so a key rejected here never had a pending placeholder
        // written.
        if (!enabled || key == null || !matchesFilter(key))
            return;

        // The value is stored before the placeholder is removed, so a woken waiter finds the
        // entry.
        insert(key, value);

        // 干掉 pending 占位，唤醒等待线程
        synchronized (pendingLock) {
            removeEntry(pending, key);
            // notify wakes one waiter; any others re-check after their one-second wait timeout.
            pendingLock.notify();
        }
    }

    public final void reset(String... keys) {
        // This restarts the expiry clock and drops entries and filters; pending placeholders are
        // kept.
        lastClearedAt = System.currentTimeMillis();
        entries.clear();
        keyFilters.clear();
        for (String key : keys) {
            if (key != null) {
                keyFilters.add(key);
            }
        }
    }

    public boolean hasEntry(LinkedHashMap<CacheModel.Key, Object> collection, CacheModel.Key key) {
        if (collection != null && key != null) {
            return collection.containsKey(key);
        }
        return false;
    }

    public Object getEntry(LinkedHashMap<CacheModel.Key, Object> collection, CacheModel.Key key) {
        if (collection != null && key != null) {
            return collection.get(key);
        }
        return null;
    }

    public final void evictOne() {
        int size = entries.size();
        // It evicts only when the map has reached maxSize, to make room for the coming put. For
        // example, with maxSize 10 and 10 entries, one goes, leaving 9.
        if (size <= 0 || size < maxSize) {
            return;
        }
        Set<CacheModel.Key> keys = entries.keySet();
        CacheModel.Key oldestKey = null;
        // Insertion order puts the oldest key first; get never reorders it.
        for (CacheModel.Key key : keys) {
            if (key != null) {
                oldestKey = key;
                break;
            }
        }
        removeEntry(entries, oldestKey);
    }

    public final void expireIfStale() {
        long now = System.currentTimeMillis();
        if ((now - lastClearedAt) / 1000 > expirySeconds) {
            entries.clear();
            lastClearedAt = now;
        }
    }

    public final void insert(CacheModel.Key key, Object value) {
        synchronized (entriesLock) {
            // This runs under entriesLock, and eviction happens before the put, so the new entry
            // is never the one evicted.
            evictOne();
            expireIfStale();
            entries.put(key, value);
        }
    }

    public final boolean matchesFilter(CacheModel.Key key) {
        if (key == null || key.url == null) {
            return false;
        }
        for (String filter : keyFilters) {
            // This is a plain substring match on the URL; any one filter is enough.
            if (filter != null && key.url.contains(filter)) {
                return true;
            }
        }
        return false;
    }

    public Object removeEntry(LinkedHashMap<CacheModel.Key, Object> collection, CacheModel.Key key) {
        if (collection != null && key != null) {
            return collection.remove(key);
        }
        return null;
    }
}
