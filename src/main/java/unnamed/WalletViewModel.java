/*
 * Supplies the wallet screen with three things: a LiveData for one balance request, a pager
 * adapter and tab navigator for the order lists, and the account name used for withdrawals. The
 * adapter and the navigator share the titles array, so tab i and page i refer to the same order
 * filter. The balance call runs on the IO scheduler and delivers its result on the main thread.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;

import com.pritario.talmenex.model.BoundOauthBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.WalletInfoResult;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The wallet page: the balance and withdrawal state (/api/wallet/balance, photographers only) and
 * the order tabs (all, unpaid, paid).
 */
public class WalletViewModel extends BaseViewModel {
    /**
     * The order here must match the order of the fragments in createAdapter, because the navigator
     * labels its tabs from this same array.
     */
    public final String[] titles = {"全部", "待支付", "已支付"};

    public WalletViewModel(Application application) {
        super(application);
    }

    /**
     * Every call creates a new LiveData and starts a new request. Observers must watch the
     * instance this call returns, because earlier instances never get this result.
     */
    public MutableLiveData<WalletInfoResult> getWalletLiveData() {
        MutableLiveData<WalletInfoResult> liveData = new MutableLiveData<>();
        // The token comes from UserManager, and the request body is built from an empty map.
        ApiService.ApiServiceFactory.create().getWalletInfo(UserManager.getInstance().getToken(), ParamsUtils.toRequestBody(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<WalletInfoResult>() {
                    @Override
                    public void onSuccess(WalletInfoResult result) {
                        liveData.setValue(result);
                    }

                    @Override
                    public void onError(String message) {
                        // A failure still delivers one value: a result that carries only the error
                        // message. Observers therefore get something in both cases and must tell
                        // success from failure by what the result contains.
                        WalletInfoResult result = new WalletInfoResult();
                        result.setMessage(message);
                        liveData.setValue(result);
                    }
                });
        return liveData;
    }

    /**
     * Order status -1 is every order, 0 unpaid, 1 paid.
     */
    public PagerAdapter createAdapter(FragmentManager fragmentManager) {
        List<BaseFragment> fragments = new ArrayList<>();
        // The statuses -1, 0 and 1 are added in the same order as titles, so they line up with the
        // tabs.
        fragments.add(OrderListFragment.newInstance(-1));
        fragments.add(OrderListFragment.newInstance(0));
        fragments.add(OrderListFragment.newInstance(1));
        return new CarTabPagerAdapter(fragmentManager, fragments, titles);
    }

    public CommonNavigator createNavigator(Context context, TabIndicatorAdapter.OnTabItemClickListener listener) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new TabIndicatorAdapter(titles, listener, true));
        return navigator;
    }

    /**
     * Withdrawals go to WeChat: the nickname of the bound WeChat account, or null when none is
     * bound.
     */
    public String getBoundAccount() {
        // A user must already be set, because the result is dereferenced without a null check.
        UserBean user = UserManager.getInstance().getUser();
        if (user.getBound_oauth() == null) {
            return null;
        }
        // The first entry whose auth type is "wechat" wins and any later ones are ignored. The
        // nickname it returns may itself be null.
        for (BoundOauthBean bound : user.getBound_oauth()) {
            if ("wechat".equals(bound.getAuth_type())) {
                return bound.getNickname();
            }
        }
        return null;
    }
}
