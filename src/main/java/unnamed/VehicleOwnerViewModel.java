package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.result.SearchUserResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Certified owners of one series (/api/car/auth/users), 15 a page.
 */
public class VehicleOwnerViewModel extends BaseViewModel {

    public VehicleOwnerAdapter ownerAdapter;
    /**
     * The next page to ask for; a successful page moves it on.
     */
    public int page = 1;

    public VehicleOwnerViewModel(Application application) {
        super(application);
    }

    public VehicleOwnerAdapter getOwnerAdapter() {
        if (ownerAdapter == null) {
            ownerAdapter = new VehicleOwnerAdapter();
        }
        return ownerAdapter;
    }

    public MutableLiveData<SearchUserResult> fetchMoreOwners(long goodId) {
        return fetchOwners(goodId, false);
    }

    /**
     * refresh starts again at page 1 and replaces the list; otherwise the page is appended.
     */
    public MutableLiveData<SearchUserResult> fetchOwners(long goodId, boolean refresh) {
        if (refresh) {
            page = 1;
        }
        MutableLiveData<SearchUserResult> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("good_id", goodId);
        params.put("page", page);
        params.put("per_page", 15);
        ApiService.ApiServiceFactory.create().getCarAuthUsers(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<SearchUserResult>() {
                    @Override
                    public void onSuccess(SearchUserResult result) {
                        if (page == 1) {
                            getOwnerAdapter().setData(result.getData());
                        } else {
                            getOwnerAdapter().getData().addAll(result.getData());
                        }
                        getOwnerAdapter().notifyDataSetChanged();
                        result.setLoadMore(result.getData().size() >= 15);
                        page++;
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        liveData.setValue(new SearchUserResult(message));
                    }
                });
        return liveData;
    }
}
