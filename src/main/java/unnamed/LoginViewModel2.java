/*
 * Holds login screen state: bound phone, password and code fields, four slide animations loaded
 * lazily, and three network calls. Each call builds a JSON body from a HashMap, subscribes on the
 * io scheduler, observes on the main thread and returns a new MutableLiveData at once, whose value
 * arrives later. On success, both login paths save the token and pass the user id and the LiveData
 * to UserManager.finishLogin instead of posting to it themselves.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableField;

import com.pritario.talmenex.R;
import com.pritario.base.BaseApplication;
import com.pritario.base.weight.PhoneEditText;
import com.pritario.talmenex.model.result.LoginResult;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.MutableLiveData;

public class LoginViewModel2 extends BaseViewModel {
    /**
     * sendCode and loginByPassword wrap phone.get() in Objects.requireNonNull, so a null phone
     * throws NullPointerException on the calling thread before any request is made.
     */
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();

    /**
     * These stay null until the matching accessor first loads them from BaseApplication.context.
     */
    public Animation leftEnterAnim;
    public Animation leftExitAnim;

    public Animation rightEnterAnim;
    public Animation rightExitAnim;

    public LoginViewModel2(Application application) {
        super(application);
    }

    /**
     * Loads slide_in_left into leftEnterAnim on the first call and returns that same cached
     * instance on every later call.
     */
    public Animation rightEnterAnimation() {
        if (leftEnterAnim == null) {
            leftEnterAnim = AnimationUtils.loadAnimation(BaseApplication.context, R.anim.slide_in_left);
        }
        return leftEnterAnim;
    }

    /**
     * Loads slide_out_right into rightExitAnim once, then reuses it.
     */
    public Animation rightExitAnimation() {
        if (rightExitAnim == null) {
            rightExitAnim = AnimationUtils.loadAnimation(BaseApplication.context, R.anim.slide_out_right);
        }
        return rightExitAnim;
    }

    /**
     * Loads slide_in_right into rightEnterAnim once, then reuses it.
     */
    public Animation leftEnterAnimation() {
        if (rightEnterAnim == null) {
            rightEnterAnim = AnimationUtils.loadAnimation(BaseApplication.context, R.anim.slide_in_right);
        }
        return rightEnterAnim;
    }

    /**
     * Loads slide_out_left into leftExitAnim once, then reuses it.
     */
    public Animation leftExitAnimation() {
        if (leftExitAnim == null) {
            leftExitAnim = AnimationUtils.loadAnimation(BaseApplication.context, R.anim.slide_out_left);
        }
        return leftExitAnim;
    }

    /**
     * Sends only the phone, after PhoneEditText.removeSpaces. The LiveData later holds either the
     * server's ApiResult or an ApiResult built from the error message.
     */
    public MutableLiveData<ApiResult> sendCode() {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        String phoneStr = PhoneEditText.removeSpaces(Objects.requireNonNull(phone.get()));
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phoneStr);
        // postValue can be called from any thread and delivers the value asynchronously on the
        // main thread, even though this observer already runs there.
        ApiService.ApiServiceFactory.create().sendSmsCode(RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(map).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {

                    @Override
                    public void onError(String message) {
                        liveResult.postValue(new ApiResult(message));
                    }

                    @Override
                    public void onSuccess(ApiResult result) {
                        liveResult.postValue(result);
                    }
                });
        return liveResult;
    }

    public MutableLiveData<LoginResult> loginByPassword(String method) {
        MutableLiveData<LoginResult> liveResult = new MutableLiveData<>();
        String phoneStr = PhoneEditText.removeSpaces(Objects.requireNonNull(phone.get()));
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phoneStr);
        map.put("device", "android");
        map.put("method", method);
        // Only the exact string "code" sends the code field; any other method value sends the
        // password field. A null method throws NullPointerException here.
        if (method.equals("code")) {
            map.put("code", code.get());
        } else {
            map.put("password", password.get());
        }

        ApiService.ApiServiceFactory.create().login(RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(map).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<LoginResult>() {
                    @Override
                    public void onError(String message) {
                        // A failure becomes a LoginResult carrying the message, which is posted
                        // straight to the caller's LiveData.
                        liveResult.postValue(new LoginResult(message));
                    }

                    @Override
                    public void onSuccess(LoginResult result) {
                        // The token is saved before finishLogin runs. Nothing is posted here, so
                        // liveResult gets a success value only if finishLogin posts one.
                        UserManager.getInstance().saveToken(result.getData().getToken());
                        UserManager.getInstance().finishLogin(result.getData().getUser_id(), liveResult);
                    }
                });
        return liveResult;
    }

    /**
     * Uses a plain Observer rather than ResponseObserver, so the raw result is inspected. Code
     * 2000 goes down the token-and-finishLogin path; any other code is posted back with auth_type
     * attached through setAuthType.
     */
    public MutableLiveData<LoginResult> loginByAuth(String auth_type, String tokenCode) {
        MutableLiveData<LoginResult> liveResult = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token_code", tokenCode);
        map.put("device", "android");
        map.put("auth_type", auth_type);
        ApiService.ApiServiceFactory.create().oauthLogin(RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(map).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(LoginResult result) {
                        if (result.getCode() == 2000) {
                            UserManager.getInstance().saveToken(result.getData().getToken());
                            UserManager.getInstance().finishLogin(result.getData().getUser_id(), liveResult);
                        } else {
                            result.setAuthType(auth_type);
                            liveResult.postValue(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage can return null, in which case the LoginResult is
                        // built with a null message.
                        liveResult.postValue(new LoginResult(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return liveResult;
    }
}
