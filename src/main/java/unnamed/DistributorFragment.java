package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.result.DistributorResult;

/**
 * 经销商 tab of the car detail screen: the series' dealers for the city chosen on that screen
 * (DistributorAdapter), with a note when none is in that city. refresh asks again once the city
 * changes.
 */
public class DistributorFragment extends BaseFragment2<CarDetailViewModel, FragmentDistributorBinding> {

    public long goodId;
    public final DistributorAdapter adapter = new DistributorAdapter();

    /**
     * goodId travels under the "id" key that initView reads.
     */
    public static DistributorFragment newInstance(long goodId) {
        Bundle args = new Bundle();
        args.putLong("id", goodId);
        DistributorFragment fragment = new DistributorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_distributor;
    }

    @Override
    public void initView() {
        goodId = getArguments().getLong("id");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        showLoading();
        adapter.city = CityLocator.getInstance().getSelectedCity();
        viewModel.loadShops(goodId, adapter.city).observe(this, this::onShopsLoaded);
    }

    @Override
    public void onReload() {
        loadData();
    }

    @Override
    public void refresh() {
        // Before the first load the page loads on its own when shown.
        if (loaded) {
            loadData();
        }
    }

    public final void onShopsLoaded(DistributorResult result) {
        if (!result.isSuccess()) {
            showError();
            return;
        }
        adapter.setData(result.getData());
        adapter.notifyDataSetChanged();
        // The dealers in the city come first, so none is there when the first row is elsewhere.
        binding.emptyText.setVisibility(adapter.getItemCount() == 0 || adapter.getItemViewType(0) == 1 ? View.VISIBLE : View.GONE);
        showContent();
    }
}
