/*
 * Four fixed Glide disk caching policies, each an anonymous subclass held in a static constant
 * with no state of its own. Each one decides whether raw data or a decoded resource is written to
 * disk, based on its DataSource. For resources it can also weigh the EncodeStrategy and whether an
 * alternate cache key was used. a() and b() both return true for ALL and AUTOMATIC and both false
 * for NONE, while DATA returns true from a() and false from b().
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class DiskCacheStrategy {
  public static final DiskCacheStrategy ALL =
      new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
          // Only data fetched from REMOTE is written; local data and data already read from a
          // cache return false.
          return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isResourceCacheable(
            boolean isFromAlternateCacheKey,
            DataSource dataSource,
            EncodeStrategy encodeStrategy) {
          // Every resource not already read from the resource disk cache or the memory cache is
          // written, so REMOTE, LOCAL and DATA_DISK_CACHE sources all return true.
          return !(dataSource == DataSource.RESOURCE_DISK_CACHE
              || dataSource == DataSource.MEMORY_CACHE);
        }

        @Override
        public boolean a() {
          return true;
        }

        @Override
        public boolean b() {
          return true;
        }
      };

  public static final DiskCacheStrategy DATA =
      new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
          // Writes everything except data already read from the data disk cache or the memory
          // cache, so both REMOTE and LOCAL data qualify.
          return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isResourceCacheable(
            boolean isFromAlternateCacheKey,
            DataSource dataSource,
            EncodeStrategy encodeStrategy) {
          // DATA never writes decoded resources, only raw data.
          return false;
        }

        @Override
        public boolean a() {
          return true;
        }

        @Override
        public boolean b() {
          return false;
        }
      };

  public static final DiskCacheStrategy NONE =
      new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
          return false;
        }

        @Override
        public boolean isResourceCacheable(
            boolean isFromAlternateCacheKey,
            DataSource dataSource,
            EncodeStrategy encodeStrategy) {
          return false;
        }

        @Override
        public boolean a() {
          return false;
        }

        @Override
        public boolean b() {
          return false;
        }
      };

  public static final DiskCacheStrategy AUTOMATIC =
      new DiskCacheStrategy() {
        @Override
        public boolean isDataCacheable(DataSource dataSource) {
          return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isResourceCacheable(
            boolean isFromAlternateCacheKey,
            DataSource dataSource,
            EncodeStrategy encodeStrategy) {
          // For example, a TRANSFORMED resource decoded from LOCAL data returns true, and one from
          // DATA_DISK_CACHE returns true only with an alternate key. A REMOTE source or any
          // strategy other than TRANSFORMED returns false.
          return ((isFromAlternateCacheKey && dataSource == DataSource.DATA_DISK_CACHE)
                  || dataSource == DataSource.LOCAL)
              && encodeStrategy == EncodeStrategy.TRANSFORMED;
        }

        @Override
        public boolean a() {
          return true;
        }

        @Override
        public boolean b() {
          return true;
        }
      };

  /**
   * None of the four constants returns true for MEMORY_CACHE, from this method or from
   * isResourceCacheable.
   */
  public abstract boolean isDataCacheable(DataSource dataSource);

  public abstract boolean isResourceCacheable(
      boolean isFromAlternateCacheKey,
      DataSource dataSource,
      EncodeStrategy encodeStrategy);

  public abstract boolean a();

  public abstract boolean b();
}
