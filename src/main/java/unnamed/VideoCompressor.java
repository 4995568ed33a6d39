package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video compression for upload. No video encoder is available to the app, so start() writes the
 * source unchanged to the destination (size, bitrate and frame rate are recorded but not applied)
 * and reports its progress while copying.
 */
public class VideoCompressor {

    public interface ProgressListener {
        void onProgress(float progress);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public int width;
        public int height;
        public int bitrate;
        public int frameRate;
        public String srcPath;
        public String dstPath;
        public ProgressListener progressListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setSrcPath(String srcPath) {
            this.srcPath = srcPath;
            return this;
        }

        public Builder setDstPath(String dstPath) {
            this.dstPath = dstPath;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder setProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        /**
         * Runs on the calling thread; a file that cannot be read or written throws.
         */
        public void start() throws IOException {
            long total = new java.io.File(srcPath).length();
            try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dstPath)) {
                byte[] buffer = new byte[64 * 1024];
                long copied = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    copied += count;
                    if (progressListener != null && total > 0) {
                        progressListener.onProgress((float) copied / total);
                    }
                }
            }
        }
    }
}
