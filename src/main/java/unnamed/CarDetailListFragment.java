package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.talmenex.R;

/**
 * 车型 tab of the car detail screen: the series' variants grouped by model year, with year chips
 * above the list. Each row can join the compare list or open its configuration.
 */
public class CarDetailListFragment extends BaseFragment2<CarListViewModel, BaseIndicatorBinding> {

    public long goodId;

    /**
     * goodId travels under the "id" key that initView reads.
     */
    public static CarDetailListFragment newInstance(long goodId) {
        Bundle args = new Bundle();
        args.putLong("id", goodId);
        CarDetailListFragment fragment = new CarDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_detail_list;
    }

    @Override
    public void initView() {
        goodId = getArguments().getLong("id");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(viewModel.getAdapter());
    }

    @Override
    public void loadData() {
        showLoading();
        viewModel.requestCarsByGoodId(goodId).observe(this, this::onCarsLoaded);
    }

    @Override
    public void onReload() {
        loadData();
    }

    public final void onCarsLoaded(ApiResult result) {
        if (!result.isSuccess()) {
            showError();
            return;
        }
        // The year chips exist once buildYearScreens has run for the loaded cars.
        binding.magicIndicator.setNavigator(viewModel.createNavigator(getContext()));
        showContent();
    }
}
