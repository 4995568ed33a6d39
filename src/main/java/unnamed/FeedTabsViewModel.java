/*
 * View model for a three-page tab screen: initTabs builds the titles and fragments,
 * createPagerAdapter wraps them, and createNavigator builds a tab indicator from the same titles.
 * Those arrays are shared state, so initTabs, reached through createPagerAdapter, has to run
 * before createNavigator, and setCurrentIndex has to run before initTabs for the index to reach
 * the fragments.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;

import androidx.viewpager.widget.ViewPager;

import com.pritario.base.BaseApplication;
import com.pritario.talmenex.view.mine.setting.PrivacySettingActivity;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;
import androidx.viewpager.widget.PagerAdapter;
import androidx.fragment.app.FragmentManager;

public class FeedTabsViewModel extends BaseViewModel {

    public CommonNavigator navigator;
    public List<BaseFragment> fragments;
    public String[] titles;
    public int currentIndex;

    public FeedTabsViewModel(Application application) {
        super(application);
    }

    public PagerAdapter createPagerAdapter(FragmentManager fragmentManager) {

        initTabs();
        // Each call runs initTabs again, so the adapter always gets freshly built lists.
        return new CarTabPagerAdapter(fragmentManager, fragments, titles);
    }

    public CommonNavigator createNavigator(Context context, TabIndicatorAdapter.OnTabItemClickListener listener) {

        // The navigator is built once; later calls return it and ignore the new context and
        // listener.
        if (navigator == null) {
            navigator = new CommonNavigator(context);
            navigator.setAdapter(new TabIndicatorAdapter(titles,
                    listener,
                    true,
                    Gravity.CENTER,
                    true,
                    DensityUtil.dpToPx(5.0F),
                    Color.parseColor("#222222"),
                    Color.parseColor("#FFCC33"),
                    Color.parseColor("#666666"))
            );
        }


        return navigator;
    }

    public void bindPager(ViewPager viewPager) {

    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    /**
     * 初始化标签标题和页面，第二个标题由隐私设置中的 "recommend" 决定
     */
    public void initTabs() {

        // The flag defaults to true when never stored, and only the second title depends on it;
        // every call replaces both titles and fragments.
        SharedPreferences sp = BaseApplication.context.getSharedPreferences(PrivacySettingActivity.class.getName(), Context.MODE_PRIVATE);
        boolean recommend = sp.getBoolean("recommend",true);

        titles = new String[]{"关注",recommend?"推荐":"首页","追焦"};
        fragments = new ArrayList<>();

        fragments.add(NewsListFragment.newInstance(currentIndex));

        fragments.add(RecommendListFragment.newInstance(1, currentIndex));

        fragments.add(FocusFragment.newInstance(currentIndex));

    }


    public void setCurrentIndex(int index) {
        currentIndex = index;
    }
}
