/*
 * Loads a paged order list from the API and feeds it into one FooterRecyclerAdapter. Each request
 * returns its own MutableLiveData. On success the adapter's list is replaced or appended to,
 * depending on the page, the result is flagged for further loading, and pageNumber advances.
 * getAdapter must be called before any response arrives, because the success callback uses
 * orderAdapter directly.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import com.pritario.talmenex.model.result.FocusOrderListResult;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class FocusOrderListViewModel extends BaseViewModel {

    public FooterRecyclerAdapter orderAdapter;
    /**
     * The next page to request, starting at 1. It advances only after a successful response, so a
     * failed page is requested again next time.
     */
    public int pageNumber = 1;
    public FocusOrderListViewModel(Application application) {
        super(application);
    }

    public FooterRecyclerAdapter getAdapter() {
        if (orderAdapter == null) {
            orderAdapter = new FooterRecyclerAdapter();
        }
        return orderAdapter;
    }

    /**
     * Continues from the current page without resetting it.
     */
    public MutableLiveData<FocusOrderListResult> loadOrders(int state) {
        return requestOrders(state, false);
    }

    public MutableLiveData<FocusOrderListResult> requestOrders(int state, boolean isNewCreate) {
        if (isNewCreate) {
            pageNumber = 1;
        }
        final MutableLiveData<FocusOrderListResult> liveData = new MutableLiveData<>();
        HashMap<String, Integer> data = new HashMap<>();
        // A state of -1 leaves the status filter out of the JSON body.
        if (state != -1) {
            data.put("status", state);
        }
        data.put("page", pageNumber);
        data.put("per_page", 15);
        ApiService.ApiServiceFactory.create().getFocusOrder(
                UserManager.getInstance().getToken(),
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(data).toString())
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<FocusOrderListResult>() {
                    @Override
                    public void onError(String errorMsg) {
                        liveData.postValue(new FocusOrderListResult(errorMsg));
                    }

                    @Override
                    public void onSuccess(FocusOrderListResult result) {
                        // Page 1 replaces the list and later pages append to it. Example: 15 rows
                        // are shown and 7 arrive, so 7 rows are inserted starting at position 15.
                        if (pageNumber == 1) {
                            orderAdapter.setData(result.getData());
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            int start = orderAdapter.getItemCount();
                            orderAdapter.getData().addAll(result.getData());
                            orderAdapter.notifyItemRangeInserted(start, orderAdapter.getItemCount() - start);
                        }
                         // A full page of 15 means more may follow. A short page resets the
                         // footer, except when page 1 came back empty.
                         if (result.getData().size() >= 15) {
                             result.setLoadMore(true);
                         } else {
                             if (pageNumber != 1 || !(result.getData() == null || result.getData().isEmpty())) {
                                 orderAdapter.resetFooter();
                             }
                             result.setLoadMore(false);
                         }
                        liveData.postValue(result);
                        pageNumber++;
                    }
                });
        return liveData;
    }
}
