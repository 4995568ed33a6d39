/*
 * Each loadComments call posts a JSON body of type ["focus"], the current page and per_page 15,
 * with the user token. The result is observed on the main thread and written to a new LiveData
 * returned to the caller. On success, page 1 replaces the adapter data and later pages append.
 * Fewer than 15 items ends paging and adds the end row, then page advances. Errors publish a
 * result carrying only the message and leave page as it was.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.result.MessageResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the focus-photo notices (type "focus") page by page, 15 a page, into one adapter.
 */
public class FocusMessageViewModel extends BaseViewModel {

    /**
     * Created on first use by getAdapterOrCreate, which the success callback also calls, so loaded
     * rows land in the same adapter the screen received.
     */
    public FocusMessageAdapter adapter;
    /**
     * The next page to request; it advances only after a successful load.
     */
    public int page = 1;

    public FocusMessageViewModel(Application application) {
        super(application);
    }

    public FocusMessageAdapter getAdapterOrCreate() {
        if (adapter == null) {
            adapter = new FocusMessageAdapter();
        }
        return adapter;
    }

    public MutableLiveData<MessageResult> loadComments() {
        // A fresh LiveData per call: the caller must observe the one it is given, not a shared
        // one.
        MutableLiveData<MessageResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        // The request body sends type as a JSON array, even with a single value.
        JSONArray type = new JSONArray();
        type.put("focus");
        params.put("type", type);
        params.put("page", page);
        params.put("per_page", 15);
        ApiService.ApiServiceFactory.create().getMessages(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<MessageResult>() {
                    @Override
                    public void onSuccess(MessageResult result) {
                        // Read before page++ below, so first is true only for the load that asked
                        // for page 1.
                        result.setFirst(page == 1);
                        if (page == 1) {
                            // An empty first page only flags no data.
                            if (result.getData().getList().isEmpty()) {
                                result.setNoData(true);
                            } else {
                                getAdapterOrCreate().setData(result.getData().getList());
                                getAdapterOrCreate().notifyDataSetChanged();
                            }
                        } else {
                            // Count taken before appending; with 15 rows and 15 new ones this
                            // reports notifyItemRangeInserted(15, 15).
                            int start = getAdapterOrCreate().getItemCount();
                            getAdapterOrCreate().addData(result.getData().getList());
                            getAdapterOrCreate().notifyItemRangeInserted(start, getAdapterOrCreate().getItemCount() - start);
                        }
                        // A full page of 15 means more may follow; a page 2 of 7 items clears
                        // loadMore and appends the end row.
                        if (result.getData().getList().size() >= 15) {
                            result.setLoadMore(true);
                        } else {
                            // The end row is skipped only when page 1 came back empty, so the
                            // no-data state has no footer under it.
                            if (page != 1 || !result.getData().getList().isEmpty()) {
                                getAdapterOrCreate().resetFooter();
                            }
                            result.setLoadMore(false);
                        }
                        liveResult.setValue(result);
                        // setValue on the main thread delivers to active observers before this
                        // line, so they still see the page just loaded.
                        page++;
                    }

                    @Override
                    public void onError(String message) {
                        // The error result has no data list, only the message.
                        MessageResult result = new MessageResult();
                        result.setMessage(message);
                        liveResult.setValue(result);
                    }
                });
        return liveResult;
    }

    /**
     * true starts again at page 1; false loads the next page.
     */
    public MutableLiveData<MessageResult> refresh(boolean first) {
        // With false, page stays where the last successful load left it, so a failed load repeats
        // the same page.
        if (first) {
            page = 1;
        }
        return loadComments();
    }
}
