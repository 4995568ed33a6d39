/*
 * Posts a withdrawal request and exposes the outcome as LiveData. The request body is JSON holding
 * a signed timestamp, the type weixin and the amount, sent with the current user's token. The call
 * runs on the io scheduler, and its success or error is posted to a LiveData created fresh for
 * each call.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import com.pritario.talmenex.model.result.WithdrawResult;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class WithdrawViewModel extends BaseViewModel {

    public WithdrawViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<WithdrawResult> requestWithdraw(double amount) {
        final MutableLiveData<WithdrawResult> liveData = new MutableLiveData<>();
        long t = System.currentTimeMillis();
        // Integer division gives whole seconds, for example 5,999 ms becomes 5.
        long timestamp = t / 1000;
        // Signs the decimal seconds text followed by a fixed suffix.
        String sign = CommonUtils.md5(timestamp + "YOUR_SIGN_SALT");
        HashMap<String, Object> map = new HashMap<>();
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("type", "weixin");
        map.put("amount", amount);
        JSONObject jsonObject = new JSONObject(map);
        ApiService.ApiServiceFactory.create().getWithdraw(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<WithdrawResult>() {
                    @Override
                    public void onError(String message) {
                        // Errors are wrapped in a WithdrawResult built from the message, so
                        // observers receive one type for both outcomes.
                        liveData.postValue(new WithdrawResult(message));
                    }

                    @Override
                    public void onSuccess(WithdrawResult result) {
                        liveData.postValue(result);
                    }
                });
        // Returned at once and stays empty until the response arrives.
        return liveData;
    }
}
