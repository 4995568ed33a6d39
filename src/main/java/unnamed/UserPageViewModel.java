package unnamed;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.SearchUserResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the user lists loaded 15 a page: searched users, likers, follows and fans, certified owners.
 */
public abstract class UserPageViewModel extends BaseViewModel {

    /**
     * The next page to request; it advances only after a successful load.
     */
    public int page = 1;

    public UserPageViewModel(Application application) {
        super(application);
    }

    /**
     * Shows a loaded page: page 1 replaces the list, a later page is appended.
     */
    abstract void showPage(List<UserBean> users);

    /**
     * The request params: key and value, the page and its size. first starts again at page 1.
     */
    final Map<String, Object> pageParams(boolean first, String key, Object value) {
        if (first) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        params.put("page", page);
        params.put("per_page", 15);
        return params;
    }

    final MutableLiveData<SearchUserResult> loadPage(Observable<SearchUserResult> request) {
        MutableLiveData<SearchUserResult> liveResult = new MutableLiveData<>();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<SearchUserResult>() {
                    @Override
                    public void onSuccess(SearchUserResult result) {
                        showPage(result.getData());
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

    /**
     * showPage for a UserListAdapter.
     */
    final void showUsers(UserListAdapter adapter, List<UserBean> users) {
        if (page == 1) {
            adapter.setData(users);
            adapter.notifyDataSetChanged();
        } else {
            int start = adapter.getItemCount();
            adapter.addData(users);
            adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);
        }
    }
}
