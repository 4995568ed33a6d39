/*
 * Loads a post feed from the server one page at a time and pushes each page into a shared
 * InformationAdapter3. setQuery picks the feed and resets paging, and ensureAdapter must create
 * the adapter before any response arrives. loadData builds a JSON body whose fields depend on
 * type, posts it through ApiService on the io scheduler and handles the reply on the main thread.
 * page is shared state: it names the next page to fetch and moves forward only after a successful
 * reply. Each call returns its own LiveData, which receives that request's result or an error
 * result.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import com.pritario.talmenex.model.result.InformationResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;

public class InformationViewModel extends BaseViewModel {
    /**
     * Selects the endpoint and the filters in loadData; values with no case of their own use the
     * default branch.
     */
    public int type;
    /**
     * Read only when type is 3, where the values 6, 7 and 20 narrow news_type to a single value.
     */
    public int subType;
    public int goodId;
    public int topicId;
    /**
     * The next page number to request; setQuery or a forced refresh resets it to 1.
     */
    public int page;
    public String userId;
    /**
     * The search's keyword (SearchResultFragment's 帖子 tab); null on every other feed.
     */
    public String keyword;
    public InformationAdapter3 adapter;

    public InformationViewModel(Application application) {
        super(application);
    }

    /**
     * The second constructor argument is computed once, when the adapter is first made. It is true
     * only if a token is stored and the logged-in user's id equals userId. Call setQuery first,
     * because a later change of userId does not reach an adapter that already exists.
     */
    public InformationAdapter3 ensureAdapter() {
        if (adapter == null) {
            adapter = new InformationAdapter3(type, !UserManager.getInstance().isTokenEmpty() && UserManager.getInstance().getUser().getUser_id().equals(userId));
        }
        return adapter;
    }

    public void setQuery(String userId, int type, int subType, int goodId, int topicId) {
        this.page = 1;
        this.userId = userId;
        this.type = type;
        this.subType = subType;
        this.goodId = goodId;
        this.topicId = topicId;
    }

    public MutableLiveData<InformationResult> loadFirstPage() {
        // Does not reset page itself, so it requests page 1 only when setQuery or a refresh has
        // just set it.
        return loadData(false);
    }

    public MutableLiveData<InformationResult> loadData(boolean forceRefresh) {
        if (forceRefresh) {
            page = 1;
        }
        final MutableLiveData<InformationResult> liveData = new MutableLiveData<>();
        // Captured so that the callback works on the page this request asked for, not on whatever
        // value page holds when the reply arrives.
        final int requestedPage = page;
        Observable<InformationResult> observable = null;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Asks for 15 items per page; onSuccess compares against the same number to decide whether
        // more pages may follow.
        params.put("per_page", 15);
        if (keyword != null) params.put("keyword", keyword);

        switch (type) {
            case 2:
                JSONArray array = new JSONArray();
                array.put(0);
                array.put(2);
                array.put(1);
                array.put(3);
                array.put(5);
                array.put(6);
                params.put("news_type", array);

                params.put("is_followed_user", 1);
                observable = ApiService.ApiServiceFactory.create().getInformation(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString()));
                break;
            case 3:
                array = new JSONArray();
                // Filters to one news_type for subType 6, 7 or 20 and to the full list otherwise,
                // and always scopes the request to userId.
                if (subType == 6) {
                    array.put(1);
                } else if (subType == 7) {
                    array.put(2);
                } else if (subType == 20) {
                    array.put(6);
                } else {
                    array.put(0);
                    array.put(2);
                    array.put(1);
                    array.put(3);
                    array.put(5);
                    array.put(6);
                }
                params.put("news_type", array);
                params.put("user_id", userId);
                observable = ApiService.ApiServiceFactory.create().getInformation(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString()));
                break;
            case 16:
                params.put("good_id", goodId);
                array = new JSONArray();
                array.put(0);
                array.put(2);
                array.put(1);
                array.put(5);
                params.put("news_type", array);
                observable = ApiService.ApiServiceFactory.create().getInformation(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString()));
                break;
            case 17:
                params.put("user_id", userId);
                // Uses getLikedPosts instead of getInformation and sends no news_type.
                observable = ApiService.ApiServiceFactory.create().getLikedPosts(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString()));
                break;
            case 18:
            case 19:
                params.put("topic", topicId);
                observable = ApiService.ApiServiceFactory.create().getInformation(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString()));
                break;
            case 21:
                params.put("is_favorite", 1);
                observable = ApiService.ApiServiceFactory.create().getInformation(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString()));

                break;
            default:
                array = new JSONArray();
                array.put(0);
                array.put(2);
                array.put(1);
                array.put(3);
                array.put(5);
                array.put(6);
                params.put("news_type", array);
                observable = ApiService.ApiServiceFactory.create().getInformation(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString()));
                break;
        }

        // Network work runs on the io scheduler and the callbacks run on the main thread, which
        // the adapter updates and the LiveData.setValue calls need.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<InformationResult>() {


                    @Override
                    public void onError(String msg) {
                        // Leaves page unchanged, so the next loadData asks for the same page
                        // again.
                        liveData.setValue(new InformationResult(msg));
                    }

                    @Override
                    public void onSuccess(InformationResult result) {
                        // requestedPage holds the number of the page this request loaded; page
                        // advances only at the end of this callback. The adapter must already
                        // exist via ensureAdapter.
                        if (requestedPage == 1) {
                            adapter.replaceAll(result.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            int itemCount = adapter.getItemCount();
                            adapter.addAll(result.getData());
                            // Notifies only the appended range. For example, with 30 items already
                            // shown and 15 received, items 30 to 44 are reported as inserted.
                            adapter.notifyItemRangeInserted(itemCount, adapter.getItemCount() - itemCount);
                        }
                        // A full page of 15 or more means another page may exist.
                        if (result.getData().size() >= 15) {
                            result.setLoadMore(true);
                        } else {
                            // An empty first page does not call loadEnd; a short non-empty first
                            // page, or any short later page, does.
                            if (requestedPage != 1 || (result.getData() != null && !result.getData().isEmpty())) {
                                adapter.loadEnd();
                            }
                            result.setLoadMore(false);
                        }
                        liveData.setValue(result);
                        // Advances from the requested page rather than from page, so a reply for
                        // page 2 always sets page to 3.
                        page = requestedPage + 1;
                    }
                });
        return liveData;
    }
}
