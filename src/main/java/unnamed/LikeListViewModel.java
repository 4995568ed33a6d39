package unnamed;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.result.SearchUserResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import org.json.JSONObject;

/**
 * The users who liked a post, 15 a page, shown with a follow button (LikeListActivity).
 */
public class LikeListViewModel extends BaseViewModel {

    /**
     * ApiService declares no request for a post's likers, so this one stands beside it.
     */
    public interface LikeUsersService {
        @POST("/api/post/like_users")
        Observable<SearchUserResult> getLikeUsers(@Header("Authorization") String authToken, @Body RequestBody body);
    }

    public UserListAdapter adapter;
    public int page = 1;

    public LikeListViewModel(Application application) {
        super(application);
    }

    public UserListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new UserListAdapter();
        }
        return adapter;
    }

    public MutableLiveData<SearchUserResult> loadLikeUsers(long postId, String userId, boolean refresh) {
        if (refresh) {
            page = 1;
        }
        MutableLiveData<SearchUserResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("post_id", postId);
        params.put("page", page);
        params.put("per_page", 15);
        getAdapter().setUserId(userId);
        RetrofitClient.getInstance().create(LikeUsersService.class, "https://api.example")
                .getLikeUsers(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<SearchUserResult>() {
                    @Override
                    public void onSuccess(SearchUserResult result) {
                        if (page == 1) {
                            getAdapter().setData(result.getData());
                            getAdapter().notifyDataSetChanged();
                        } else {
                            int start = getAdapter().getItemCount();
                            getAdapter().addData(result.getData());
                            getAdapter().notifyItemRangeChanged(start, getAdapter().getItemCount());
                        }
                        result.setLoadMore(result.getData().size() >= 15);
                        liveResult.setValue(result);
                        page++;
                    }

                    @Override
                    public void onError(String message) {
                        liveResult.setValue(new SearchUserResult(message));
                    }
                });
        return liveResult;
    }
}
