/*
 * Keeps the article editor's rows in one lazily created ReleasedArticleAdapter and appends picked
 * images to it. On release it flattens the rows into a title, a body string and a list of image
 * files. A failed check sets an error ApiResult on the returned LiveData at once. Otherwise that
 * LiveData goes to PublishManager together with the car, place, topic and cover index.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.PoiItem;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.ReleasedArticleBean;
import com.pritario.talmenex.model.TopicBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布文章：标题、图文内容，图片在正文中以 "/8moquan8" 标记其位置（与文章详情的解析一致）。
 */
public class ReleaseArticleViewModel extends BaseViewModel {

    /**
     * Cap on pictures per article; getRemainingImageCount subtracts the images already in the
     * adapter, e.g. 20 - 3 = 17.
     */
    public static final int MAX_IMAGE_COUNT = 20;
    /**
     * Written into the body once per image row, in row order, so the n-th mark pairs with the n-th
     * entry of the files list.
     */
    public static final String IMAGE_MARK = "/8moquan8";

    public ReleasedArticleAdapter adapter;

    public ReleaseArticleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created on first use so that getRemainingImageCount, addImages and release all work on the
     * same adapter and its data list.
     */
    public ReleasedArticleAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ReleasedArticleAdapter();
        }
        return adapter;
    }

    public int getRemainingImageCount() {
        return MAX_IMAGE_COUNT - getAdapter().getImages().size();
    }

    /**
     * Each picture is added at the end and followed by an empty text row to write under it.
     */
    public void addImages(List<Item> items) {
        // This is the adapter's own list, so the notifyDataSetChanged below is needed for the
        // RecyclerView to show the new rows.
        List<ReleasedArticleBean> data = getAdapter().getData();
        for (Item item : items) {
            ReleasedArticleBean image = new ReleasedArticleBean(ReleasedArticleBean.TYPE_IMAGE);
            image.setItem(item);
            image.setImagePath(item.getPicturePath());
            image.setWidth(item.width);
            image.setHeight(item.height);
            data.add(image);
            data.add(new ReleasedArticleBean(ReleasedArticleBean.TYPE_TEXT));
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The picture at coverIndex (the first while none was chosen) is the cover. The result arrives once the post is handed to PublishManager;
     * the upload itself reports through the event bus.
     */
    public MutableLiveData<ApiResult> release(CarListBean car, PoiItem poi, TopicBean topic, int coverIndex) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        String title = null;
        StringBuilder content = new StringBuilder();
        List<File> files = new ArrayList<>();
        // Rows are read in display order: a title row sets the title (a later one replaces an
        // earlier one), an image row adds a mark and its file, and any other row with text adds
        // that text. Example: title, text "A", image, text "B" gives body "A/8moquan8B" and one
        // file.
        for (ReleasedArticleBean bean : getAdapter().getData()) {
            if (bean.getType() == ReleasedArticleBean.TYPE_TITLE) {
                title = bean.getTitle();
            } else if (bean.getType() == ReleasedArticleBean.TYPE_IMAGE) {
                content.append(IMAGE_MARK);
                files.add(new File(bean.getImagePath()));
            } else if (bean.getText() != null) {
                content.append(bean.getText());
            }
        }
        // A title of only spaces counts as missing; the trimmed title is what gets published.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(title.trim())) {
            liveResult.setValue(new ApiResult("还未填写文章标题哦!"));
            return liveResult;
        }
        // At least one image is required; coverIndex itself is not checked against the file count
        // here.
        if (files.isEmpty()) {
            liveResult.setValue(new ApiResult("至少添加一张图片哦!"));
            return liveResult;
        }
        // liveResult is returned with no value yet; PublishManager receives it and reports into
        // it.
        PublishManager.getInstance().publishNews(title.trim(), content.toString(), files, coverIndex, car, poi, topic, liveResult);
        return liveResult;
    }
}
