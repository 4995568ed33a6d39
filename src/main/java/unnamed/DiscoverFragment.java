package unnamed;

import android.view.View;

import com.pritario.talmenex.R;
import com.pritario.talmenex.view.released.SearchCarActivity;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

/**
 * The discover tab: the car pages under a title bar with their tabs and a model search. MainActivity
 * shows it after asking for the location permission.
 */
public class DiscoverFragment extends BaseFragment<SelectCarViewModel, FragmentSelectCarBinding>
        implements TabIndicatorAdapter.OnTabItemClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_car;
    }

    @Override
    public void initView() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        binding.titleBar.getLayoutParams().height += statusBarHeight;
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
        binding.search.setImageResource(R.drawable.menu_search);
        binding.search.setOnClickListener(this::onSearchClick);

        binding.viewPager.setAdapter(viewModel.createAdapter(getChildFragmentManager()));
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new TabIndicatorAdapter(viewModel.tabTitles, this, true));
        binding.magicIndicator.setNavigator(navigator);
        IndicatorBinder.bindIndicator(binding.magicIndicator, binding.viewPager);
    }

    private void onSearchClick(View v) {
        // 2 is the plain model search, as SelectCarBrandActivity uses by default.
        SearchCarActivity.launch(getActivity(), 2);
    }

    @Override
    public void onTabItemClick(int position) {
        binding.viewPager.setCurrentItem(position);
    }
}
