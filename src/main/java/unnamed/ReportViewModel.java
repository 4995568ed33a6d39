/*
 * Posts a report to /api/report as a JSON body, with the user's token in the Authorization header,
 * and exposes the outcome as LiveData. The request runs on the io scheduler, and ResponseObserver
 * delivers the result on the main thread.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import org.json.JSONObject;

/**
 * Sends a report of a post, comment, reply or user with a reason code (1-7, 7 being "other" with
 * a description).
 */
public class ReportViewModel extends BaseViewModel {

    /**
     * ApiService declares no report request, so this one stands beside it.
     */
    public interface ReportService {
        @POST("/api/report")
        Observable<ApiResult> report(@Header("Authorization") String authToken, @Body RequestBody body);
    }

    public ReportViewModel(Application application) {
        super(application);
    }

    /**
     * Sends the same request with no content field.
     */
    public MutableLiveData<ApiResult> report(String type, String id, int reason) {
        return reportWithContent(type, id, reason, null);
    }

    public MutableLiveData<ApiResult> reportWithContent(String type, String id, int reason, String content) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("type_id", id);
        params.put("reason", reason);
        // content is left out only when it is null; an empty string is still sent.
        if (content != null) {
            params.put("content", content);
        }
        // RetrofitClient caches one Retrofit per base URL, and its talmenex.api.url system
        // property replaces this URL when set.
        RetrofitClient.getInstance().create(ReportService.class, "https://api.example")
                .report(UserManager.getInstance().getToken(),
                        RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        // ResponseObserver has already marked the result successful, since it got
                        // code 2000.
                        liveResult.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        // Both non-2000 codes and network errors end here and become an ApiResult
                        // carrying only the message to show.
                        liveResult.setValue(new ApiResult(message));
                    }
                });
        // Returned before any value is set; observers receive the result later on the main thread.
        return liveResult;
    }
}
