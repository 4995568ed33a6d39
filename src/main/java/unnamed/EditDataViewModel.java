/*
 * update sends a one-key JSON body with the user's token, working on an io thread and replying on
 * the main thread. On success it stores the value in UserManager, posts the event and then passes
 * the server result on. On failure it passes an ApiResult made from the message. Each call returns
 * a new LiveData that gets one value later.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves the nickname or the introduction through /api/user/update. On success the stored user is
 * updated and event 3 tells the profile pages to show it.
 */
public class EditDataViewModel extends BaseViewModel {

    public EditDataViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ApiResult> updateUsername(String username) {
        return update("username", username);
    }

    public MutableLiveData<ApiResult> updateIntroduction(String introduction) {
        return update("introduction", introduction);
    }

    public final MutableLiveData<ApiResult> update(String key, String value) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // Any key other than "username" is stored as the introduction, so only
                        // these two keys fit.
                        if (key.equals("username")) {
                            UserManager.getInstance().setUsername(value);
                        } else {
                            UserManager.getInstance().setIntroduction(value);
                        }
                        // UserManager is updated before the event and the result go out, so both
                        // receivers read the new value.
                        EventBus.getDefault().post(new EventMessage(3, false));
                        liveResult.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        // The failure reaches the screen as an ApiResult built from the error
                        // message.
                        liveResult.setValue(new ApiResult(message));
                    }
                });
        // Returned before the request finishes, and its value is set later on the main thread.
        return liveResult;
    }
}
