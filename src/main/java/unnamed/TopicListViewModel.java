/*
 * Loads topic pages into one shared TopicListAdapter and reports each outcome through a fresh
 * LiveData per call. The request runs on the io scheduler and its result is handled on the main
 * thread. The adapter's list changes and the page counter advances only there, on the main thread.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.result.TopicListResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 话题列表，分页加载（/api/topic/index，每页 15 条）。
 */
public class TopicListViewModel extends BaseViewModel {

    public static final int PER_PAGE = 15;

    public TopicListAdapter adapter = new TopicListAdapter();
    /**
     * Holds the last page loaded successfully. A failed request leaves it as it was, so the next
     * load-more asks for the same page again.
     */
    public int page = 1;

    public TopicListViewModel(@NonNull Application application) {
        super(application);
    }

    public TopicListAdapter getAdapter() {
        return adapter;
    }

    /**
     * refresh starts again from page 1 and replaces the list; otherwise the next page is appended.
     * noData is set when a page comes back short, so there is nothing more to load.
     */
    public MutableLiveData<ApiResult> loadTopics(boolean refresh) {
        MutableLiveData<ApiResult> liveResult = new MutableLiveData<>();
        // Example: after two pages, page is 2, so load-more asks for 3 while refresh asks for 1.
        int requestPage = refresh ? 1 : page + 1;
        Map<String, Object> params = new HashMap<>();
        params.put("page", requestPage);
        params.put("per_page", PER_PAGE);
        ApiService.ApiServiceFactory.create().getTopicList(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<TopicListResult>() {
                    @Override
                    public void onSuccess(TopicListResult result) {
                        // page is taken from the request rather than incremented, so a refresh
                        // result resets it to 1.
                        page = requestPage;
                        if (refresh) {
                            adapter.getData().clear();
                        }
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                        // A full page of 15 leaves noData false even if nothing follows. The next
                        // request then returns fewer items, for example 0, and that sets it.
                        result.setNoData(result.getData().size() < PER_PAGE);
                        result.setLoadMore(!refresh);
                        liveResult.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        ApiResult result = new ApiResult(message);
                        result.setLoadMore(!refresh);
                        liveResult.setValue(result);
                    }
                });
        return liveResult;
    }
}
