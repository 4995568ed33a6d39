/*
 * Builds the follow screen's two pages and their tab strip from one titles array, so tab index 0
 * and page 0 go together, as do tab 1 and page 1. init must fill fragments before createAdapter
 * reads them, while createNavigator reads only titles and can run at any time.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The two tabs of FollowActivity: the users a user follows (type 16) and their fans (17).
 */
public class FollowViewModel extends BaseViewModel {

    public final String[] titles = {"关注", "粉丝"};
    /**
     * Null until init runs; each init call replaces it with two new fragment instances for the
     * given uid.
     */
    public List<BaseFragment> fragments;

    public FollowViewModel(Application application) {
        super(application);
    }

    /**
     * uid is the user whose lists are shown; must run before createAdapter.
     */
    public void init(String uid) {
        fragments = new ArrayList<>();
        fragments.add(UserListFragment.newInstance(16, uid));
        fragments.add(UserListFragment.newInstance(17, uid));
    }

    public PagerAdapter createAdapter(FragmentManager fragmentManager) {
        return new CarTabPagerAdapter(fragmentManager, fragments, titles);
    }

    public CommonNavigator createNavigator(Context context, TabIndicatorAdapter.OnTabItemClickListener listener) {
        CommonNavigator navigator = new CommonNavigator(context);
        // Using the same titles array as the pager adapter keeps the tab labels in step with the
        // pages.
        navigator.setAdapter(new TabIndicatorAdapter(titles, listener, true, Gravity.CENTER, true,
                DensityUtil.dpToPx(20.0F), Color.parseColor("#222222"), Color.parseColor("#FFCC33"),
                Color.parseColor("#666666")));
        return navigator;
    }
}
