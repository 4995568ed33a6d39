/*
 * Converts tile records into key/value entries, hands them in batches to mv.a(), and reads short
 * values back by a 64-bit key. packKey builds that key from two ints and PackedTileEntry uses it,
 * while LongKeyEntry carries a ready-made key. Every public method is static synchronized on the
 * class and also opens a synchronized block on the same class monitor, so calls run one at a time.
 */
package unnamed;

import com.amap.api.col._3nsl.pz;
import com.amap.api.col._3nsl.qa;
import com.amap.api.col._3nsl.qb;
import com.amap.api.col._3nsl.qc;
import com.amap.api.col._3nsl.qd;

import java.util.ArrayList;
import java.util.List;

public final class TileCacheHelper {
    /**
     * Puts i in the high 32 bits and i2 in the low 32. The masks stop sign extension: packKey(1,
     * -1) is 0x00000001FFFFFFFF, while an unmasked -1 would fill all 64 bits.
     */
    public static long packKey(int i, int i2) {
        return (i2 & 4294967295L) | ((i & 4294967295L) << 32);
    }

    public static final class PackedTileEntry implements lv {
        public int tileX;
        public int tileY;
        public int value;

        public PackedTileEntry(int i, int i2, int i3) {
            this.tileX = i;
            this.tileY = i2;
            this.value = i3;
        }

        @Override
        public final long a() {
            return TileCacheHelper.packKey(this.tileX, this.tileY);
        }

        @Override
        public final int b() {
            return this.value;
        }
    }

    public static final class LongKeyEntry implements lv {
        public long key;
        public int value;

        public LongKeyEntry(long j, int i) {
            this.key = j;
            this.value = i;
        }

        @Override
        public final long a() {
            return this.key;
        }

        @Override
        public final int b() {
            return this.value;
        }
    }

    public static synchronized short getShort(long j) {
        short shortAt;
        synchronized (TileCacheHelper.class) {
            shortAt = mv.a().b(j);
        }
        return shortAt;
    }

    public static synchronized short getShortAt(long j) {
        short shortAt;
        synchronized (TileCacheHelper.class) {
            shortAt = mv.a().g(j);
        }
        return shortAt;
    }

    public static synchronized void addTiles(List<pz> list) {
        synchronized (TileCacheHelper.class) {
            // A null or empty list returns without calling mv.a().d.
            if (list != null && !list.isEmpty()) {
                ArrayList arrayList = new ArrayList(list.size());
                for (pz item : list) {
                    // Only these four subtypes are converted and other items are dropped; qa
                    // supplies its coordinates from fields k and l instead of j and k.
                    if (item instanceof qb) {
                        qb typed = (qb) item;
                        arrayList.add(new PackedTileEntry(typed.j, typed.k, typed.c));
                    } else if (item instanceof qc) {
                        qc typed = (qc) item;
                        arrayList.add(new PackedTileEntry(typed.j, typed.k, typed.c));
                    } else if (item instanceof qd) {
                        qd typed = (qd) item;
                        arrayList.add(new PackedTileEntry(typed.j, typed.k, typed.c));
                    } else if (item instanceof qa) {
                        qa typed = (qa) item;
                        arrayList.add(new PackedTileEntry(typed.k, typed.l, typed.c));
                    }
                }
                mv.a().d(arrayList);
            }
        }
    }

    public static synchronized void addEntries(List<uv> list) {
        synchronized (TileCacheHelper.class) {
            if (list != null && !list.isEmpty()) {
                ArrayList arrayList = new ArrayList(list.size());
                // Each uv contributes field a as the key and field c as the value.
                for (uv entry : list) {
                    arrayList.add(new LongKeyEntry(entry.a, entry.c));
                }
                mv.a().h(arrayList);
            }
        }
    }
}
