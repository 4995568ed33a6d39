package unnamed;

import android.view.View;

import com.pritario.talmenex.R;
import com.pritario.talmenex.view.car.screen.CarScreenActivity;
import com.pritario.talmenex.view.released.SearchCarActivity;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

/**
 * The discover tab: the car pages under a title bar with their tabs, the car filter and a model
 * search. MainActivity shows it after asking for the location permission.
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
        binding.screen.setOnClickListener(v -> CarScreenActivity.start(getActivity()));

        binding.viewPager.setAdapter(viewModel.createAdapter(getChildFragmentManager()));
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new TabIndicatorAdapter(viewModel.tabTitles, this, true));
        binding.magicIndicator.setNavigator(navigator);
        IndicatorBinder.bindIndicator(binding.magicIndicator, binding.viewPager);
    }

    private void onSearchClick(View v) {
        // 1: a result opens the model's detail, as the 选车 list's rows do.
        SearchCarActivity.launch(getActivity(), 1);
    }

    @Override
    public void onTabItemClick(int position) {
        binding.viewPager.setCurrentItem(position);
    }
}
