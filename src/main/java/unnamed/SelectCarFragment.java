/*
 * Lists car brands for picking a car. initView registers with EventBus, and onDestroy unregisters.
 * loadData shows brands CarBrandRepository already holds, or shows loading and starts a fetch
 * whose result comes back to onEvent. showBrands fills the adapter kept on the view model and
 * gives the side bar its index letters; a letter tap scrolls the list to that letter.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.BrandBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.view.car.detail.CarDetailActivity;
import com.pritario.talmenex.view.released.SelectCarModelActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选车 tab: the recommended brands and models under "选", then all brands from CarBrandRepository,
 * A-Z with a letter bar. A brand opens its series, whose rows open the car detail (type 1); a model
 * opens its detail.
 */
public class SelectCarFragment extends BaseFragment2<HelperViewModel, ActivitySelectCarBrandBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_select;
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister in onDestroy; without it, events posted
        // after the fragment is gone would still reach it.
        EventBus.getDefault().register(this);
        RecommendBrandListAdapter adapter = new RecommendBrandListAdapter();
        adapter.carClickListener = this::onCarSelected;
        // The adapter is kept on the view model; the rest of the fragment reaches it only through
        // getHelper().
        viewModel.helper = adapter;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new StickyHeaderDecoration(new StickyHeaderDecoration.DecorationStyle(), true));
        binding.recyclerView.setAdapter(viewModel.getHelper());
        viewModel.getHelper().setOnItemClickListener(this::onBrandSelected);
        binding.sideBar.setOnLetterChangeListener(this::scrollToLetter);
    }

    @Override
    public void loadData() {
        // A null list means the brands are not loaded yet; the outcome then arrives through
        // onEvent.
        if (CarBrandRepository.getInstance().getAllBrands() != null) {
            showBrands();
        } else {
            showLoading();
            CarBrandRepository.getInstance().loadData();
        }
    }

    @Override
    public void onReload() {
        // A reload only starts the fetch again; the screen changes when onEvent receives code 1 or
        // 17.
        CarBrandRepository.getInstance().loadData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Code 1: the brands loaded; code 17: they failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // Events with any other code are ignored.
        if (msg.code == 1) {
            showBrands();
        } else if (msg.code == 17) {
            showError();
        }
    }

    public final void showBrands() {
        showContent();
        // The loading view is hidden here as well as by showContent.
        binding.loadingView.setVisibility(View.GONE);
        viewModel.getHelper().setData(CarBrandRepository.getInstance().getAllBrands());
        viewModel.getHelper().notifyDataSetChanged();
        binding.sideBar.setLetters(CarBrandRepository.getInstance().getIndexLetters());
        binding.sideBar.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void scrollToLetter(String letter) {
        ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(viewModel.getHelper().getPositionForLetter(letter), 0);
    }

    private void onBrandSelected(BrandBean brand, int position) {
        // The brand opens with the fixed value 1.
        SelectCarModelActivity.launch(getActivity(), brand, 1);
    }

    private void onCarSelected(CarListBean car, int position) {
        CarDetailActivity.start(getActivity(), car);
    }
}
