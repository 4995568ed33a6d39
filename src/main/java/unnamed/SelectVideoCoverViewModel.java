package unnamed;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.gallery.aa.Item;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Video cover picker: eight frames spread evenly over the video for the thumb strip.
 */
public class SelectVideoCoverViewModel extends SelectCoverViewModel {

    public static final int THUMB_COUNT = 8;

    public SelectVideoCoverViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Frames are read off the main thread; the list is posted only when all eight were read.
     */
    public MutableLiveData<List<Bitmap>> loadThumbnails(Item item) {
        MutableLiveData<List<Bitmap>> liveResult = new MutableLiveData<>();
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(item.getPicturePath());
                List<Bitmap> bitmaps = new ArrayList<>();
                // duration is in ms, frame times in µs.
                long step = item.duration * 1000L / THUMB_COUNT;
                for (int i = 0; i < THUMB_COUNT; i++) {
                    Bitmap bitmap = retriever.getFrameAtTime(i * step, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (bitmap == null) {
                        return;
                    }
                    bitmaps.add(bitmap);
                }
                liveResult.postValue(bitmaps);
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return liveResult;
    }
}
