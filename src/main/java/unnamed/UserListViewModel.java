/*
 * Pages the follows or fans of one user into a lazily created UserListAdapter. Paging, threading
 * and result delivery come from UserPageViewModel. Each call builds a JSON body from pageParams,
 * picks the endpoint by type and hands the request to loadPage, which calls showPage before
 * advancing page.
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

import org.json.JSONObject;

/**
 * One page after another of the users a user follows (type 16) or of their fans (17), 15 a page.
 */
public class UserListViewModel extends UserPageViewModel {

    public UserListAdapter adapter;

    public UserListViewModel(Application application) {
        super(application);
    }

    public UserListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new UserListAdapter();
        }
        return adapter;
    }

    public MutableLiveData<SearchUserResult> loadMoreUsers(int type, String userId) {
        return loadUsers(false, type, userId);
    }

    public MutableLiveData<SearchUserResult> loadUsers(boolean refresh, int type, String userId) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(pageParams(refresh, "user_id", userId)).toString());
        // Only 16 selects the follows endpoint. Every other type, not just 17, requests fans.
        Observable<SearchUserResult> request = type == 16
                ? ApiService.ApiServiceFactory.create().getFollowedUsers(UserManager.getInstance().getToken(), body)
                : ApiService.ApiServiceFactory.create().getFans(UserManager.getInstance().getToken(), body);
        return loadPage(request);
    }

    @Override
    void showPage(List<UserBean> users) {
        // showUsers reads page before loadPage increments it, so the first page replaces the list
        // instead of being appended.
        showUsers(getAdapter(), users);
    }
}
