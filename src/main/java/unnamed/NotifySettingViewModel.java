/*
 * Returns a LiveData that receives either the server's answer for the one switch or an error
 * result built from the failure message.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one notification switch (notify_follow, notify_like, notify_comment, notify_pay_focus) to
 * /api/user/update. The screen has already put the new value on the stored user, which is saved
 * once the server took it.
 */
public class NotifySettingViewModel extends BaseViewModel {

    public NotifySettingViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ApiResult> updateNotify(String key, int value) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        // The body holds only this key, for example {"notify_like": 0}.
        params.put(key, value);
        ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // The user is saved only after the server has accepted the value; the
                        // error path saves nothing.
                        UserManager.getInstance().saveUser(UserManager.getInstance().getUser());
                        liveResult.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        liveResult.setValue(new ApiResult(message));
                    }
                });
        return liveResult;
    }
}
