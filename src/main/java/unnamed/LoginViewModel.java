/*
 * Sends the login form's phone number and SMS code to the API and reports each outcome through
 * LiveData. Each method builds a HashMap, serializes it with JSONObject into an application/json
 * RequestBody, and calls ApiService on the io scheduler. It observes on the main thread and
 * returns a new MutableLiveData at once. The response observer fills that LiveData later, either
 * with the API result or with a result built from the error message.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import androidx.databinding.ObservableField;

import com.pritario.base.weight.PhoneEditText;
import com.pritario.talmenex.model.result.LoginResult;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class LoginViewModel extends BaseViewModel {

    /**
     * Two-way form fields read when a request is built. Both start empty.
     */
    public final ObservableField<String> phoneField = new ObservableField<>();
    public final ObservableField<String> codeField = new ObservableField<>();

    public LoginViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ApiResult> requestSmsCode(){
        final MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        // requireNonNull throws NullPointerException before any request if the phone field was
        // never set. The value then goes through PhoneEditText.removeSpaces.
        String phone = PhoneEditText.removeSpaces(Objects.requireNonNull(phoneField.get()));
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // observeOn moves the callbacks to the main thread, which LiveData.setValue requires.
        ApiService.ApiServiceFactory.create().sendSmsCode(RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onError(String msg) {
                        // A failure still produces a value, an ApiResult carrying the message, so
                        // observers see every outcome.
                        liveResult.setValue(new ApiResult(msg));
                    }

                    @Override
                    public void onSuccess(ApiResult apiResult) {
                        liveResult.setValue(apiResult);
                    }
                });
        // Returned empty. Callers observe it to get the single value set by the callback.
        return liveResult;
    }

    /**
     * auth_type and openId go into the body as given, next to the phone number and the current
     * code field.
     */
    public MutableLiveData<LoginResult> loginByThirdParty(String auth_type, String openId){
        String phone = PhoneEditText.removeSpaces(Objects.requireNonNull(phoneField.get()));
        final MutableLiveData<LoginResult> liveResult = new MutableLiveData<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("auth_type", auth_type);
        map.put("phone", phone);
        map.put("sms_code", codeField.get());
        map.put("open_id", openId);
        ApiService.ApiServiceFactory.create().bindOauth(RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<LoginResult>() {
                    @Override
                    public void onError(String msg) {
                        liveResult.setValue(new LoginResult(msg));
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The token is saved before finishLogin runs. On success liveResult is
                        // passed to UserManager.finishLogin instead of being set here.
                        UserManager.getInstance().saveToken(loginResult.getData().getToken());
                        UserManager.getInstance().finishLogin(loginResult.getData().getUser_id(), liveResult);
                    }
                });
        return liveResult;
    }
}
