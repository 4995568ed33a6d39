package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.PoiItem;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.TopicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态：图片列表的第 0 项是封面，之后是所选图片。
 */
public class PublishViewModel extends BaseViewModel {

    public PhotoGridAdapter adapter = new PhotoGridAdapter();

    public PublishViewModel(@NonNull Application application) {
        super(application);
    }

    public PhotoGridAdapter getAdapter() {
        return adapter;
    }

    /**
     * The picture at coverPosition is copied into slot 0 as the cover.
     */
    public void initItems(List<Item> items, int coverPosition) {
        List<Item> list = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            list.add(items.get(coverPosition));
            list.addAll(items);
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The picker hands back the whole new selection; the cover stays when it is still picked.
     */
    public void addItems(List<Item> items) {
        Item cover = adapter.getData().isEmpty() ? null : adapter.getData().get(0);
        int coverPosition = items.indexOf(cover);
        initItems(items, coverPosition == -1 ? 0 : coverPosition);
    }

    /**
     * type is the news type: 0 for a dynamic, 5 for a long-picture dynamic.
     */
    public MutableLiveData<ApiResult> publish(String content, CarListBean car, PoiItem poi, TopicBean topic, int type) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        if (adapter.getData().isEmpty()) {
            liveResult.setValue(new ApiResult("至少选择一张图片哦!"));
            return liveResult;
        }
        PublishManager.getInstance().publishAlbum(type, content, adapter.getData().get(0), adapter.getSelectedItems(), car, poi, topic, liveResult);
        return liveResult;
    }
}
