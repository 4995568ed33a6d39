/*
 * Builds Typefaces from a font request's entries or from font files returned by a content
 * provider, first choosing the entry whose weight and italic flag are closest to the requested
 * style. Font bytes are copied to a temporary file that Typeface.createFromFile can read, and the
 * file is deleted afterwards. The cache remembers which FontRequest produced each Typeface, keyed
 * by the native handle that getNativeInstance reads by reflection.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.FontContract.FontFileResult;
import unnamed.FontResourceParser.FontFileInfo;
import unnamed.FontResourceParser.FontRequest;

public class TypefaceCache {
    /**
     * Keyed by the handle from getNativeInstance; a handle of 0 is never stored.
     */
    public ConcurrentHashMap<Long, FontRequest> cache = new ConcurrentHashMap<Long, FontRequest>();

    public static long getNativeInstance(Typeface typeface) {
        // 0 stands for no handle: returned for a null typeface, a missing field or denied access.
        if (typeface == null) return 0;
        long nativeInstance = 0;
        try {
            Field field = Typeface.class.getDeclaredField("native_instance");
            field.setAccessible(true);
            // Reading through Number converts the field's value to a long whatever its boxed
            // numeric type.
            nativeInstance = ((Number) field.get(typeface)).longValue();
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return nativeInstance;
    }

    public final void putCacheEntry(Typeface typeface, FontRequest request) {
        final long uid = getNativeInstance(typeface);
        if (uid != 0) {
            cache.put(uid, request);
        }
    }

    public Typeface createFromResources(Context context, FontRequest request, Resources resources, int style) {
        FontFileInfo fontFileInfo = findBestEntry(request, style);
        if (fontFileInfo == null) return null;
        // A null typeface is passed on to putCacheEntry, where its handle of 0 keeps it out of the
        // cache.
        final Typeface typeface = TypefaceLoader.createFromFontFile(context, resources, fontFileInfo.getResourceId(), fontFileInfo.getFileName(), style);
        putCacheEntry(typeface, request);
        return typeface;
    }

    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontFileResult[] files, int style) {
        // Returns null for an empty array before findBestFontInfo, which would also yield null and
        // fail at getUri.
        if (files.length < 1) return null;
        FontFileResult bestEntry = findBestFontInfo(files, style);
        InputStream inputStream = null;
        try {
            // An IOException while opening or reading ends in the null return below; the stream is
            // closed in finally on every path.
            inputStream = context.getContentResolver().openInputStream(bestEntry.getUri());
            return createFromStream(context, inputStream);
        } catch (IOException e) {
        } finally {
            FontFileUtils.closeQuietly(inputStream);
        }
        return null;
    }


    public Typeface createFromStream(Context context, InputStream is) {
        // The file is deleted in finally in every outcome, including a successful load.
        final File tempFile = FontFileUtils.getTempFile(context);
        if (tempFile == null) return null;
        try {
            if (FontFileUtils.copyStreamToFile(tempFile, is)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public Typeface createFromResourceFile(Context context, Resources resources, int id, String path, int style) {
        final File tmpFile = FontFileUtils.getTempFile(context);
        if (tmpFile == null) return null;
        try {
            // Same temp-file sequence as createFromStream, with the bytes taken from the resource
            // id instead of a stream.
            if (FontFileUtils.copyResourceToFile(tmpFile, resources, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public final FontFileInfo findBestEntry(FontRequest request, int style) {
        FontFileInfo[] entryList = request.getEntries();
        return findBestMatch(entryList, style, new FontScorer<FontFileInfo>() {

            @Override
            public int getWeight(FontFileInfo entry) {
                return entry.getWeight();
            }

            @Override
            public boolean isItalic(FontFileInfo entry) {
                return entry.isItalic();
            }
        });
    }

    public FontFileResult findBestFontInfo(FontFileResult[] fonts, int style) {
        return findBestMatch(fonts, style, new FontScorer<FontFileResult>() {
            @Override
            public int getWeight(FontFileResult entry) {
                return entry.getWeight();
            }

            @Override
            public boolean isItalic(FontFileResult entry) {
                return entry.isItalic();
            }
        });
    }

    public interface FontScorer<T> {
        int getWeight(T t);

        boolean isItalic(T t);
    }

    /**
     * Picks the entry closest to the requested style: weight difference counts double,
     * an italic mismatch adds one.
     */
    public static <T> T findBestMatch(T[] arr, int style, FontScorer<T> scorer) {
        // E.g. BOLD|ITALIC targets weight 700 and italic; entry (400, italic) scores 300*2+0=600
        // and entry (700, upright) scores 0+1=1, so the upright bold wins.
        final int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        final boolean targetItalic = (style & Typeface.ITALIC) != 0;
        T bestInfo = null;
        int bestScore = Integer.MAX_VALUE;
        for (T t : arr) {
            final int score = Math.abs(scorer.getWeight(t) - targetWeight) * 2
                    + (scorer.isItalic(t) == targetItalic ? 0 : 1);
            // Strict > keeps the earlier of equal scores, so array order breaks ties; an empty
            // array returns null.
            if (bestInfo == null || bestScore > score) {
                bestInfo = t;
                bestScore = score;
            }
        }
        return bestInfo;
    }

    /**
     * @return the cache entry representing the font.
     */
    public FontRequest getCachedEntry(Typeface typeface) {
        long nativeInstance = getNativeInstance(typeface);
        // A zero handle is never a key, so the lookup is skipped.
        if (nativeInstance == 0) return null;
        return cache.get(nativeInstance);
    }
}
