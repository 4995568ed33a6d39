/*
 * Extracts one zip archive into a directory and reports through a PlaybackListener. start() runs
 * extractTask, which checks the paths and then calls extractZip. extractZip reads the archive
 * twice: once to check names and total the uncompressed size, then again to write the files while
 * reporting a percentage. A shared CancelFlag, set by cancel() possibly from another thread, is
 * polled between entries and between buffers. Cancellation is reported with onStart, failure with
 * onStop, and success with onError carrying the ';'-joined file names.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {
    /**
     * Task built in the constructor; start and cancel act on it.
     */
    public ExtractTask state;

    public ZipExtractor(UnzipRequest command, PlaybackListener listener) {
        state = new ExtractTask(command, listener);
    }

    public interface ProgressListener {
        void onProgress(long current);

        void onFailed();
    }

    public static void extractEntries(File outputDir,
                                      ZipInputStream zipStream,
                                      long totalSize,
                                      ProgressListener listener,
                                      CancelFlag canceled) throws IOException {
        // Bytes written so far across all entries, passed to copyEntry as the base of the
        // percentage.
        int extractedSize = 0;
        ZipEntry entry;
        while ((entry = zipStream.getNextEntry()) != null) {
            // Checked before each entry, so a cancel leaves the files already written in place.
            if (canceled != null && canceled.cancelled) {
                zipStream.closeEntry();
                return;
            }

            String entryName = entry.getName();
            String destPath = outputDir.getPath() + File.separator + entryName;

            // The name is checked before any file is created for this entry, but entries written
            // earlier remain on disk.
            if (!isSafeEntryName(entryName)) {
                if (listener != null) {
                    listener.onFailed();
                }
                return;
            }

            File targetFile = new File(destPath);
            // Accepted names contain no separator, so the parent is the output directory itself.
            ensureParentDir(targetFile);

            if (entry.isDirectory()) {
                targetFile.mkdirs();
            } else {
                int length = copyEntry(targetFile, zipStream, extractedSize, totalSize, listener, canceled);
                extractedSize += length;
            }
            zipStream.closeEntry();
        }
    }

    public static int copyEntry(File targetFile,
                                ZipInputStream zipStream,
                                long currentTotal,
                                long totalSize,
                                ProgressListener listener,
                                CancelFlag canceled) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        int entryBytes = 0;

        try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(targetFile))) {
            // ZipInputStream.read returns -1 at the end of the current entry, not of the whole
            // archive.
            while ((bytesRead = zipStream.read(buffer, 0, buffer.length)) != -1) {
                if (canceled != null && canceled.cancelled) {
                    // Cancelling mid-entry leaves a partial file; try-with-resources still closes
                    // it.
                    return entryBytes;
                }

                outputStream.write(buffer, 0, bytesRead);
                entryBytes += bytesRead;

                if (totalSize > 0 && listener != null) {
                    // Cumulative percent over the archive; e.g. 3000 bytes from earlier entries
                    // plus 1024 of this one out of 10240 give 4024*100/10240 = 39.
                    long progress = (currentTotal + entryBytes) * 100 / totalSize;
                    if (canceled != null && canceled.cancelled) {
                        // The progress callback is skipped after a cancel; the next loop pass then
                        // returns at the check above.
                        continue;
                    }
                    listener.onProgress(progress);
                }
            }
        }
        return entryBytes;
    }

    public static void ensureParentDir(File targetFile) {
        File parent = targetFile.getParentFile();
        // Recursing before mkdir creates missing ancestors from the top down.
        if (!parent.exists()) {
            ensureParentDir(parent);
            parent.mkdir();
        }
    }

    /**
     * An unsafe file name in the first pass calls onFailed and returns before anything is written.
     * Otherwise the second pass runs, whether the first pass finished or threw. extractEntries
     * repeats the name check on every entry.
     */
    public static void extractZip(File zipFile, File outputDir,
                                  ProgressListener listener,
                                  ExtractTask task) throws IOException {
        StringBuffer entryNames = new StringBuffer();
        long uncompressedSize = 0;
        CancelFlag canceled = task.getCancelFlag();

        // First pass: validate entry names, collect them and sum up the uncompressed size
        try (FileInputStream fis = new FileInputStream(zipFile);
             CheckedInputStream checksum = new CheckedInputStream(fis, new CRC32());
             ZipInputStream zipStream = new ZipInputStream(checksum)) {

            ZipEntry entry;
            while ((entry = zipStream.getNextEntry()) != null) {
                // A cancel during the scan stops it early, leaving the size total and name list
                // partial.
                if (canceled == null || !canceled.cancelled) {
                    if (!entry.isDirectory()) {
                        if (!isSafeEntryName(entry.getName())) {
                            // listener is called without a null check here; extractTask always
                            // supplies one.
                            listener.onFailed();
                            return;
                        }
                        entryNames.append(entry.getName()).append(";");
                    }
                    uncompressedSize += entry.getSize();
                    zipStream.closeEntry();
                } else {
                    zipStream.closeEntry();
                    break;
                }
            }

            // Reached only when the scan throws nothing and rejects no name. Each file name is
            // followed by ';', for example "a.png;b.png;".
            task.setEntryNames(entryNames.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Second pass: write the entries out
        try (FileInputStream fis = new FileInputStream(zipFile);
             CheckedInputStream checksum = new CheckedInputStream(fis, new CRC32());
             ZipInputStream zipStream = new ZipInputStream(checksum)) {

            // Exceptions from this pass propagate to extractTask, which reports them as onStop, or
            // as onStart when cancelled.
            extractEntries(outputDir, zipStream, uncompressedSize, listener, canceled);
        }
    }

    // Only flat entries are accepted; anything that could leave the output directory is rejected
    public static boolean isSafeEntryName(String name) {
        // Example: "a.png" passes, while "img/a.png", "..a" and "50%.png" are rejected.
        return !name.contains("..") && !name.contains("/") && !name.contains("\\") && !name.contains("%");
    }

    public static void extractTask(ExtractTask task) {
        if (task == null) {
            return;
        }

        PlaybackListener listener = task.getCallback();
        if (listener != null) {
            // onPause is always the first callback, even for a task that fails at once.
            listener.onPause();
        }

        String zipPath = task.getSourcePath();
        String outputPath = task.getDestPath();

        // A missing path ends the task with onStop, or with onStart when already cancelled.
        if (TextUtils.isEmpty(zipPath) || TextUtils.isEmpty(outputPath)) {
            if (task.getCancelFlag().cancelled) {
                if (listener != null) {
                    listener.onStart();
                }
            } else if (listener != null) {
                listener.onStop();
            }
            return;
        }

        File zipFile = new File(zipPath);
        if (!zipFile.exists()) {
            if (task.getCancelFlag().cancelled) {
                if (listener != null) {
                    listener.onStart();
                }
            } else if (listener != null) {
                listener.onStop();
            }
            return;
        }

        File outputDir = new File(outputPath);
        if (!outputDir.exists()) {
            // The result of mkdirs is not checked; a failure shows up later as a write error
            // caught below.
            outputDir.mkdirs();
        }

        // A one-element array lets the anonymous listener set a flag that this method reads after
        // extractZip returns.
        final boolean[] failed = new boolean[1];
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public final void onProgress(long progress) {
                try {
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                } catch (Exception localException) {
                    // a failing progress callback must not abort the extraction
                }
            }

            @Override
            public final void onFailed() {
                // extractZip returns normally after a rejected name, so this flag is what blocks
                // the success callback.
                failed[0] = true;
                if (listener != null) {
                    listener.onStop();
                }
            }
        };

        try {
            // A task cancelled beforehand is reported here and, after extractZip finds the flag
            // set, again below.
            if (task.getCancelFlag().cancelled && listener != null) {
                listener.onStart();
            }

            extractZip(zipFile, outputDir, progressListener, task);

            if (task.getCancelFlag().cancelled) {
                if (listener != null) {
                    listener.onStart();
                }
            } else if (listener != null && !failed[0]) {
                // The names can be null when the scan yielded a string of at most one character,
                // such as an archive with only directory entries.
                listener.onError(task.getEntryNames());
            }
        } catch (Throwable localThrowable) {
            if (task.getCancelFlag().cancelled) {
                if (listener != null) {
                    listener.onStart();
                }
            } else if (listener != null) {
                listener.onStop();
            }
        }
    }

    public final void start() {
        if (state != null) {
            // Extraction runs synchronously on the calling thread.
            extractTask(state);
        }
    }

    public final void cancel() {
        if (state != null) {
            // Only raises the flag; the running extraction notices it at its next check.
            state.cancel();
        }
    }

    public static final class ExtractTask {
        public String sourcePath;
        public String destPath;
        public String entryNames;
        public PlaybackListener callback = null;
        public CancelFlag cancelFlag = new CancelFlag();

        public ExtractTask(UnzipRequest command, PlaybackListener listener) {
            sourcePath = command.getZipPath();
            destPath = command.getOutputPath();
            callback = listener;
        }

        public final String getSourcePath() {
            return sourcePath;
        }

        public final String getDestPath() {
            return destPath;
        }

        public final String getEntryNames() {
            return entryNames;
        }

        public final PlaybackListener getCallback() {
            return callback;
        }

        public final void setEntryNames(String names) {
            // An empty scan result "" leaves entryNames null, while a single name "a" becomes "a;"
            // and is kept.
            if (names.length() > 1) {
                entryNames = names;
            }
        }

        public final CancelFlag getCancelFlag() {
            return cancelFlag;
        }

        public final void cancel() {
            cancelFlag.cancelled = true;
        }
    }

    public static final class CancelFlag {
        /**
         * Written by cancel on one thread and polled by the extraction on another, hence volatile.
         */
        public volatile boolean cancelled = false;
    }
}
