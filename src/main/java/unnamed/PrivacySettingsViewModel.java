/*
 * Backs a privacy settings screen for the logged-in user, read once from UserManager when the view
 * model is built. Two option lists, for the pri_pm_range and pri_hfl_visible settings, each offer
 * values 1 to 3 with the user's current value checked. updatePrivacy sends one changed setting to
 * the server and reports the result through a new LiveData.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.model.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class PrivacySettingsViewModel extends BaseViewModel {
    public final UserBean user;

    public PrivacySettingsViewModel(Application application) {
        super(application);
        this.user = UserManager.getInstance().getUser();
    }

    public List<PrivacyOption> getPmRangeOptions() {
        ArrayList arrayList = new ArrayList();
        // A stored value outside 1 to 3 leaves no option checked.
        arrayList.add(new PrivacyOption(R.string.anybody, 1, this.user.getPri_pm_range() == 1));
        arrayList.add(new PrivacyOption(R.string.people_follow_me, 2, this.user.getPri_pm_range() == 2));
        arrayList.add(new PrivacyOption(R.string.people_who_care_about_each_other, 3, this.user.getPri_pm_range() == 3));
        return arrayList;
    }

    public List<PrivacyOption> getHflVisibleOptions() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new PrivacyOption(R.string.publicly_visible, 1, this.user.getPri_hfl_visible() == 1));
        arrayList.add(new PrivacyOption(R.string.mutual_attention_is_visible, 2, this.user.getPri_hfl_visible() == 2));
        arrayList.add(new PrivacyOption(R.string.only_visible_to_yourself, 3, this.user.getPri_hfl_visible() == 3));
        return arrayList;
    }

    public UserBean getUser() {
        return this.user;
    }

    public MutableLiveData<ApiResult> updatePrivacy(String key, int value) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        HashMap hashMap = new HashMap();
        // The body holds only the given key; key k with value 2 sends {"k": 2}.
        hashMap.put(key, Integer.valueOf(value));
        // Callbacks run on the main thread, and this method does not change user.
        ApiService.ApiServiceFactory.create().updateUser(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(hashMap).toString())).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ApiResult>() {

            @Override
            public void onSuccess(ApiResult apiResult) {
                if (apiResult.isSuccess()) {
                    // A success response has its message replaced with a fixed confirmation text
                    // before it is posted; failed responses keep the server's message.
                    apiResult.setMessage("修改成功");
                }
                liveResult.postValue(apiResult);
            }

            @Override
            public void onError(String message) {
                // Request failures become an ApiResult carrying the message.
                liveResult.postValue(new ApiResult(message));
            }
        });
        return liveResult;
    }
}
