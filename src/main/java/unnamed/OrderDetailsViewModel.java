/*
 * Adds the order step on top of the pay-status polling. createOrder posts the picked media ids,
 * the pay method and, for an order given to setOrder, its order number to the focus buy endpoint.
 * A success code stores the returned order number; queryPayResult polls that number and cancelPay
 * drops it. setOrder has to come before the first getAdapter, because the adapter's mode is fixed
 * when it is built.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import com.pritario.talmenex.model.FocusOrderBean;
import com.pritario.talmenex.model.PayType;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.model.result.PayOrderResult;
import com.pritario.talmenex.model.result.WxPayOrderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The order confirmation page: buys the pictures, or pays the order it was opened with (its
 * order_no), with the chosen pay method and then polls the order the same way as
 * PayStatusViewModel. payingOrderNo is set while a payment is open.
 */
public class OrderDetailsViewModel extends PayStatusViewModel {

    /**
     * Null when the page buys pictures instead of paying an existing order.
     */
    public FocusOrderBean order;
    public String payingOrderNo;

    public OrderDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * An order opened from the order list shows its ordered pictures.
     */
    public void setOrder(FocusOrderBean order) {
        this.order = order;
    }

    /**
     * Built once and kept in the inherited timer field: mode 1 for an existing order, 0 for a new
     * purchase.
     */
    public CartAdapter getAdapter() {
        if (timer == null) {
            timer = new CartAdapter(order == null ? 0 : 1);
        }
        return timer;
    }

    public boolean hasPayingOrder() {
        return payingOrderNo != null;
    }

    public void cancelPay() {
        payingOrderNo = null;
    }

    public MutableLiveData<ApiResult> queryPayResult() {
        // Polls the number kept by the last successful createOrder; after cancelPay it passes
        // null.
        return queryOrderStatus(payingOrderNo);
    }

    public MutableLiveData<PayOrderResult> createOrder(List<ShopCartBean> cartBeans, PayType payType) {
        MutableLiveData<PayOrderResult> liveData = new MutableLiveData<>();
        // A JSONArray makes media_ids go out as a JSON array of the cart items' cartable ids.
        JSONArray mediaIds = new JSONArray();
        for (ShopCartBean bean : cartBeans) {
            mediaIds.put(bean.getCartable_id());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("media_ids", mediaIds);
        map.put("pay_method", payType.getPayMethod());
        if (order != null) {
            map.put("order_no", order.getOrder_no());
        }
        ApiService.ApiServiceFactory.create()
                .focusBuy(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxPayOrderResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WxPayOrderResult result) {
                        // Every code reaches the page: 5001 bought, 5004 balance too low, 5005 expired.
                        if (result.getCode() == ApiResult.CODE_SUCCESS) {
                            // Only a success code opens a payment; any other code leaves
                            // payingOrderNo as it was.
                            payingOrderNo = result.getData().getOrder_no();
                        }
                        // The pay method and the bought items are put on the result, so the
                        // observer has them with the answer.
                        result.setPayType(payType);
                        result.setImageList(cartBeans);
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure arrives as a PayOrderResult holding only the
                        // message, and payingOrderNo stays unchanged.
                        liveData.setValue(new PayOrderResult(ResponseObserver.errorMessage(e)));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        return liveData;
    }
}
