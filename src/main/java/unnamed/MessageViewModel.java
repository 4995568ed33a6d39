/*
 * Backs two screens. For a profile, it fetches the user's info and builds the tab fragments and
 * their titles together. It also builds the pager adapter, tab navigator and car adapter lazily
 * and caches them, so rebuilt views reuse them; resetFragments clears the first two caches. For a
 * message list, it keeps one adapter and a page counter: loadMessages posts the type and page,
 * then fills or extends the adapter on the main thread. Each call returns a fresh LiveData.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.AcCarBean;
import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.model.result.MessageResult;
import com.pritario.talmenex.model.result.UserInfoResult;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The profile page (MessageFragment): the user's info, the tab pages and their titles, the
 * certified cars. Also the paged list of a message list screen (MessageActivity).
 */
public class MessageViewModel extends BaseViewModel {

    /**
     * Must be set through setSelf before initFragments, which reads it to choose the tabs.
     */
    public boolean self;
    /**
     * Parallel to titles: both are rebuilt together in initFragments, so titles[i] labels
     * fragments.get(i).
     */
    public List<BaseFragment> fragments;
    public String[] titles;
    public ProfilePagerAdapter pagerAdapter;
    public CommonNavigator navigator;
    public CarAuthAdapter carAuthAdapter;

    public MessageAdapter adapter;
    /**
     * The message type the list screen shows; the fans list is the only one built on this model.
     */
    public String messageType = "follow";
    public int page = 1;
    public boolean refresh;

    public MessageViewModel(Application application) {
        super(application);
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public MutableLiveData<UserInfoResult> fetchUserInfo(String userId) {
        MutableLiveData<UserInfoResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        ApiService.ApiServiceFactory.create().getUserInfo(UserManager.getInstance().getToken(), RequestBody.create(MediaType.parse("application/json"),
                new JSONObject(params).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<UserInfoResult>() {
                    @Override
                    public void onSuccess(UserInfoResult result) {
                        liveResult.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        // A failure becomes an otherwise empty result that carries the message, so
                        // observers receive a value either way and must check the message.
                        UserInfoResult result = new UserInfoResult();
                        result.setMessage(message);
                        liveResult.setValue(result);
                    }
                });
        return liveResult;
    }

    /**
     * Tabs: 动态, 追焦 (own profile of a focus photographer), 消息 (own profile), 喜欢 (own profile, or
     * when the user shows likes: priHlVisible 1), 收藏 (own profile).
     */
    public void initFragments(String userId, int priHlVisible) {
        // On another user's profile self is false, so getUser is never consulted.
        boolean photographer = self && UserManager.getInstance().getUser().isFocusPhotographer();
        List<String> names = new ArrayList<>();
        fragments = new ArrayList<>();
        names.add("动态");
        fragments.add(UserPostsFragment.newInstance(userId, 3, 0));
        if (photographer) {
            names.add("追焦");
            fragments.add(UserPostsFragment.newInstance(userId, 3, 20));
        }
        if (self) {
            names.add("消息");
            fragments.add(NoticeListFragment.newInstance());
        }
        if (self || priHlVisible == 1) {
            names.add("喜欢");
            fragments.add(UserPostsFragment.newInstance(userId, 17, 0));
        }
        if (self) {
            names.add("收藏");
            fragments.add(UserPostsFragment.newInstance(userId, 21, 0));
        }
        // Example: the own profile of a focus photographer gives five tabs; another user with
        // priHlVisible 1 gives two, the first tab and the likes tab; otherwise there is one.
        titles = names.toArray(new String[0]);
    }

    /**
     * After a sign-in: the pages are built again and the next getPagerAdapter serves them.
     */
    public void resetFragments(String userId, int priHlVisible) {
        // Both caches are dropped so that the next getPagerAdapter and createNavigator build from
        // the new fragments and titles rather than the old ones.
        pagerAdapter = null;
        navigator = null;
        initFragments(userId, priHlVisible);
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    public ProfilePagerAdapter getPagerAdapter(FragmentManager fragmentManager) {
        if (pagerAdapter == null) {
            // Built once from the fragments and titles current at that moment; later initFragments
            // calls do not reach it until resetFragments clears it.
            pagerAdapter = new ProfilePagerAdapter(fragmentManager, fragments, titles);
        }
        return pagerAdapter;
    }

    public CommonNavigator createNavigator(Context context, TabIndicatorAdapter.OnTabItemClickListener listener, int priHlVisible) {
        if (navigator == null) {
            navigator = new CommonNavigator(context);
            // The adapter captures titles at build time, and the 10 dp value is converted to
            // pixels for this device.
            navigator.setAdapter(new TabIndicatorAdapter(titles, listener, true, Gravity.CENTER, true,
                    DensityUtil.dpToPx(10.0F), Color.parseColor("#222222"), Color.parseColor("#FFCC33"),
                    Color.parseColor("#666666")));
        }
        return navigator;
    }

    /**
     * The message page is short, so the header opens again when it is picked.
     */
    public boolean shouldExpandAppBar(int position) {
        // position is a pager index that indexes fragments directly, so it relies on the pager
        // showing fragments in list order; an index past the end of the list throws.
        return fragments.get(position) instanceof NoticeListFragment;
    }

    public CarAuthAdapter getCarAuthAdapter(List<AcCarBean> list) {
        if (carAuthAdapter == null) {
            // Created from the first list passed in; later calls return that same adapter and
            // ignore their argument.
            carAuthAdapter = new CarAuthAdapter(list);
        }
        return carAuthAdapter;
    }

    public MessageAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MessageAdapter();
        }
        return adapter;
    }

    /**
     * Footer rows (view type 100) open nothing.
     */
    public boolean isItemClickable(MessageBean item) {
        return item.getViewType() != 100;
    }

    /**
     * Whether the last load started again at page 1.
     */
    public boolean isRefresh() {
        return refresh;
    }

    public MutableLiveData<MessageResult> loadMoreMessages() {
        return loadMessages(false);
    }

    /**
     * true starts again at page 1. The page advances only after a successful load.
     */
    public MutableLiveData<MessageResult> loadMessages(boolean refresh) {
        // Stored before the request, so isRefresh reports the mode of the latest call even while
        // that call is still in flight.
        this.refresh = refresh;
        if (refresh) {
            page = 1;
        }
        MutableLiveData<MessageResult> liveResult = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        JSONArray type = new JSONArray();
        type.put(messageType);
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
                        // A missing list counts as empty, so a first page with no rows still
                        // clears the adapter.
                        List<MessageBean> list = result.getData().getList() == null ? new ArrayList<>() : result.getData().getList();
                        // start is read before adding, so the inserted range begins at the old
                        // count.
                        int start = getAdapter().getItemCount();
                        if (page == 1) {
                            getAdapter().setData(list);
                            getAdapter().notifyDataSetChanged();
                        } else {
                            getAdapter().addData(list);
                            getAdapter().notifyItemRangeInserted(start, getAdapter().getItemCount() - start);
                        }
                        // A full page of 15, the per_page asked for, means more may follow.
                        // Example: if the adapter held 15 rows and page 2 returns 10, the inserted
                        // range is (15, 10), loadMore becomes false, and resetFooter runs.
                        result.setLoadMore(list.size() >= 15);
                        // resetFooter is skipped when the adapter holds no rows at all.
                        if (list.size() < 15 && getAdapter().getItemCount() > 0) {
                            getAdapter().resetFooter();
                        }
                        liveResult.setValue(result);
                        // page rises after setValue, which delivers to active observers at once,
                        // so those observers still see the page just loaded.
                        page++;
                    }

                    @Override
                    public void onError(String message) {
                        // page is left as it was, so the next loadMoreMessages asks for the same
                        // page again.
                        MessageResult result = new MessageResult();
                        result.setMessage(message);
                        liveResult.setValue(result);
                    }
                });
        return liveResult;
    }
}
