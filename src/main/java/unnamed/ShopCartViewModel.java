/*
 * Loads the user's shopping cart page by page into a lazily created adapter. fetchShopCart posts
 * the page number and a page size of 15 as a JSON body on the io scheduler and handles the reply
 * on the main thread. A first page replaces the adapter's items, later pages are appended, and the
 * load-more flag is set on the result before it goes to the LiveData returned by that call.
 * onSuccess uses the adapter field directly, so getAdapter must have been called before a response
 * arrives.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.model.result.ShopCartResult;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class ShopCartViewModel extends BaseViewModel {

    public ShopCartAdapter adapter;

    /**
     * Next page to request, starting at 1; it advances only after a non-empty page.
     */
    public int page = 1;

    public ShopCartViewModel(Application application) {
        super(application);
    }

    public ShopCartAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ShopCartAdapter(1);
        }
        return adapter;
    }

    /**
     * The selected count if allSelect were the state: every entry or none.
     */
    public int getSelectCount(boolean allSelect) {
        // E.g. with 12 entries loaded, true gives 12 and false gives 0.
        return allSelect ? getAdapter().getData().size() : 0;
    }

    /**
     * The summed price of the entries under the same rule as getSelectCount.
     */
    public float getSelectMoney(boolean allSelect) {
        // Sums each entry's charge amount as a float only when all are selected; otherwise 0.
        float money = 0;
        if (allSelect) {
            for (ShopCartBean bean : getAdapter().getData()) {
                money += bean.getCartable().getCharge_amount();
            }
        }
        return money;
    }

    public MutableLiveData<ShopCartResult> loadShopCart() {
        // Continues from the current page without resetting it.
        return fetchShopCart(false);
    }

    public MutableLiveData<ShopCartResult> fetchShopCart(boolean reset) {
        if (reset) page = 1;
        // Each call returns its own LiveData; both callbacks set one value on it.
        final MutableLiveData<ShopCartResult> liveResult = new MutableLiveData<>();

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Must match the 15 tested in onSuccess, where a full page means more may follow.
        map.put("per_page", 15);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"),
                new JSONObject(map).toString());
        ApiService.ApiServiceFactory.create().getFocusPurchased(UserManager.getInstance().getToken(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ShopCartResult>() {
            @Override
            public void onError(String errorMsg) {
                // The page counter is left unchanged, so the next load asks for the same page
                // again.
                liveResult.setValue(new ShopCartResult(errorMsg));
            }

            @Override
            public void onSuccess(ShopCartResult shopCartResult) {
                // An empty page is delivered without touching the page counter or the load-more
                // flag. On the first page it also clears the adapter.
                if (shopCartResult.getData().size() == 0) {
                    if (page == 1) {
                        adapter.setItems(shopCartResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                    liveResult.setValue(shopCartResult);
                    return;
                }
                if (page == 1) {
                    adapter.setItems(shopCartResult.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // E.g. 15 items shown and 15 added notifies insertion at 15 with count 15.
                    int positionStart = adapter.getItemCount();
                    adapter.addItems(shopCartResult.getData());
                    adapter.notifyItemRangeInserted(positionStart, adapter.getItemCount() - positionStart);
                }
                if (shopCartResult.getData().size() >= 15) {
                    shopCartResult.setLoadMore(true);
                } else {
                    // The data is non-empty here, since the empty case returned above, so this
                    // test always holds and every short page shows the load-more end.
                    if (page != 1 || (shopCartResult.getData() != null && !shopCartResult.getData().isEmpty())) {
                        adapter.showLoadMoreEnd();
                    }
                    shopCartResult.setLoadMore(false);
                }
                liveResult.setValue(shopCartResult);
                // Advanced after setValue, so observers called synchronously by setValue still see
                // the page just loaded.
                page++;
            }
        });

        return liveResult;
    }
}
