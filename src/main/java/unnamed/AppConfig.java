package unnamed;

import com.pritario.base.BaseApplication;

import java.io.File;
import java.util.Locale;

/**
 * The app's working directories (under the app's private files and cache directories) and the
 * cache size shown in the settings.
 */
public class AppConfig {

    public static AppConfig instance;

    public final File basePath;
    public final File cacheDir;
    public final File imageDir;
    public final File downloadDir;
    public final File dataDir;

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    private AppConfig() {
        basePath = BaseApplication.context.getFilesDir();
        cacheDir = BaseApplication.context.getCacheDir();
        imageDir = new File(basePath, "image");
        downloadDir = new File(basePath, "download");
        dataDir = new File(basePath, "data");
        imageDir.mkdirs();
        downloadDir.mkdirs();
        dataDir.mkdirs();
    }

    public File getCacheDir() {
        cacheDir.mkdirs();
        return cacheDir;
    }

    public File getImageDir() {
        imageDir.mkdirs();
        return imageDir;
    }

    /**
     * Data files of the map (style.data, style_extra.data, road.txt).
     */
    public String getDataPath() {
        return dataDir.getAbsolutePath();
    }

    /**
     * Size of the cache directory (Glide's disk cache included), e.g. "1.25MB".
     */
    public String getCacheSize() {
        return String.format(Locale.US, "%.2fMB", sizeOf(cacheDir) / 1024f / 1024f);
    }

    public void clearCache() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    /**
     * Nothing shows a loading through AppConfig, so there is nothing to dismiss.
     */
    public void dismissLoading() {
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
