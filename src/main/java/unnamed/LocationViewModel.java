package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves the user's region chosen on the province and city screens through /api/user/update. On
 * success the stored user's address becomes "province city" (or the located city alone).
 */
public class LocationViewModel extends BaseViewModel {

    public LocationViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ApiResult> saveCity(String province, String city) {
        return save(province, city);
    }

    /**
     * The located city of the GPS row; its province is not known here.
     */
    public MutableLiveData<ApiResult> saveNowCity(String city) {
        return save(null, city);
    }

    public final MutableLiveData<ApiResult> save(String province, String city) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(province)) params.put("province", province);
        params.put("city", city);
        ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // saveUser inside posts event 3, so the profile pages show the new address.
                        UserManager.getInstance().setAddress(TextUtils.isEmpty(province) ? city : province + " " + city);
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
