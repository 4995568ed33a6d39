/*
 * Builds each list request as a JSON body with page, per_page 15, news_type [2] and the optional
 * topic and keyword. It sends the body with the user's token on an io thread and handles the reply
 * on the main thread. A first page replaces the adapter's data and later pages are appended; each
 * call returns its own LiveData, which gets one result, success or error. deletePost answers the
 * same way. like reports only failures, by restoring the post and its views. loadWxShareImage
 * answers whether or not the cover loads.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pritario.base.BaseApplication;
import com.pritario.base.bean.SharedBean;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.WxShareImageBean;
import com.pritario.talmenex.model.result.InformationResult;
import com.pritario.talmenex.utils.BitmapUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pages of video posts (news type 2), 15 a page, for PostListFragment: optionally narrowed to a
 * topic or a search keyword. Also deletes, likes and builds the WeChat share image of a post.
 */
public class PostViewModel extends BaseViewModel {
    /**
     * Created by getAdapter on first use; loadList writes pages straight into it, so the screen
     * shows whatever this instance holds.
     */
    public InformationAdapter adapter;
    /**
     * The next page to request; it advances only after a successful load.
     */
    public int page = 1;
    /**
     * Zero means no topic filter and is left out of the request; a null keyword is left out the
     * same way.
     */
    public long topicId;
    public String keyword;

    public PostViewModel(Application application) {
        super(application);
    }

    public InformationAdapter getAdapter() {
        if (adapter == null) {
            adapter = new InformationAdapter();
        }
        return adapter;
    }

    /**
     * Requests page as it stands: after a first page succeeds page is 2, so this asks for page 2.
     */
    public MutableLiveData<ApiResult> loadMore() {
        return loadList(false);
    }

    public MutableLiveData<ApiResult> loadList(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("per_page", 15);
        // news_type goes out as a JSON array holding the single type 2.
        params.put("news_type", new JSONArray().put(2));
        if (topicId != 0) params.put("topic", topicId);
        if (keyword != null) params.put("keyword", keyword);
        ApiService.ApiServiceFactory.create().getInformation(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<InformationResult>() {
                    @Override
                    public void onSuccess(InformationResult result) {
                        // page is still the number just requested, because page++ runs last, so 1
                        // here means a first page, which replaces the list.
                        if (page == 1) {
                            getAdapter().setData(result.getData());
                            getAdapter().notifyDataSetChanged();
                        } else {
                            // The old count is read before appending so the insert notice covers
                            // only the new rows: 15 rows listed plus 15 arriving are reported as
                            // 15 rows from position 15.
                            int start = getAdapter().getItemCount();
                            getAdapter().getData().addAll(result.getData());
                            getAdapter().notifyItemRangeInserted(start, result.getData().size());
                        }
                        // A short page ends the list with the end row.
                        result.setLoadMore(result.getData().size() >= 15);
                        // The adapter is refreshed only when it holds rows, so an empty result
                        // adds no end row.
                        if (!result.isLoadMore() && getAdapter().getItemCount() > 0) getAdapter().refresh();
                        liveResult.setValue(result);
                        // Advanced last and only here; onError leaves page alone, so the next call
                        // asks for the same page again.
                        page++;
                    }

                    @Override
                    public void onError(String message) {
                        // Failures still send one value, so the observer always gets an answer.
                        liveResult.setValue(new ApiResult(message));
                    }
                });
        return liveResult;
    }

    public MutableLiveData<ApiResult> deletePost(long postId, int newsType) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        ApiService.ApiServiceFactory.create().deletePost(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // The user's count for this news type drops only after the server has
                        // confirmed the delete.
                        UserManager.getInstance().decrementCount(newsType);
                        liveResult.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        liveResult.setValue(new ApiResult(message));
                    }
                });
        return liveResult;
    }

    /**
     * The post's like state is already switched; the request sends the new state and reverts
     * the post and its views when it fails.
     */
    public void like(InformationBean post, ImageView likeIcon, TextView likeCount) {
        Map<String, Object> params = new HashMap<>();
        // type "post" together with type_id tells the server which post the like status belongs
        // to.
        params.put("type", "post");
        params.put("type_id", post.getId());
        params.put("status", post.getIs_like());
        ApiService.ApiServiceFactory.create().operateLike(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // Success changes nothing here, since the post and views already show the
                        // new state; other screens are told through EventBus.
                        EventBus.getDefault().post(new EventMessage(16, 15, false));
                    }

                    @Override
                    public void onError(String message) {
                        post.setLike();
                        // The icon and count are read from the post again after it is switched
                        // back, so they show its restored state and count.
                        likeIcon.setSelected(post.isLike());
                        likeCount.setText(post.getLike_count());
                        ToastDialog toast = ToastDialog.create();
                        toast.setMessage(message);
                        toast.show();
                    }
                });
    }

    public MutableLiveData<WxShareImageBean> loadWxShareImage(SharedBean sharedBean, String imagePath, String title) {
        MutableLiveData<WxShareImageBean> liveResult = new MutableLiveData<>();
        // Path, shared bean and title are set before the load, so both callbacks deliver a
        // complete bean.
        WxShareImageBean shareImage = new WxShareImageBean();
        shareImage.setImagePath(imagePath);
        shareImage.setSharedBean(sharedBean);
        shareImage.setDescription(title);
        // Glide delivers the bitmap to these callbacks on the main thread, where setValue may be
        // called.
        GlideManager.getInstance().loadBitmap(imagePath, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                shareImage.setImgBs(BitmapUtils.bmpToByteArray(bitmap, true));
                liveResult.setValue(shareImage);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Without the cover, the app icon is shared.
                shareImage.setImgBs(BitmapUtils.bmpToByteArray(BitmapFactory.decodeResource(
                        BaseApplication.context.getResources(), com.dorbetra.mediaplayer.R.drawable.ic_launcher), true));
                liveResult.setValue(shareImage);
            }
        });
        return liveResult;
    }
}
