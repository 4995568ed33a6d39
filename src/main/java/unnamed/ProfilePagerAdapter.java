package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The profile's tab pages. clearFragments takes the pages out of the fragment manager so a new
 * page list (after a sign-in) is not served the old fragments again.
 */
public class ProfilePagerAdapter extends CarTabPagerAdapter {
    public final FragmentManager fragmentManager;

    public ProfilePagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments, String[] titles) {
        super(fragmentManager, fragments, titles);
        this.fragmentManager = fragmentManager;
    }

    public void clearFragments(ViewPager viewPager) {
        viewPager.setAdapter(null);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }
}
