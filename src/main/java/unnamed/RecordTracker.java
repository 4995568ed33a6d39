/*
 * Remembers the last active TileItem seen at each packed coordinate key and how long that key's
 * state has stayed the same. updateItem merges one item and reports that duration, refresh
 * rebuilds the map from a list at most once per 60_000 clock units, and reset clears both fields
 * so the next refresh runs at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class RecordTracker {
    public HashMap<Long, TileItem> cache;
    /**
     * Clock.now() of the last completed refresh; 0 means none yet, which never throttles.
     */
    public long lastUpdate;

    public RecordTracker() {
        this.cache = new HashMap<>();
        this.lastUpdate = 0;
    }

    /**
     * x's low 16 bits go to bits 32–47 and z's to bits 0–15, e.g. packKey(1, 2) = 0x100000002 and
     * packKey(-1, 0) = 0xFFFF00000000.
     */
    public static long packKey(int x, int z) {
        return ( ((long)x & 0xFFFF) << 32) | ((long)z & 0xFFFF);
    }

    public final void reset() {
        this.cache.clear();
        this.lastUpdate = 0;
    }

    /**
     * Returns (now - stamp of this state) / 1000, e.g. a prior stamp of 10_000 at now 75_500 gives
     * 65; null, inactive, unseen keys and state changes return 0 and restart the stamp.
     */
    public final long updateItem(TileItem item) {
        if (item == null || !item.active) return 0;

        HashMap<Long, TileItem> cache = this.cache;
        long key;
        // Type 2 keys on the alternate coordinates; any type outside 1–4 shares key 0.
        switch (item.type) {
            case 1:
                key = packKey(item.getX(), item.getY());
                break;
            case 2:
                key = packKey(item.getAltX(), item.getAltY());
                break;
            case 3:
            case 4:
                key = packKey(item.getX(), item.getY());
                break;
            default:
                key = 0L;
                break;
        }

        TileItem prev = cache.get(key);
        if (prev == null) {
            item.timestamp = Clock.now();
            cache.put(key, item);
            return 0;
        }

        if (prev.getState() != item.getState()) {
            item.timestamp = Clock.now();
            cache.put(key, item);
            return 0;
        }

        // Carrying the old stamp forward lets the duration keep growing while the stored item is
        // replaced.
        item.timestamp = prev.timestamp;
        cache.put(key, item);

        long now = Clock.now();
        return (now - prev.timestamp) / 1000L;
    }

    public final void refresh(ArrayList<? extends TileItem> items) {
        if (items == null) return;

        long now = Clock.now();
        if (this.lastUpdate > 0 && (now - this.lastUpdate) < 60_000L) {
            return;
        }

        HashMap<Long, TileItem> cache = this.cache;
        // Items of other types keep the key of the item handled before them.
        long key = 0L;

        // Preserve timestamps for unchanged items
        for (int i = 0, n = items.size(); i < n; i++) {
            TileItem item = items.get(i);
            if (!item.active) continue;

            switch (item.type) {
                case 2:
                    key = packKey(item.altX, item.altY);
                    break;
                case 1:
                case 3:
                case 4:
                    key = packKey(item.x, item.y);
                    break;
                default:
                    break;
            }

            TileItem prev = cache.get(key);
            if (prev != null) {
                if (prev.getState() == item.getState()) {
                    item.timestamp = prev.timestamp;
                } else {
                    item.timestamp = now;
                }
            }
        }

        // Cleared only after the first pass has read the old entries; keys absent from the list
        // drop out, and for duplicate keys the later item wins.
        cache.clear();

        // Cache current items
        for (int i = 0, n = items.size(); i < n; i++) {
            TileItem item = items.get(i);
            if (!item.active) continue;

            switch (item.type) {
                case 2:
                    key = packKey(item.getAltX(), item.getAltY());
                    break;
                case 1:
                case 3:
                case 4:
                    key = packKey(item.getX(), item.getY());
                    break;
                default:
                    break;
            }
            cache.put(key, item);
        }

        // A null list or a throttled call returns before this, leaving the throttle window
        // unchanged.
        this.lastUpdate = now;
    }
}
