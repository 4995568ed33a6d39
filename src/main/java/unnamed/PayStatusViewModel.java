/*
 * Polls the order-info endpoint until the order reports status 1, or until five seconds have
 * passed since queryOrderStatus started. queryOrderStatus records startTime and sends the first
 * query. Each response with another status, and each failed request, goes to postRetry, which
 * schedules the next query on the main-thread handler. Every attempt writes to the same LiveData,
 * so the observer receives one final result.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.pritario.talmenex.model.result.FocusOrderResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class PayStatusViewModel extends BaseViewModel {

    public Handler handler = new Handler(Looper.getMainLooper());
    public CartAdapter timer;
    /**
     * Set once per queryOrderStatus call. postRetry measures against it, so the five-second window
     * covers all retries rather than a single attempt.
     */
    public long startTime; // 开始时间

    public PayStatusViewModel(Application application) {
        super(application);
    }

    public CartAdapter getTimer() {
        if (timer == null) {
            timer = new CartAdapter();
        }
        return timer;
    }

    public MutableLiveData<ApiResult> queryOrderStatus(String orderNo) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        startTime = System.currentTimeMillis();
        queryPayStatus(orderNo, liveResult);
        return liveResult;
    }

    // Queries the pay status; while unpaid, retries until the check window has passed
    public MutableLiveData<ApiResult> queryPayStatus(String orderNo, MutableLiveData<ApiResult> liveResult) {
        // Records when this attempt started, so attempts are spaced at least 800 ms apart counting
        // from each request's start.
        long starTime = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        JSONObject jsonObject = new JSONObject(params);
        ApiService.ApiServiceFactory.create().getOrderInfo(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<FocusOrderResult>() {
                    @Override
                    public void onSuccess(FocusOrderResult apiResult) {
                        // Status 1 ends polling with success. Any other status retries, and a
                        // failure result is published only when postRetry declines.
                        if (apiResult.getData().getStatus() == 1) {
                            apiResult.setSuccess(true);
                            liveResult.setValue(apiResult);
                        } else {
                            if (!postRetry(System.currentTimeMillis() - starTime, orderNo, liveResult)) {
                                Logger.log("开始回调");
                                apiResult.setSuccess(false);
                                liveResult.setValue(apiResult);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Request errors are retried the same way. Once the window has closed, a
                        // generic error result is published.
                        if (!postRetry(System.currentTimeMillis() - starTime, orderNo, liveResult)) {
                            liveResult.setValue(new ApiResult("支付状态异常"));
                        }
                    }
                });
        return liveResult;
    }

    private void retryQuery(String orderNo, MutableLiveData<ApiResult> liveResult) {
        queryPayStatus(orderNo, liveResult);
    }

    public final boolean postRetry(long interval, String orderNo, MutableLiveData<ApiResult> liveResult) {
        // The check uses the overall startTime, so a retry scheduled at 4.9 s still runs and may
        // end after the 5000 ms mark.
        if (System.currentTimeMillis() - startTime > 5000) {
            Logger.log("检查时间已过了");
            return false;
        }
        // Pads each attempt to 800 ms: after a request that took 300 ms the next waits 500 ms, and
        // after one that took 1200 ms it retries at once.
        long delayInterval = interval >= 800 ? 0 : 800 - interval;
        Logger.log("延时时间 = " + delayInterval);
        handler.postDelayed(() -> retryQuery(orderNo, liveResult), delayInterval);
        return true;
    }
}
