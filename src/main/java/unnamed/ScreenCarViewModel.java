/*
 * Pages through a goods search by keyword, 15 items at a time, posting each response to a new
 * LiveData and filling a shared adapter. The page field is shared state: it resets to 1 on a new
 * keyword or on reload, goes into each request, and advances after each successful response.
 * onSuccess uses the adapter field directly, so getOrCreateAdapter must be called before a
 * response arrives.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import com.pritario.talmenex.model.result.ScreenCarResult;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public class ScreenCarViewModel extends BaseViewModel {
        public int page;
        public String keyword;
        public CarListAdapter adapter;

        public ScreenCarViewModel(Application application) {
            super(application);
            this.page = 1;
            this.keyword = "";
        }

        /**
         * Creates the adapter on first use and returns the same instance afterwards.
         */
        public CarListAdapter getOrCreateAdapter() {
            if (this.adapter == null) {
                this.adapter = new CarListAdapter();
            }
            return this.adapter;
        }

        // A refresh asks for the first page again
        public MutableLiveData<ScreenCarResult> reload() {
            this.page = 1;
            return this.search(this.keyword);
        }

        // A new keyword restarts paging; each successful page advances the page counter
        public MutableLiveData<ScreenCarResult> search(final String keyword) {
            // With the same keyword the current page is kept.
            if (!this.keyword.equals(keyword)) {
                this.page = 1;
            }
            this.keyword = keyword;
            final MutableLiveData<ScreenCarResult> liveData = new MutableLiveData<ScreenCarResult>();
            final HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("keyword", keyword);
            hashMap.put("page", this.page);
            // The page size 15 is also the threshold that decides whether more pages may follow.
            hashMap.put("per_page", 15);
            // The request runs on the io scheduler and the callbacks run on the main thread. The
            // JSON body carries keyword, page and per_page, and the token comes from UserManager.
            ApiService.ApiServiceFactory.create().searchGoods(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"), new JSONObject(hashMap).toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ScreenCarResult>() {
                @Override
                public void onError(final String message) {
                    // An error posts a result built from the message and leaves the page
                    // unchanged, so a retry asks for the same page again.
                    liveData.postValue(new ScreenCarResult(message));
                }

                @Override
                public void onSuccess(final ScreenCarResult screenCarResult) {
                    // The first page replaces the adapter's data and marks the result as first.
                    if (ScreenCarViewModel.this.page == 1) {
                        ScreenCarViewModel.this.adapter.setData(screenCarResult.getData().getList());
                        ScreenCarViewModel.this.adapter.notifyDataSetChanged();
                        screenCarResult.setFirst(true);
                    }
                    else {
                        // New items go after the old count; for example, 15 items shown plus 15
                        // new are inserted from position 15.
                        final int itemCount = ScreenCarViewModel.this.adapter.getItemCount();
                        ScreenCarViewModel.this.adapter.getData().addAll(screenCarResult.getData().getList());
                        ScreenCarViewModel.this.adapter.notifyItemRangeInserted(itemCount, ScreenCarViewModel.this.adapter.getItemCount() - itemCount);
                    }
                    // A full page of 15 allows loading more; a short page, for example 7 items,
                    // turns load-more off.
                    if (screenCarResult.getData().getList().size() >= 15) {
                        screenCarResult.setLoadMore(true);
                    }
                    else {
                        screenCarResult.setLoadMore(false);
                    }
                    liveData.postValue(screenCarResult);
                    final ScreenCarViewModel viewModel = ScreenCarViewModel.this;
                    // The counter advances only after a success, so the next search with the same
                    // keyword requests the following page.
                    ++viewModel.page;
                }
            });
            return liveData;
        }
}
