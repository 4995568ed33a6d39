/*
 * Loads the follow messages one page at a time and feeds each page into one shared list adapter.
 * The page field is the shared state: loadFollowList builds the request from it and advances it
 * after each success, and refresh(true) resets it to 1 so the next load replaces the list instead
 * of appending. ensureAdapter must have run before a response arrives, because the success path
 * writes to adapter directly. Each call returns its own LiveData, which receives either the page
 * result or an error result.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import com.pritario.talmenex.model.result.MessageResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class FollowListViewModel2 extends BaseViewModel {

    /**
     * The next page to request, counted from 1. It advances only after a successful load, so a
     * failed request leaves it on the same page.
     */
    public int page = 1;
    public FollowListAdapter adapter;

    public FollowListViewModel2(Application application) {
        super(application);
    }

    public FollowListAdapter ensureAdapter() {
        if (adapter == null) {
            adapter = new FollowListAdapter();
        }
        return adapter;
    }


    public MutableLiveData<MessageResult> loadFollowList() {
        MutableLiveData liveResult = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        JSONArray type = new JSONArray();
        type.put("follow");
        map.put("type", type);
        map.put("page", page);
        // The 15 here must match the size < 15 check below, which decides whether more pages
        // exist.
        map.put("per_page", 15);
        JSONObject jsonObject = new JSONObject(map);
        ApiService.ApiServiceFactory.create()
                .getMessages(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<MessageResult>() {
                    @Override
                    public void onSuccess(MessageResult messageResult) {
                        // Page 1 replaces the list. Later pages append and notify only the
                        // inserted range: with 15 items shown and 15 new ones, positions 15 to 29
                        // are notified.
                        messageResult.setFirst(page == 1);
                        if (page == 1) {
                            if (messageResult.getData().getList().isEmpty()) {
                                messageResult.setNoData(true);
                            } else {
                                adapter.setList(messageResult.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            int itemCount = adapter.getItemCount();
                            adapter.addList(messageResult.getData().getList());
                            adapter.notifyItemRangeInserted(itemCount, adapter.getItemCount() - itemCount);
                        }
                        // A short page marks the end: a page of 9 items turns load-more off, while
                        // exactly 15 keeps it on. An empty first page skips loadMoreEnd because it
                        // is flagged as no data instead.
                        if (messageResult.getData().getList().size() < 15) {
                            if (page == 1 && (messageResult.getData().getList() == null || messageResult.getData().getList().isEmpty())) {
                            } else {
                                adapter.loadMoreEnd();
                            }
                            messageResult.setLoadMore(false);
                        } else {
                            messageResult.setLoadMore(true);
                        }
                        liveResult.setValue(messageResult);
                        page++;
                    }

                    @Override
                    public void onError(String msg) {
                        // An error arrives as an empty MessageResult that carries only the
                        // message, and page stays unchanged.
                        ApiResult apiResult = new MessageResult();
                        apiResult.setMessage(msg);
                        liveResult.setValue(apiResult);
                    }
                });
        return liveResult;
    }

    /**
     * Passing false keeps the current page, so the call then loads the next page.
     */
    public MutableLiveData<com.pritario.talmenex.model.result.MessageResult> refresh(boolean requestFirst) {
        if (requestFirst) {
            page = 1;
        }
        return loadFollowList();
    }
}
