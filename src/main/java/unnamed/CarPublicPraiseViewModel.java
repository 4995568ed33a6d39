/*
 * Serves the review screen with two independent requests. getPraiseDetail fetches the series
 * scores and hands back the result. getInformation fetches one page of review posts, appends it to
 * the shared adapter, advances page and reports whether more may follow. Both deliver on the main
 * thread and wrap a failure message in a result of the same type.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.result.InformationResult;
import com.pritario.talmenex.model.result.PublicPraiseDetailResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The review screen of one series: its five scores (/api/good/score) and its review posts
 * (/api/post/index, news_type 3), 15 a page; each call of getInformation loads the next page.
 */
public class CarPublicPraiseViewModel extends BaseViewModel {

    /**
     * Created lazily in getAdapter and shared by every getInformation call, so the pages build up
     * in one list.
     */
    public PublicPraiseAdapter adapter;
    /**
     * This is the next page to request. It starts at 1 and advances only on success, so a failed
     * page is asked for again on the next call.
     */
    public int page = 1;

    public CarPublicPraiseViewModel(Application application) {
        super(application);
    }

    public PublicPraiseAdapter getAdapter() {
        if (adapter == null) {
            adapter = new PublicPraiseAdapter();
        }
        return adapter;
    }

    public MutableLiveData<InformationResult> getInformation(int goodId) {
        MutableLiveData<InformationResult> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("per_page", 15);
        // news_type is sent as a one-element list rather than a single number.
        params.put("news_type", Collections.singletonList(3));
        params.put("good_id", goodId);
        ApiService.ApiServiceFactory.create().getInformation(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<InformationResult>() {
                    @Override
                    public void onSuccess(InformationResult result) {
                        // The start index is taken before adding, so the notification covers just
                        // the new rows. Example: 15 existing rows plus a page of 15 notifies
                        // positions 15 to 29.
                        int start = getAdapter().getItemCount();
                        getAdapter().getData().addAll(result.getData());
                        getAdapter().notifyItemRangeInserted(start, result.getData().size());
                        // A page of 15 or more keeps load-more on. A short page, including an
                        // empty one, turns it off.
                        result.setLoadMore(result.getData().size() >= 15);
                        page++;
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        // On error no rows are added and page stays unchanged.
                        liveData.setValue(new InformationResult(message));
                    }
                });
        return liveData;
    }

    public MutableLiveData<PublicPraiseDetailResult> getPraiseDetail(int goodId) {
        MutableLiveData<PublicPraiseDetailResult> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("good_id", goodId);
        ApiService.ApiServiceFactory.create().getGoodScore(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<PublicPraiseDetailResult>() {
                    @Override
                    public void onSuccess(PublicPraiseDetailResult result) {
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        liveData.setValue(new PublicPraiseDetailResult(message));
                    }
                });
        return liveData;
    }
}
