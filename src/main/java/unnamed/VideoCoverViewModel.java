/*
 * Picks a frame of a video as its cover, saves the frame as a JPEG and publishes the video with
 * it. getVideoFrame extracts the frame on a worker thread and starts saveCoverAsync, which writes
 * the file on another thread and sets coverPath, coverWidth and coverHeight. publishAsync checks
 * that shared state and hands it to PublishManager on a third thread. The frame result is posted
 * through mainHandler because LiveData.setValue must run on the main thread.
 */
package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.TopicBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import androidx.lifecycle.MutableLiveData;

public class VideoCoverViewModel extends BaseViewModel {
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null while a save is pending or after one failed; publishAsync refuses to publish in that
     * state.
     */
    public String coverPath;
    public int coverWidth;
    public int coverHeight;

    public VideoCoverViewModel(Application app) {
        super(app);
    }

    public String getCoverPath() {
        return coverPath;
    }

    public MutableLiveData<Bitmap> getVideoFrame(String videoPath, int progress){
        MutableLiveData<Bitmap> liveResult = new MutableLiveData<>();
        new Thread(() -> extractFrame(videoPath, progress, liveResult)).start();
        return liveResult;
    }

    public MutableLiveData<ApiResult> publishAsync(String contentText, Item selectedVideo, CarListBean carEntity, PoiItem positionEntity, TopicBean topic){
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();

        // These checks call setValue directly, so publishAsync must be called on the main thread.
        if (TextUtils.isEmpty(contentText)) {
            liveResult.setValue(new ApiResult("还未填写视频标题哦!"));
            return liveResult;
        }

        if (coverPath == null){
            liveResult.setValue(new ApiResult("视频封面保存失败, 请退出重试!"));
            return liveResult;
        }

        new Thread(() -> publishVideo(contentText, carEntity, selectedVideo, positionEntity, topic, liveResult)).start();

        return liveResult;
    }

    private void extractFrame(String videoPath, int progress, MutableLiveData<Bitmap> liveResult) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(BaseApplication.context, Uri.parse(videoPath));
            //获取视频长度
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            //转微妙选取一帧
            long frameTime = (long) (Integer.parseInt(duration) * (progress / 100f)) * 1000;
            // frameTime is in microseconds: a duration of "10000" ms at progress 50 gives 10000 *
            // 0.5 = 5000 ms, then 5,000,000 µs for getFrameAtTime.
            Bitmap bitmap = mmr.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST);
            // With no frame at that time, the LiveData is never set.
            if (bitmap != null) {
                //保存封面图片
                saveCoverAsync(bitmap);
                //回调帧图
                mainHandler.post(()-> liveResult.setValue(bitmap));
            }
        }catch (IllegalArgumentException e){
            // A missing duration makes parseInt throw NumberFormatException, a subclass of
            // IllegalArgumentException, so that case also ends here and no frame is delivered.
            e.printStackTrace();
        }finally {
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void publishVideo(String contentText, CarListBean carEntity, Item selectedVideo, PoiItem positionEntity, TopicBean topic, MutableLiveData<ApiResult> liveResult) {
        ImageBean imageBean = new ImageBean();
        // Uses whatever coverPath, coverWidth and coverHeight the last saveCover left; they are
        // read on this worker thread.
        imageBean.setPath(coverPath);
        imageBean.setWidth(coverWidth);
        imageBean.setHeight(coverHeight);
        PublishManager.getInstance().publishImage(imageBean, contentText, carEntity, selectedVideo, positionEntity, topic, liveResult);
    }

    public void saveCoverAsync(Bitmap bitmap) {
        // Clears coverPath before the write starts, so publishAsync rejects publishing until the
        // new file exists.
        coverPath = null;
        new Thread(() -> saveCover(bitmap)).start();
    }

    private void saveCover(Bitmap bitmap) {
        // The dimensions are recorded before the write, so they may already describe the new
        // bitmap while coverPath is still null.
        coverWidth = bitmap.getWidth();
        coverHeight = bitmap.getHeight();
        Logger.log("宽 = " + coverWidth + "  高 = " + coverHeight);
        String imageDir = AppConfig.getInstance().getImageDir().getAbsolutePath();
        //保存封面
        File coverFile = new File(imageDir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(coverFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // coverPath is set only after compress and flush complete, so a non-null path points
            // to a fully written file.
            coverPath = coverFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            coverPath = null;
        } catch (IOException e) {
            e.printStackTrace();
            coverPath = null;
        }
    }
}
