/*
 * Shows one brand's series and routes a tap by picker mode. initView reads the brand and type,
 * sets up pull-to-refresh without load-more, and attaches the view model's series adapter.
 * loadData fills that adapter through getBrandGoods. onSeriesLoaded stops the loading states, then
 * shows a toast on failure or shows the empty view when the adapter holds no rows. onItemClick
 * sends the tapped series to the detail screen, back through an event, or on to the model-type
 * picker.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.base.BaseApplication;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.BrandBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.view.car.detail.CarDetailActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.view.released.SelectCarModelTypeActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The series of one brand ("bean"), grouped by series name. A tap acts on "type" like
 * CarListFragment: 1 and 7 open the detail, 2 hands the series back through event 4, and 3 to 6
 * go on to the model types.
 */
public class CarSeriesFragment extends BaseFragment2<CarListViewModel, CarListLayoutBinding> {

    public BrandBean brand;
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_car;
    }

    @Override
    public void initView() {
        brand = getArguments().getParcelable("bean");
        type = getArguments().getInt("type");
        binding.loadingView.setColor(Color.parseColor("#9c9c9c"));
        binding.refreshLayout.setEnableLoadMore(false);
        // A pull runs loadData again. That restarts the loading animation and observes the fresh
        // LiveData returned by getBrandGoods.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new SectionHeaderDecoration(new SectionHeaderDecoration.SectionStyle(BaseApplication.context.getResources().getColor(R.color.layout_bg)), false, true, false));
        binding.recyclerView.setAdapter(viewModel.getSeriesAdapter());
        // The click listener goes on the view model's shared adapter, so taps reach onItemClick
        // with the tapped series and its position.
        viewModel.getSeriesAdapter().setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void loadData() {
        binding.loadingView.startAnimation();
        viewModel.getBrandGoods(brand.getBrandId()).observe(this, this::onSeriesLoaded);
    }

    public final void onSeriesLoaded(ApiResult result) {
        // The loading indicators stop before the result is checked, so neither the error path nor
        // the success path leaves them running.
        binding.loadingView.stopAnimation();
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.finishRefresh();
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }
        // The empty view follows the adapter's row count, not the response itself.
        binding.emptyView.setVisibility(viewModel.getSeriesAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onItemClick(CarListBean car, int position) {
        switch (type) {
            case 1:
            case 7:
                CarDetailActivity.start(getActivity(), car);
                break;
            case 2:
                // Closes the brand picker, posts the series under event code 4, then finishes this
                // screen.
                ActivityStackManager.getInstance().finishActivityByClass(SelectCarBrandActivity.class);
                EventBus.getDefault().post(new EventMessage(4, car));
                getActivity().finish();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                // The current type is passed on so the model-type screen can keep acting in the
                // same picker mode.
                SelectCarModelTypeActivity.launch(getActivity(), car, type);
                break;
        }
    }
}
