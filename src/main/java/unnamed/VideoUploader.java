/*
 * Publishes a video post by uploading a cover image and a video to OSS, compressing the video
 * first when its bitrate is above a duration-based target. start() fires the asynchronous cover
 * put, then queues compressTask and uploadTask on a single-thread executor so that they run in
 * that order. compressTask leaves localPath, width, height and compressing for uploadTask to read.
 * Progress goes to the callback as 0–100, with compression taking the first half when it runs. A
 * failure in any stage calls onError. Success reports the cover URL and the video bean.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.UploadImageBean;
import com.pritario.talmenex.model.UserBean;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VideoUploader {
    /**
     * One thread with an unbounded queue, so compressTask finishes before uploadTask starts and
     * the shared fields are never written concurrently by them.
     */
    public final ThreadPoolExecutor executor;
    public final UploadCallback callback;
    public final ImageBean image;
    public final Item item;
    public final OSS oss;
    /**
     * Set only when compressTask decides to compress; uploadTask snapshots it to split progress.
     */
    public boolean compressing;
    /**
     * The file uploadTask sends: the picked video, or the compressed copy in the cache dir.
     */
    public String localPath;
    public String objectKey;
    public String remoteUrl;
    /**
     * Size reported in the success bean: the original size, or the size from fitWithinBounds when
     * compressing.
     */
    public int width;
    public int height;

    public VideoUploader(OSS oss, ImageBean image, Item item, UploadCallback callback) {
        this.oss = oss;
        this.image = image;
        this.item = item;
        this.callback = callback;
        executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>());
    }


    /**
     * Scales the longer side down to 1280 and keeps the aspect ratio with integer division:
     * 1920x1080 becomes 1280x720, 2000x2000 becomes 1280x1280, and 800x600 is kept.
     */
    public final void fitWithinBounds(int originWidth, int originHeight) {
        int MAX_SPEC = 1280;
        if (originWidth > MAX_SPEC || originHeight > MAX_SPEC) {
            if (originWidth > originHeight) {
                this.width = MAX_SPEC;
                this.height = originHeight * MAX_SPEC / originWidth;
            } else {
                this.height = MAX_SPEC;
                this.width = originWidth * MAX_SPEC / originHeight;
            }
        } else {
            this.width = originWidth;
            this.height = originHeight;
        }
    }

    public final String generateImageName() {
        return generateObjectName("jpeg");
    }

    /**
     * Returns null without a token or a signed-in user; otherwise returns an md5 of username,
     * phone and current millis plus the extension.
     */
    public final String generateObjectName(String extension) {
        String token = UserManager.getInstance().getToken();
        if (token == null) return null;
        UserBean userBean = UserManager.getInstance().getUser();
        if (userBean == null) return null;
        String nickName = userBean.getUsername();
        String mobile = userBean.getPhone();
        return CommonUtils.md5(nickName + mobile + System.currentTimeMillis()) + "." + extension;
    }

    /**
     * The cover put runs alongside the queued tasks; shutdown only refuses new submissions, so
     * both queued tasks still run.
     */
    public void start() {
        uploadImage();
        executor.execute(compressTask);
        executor.execute(uploadTask);
        executor.shutdown();
    }

    public final void uploadImage() {
        String objectKey =
            UserManager.getInstance().getUser().getId() + "/posts/" + generateImageName();
        // remoteUrl is set before the put finishes; a failed put clears it and ends the publish,
        // so the video success callback reports only a cover that was stored. image's path is
        // swapped only on success.
        remoteUrl = "http://image.app.example/" + objectKey;
        oss.asyncPutObject(
            new PutObjectRequest("talmenex-image", objectKey, image.getPath()),
            new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    image.setPath(remoteUrl);
                }

                @Override public void onFailure(PutObjectRequest request, ClientException clientException,
                    ServiceException serviceException) {
                    remoteUrl = null;
                    // Removes only tasks still waiting in the queue; a task already running
                    // finishes.
                    executor.remove(compressTask);
                    executor.remove(uploadTask);
                    callback.onError("发布视频失败！");
                }
            });
    }

    public final Runnable compressTask = new Runnable() {
        @Override public void run() {
            Logger.log("compressVideo - 压缩视频开始");
            localPath = item.getPicturePath();
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            String height;
            String width;
            String bitrate;
            try {
                retr.setDataSource(localPath);
                height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                bitrate = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            } finally {
                try {
                    retr.release();
                } catch (Exception ignored) {
                }
            }
            // Metadata strings are parsed here; compression happens only when the target bitrate
            // is below the original.
            int originWidth = Integer.parseInt(width);
            int originHeight = Integer.parseInt(height);
            long originBitrate = Long.parseLong(bitrate);
            // Whole seconds of duration times 614400: a duration of 30000 gives 30 * 614400 =
            // 18432000.
            long afterBitrate = item.duration / 1000L * 614400L;
            // Keeps the original size unless fitWithinBounds replaces it below.
            VideoUploader.this.width = originWidth;
            VideoUploader.this.height = originHeight;
            Logger.log("originWidth = "
                + originWidth
                + "    originHeight = "
                + originHeight
                + "   bitrate = "
                + originBitrate
                + "    toBitrate = "
                + afterBitrate);
            if (afterBitrate < originBitrate) {
                Logger.log("compressVideo - 需要压缩视频");
                compressing = true;
                fitWithinBounds(originWidth, originHeight);
                try {
                    VideoCompressor.Builder builder = VideoCompressor.with(BaseApplication.context);
                    builder.setWidth(VideoUploader.this.width);
                    builder.setHeight(VideoUploader.this.height);
                    builder.setSrcPath(item.getPicturePath());
                    builder.setBitrate((int) afterBitrate);
                    builder.setFrameRate(30);
                    // Always the same file name in the cache dir, so each compression overwrites
                    // the last output.
                    builder.setDstPath(AppConfig.getInstance().getCacheDir().getAbsolutePath() + File.separator + "re.mp4");
                    builder.setProgressListener(progress -> reportProgress(progress));
                    builder.start();
                    File path = new File(AppConfig.getInstance().getCacheDir().getAbsolutePath() + File.separator + "re.mp4");
                    localPath = path.getAbsolutePath();
                    Logger.log("compressVideo - 压缩视频完毕 - 本地地址 = " + localPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log("compressVideo - 压缩视频失败");
                    // Drops the queued upload so a failed compression isn't followed by an upload.
                    executor.remove(uploadTask);
                    callback.onError("发布视频失败！");
                }
            }
        }

        private void reportProgress(float progress) {
            // Compression fills 0–50; progress 0.5 reports 25.
            int newProgress = (int) (progress * 50);
            Logger.log("compressVideo - 压缩视频进行中 - progress = " + newProgress);
            callback.onProgress(newProgress);
        }
    };

    public final Runnable uploadTask = new Runnable() {
        @Override public void run() {
            Logger.log("uploadVideoToOss - 上传到阿里云 OSS 开始");
            // The video key puts posts before the user id, the reverse of the cover key in
            // uploadImage.
            objectKey = "posts/" + UserManager.getInstance().getUser().getId() + "/"
                + generateObjectName("mp4");
            MultipartUploadRequest request =
                new MultipartUploadRequest<>("talmenex-video", objectKey, localPath);
            // Copied to a final local for the lambda, fixing the progress split for this upload.
            boolean compressVideo = compressing;
            request.setProgressCallback((OSSProgressCallback<MultipartUploadRequest>) (uploadRequest, currentSize, totalSize) -> reportUploadProgress(
                compressVideo, uploadRequest, currentSize, totalSize));
            oss.asyncMultipartUpload(request, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
                @Override public void onFailure(MultipartUploadRequest request, ClientException clientException,
                    ServiceException serviceException) {
                    Logger.log("uploadVideoToOss - 上传到阿里云 OSS 失败");
                    callback.onError("发布视频失败！");
                }

                @Override public void onSuccess(MultipartUploadRequest request,
                    CompleteMultipartUploadResult result) {
                    Logger.log("uploadVideoToOss - 上传到阿里云 OSS 成功 - 上传到到路径为 = https://video.app.example/"
                                    + objectKey);
                    UploadImageBean bean = new UploadImageBean();
                    bean.setUrl("https://video.app.example/" + objectKey);
                    bean.setWidth(width);
                    bean.setHeight(height);
                    // Reports the cover image URL with the video bean, whose size is the scaled
                    // one when compressed; a failed cover has ended the publish already.
                    if (remoteUrl != null) callback.onSuccess(remoteUrl, bean);
                }
            });
        }

        private void reportUploadProgress(boolean compressVideo, MultipartUploadRequest request,
            long currentSize, long totalSize) {
            int p1 = compressVideo ? 50 : 0;
            int p2 = compressVideo ? 50 : 100;
            // Compressed: 3 of 4 MB gives 50 + (int) 37.5 = 87. Uncompressed: the same bytes give
            // 75.
            int newProgress = p1 + (int) (currentSize / (float) totalSize * p2);
            Logger.log("uploadVideoToOss - 上传到阿里云 OSS 进行中 - progress = " + newProgress);
            callback.onProgress(newProgress);
        }
    };

    /**
     * onError can come from the cover put, compression or the video upload; onSuccess comes only
     * after the video upload, with a non-null cover URL.
     */
    public interface UploadCallback {
        void onProgress(int progress);

        void onError(String error);

        void onSuccess(String imageRemoteUrl, UploadImageBean bean);
    }
}
