package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.result.FocusMediaResult;
import com.pritario.talmenex.model.result.InformationDetailResult;
import com.pritario.talmenex.model.result.SearchUserResult;
import com.pritario.talmenex.view.focus.FocusMediaAdapter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The older focus detail screen (FocusDetailsActivity): a post detail whose list is a
 * FocusMediaAdapter of the info row, the photo grid, the like row, the comment title and the
 * comments. Comment paging, replies, likes and deletes are the post detail's own.
 */
public class FocusDetailsViewModel extends PostDetailViewModel {
    /**
     * The title bar lies over the list; a scroll to a row stops with the row just below it.
     */
    public int titleBarHeight;
    /**
     * The photos of the 全部 group (every time slot's), in the order the grid shows them.
     */
    public List<FocusMediaBean> images = new ArrayList<>();

    public FocusDetailsViewModel(Application application) {
        super(application);
    }

    @Override
    public FocusMediaAdapter getAdapter() {
        if (adapter == null) {
            adapter = new FocusMediaAdapter();
        }
        return (FocusMediaAdapter) adapter;
    }

    public void setTitleBarHeight(int titleBarHeight) {
        this.titleBarHeight = titleBarHeight;
    }

    /**
     * Four columns: a photo takes one in grid mode, every other row the full width.
     */
    public RecyclerView.LayoutManager getLayoutManager(Context context) {
        return new GridLayoutManager(context, 4) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        return boxStart + titleBarHeight - viewStart;
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
    }

    public List<FocusMediaBean> getImages() {
        return images;
    }

    /**
     * The list starts as the info row and the comment title (101 while comments load); the title
     * bar shows the author too. The ids and the flag are bind's: the comment and replies to bring
     * first, and whether the comment asked for was deleted.
     */
    public void initAdapter(long commentId, long currentReplyId, long replyId, boolean isDelete,
                            InformationBean information, ActivityFocusDetailsBinding binding) {
        bind(information, null, commentId, currentReplyId, replyId, isDelete);
        getAdapter().setInformation(information);
        getAdapter().setHelper(binding);
        getAdapter().addMoreItem();
        getAdapter().positions.put(19, getAdapter().getHeaderLastIndex());
    }

    /**
     * A deleted post (3001) is handed on as it came, so the screen can tell it from a failure.
     */
    public MutableLiveData<InformationDetailResult> loadDetail(long postId) {
        MutableLiveData<InformationDetailResult> liveResult = new MutableLiveData<>();
        request(ApiService.ApiServiceFactory.create().getInformationDetail(UserManager.getInstance().getToken(), body("post_id", postId)),
                new LiveObserver<InformationDetailResult>(liveResult, InformationDetailResult::new) {
                    @Override
                    public void onNext(InformationDetailResult result) {
                        if (result.getCode() == ApiResult.CODE_DELETE) {
                            liveResult.setValue(result);
                        } else {
                            super.onNext(result);
                        }
                    }
                });
        return liveResult;
    }

    /**
     * The photos go after the info row, followed by the like row (101 until the likers load).
     */
    public MutableLiveData<FocusMediaResult> loadFocusMedia(long focusId) {
        MutableLiveData<FocusMediaResult> liveResult = new MutableLiveData<>();
        request(ApiService.ApiServiceFactory.create().getFocusChannel(UserManager.getInstance().getToken(), body("focus_id", focusId)),
                new LiveObserver<FocusMediaResult>(liveResult, FocusMediaResult::new) {
                    @Override
                    public void onSuccess(FocusMediaResult result) {
                        images = new ArrayList<>();
                        for (FocusMediaResult.Data data : result.getData()) {
                            if ("全部".equals(data.getTime_slot())) {
                                images.addAll(data.getList());
                            }
                        }
                        FocusMediaAdapter adapter = getAdapter();
                        adapter.items.addAll(adapter.headerCount - 1, images);
                        adapter.photoCount = images.size();
                        adapter.headerItem = new HeaderUsersBean();
                        adapter.headerItem.setState(101);
                        adapter.footerPosition = adapter.headerCount - 1 + images.size();
                        adapter.items.add(adapter.footerPosition, adapter.headerItem);
                        adapter.headerCount += images.size() + 1;
                        adapter.positions.put(19, adapter.getHeaderLastIndex());
                        super.onSuccess(result);
                    }
                });
        return liveResult;
    }

    /**
     * The first page of the post's likers; userId is the one the server puts first.
     */
    public MutableLiveData<SearchUserResult> loadLikeUsers(long postId, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("user_id", userId);
        params.put("page", 1);
        params.put("per_page", 15);
        MutableLiveData<SearchUserResult> liveResult = new MutableLiveData<>();
        request(RetrofitClient.getInstance().create(LikeListViewModel.LikeUsersService.class, "https://api.example")
                .getLikeUsers(UserManager.getInstance().getToken(), body(params)), new LiveObserver<>(liveResult, SearchUserResult::new));
        return liveResult;
    }

    /**
     * num is a change, as in the post detail. The count shows in the comment title row and,
     * through event 49, in the screen's comment bar.
     */
    @Override
    public void updateCommentCount(int num) {
        information.setComments_count(num);
        getAdapter().notifyItemChanged(getAdapter().getHeaderLastIndex());
        EventBus.getDefault().post(new EventMessage(49));
    }

    /**
     * Hands a successful result to liveResult, or one made from the error message.
     */
    public static class LiveObserver<T extends ApiResult> extends ResponseObserver<T> {
        public final MutableLiveData<T> liveResult;
        public final Function<String, T> failure;

        public LiveObserver(MutableLiveData<T> liveResult, Function<String, T> failure) {
            this.liveResult = liveResult;
            this.failure = failure;
        }

        @Override
        public void onSuccess(T result) {
            liveResult.setValue(result);
        }

        @Override
        public void onError(String message) {
            liveResult.setValue(failure.apply(message));
        }
    }

    private static <T extends ApiResult> void request(Observable<T> request, ResponseObserver<T> observer) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static RequestBody body(String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return body(params);
    }

    private static RequestBody body(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
    }
}
