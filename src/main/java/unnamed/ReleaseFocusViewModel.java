/*
 * Collects the photos for a focus notice in a PhotoGridAdapter and checks the notice before
 * handing it to PublishManager. The checks run in the order title, cover, location, time, and only
 * the first one that fails is reported, as an error ApiResult.
 */
package unnamed;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.model.FocusLocationBean;
import com.pritario.talmenex.model.ImageBean;

import java.util.List;

/**
 * 发布追焦预告：封面、标题、内容、路段（remark 作为 highway_name）、地点、日期和时间段。
 */
public class ReleaseFocusViewModel extends BaseViewModel {

    public PhotoGridAdapter adapter = new PhotoGridAdapter();

    public ReleaseFocusViewModel(@NonNull Application application) {
        super(application);
    }

    public PhotoGridAdapter getAdapter() {
        return adapter;
    }

    /**
     * Appends the items to the adapter's list as given, with no count limit and no duplicate
     * check, then refreshes the grid.
     */
    public void addImages(List<Item> images) {
        adapter.getData().addAll(images);
        adapter.notifyDataSetChanged();
    }

    /**
     * The result arrives once the notice is handed to PublishManager; the upload itself reports
     * through the event bus.
     */
    public MutableLiveData<ApiResult> release(String title, String content, String coverPath, String remark,
                                              FocusLocationBean location, long date, long start, long end) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        String error = null;
        if (TextUtils.isEmpty(title)) {
            error = "还未填写标题哦!";
        } else if (coverPath == null) {
            error = "还未上传封面哦!";
        } else if (location == null) {
            error = "还未选择追焦地点哦!";
        } else if (date == 0 || start == -1L) {
            error = "还未选择追焦时间哦!";
        }
        if (error != null) {
            liveResult.setValue(new ApiResult(error));
            return liveResult;
        }
        // inJustDecodeBounds reads only the cover's width and height from the file, without
        // decoding its pixels; if the file cannot be read, outWidth and outHeight stay at -1.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(coverPath, options);
        ImageBean cover = new ImageBean();
        cover.setPath(coverPath);
        cover.setWidth(options.outWidth);
        cover.setHeight(options.outHeight);
        PublishManager.getInstance().publishFocus(title, content, cover, remark, location, date, start, end);
        // Success is set right after the hand-off, unlike the article release, where
        // PublishManager sets the value.
        liveResult.setValue(new ApiResult(true));
        return liveResult;
    }
}
