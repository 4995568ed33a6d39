/*
 * Loads pages of "like" messages from the API into a shared adapter and reports each outcome
 * through LiveData. loadLikeMessages posts a JSON body with the current page and a page size of
 * 15, runs the call on the io scheduler and handles it on the main thread. On success it replaces
 * the adapter data for page 1 or appends for later pages, then advances page. refreshLikeMessages
 * can reset page to 1 first. getOrCreateAdapter must have created the adapter before a load
 * succeeds, since the success path reads the field directly.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import com.pritario.talmenex.model.result.MessageResult;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class LikeMessageViewModel extends BaseViewModel {
    public LikeMessageViewModel(Application application) {
        super(application);
    }
    public MessageAdapter2 adapter;
    /**
     * One-based number of the next page to request. It only advances on success, so after an error
     * the same page is requested again.
     */
    public int page = 1;

    public MessageAdapter2 getOrCreateAdapter(){
        if (adapter == null){
            adapter = new MessageAdapter2();
        }
        return adapter;
    }

    public MutableLiveData<MessageResult> loadLikeMessages() {
        // Each call returns a new LiveData, which receives either the error result or the success
        // result.
        final MutableLiveData<MessageResult> liveResult = new MutableLiveData<>();
        HashMap<String, Object> jsons = new HashMap<>();
        // The type filter is sent as a JSON array holding the single value "like".
        JSONArray tips = new JSONArray();
        tips.put("like");
        jsons.put("type", tips);
        jsons.put("page", page);
        jsons.put("per_page", 15);
        ApiService.ApiServiceFactory.create().getMessages(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsons).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<MessageResult>() {
                    @Override
                    public void onError(String message) {
                        // The error result carries only the message text.
                        MessageResult result = new MessageResult();
                        result.setMessage(message);
                        liveResult.postValue(result);
                    }

                    @Override
                    public void onSuccess(MessageResult messageResult) {
                        // On page 1, an empty or null list sets noData and leaves the adapter
                        // untouched.
                        messageResult.setFirst(getPage(LikeMessageViewModel.this) == 1);
                        if (getPage(LikeMessageViewModel.this) == 1){
                            if (messageResult.getData().getList() == null || messageResult.getData().getList().isEmpty()){
                                messageResult.setNoData(true);
                            }else {
                                getAdapter(LikeMessageViewModel.this).setData(messageResult.getData().getList());
                                getAdapter(LikeMessageViewModel.this).notifyDataSetChanged();
                            }
                        }else {
                            // The inserted range comes from the counts before and after addData,
                            // e.g. 15 items then 30 gives notifyItemRangeInserted(15, 15).
                            int oldCount = getAdapter(LikeMessageViewModel.this).getItemCount();
                            getAdapter(LikeMessageViewModel.this).addData(messageResult.getData().getList());
                            getAdapter(LikeMessageViewModel.this).notifyItemRangeInserted(oldCount, getAdapter(LikeMessageViewModel.this).getItemCount() - oldCount);
                        }
                        // A full page of 15 or more items means more may follow. A short page adds
                        // the end item unless it is an empty first page.
                        if (messageResult.getData().getList() != null && messageResult.getData().getList().size() >= 15){
                            messageResult.setLoadMore(true);
                        }else {
                            if (getPage(LikeMessageViewModel.this) != 1 || (messageResult.getData().getList()!= null && !messageResult.getData().getList().isEmpty())){
                                getAdapter(LikeMessageViewModel.this).addDefaultEndItem();
                            }
                            messageResult.setLoadMore(false);
                        }
                        liveResult.postValue(messageResult);
                        // Incremented only after the result is posted, so page counts successful
                        // loads.
                        getPageAndIncrement(LikeMessageViewModel.this);

                    }
                });
        return liveResult;
    }

    public MutableLiveData<MessageResult> refreshLikeMessages(boolean upOrDown){
        // True restarts from page 1; false loads the page after the last successful one.
        if (upOrDown){
            page = 1;
        }
        return loadLikeMessages();
    }

    /**
     * Static accessors used by the anonymous observer to read the view model's state.
     */
    public static int getPage(LikeMessageViewModel viewModel) {
        return viewModel.page;
    }

    public static int getPageAndIncrement(LikeMessageViewModel viewModel) {
        return viewModel.page++;
    }

    public static MessageAdapter2 getAdapter(LikeMessageViewModel viewModel){
        return viewModel.adapter;
    }
}
