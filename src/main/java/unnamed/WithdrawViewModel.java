package unnamed;

import android.app.Application;

import com.pritario.talmenex.model.result.WithdrawResult;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WithdrawViewModel extends BaseViewModel {

    public WithdrawViewModel(Application application) {
        super(application);
    }

    public LiveResult<WithdrawResult> requestWithdraw(double amount) {
        final LiveResult<WithdrawResult> liveData = new LiveResult<>();
        long t = System.currentTimeMillis();
        long timestamp = t / 1000;
        String sign = CommonUtils.md5(timestamp + "YOUR_SIGN_SALT");
        HashMap<String, Object> map = new HashMap<>();
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        map.put("type", "weixin");
        map.put("amount", amount);
        JSONObject jsonObject = new JSONObject(map);
        ApiService.Companion.create().withdraw(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("Content-Type, application/json"), jsonObject.toString()))
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ResponseObserver<WithdrawResult>() {
                    @Override
                    public void onFailure(String message) {
                        liveData.postValue(new WithdrawResult(message));
                    }

                    @Override
                    public void onResult(WithdrawResult result) {
                        liveData.postValue(result);
                    }
                });
        return liveData;
    }
}
