/*
 * Sets up a pager with one tab. The constructor fills a single title and a SelectCarFragment whose
 * "type" argument equals that title, and createAdapter passes both lists and the given
 * FragmentManager to CarTabPagerAdapter.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SelectCarViewModel extends BaseViewModel {
    public String[] tabTitles;
    public List<BaseFragment> tabFragments;

    public SelectCarViewModel(Application application) {
        super(application);
        initTabs();
    }

    public FragmentPagerAdapter createAdapter(FragmentManager provider) {
        return new CarTabPagerAdapter(provider, tabFragments, tabTitles);
    }

    /**
     * tabTitles and tabFragments are matched by index, so adding a tab means adding to both arrays
     * in the same order.
     */
    public final void initTabs() {
        tabTitles = new String[]{"选车"};
        tabFragments = new ArrayList<>();
        BaseFragment lineFragment = new SelectCarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "选车");
        lineFragment.setArguments(bundle);
        tabFragments.add(lineFragment);
    }
}
