/*
 * Tries the disk cache one cache key at a time and starts the first fetcher able to read a cached
 * file. For each key in order, it builds a DataCacheKey from that key and the helper's signature
 * and looks it up in the helper's disk cache. On a hit, it tries the model loaders for that file
 * until one returns load data whose data class has a load path, and starts that fetcher with this
 * object as its callback. Because sourceIndex, cacheFiles and cacheFileIndex persist between
 * calls, a later startNext resumes with the next loader or key. onDataReady and onLoadFailed
 * forward to the callback tagged DATA_DISK_CACHE, and cancel stops the current fetcher.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class DataCacheGenerator implements FetcherGenerator, DataFetcher.DataCallback<Object> {
    public final List<CacheKey> cacheKeys;
    public final DecodeHelper<?> helper;
    public final FetcherGenerator.Callback callback;

    /**
     * Starts at -1 so the first increment in startNext reads index 0.
     */
    public int sourceIndex = -1;
    public CacheKey sourceKey;
    public List<ModelLoader<File, ?>> cacheFiles;
    public int cacheFileIndex;
    public volatile ModelLoader.LoadData<?> loadData;
    public File cacheFile;

    public DataCacheGenerator(DecodeHelper<?> helper, FetcherGenerator.Callback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    public DataCacheGenerator(List<CacheKey> cacheKeys, DecodeHelper<?> helper, FetcherGenerator.Callback callback) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    public final boolean hasNextModelLoader() {
        return cacheFileIndex < cacheFiles.size();
    }

    /**
     *          cacheFiles 中有内容表明已经处理过一次了。
     *          第一种情况，sourceIndex 是 -1, 没加载
     *          第二种情况，sourceIndex >= cacheKeys.size() 处理完了，返回 false
     */
    @Override
    public boolean startNext() {
        // Loops until a fetcher starts, a file's loaders run out, or every key has been tried.
        while(true) {
            // 第一 此处似乎是加载可加载的Data
            if(cacheFiles != null && hasNextModelLoader()) {
                // 赋值null
                loadData = null;
                boolean started = false;

                // 只要有有效的，加载完成
                while(!started && hasNextModelLoader()) {
                    // Post-increment means the next call resumes after this loader, even if this
                    // one produced nothing usable.
                    loadData = cacheFiles.get(cacheFileIndex++).buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
                    if(loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                        started = true;
                        loadData.fetcher.loadData(helper.getPriority(), this);
                    }
                }
                // False here means this file's loaders are exhausted, and the next call moves on
                // to the next key.
                return started;
            }

            // 赋值到超过元素就直接返回false
            sourceIndex++;
            if(sourceIndex >= cacheKeys.size()) {
                return false;
            }

            // 获取到SourceCacheKey
            CacheKey sourceId = cacheKeys.get(sourceIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceId, helper.getSignature());
            cacheFile = helper.getDiskCache().get(originalKey);

            // On a miss, cacheFiles keeps the previous file's exhausted list, so the loop simply
            // advances to the next key.
            if(cacheFile != null) {
                sourceKey = sourceId;
                cacheFiles = helper.getModelLoaders(cacheFile);
                cacheFileIndex = 0;
            }
        }
    }

    @Override
    public void onDataReady(Object data) {
        // sourceKey is passed both as the key and as the attempted key.
        callback.onFetcherReady(sourceKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, sourceKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onFetcherFailed(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public void cancel() {
        // Read the volatile field once, so a concurrent startNext reassigning it cannot null it
        // between the check and the cancel.
        final ModelLoader.LoadData<?> local = loadData;
        if(local != null) {
            local.fetcher.cancel();
        }
    }
}
