/*
 * Pages a series' certified owners into a lazily created VehicleOwnerAdapter, reusing the paging
 * and result delivery of UserPageViewModel. fetchOwners builds the params and the request.
 * loadPage runs it and calls showPage before page advances.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.SearchUserResult;

import java.util.List;

/**
 * Certified owners of one series (/api/car/auth/users), 15 a page.
 */
public class VehicleOwnerViewModel extends UserPageViewModel {

    public VehicleOwnerAdapter ownerAdapter;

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
        return loadPage(ApiService.ApiServiceFactory.create().getCarAuthUsers(UserManager.getInstance().getToken(),
                ParamsUtils.toRequestBody(pageParams(refresh, "good_id", goodId))));
    }

    @Override
    void showPage(List<UserBean> users) {
        // page still holds the page just loaded at this point, so a value of 1 means a first load
        // or a refresh.
        if (page == 1) {
            getOwnerAdapter().setData(users);
        } else {
            getOwnerAdapter().getData().addAll(users);
        }
        // The whole data set is notified even for appended pages, so all rows rebind.
        getOwnerAdapter().notifyDataSetChanged();
    }
}
