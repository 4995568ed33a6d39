/*
 * Shrinks picture files and writes them, re-encoded, into a directory, set up through a Builder.
 * with() starts a Builder with defaults: 1920x1920, JPEG at quality 80, the cache directory and
 * 100 KB. The setters change these, then build() gives a compressor for single files, or get()
 * compresses every loaded path in one pass. compress first reads only the bounds to pick a
 * power-of-two sample size, decodes at that size, then scales the rest of the way to fit inside
 * the maximum box.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩: scales pictures down to the maximum size and writes them in the chosen format into
 * the destination directory.
 */
public class ImageCompressor {

    public final Builder builder;

    public ImageCompressor(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * The compressed copy of file; the original when it cannot be compressed.
     */
    public File compressToFile(File file) {
        // An IOException, including a file that cannot be decoded, gives back the input file
        // instead of a copy.
        try {
            return compress(file);
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
    }

    private File compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = 1;
        // Doubles the sample while the halved image would still reach the limit on either side;
        // e.g. 4000x3000 with a 1920 limit: 4000/2=2000 is at least 1920, so the sample becomes 2;
        // then 4000/4=1000 and 3000/4=750 end the loop, and decoding gives about 2000x1500.
        while (options.outWidth / (options.inSampleSize * 2) >= builder.maxWidth
                || options.outHeight / (options.inSampleSize * 2) >= builder.maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        // The float limits make this a float division; for 2000x1500 the factor is min(1, 0.96,
        // 1.28)=0.96, giving 1920x1440, while a picture already inside the box keeps 1 and skips
        // the resize.
        float scale = Math.min(1f, Math.min(builder.maxWidth / bitmap.getWidth(), builder.maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(builder.destinationDirectoryPath);
        dir.mkdirs();
        String extension = builder.compressFormat == Bitmap.CompressFormat.JPEG ? ".jpeg" : builder.compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        // A nanosecond timestamp gives each output its own name, so compressing one source twice
        // yields two files.
        File out = new File(dir, System.nanoTime() + extension);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(builder.compressFormat, builder.quality, stream);
        } finally {
            // The bitmap is released whether or not writing succeeds, and a write error still
            // propagates to the caller.
            bitmap.recycle();
        }
        return out;
    }

    public static class Builder {
        public final Context context;
        public float maxWidth = 1920f;
        public float maxHeight = 1920f;
        public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        public int quality = 80;
        public String destinationDirectoryPath;
        public int ignoreBy = 100;
        public final List<String> paths = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
            destinationDirectoryPath = context.getCacheDir().getAbsolutePath();
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        /**
         * Files up to this many kilobytes are used as they are.
         */
        public Builder ignoreBy(int kb) {
            this.ignoreBy = kb;
            return this;
        }

        public Builder load(List<String> paths) {
            // Paths add up across load calls; nothing here removes them.
            this.paths.addAll(paths);
            return this;
        }

        public ImageCompressor build() {
            return new ImageCompressor(this);
        }

        /**
         * Compresses every loaded path, in order.
         */
        public List<File> get() throws IOException {
            ImageCompressor compressor = build();
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                File file = new File(path);
                // Files at or under ignoreBy kilobytes come back unchanged; with the default 100
                // that is up to 102400 bytes. Unlike compressToFile, an IOException here stops the
                // whole list.
                files.add(file.length() <= ignoreBy * 1024L ? file : compressor.compress(file));
            }
            return files;
        }
    }
}
