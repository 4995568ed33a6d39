package unnamed;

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
 * Users found by a keyword (the user search), one page of 15 after another.
 */
public class FollowListViewModel extends BaseViewModel {

    public UserListAdapter adapter;
    public int page = 1;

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
        if (first) {
            page = 1;
        }
        MutableLiveData<SearchUserResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("per_page", 15);
        ApiService.ApiServiceFactory.create().searchUsers(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new JSONObject(params).toString()))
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
