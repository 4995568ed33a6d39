/*
 * Picture helpers built on MediaStore, BitmapFactory and OkHttp. Both saveImage overloads run on a
 * new thread, create a gallery entry through newGalleryImage and write bytes into it. They report
 * through SaveImageListener on that worker thread, not the caller's. compressImage downsamples by
 * powers of two and lowers JPEG quality toward a size limit, and bmpToByteArray encodes a bitmap
 * in memory. Gallery writes go through the application context held by BaseApplication.
 */
package com.pritario.talmenex.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.pritario.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 图片工具: saving pictures to the gallery, compressing files and encoding bitmaps.
 */
public class BitmapUtils {

    /**
     * Outcome of a save. Callbacks arrive on a background thread.
     */
    public interface SaveImageListener {
        void onSaveSuccess();

        void onSaveFailed(String msg);

        default void onProgress(int percent, long downloadSize) {
        }
    }

    /**
     * Downloads the picture at url and stores it in the gallery, reporting progress on the way.
     */
    public void saveImage(String url, SaveImageListener listener) {
        // Network and disk work stay off the calling thread; each call starts its own thread, with
        // no pooling and no way to cancel.
        new Thread(() -> {
            // try-with-resources closes the response, and with it the body, on every path,
            // including the early return.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body fails before any gallery entry is created, so
                // there is nothing to delete.
                if (!response.isSuccessful() || body == null) {
                    listener.onSaveFailed("图片下载失败");
                    return;
                }
                // contentLength is -1 when the server sends no length; progress is then skipped,
                // but the copy still runs.
                long total = body.contentLength();
                Uri uri = newGalleryImage();
                try (InputStream in = body.byteStream(); OutputStream out = BaseApplication.context.getContentResolver().openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        read += count;
                        if (total > 0) {
                            // Percent is read*100/total, e.g. 4096 of 8192 bytes gives 50. The
                            // math is done in long, so large files do not overflow before the int
                            // cast.
                            listener.onProgress((int) (read * 100 / total), read);
                        }
                    }
                } catch (Exception e) {
                    // A failed copy would leave a half-written gallery entry, so the entry is
                    // deleted before rethrowing to the outer handler that reports failure.
                    BaseApplication.context.getContentResolver().delete(uri, null, null);
                    throw e;
                }
                listener.onSaveSuccess();
            } catch (Exception e) {
                // Any exception from the request, the gallery insert or the copy ends here with
                // one failure message.
                listener.onSaveFailed("保存失败");
            }
        }).start();
    }

    /**
     * Encodes an in-memory bitmap as full-quality JPEG straight into a new gallery entry,
     * reporting no progress.
     */
    public void saveImage(Bitmap bitmap, SaveImageListener listener) {
        new Thread(() -> {
            try (OutputStream out = BaseApplication.context.getContentResolver().openOutputStream(newGalleryImage())) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                listener.onSaveSuccess();
            } catch (Exception e) {
                listener.onSaveFailed("保存失败");
            }
        }).start();
    }

    /**
     * Inserts an empty JPEG row into external images, named after the current millisecond time,
     * and returns its uri for writing. A null insert is turned into an IOException so callers fail
     * through their catch.
     */
    private static Uri newGalleryImage() throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = BaseApplication.context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("no gallery entry");
        }
        return uri;
    }

    /**
     * Writes the picture at path to outPath as a JPEG of at most maxKb kilobytes (sides up to
     * 1920 px). False when the picture cannot be read or written.
     */
    public static boolean compressImage(String path, String outPath, long maxKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits 1920, e.g. 5000 px: 5000, then 2500,
        // then 1250, so inSampleSize is 4. If the bounds decode fails, outWidth is -1 and the loop
        // is skipped.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1920) {
            options.inSampleSize *= 2;
        }
        // The bounds-only pass decodes no pixels, so the flag must be cleared before the real
        // decode.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Quality drops in steps of 10 from 90 until the JPEG fits maxKb*1024 bytes. It stops at
        // 10 and writes whatever size it has reached.
        while (bytes.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        // The bitmap is freed once encoded, since only the byte buffer is needed for the file
        // write.
        bitmap.recycle();
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bytes.writeTo(out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The bitmap as JPEG bytes (for share thumbnails); recycle frees the bitmap afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Fixed quality 80 with no size check. recycle runs after compress, so the returned bytes
        // stay valid while the bitmap does not.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
