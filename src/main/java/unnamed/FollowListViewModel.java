package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.SearchUserResult;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Users found by a keyword (the user search), one page of 15 after another.
 */
public class FollowListViewModel extends UserPageViewModel {

    public UserListAdapter adapter;

    public FollowListViewModel(Application application) {
        super(application);
    }

    public UserListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new UserListAdapter();
        }
        return adapter;
    }

    public MutableLiveData<SearchUserResult> loadMore(String keyword) {
        return refresh(keyword, false);
    }

    /**
     * true starts again at page 1. The page advances only after a successful load.
     */
    public MutableLiveData<SearchUserResult> refresh(String keyword, boolean first) {
        return loadPage(ApiService.ApiServiceFactory.create().searchUsers(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(pageParams(first, "keyword", keyword)).toString())));
    }

    @Override
    void showPage(List<UserBean> users) {
        showUsers(getAdapter(), users);
    }
}
