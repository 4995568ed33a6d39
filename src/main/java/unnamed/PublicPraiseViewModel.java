/*
 * Keeps the picked photos in a PhotoGridAdapter and the five star scores in float fields; each
 * RatingBar1 listener writes one field. setImages puts a cover in slot 0 followed by the whole
 * selection. release checks the content and the photos, reporting a message through the returned
 * LiveData if either is missing; otherwise PublishManager publishes and fills the same LiveData.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.weight.RatingBar1;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布口碑：图片（第 0 项是封面）和五项评分（外观、动力、操控、配置、舒适，即 show、power、operate、config、comfort）。
 */
public class PublicPraiseViewModel extends BaseViewModel {

    public PhotoGridAdapter adapter = new PhotoGridAdapter();
    /**
     * Each score starts at 0 and stays 0 for a bar the user never touches; release sends the
     * values as they are.
     */
    public float show;
    public float power;
    public float operate;
    public float config;
    public float comfort;

    public RatingBar1.OnStarChangeListener firstStarListener = star -> show = star;
    public RatingBar1.OnStarChangeListener secondStarListener = star -> power = star;
    public RatingBar1.OnStarChangeListener thirdStarListener = star -> operate = star;
    public RatingBar1.OnStarChangeListener fourthStarListener = star -> config = star;
    public RatingBar1.OnStarChangeListener fifthStarListener = star -> comfort = star;

    public PublicPraiseViewModel(@NonNull Application application) {
        super(application);
    }

    public PhotoGridAdapter getAdapter() {
        return adapter;
    }

    /**
     * The picker hands back the whole new selection; the cover stays when it is still picked.
     */
    public void setImages(List<Item> images) {
        Item cover = adapter.getData().isEmpty() ? null : adapter.getData().get(0);
        List<Item> list = new ArrayList<>();
        // Keeps the old cover if it is still picked, else takes the first new picture; images must
        // not be empty, or get(0) throws. Example: old cover B and new selection [A, C] give [A,
        // A, C].
        list.add(images.contains(cover) ? cover : images.get(0));
        list.addAll(images);
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    public MutableLiveData<ApiResult> release(String content, CarDetailBean car) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        if (TextUtils.isEmpty(content)) {
            liveResult.setValue(new ApiResult("还未填写口碑内容哦!"));
            return liveResult;
        }
        if (adapter.getData().isEmpty()) {
            liveResult.setValue(new ApiResult("至少选择一张图片哦!"));
            return liveResult;
        }
        PublishManager.getInstance().publishCar(content, car, adapter.getData().get(0), adapter.getSelectedItems(),
                show, power, operate, config, comfort, liveResult);
        return liveResult;
    }
}
