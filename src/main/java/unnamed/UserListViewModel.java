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

import org.json.JSONObject;

/**
 * One page after another of the users a user follows (type 16) or of their fans (17), 15 a page.
 */
public class UserListViewModel extends BaseViewModel {

    public UserListAdapter adapter;
    /**
     * The next page to request; it advances only after a successful load.
     */
    public int page = 1;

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
        if (refresh) {
            page = 1;
        }
        MutableLiveData<SearchUserResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("page", page);
        params.put("per_page", 15);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(params).toString());
        Observable<SearchUserResult> request = type == 16
                ? ApiService.ApiServiceFactory.create().getFollowedUsers(UserManager.getInstance().getToken(), body)
                : ApiService.ApiServiceFactory.create().getFans(UserManager.getInstance().getToken(), body);
        request.subscribeOn(Schedulers.io())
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
