package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorbetra.mediaplayer.weight.Jzvd;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.util.Arrays;
import java.util.List;

/**
 * The search results: tabs of posts, videos and users for one keyword. Each page searches when it
 * is shown and its keyword has changed (refreshIfKeywordChanged); the page on screen searches at
 * once. "from" is the 1-based tab the results open on.
 */
public class SearchResultFragment extends BaseFragment<AppViewModelFactory, FragmentMagicIndicatorBinding>
        implements TabIndicatorAdapter.OnTabItemClickListener {

    public static final String[] TITLES = {"帖子", "视频", "用户"};

    public RecommendListFragment postFragment = new RecommendListFragment();
    public VideoListFragment videoFragment = VideoListFragment.newInstance();
    public FollowListFragment userFragment = FollowListFragment.newInstance();
    public List<BaseFragment2> fragments = Arrays.asList(postFragment, videoFragment, userFragment);
    public String keyword;

    public static SearchResultFragment newInstance(int from) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView() {
        int from = getArguments() == null ? 1 : getArguments().getInt("from", 1);
        // The post page reads its keyword from its view model, which exists once its view does.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                if (f == postFragment) postFragment.viewModel.keyword = keyword;
            }
        }, false);
        binding.viewPager.setAdapter(new CarTabPagerAdapter(getChildFragmentManager(), fragments, TITLES));
        binding.viewPager.setOffscreenPageLimit(TITLES.length);
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new TabIndicatorAdapter(TITLES, this, true));
        binding.magicIndicator.setNavigator(navigator);
        IndicatorBinder.bindIndicator(binding.magicIndicator, binding.viewPager);
        binding.viewPager.setCurrentItem(Math.max(0, Math.min(from - 1, TITLES.length - 1)), false);
    }

    @Override
    public void onTabItemClick(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * Saves the keyword to the history and hands it to every page.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        SearchHomeFragment.saveKeyword(keyword);
        videoFragment.setKeyword(keyword);
        userFragment.setKeyword(keyword);
        if (postFragment.viewModel != null) {
            postFragment.viewModel.keyword = keyword;
            if (postFragment.loaded) postFragment.loadData();
        }
        // A page already on screen is not resumed again, so it is asked directly.
        if (binding != null) {
            BaseFragment2 current = fragments.get(binding.viewPager.getCurrentItem());
            if (current.binding != null && current != postFragment) current.refreshIfKeywordChanged();
        }
    }

    public boolean isVideoPlaying() {
        return Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING;
    }
}
