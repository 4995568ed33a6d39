/*
 * Uploads local picture files to OSS one at a time, starting each next upload from the success
 * callback of the one before. The count of finished uploads doubles as the index of the next path,
 * so results stay in input order. Each success reports progress, and after the last one onSuccess
 * gets the collected beans. The first failure reports an error and ends the chain.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pritario.talmenex.model.UploadImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads a post's pictures to OSS one after the other ("{user id}/posts/<name>.jpeg" in the image
 * bucket) and hands back each picture's public url and size, in the order given. newsType is the
 * kind of post the pictures belong to.
 */
public class ImageUploader {

    public interface UploadListener {
        void onSuccess(List<UploadImageBean> images);

        void onFailure(String error);

        void onProgress(int progress);
    }

    public final OSS oss;
    public final int newsType;
    public final List<String> paths;
    public final UploadListener listener;
    public final List<UploadImageBean> uploaded = new ArrayList<>();

    public ImageUploader(OSS oss, int newsType, List<String> paths, UploadListener listener) {
        this.oss = oss;
        this.newsType = newsType;
        this.paths = paths;
        this.listener = listener;
    }

    public void start() {
        uploadNext();
    }

    private void uploadNext() {
        // An empty path list succeeds at once with an empty list.
        if (uploaded.size() == paths.size()) {
            listener.onSuccess(uploaded);
            return;
        }
        String path = paths.get(uploaded.size());
        // Only the bounds are decoded, which gives width and height without loading pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        UploadImageBean image = new UploadImageBean(new File(path), options.outWidth, options.outHeight);
        // Hashing the path, the time and the index makes the keys differ even when the same file
        // is listed twice.
        String objectKey = UserManager.getInstance().getUser().getId() + "/posts/"
                + CommonUtils.md5(path + System.currentTimeMillis() + uploaded.size()) + ".jpeg";
        oss.asyncPutObject(new PutObjectRequest("talmenex-image", objectKey, path), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                image.setUrl("http://image.app.example/" + objectKey);
                uploaded.add(image);
                // Progress is a whole percent: with three paths it reads 33, 66, then 100.
                listener.onProgress(uploaded.size() * 100 / paths.size());
                uploadNext();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // No next upload starts here; finished beans stay in uploaded, so calling start()
                // again resumes at the failed path.
                listener.onFailure(clientException != null ? clientException.getMessage() : serviceException.getRawMessage());
            }
        });
    }
}
