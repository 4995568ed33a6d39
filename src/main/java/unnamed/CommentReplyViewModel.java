/*
 * Fetches the comment and reply message feed, fifteen per page, on an IO thread and delivers it on
 * the main thread. Each result updates one shared adapter: page 1 replaces its data and later
 * pages append to it. The page counter is shared state that advances after each success and is
 * reset by refresh(true). getAdapterOrCreate must run before a load succeeds, because onSuccess
 * uses the adapter field directly. sendReply posts a reply and reports the outcome only through
 * toasts.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import androidx.annotation.NonNull;

import com.pritario.talmenex.model.result.MessageResult;
import com.pritario.talmenex.model.result.SendCommentResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

/**
 * Loads comment and reply messages page by page into one shared adapter, and posts replies.
 * Results reach callers only through the returned MutableLiveData.
 */
public class CommentReplyViewModel extends BaseViewModel{
    /**
     * Next page to request. It starts at 1, rises by one after each successful load and does not
     * change on error.
     */
    public int page=1;
    public MessageAdapter adapter;
    public CommentReplyViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Creates the adapter once and returns the same instance afterwards, so every page lands in
     * one list.
     */
    public MessageAdapter getAdapterOrCreate(){
        if(adapter==null){
            adapter=new MessageAdapter();
        }
        return adapter;
    }
    public MutableLiveData<MessageResult> loadComments() {
        MutableLiveData<MessageResult> liveResult = new MutableLiveData<>();
        Map<String,Object> params = new HashMap<>();
        JSONArray jsonArray=new JSONArray();
        jsonArray.put("comment");
        jsonArray.put("reply");
        // The type filter is sent as a JSON array, so one request asks for both message kinds.
        params.put("type",jsonArray) ;
        params.put("page", page);
        // Page size. The check in onSuccess compares against the same 15 to decide whether more
        // pages may follow.
        params.put("per_page", 15);
        ApiService.ApiServiceFactory
                .create()
                .getMessages(UserManager.getInstance().getToken(), RequestBody.create (MediaType.parse ("application/json"), new JSONObject (params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<MessageResult>() {
                    @Override
                    public void onError(String msg) {
                        // An error becomes a fresh result holding only the message. Page is not
                        // advanced, so the next call asks for the same page again.
                        MessageResult messageResult=new MessageResult();
                        messageResult.setMessage(msg);
                        liveResult.setValue(messageResult);
                    }

                    @Override
                    public void onSuccess(MessageResult messageResult) {
                        messageResult.setFirst(page == 1);
                        if (page == 1) {
                            // An empty first page only sets noData and leaves the adapter's
                            // current items as they were.
                            if (messageResult.getData().getList().isEmpty())
                                messageResult.setNoData(true);
                            else {
                                adapter.setData(messageResult.getData().getList());
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // Appends and notifies only the new range: with 15 items shown and 7
                            // arriving, this calls notifyItemRangeInserted(15, 7).
                            int start = adapter.getItemCount();
                            adapter.addData(messageResult.getData().getList());
                            adapter.notifyItemRangeInserted(start, adapter.getItemCount() - start);
                        }
                        // A full page of 15 means another page may exist, while a short page ends
                        // paging. In the 7-item example loadMore becomes false and the footer is
                        // reset.
                        if (messageResult.getData().getList().size()>=15) {
                            messageResult.setLoadMore(true);
                        } else {
                            // The footer is reset unless this is page 1 with an empty list, which
                            // is the no-data case.
                            if (page != 1 || messageResult.getData() != null && !messageResult.getData().getList().isEmpty()) {
                                adapter.resetFooter();
                            }
                            messageResult.setLoadMore(false);
                        }
                        liveResult.setValue(messageResult);
                        // Advanced only after the result is posted, so isFirst reflects the page
                        // that was just loaded.
                        page++;
                    }
                });
        return liveResult;
    }
    /**
     * refresh(false) loads the next page; refresh(true) restarts at page 1, so the result replaces
     * the adapter's data.
     */
    public MutableLiveData<MessageResult> refresh(boolean isRefresh) {
        if (isRefresh)
            page = 1;
        return loadComments();
    }

    public void sendReply(long id ,String content,String type) {

        Map<String,Object> params = new HashMap<>();
        // The same id is sent as both reply_id and comment_id.
        params.put("reply_id", id);
        params.put("comment_id", id);
        params.put("content", content);
        params.put("reply_type", type);
        ApiService.ApiServiceFactory
                .create()
                .replyComment(UserManager.getInstance().getToken(), RequestBody.create (MediaType.parse ("application/json"), new JSONObject (params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<SendCommentResult>() {
                    @Override
                    public void onError(String msg) {
                        // The outcome is shown only as a failure or success toast. Nothing is
                        // returned and the message list is not reloaded.
                        ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage("回复失败");
                        toastDialog.show();
                    }
                    @Override
                    public void onSuccess(SendCommentResult result) {
                        ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage("回复成功");
                        toastDialog.show();
                    }
                });
    }
}
