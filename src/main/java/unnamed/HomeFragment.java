package unnamed;

import android.view.View;

import com.dorbetra.mediaplayer.MyMqIjkPlayerView;
import com.dorbetra.mediaplayer.manage.MqVideoManager;
import com.pritario.talmenex.R;
import com.pritario.talmenex.view.search.SearchActivity;

/**
 * The home tab: a title bar with the feed tabs (关注, 推荐 or 首页, 追焦) and the search button over a
 * pager of the three feeds. It opens on the second tab.
 */
public class HomeFragment extends BaseFragment<FeedTabsViewModel, HomeBinding>
        implements TabIndicatorAdapter.OnTabItemClickListener {

    public static final int RECOMMEND_TAB = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The status bar is translucent, so the title bar grows by its height and pads its
        // content below it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        binding.title.getLayoutParams().height += statusBarHeight;
        binding.title.setPadding(0, statusBarHeight, 0, 0);
        binding.menuButton.setVisibility(View.GONE);
        binding.search.setImageResource(R.drawable.menu_search);
        binding.search.setOnClickListener(this::onSearchClick);

        // The pages sit below the title bar, so they need no extra top padding.
        viewModel.setCurrentIndex(0);
        binding.viewPager.setAdapter(viewModel.createPagerAdapter(getChildFragmentManager()));
        binding.viewPager.setOffscreenPageLimit(2);
        binding.magicIndicator.setNavigator(viewModel.createNavigator(getContext(), this));
        IndicatorBinder.bindIndicator(binding.magicIndicator, binding.viewPager);
        binding.viewPager.setCurrentItem(RECOMMEND_TAB, false);
    }

    private void onSearchClick(View v) {
        SearchActivity.start(getActivity(), 1);
    }

    @Override
    public void onTabItemClick(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * Shows 推荐 and reloads it (去首页看看 on the 关注 page comes here through MainActivity).
     */
    @Override
    public void refresh() {
        if (binding == null || viewModel.getFragments() == null) {
            return;
        }
        reset();
        viewModel.getFragments().get(binding.viewPager.getCurrentItem()).refresh();
    }

    /**
     * Goes back to the 推荐 tab, as when the home page is first shown.
     */
    public void reset() {
        if (binding == null) {
            return;
        }
        binding.viewPager.setCurrentItem(RECOMMEND_TAB, false);
    }

    /**
     * Whether a feed video is playing (MainActivity stops it when it pauses).
     */
    public boolean isPlaying() {
        MyMqIjkPlayerView player = MqVideoManager.getInstance().getCurrentPlayerView();
        return player != null && player.isPlaying();
    }
}
