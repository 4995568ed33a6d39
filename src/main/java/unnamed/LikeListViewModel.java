/*
 * Loads the users who liked one post, page by page, into a single lazily created user list
 * adapter. loadLikeUsers tags the adapter with the user id, then builds a POST with the user's
 * token and a JSON body of paging parameters. It hands that call to the inherited loadPage and
 * returns its LiveData. showPage is the hook that puts a received page into the same adapter.
 */
package unnamed;

import io.reactivex.Observable;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.SearchUserResult;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import org.json.JSONObject;

/**
 * The users who liked a post, 15 a page, shown with a follow button (LikeListActivity).
 */
public class LikeListViewModel extends UserPageViewModel {

    /**
     * ApiService declares no request for a post's likers, so this one stands beside it.
     */
    public interface LikeUsersService {
        @POST("/api/post/like_users")
        Observable<SearchUserResult> getLikeUsers(@Header("Authorization") String authToken, @Body RequestBody body);
    }

    public UserListAdapter adapter;

    public LikeListViewModel(Application application) {
        super(application);
    }

    /**
     * Created on the first call, so loadLikeUsers and showPage always reach the same adapter.
     */
    public UserListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new UserListAdapter();
        }
        return adapter;
    }

    public MutableLiveData<SearchUserResult> loadLikeUsers(long postId, String userId, boolean refresh) {
        getAdapter().setUserId(userId);
        // The service is built anew on each call. The body is the JSON text of what pageParams
        // returns for the refresh flag and the post id, and the token goes in the Authorization
        // header.
        return loadPage(RetrofitClient.getInstance().create(LikeUsersService.class, "https://api.example")
                .getLikeUsers(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new JSONObject(pageParams(refresh, "post_id", postId)).toString())));
    }

    @Override
    void showPage(List<UserBean> users) {
        showUsers(getAdapter(), users);
    }
}
