/*
 * A view model for account actions. Each public method builds a map of parameters, turns it into a
 * request body and hands the service call to request. request runs the call on the io scheduler
 * and returns a new LiveData that the main thread fills with the result. Some methods add a
 * success hook that updates UserManager before observers are told, so the stored user already
 * matches the server when the LiveData fires.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritario.base.weight.PhoneEditText;
import com.pritario.talmenex.model.result.UserOauthBindResult;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Account and security: binding and unbinding QQ/WeChat/Weibo, verifying the account by SMS,
 * changing the password or the phone, and deleting the account. Each call returns right away;
 * the result arrives on the main thread, a failure as an ApiResult with its message.
 */
public class AccountViewModel extends BaseViewModel {

    public AccountViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ApiResult> sendVerifyCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        // The phone is stripped of spaces, the same cleanup changePhone applies before storing.
        params.put("phone", PhoneEditText.removeSpaces(phone));
        // With a null hook, nothing changes locally; the caller only reads the LiveData.
        return request(ApiService.ApiServiceFactory.create().sendSmsCode(ParamsUtils.toRequestBody(params)), null);
    }

    public MutableLiveData<ApiResult> verifyIdentity(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", PhoneEditText.removeSpaces(phone));
        params.put("code", code);
        return request(ApiService.ApiServiceFactory.create().smsVerify(ParamsUtils.toRequestBody(params)), null);
    }

    public MutableLiveData<ApiResult> changePassword(String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        // Password and phone changes both go to updateUser and differ only in the keys the body
        // carries.
        return request(ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params)), null);
    }

    public MutableLiveData<ApiResult> changePhone(String phone, String code) {
        // Cleaned once, so the phone stored on success is the same string that was sent.
        String newPhone = PhoneEditText.removeSpaces(phone);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", newPhone);
        params.put("code", code);
        // setPhone runs only on success and before the LiveData is set.
        return request(ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params)),
                result -> UserManager.getInstance().setPhone(newPhone));
    }

    /**
     * On success the account is gone, so the user is logged out as by the logout setting.
     */
    public MutableLiveData<ApiResult> cancelAccount(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        return request(ApiService.ApiServiceFactory.create().revokeAccount(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params)),
                result -> {
                    // Logout comes before the event is posted, so the event's handlers already
                    // find the user logged out.
                    UserManager.getInstance().logout();
                    EventBus.getDefault().post(new EventMessage(38));
                });
    }

    /**
     * token is the authorization code the platform's sign-in returned; the bound account's
     * nickname is kept on the user.
     */
    public MutableLiveData<ApiResult> bind(String authType, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_type", authType);
        params.put("token_code", token);
        // The result is cast to UserOauthBindResult to read the nickname kept with the bound type.
        return request(ApiService.ApiServiceFactory.create().userOauthBind(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params)),
                result -> UserManager.getInstance().addBoundOauth(authType, ((UserOauthBindResult) result).getData().getNickname()));
    }

    public MutableLiveData<ApiResult> unbind(String authType) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_type", authType);
        // The same authType string serves as the key for both the request and the local removal.
        return request(ApiService.ApiServiceFactory.create().userOauthUnbind(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params)),
                result -> UserManager.getInstance().removeBoundOauth(authType));
    }

    private interface OnSuccess {
        void apply(ApiResult result);
    }

    /**
     * Each call gets its own LiveData, so an observer sees only its own request. setValue is legal
     * in the callbacks because they are observed on the main thread.
     */
    private MutableLiveData<ApiResult> request(Observable<? extends ApiResult> observable, OnSuccess onSuccess) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        if (onSuccess != null) {
                            // The hook runs before setValue, so observers see UserManager already
                            // updated.
                            onSuccess.apply(result);
                        }
                        liveResult.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        // A failure arrives on the same LiveData as an ApiResult built from the
                        // message, and the hook is not run.
                        liveResult.setValue(new ApiResult(message));
                    }
                });
        return liveResult;
    }
}
