/*
 * Fragment that lists one car's pictures in a given category and reports taps to its host
 * activity. newInstance packs the car, the category and an item id into arguments, and initView
 * unpacks them and picks the layout. The focus category gets a two-column staggered grid on the
 * view model's detail adapter; others get a three-column grid on its image adapter. loadData picks
 * the matching view-model request and onDataResult switches between content and error. Both rely
 * on initView having read the arguments first.
 */
package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.CarImageBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.view.car.picture.CarPictureListActivity;

public class CarPictureListFragment extends BaseFragment2<CarImageViewModel, FragmentCarPictureListBinding> {

    public CarListBean carBean;
    public String pictureType;
    public long itemId;

    public static CarPictureListFragment newInstance(CarListBean carBean, String type, long itemId) {
        Bundle args = new Bundle();
        args.putParcelable("bean",carBean);
        args.putString("type",type);
        args.putLong("id",itemId);
        CarPictureListFragment fragment = new CarPictureListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_picture_list;
    }

    @Override
    public void initView() {
        // Runs before the argument check, so the loading state is cleared even when there are no
        // arguments and the method returns early.
        hideLoading();
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        carBean = bundle.getParcelable("bean");
        pictureType = bundle.getString("type");
        itemId = bundle.getLong("id");
        viewModel.setFragmentManager(getChildFragmentManager());
        // The arguments must contain a type, since pictureType is compared without a null check
        // here and in loadData.
        if (pictureType.equals(CarImageViewModel.FOCUS_IMAGE)) {
            binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            binding.recyclerView.setAdapter(viewModel.getDetailAdapter());
            viewModel.getDetailAdapter().setOnImageClickListener(position -> openPictureAt(position));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Both accessors return the same view model, so each check reads the same image
                // adapter. Types 1 and 3 span all three columns and every other item takes one,
                // giving, for example, three ordinary pictures per row.
                @Override
                public int getSpanSize(int position) {
                    // view types 1 and 3 take the whole row
                    if (((CarImageViewModel) getLeftPresenter(CarPictureListFragment.this)).getImageAdapter().getItemViewType(position) == 1 ||
                            ((CarImageViewModel) getRightPresenter(CarPictureListFragment.this)).getImageAdapter().getItemViewType(position) == 3) {
                        return 3;
                    }
                    return 1;
                }
            });
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.setAdapter(viewModel.getImageAdapter());
            viewModel.getImageAdapter().setListener((item, position) -> onImageClicked(item, position));
        }
    }

    /**
     * Opens the detail at the position stored in the bean, not the adapter position passed in. The
     * host must be a CarPictureListActivity or the cast fails.
     */
    private void onImageClicked(CarImageBean carImageBean, int position) {
        ((CarPictureListActivity) getActivity()).openPictureDetail(carImageBean.getPosition());

    }

    private void openPictureAt(int position) {
        ((CarPictureListActivity)getActivity()).openPictureDetail(position);
    }

    public static BaseViewModel getLeftPresenter(CarPictureListFragment fragment) {
        return fragment.viewModel;
    }

    public static BaseViewModel getRightPresenter(CarPictureListFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void onReload() {
        loadData();
    }
    @Override
    public void loadData() {
        // Focus pictures load by carBean's getGoodId value alone; other categories also pass the
        // category and item id.
        if(pictureType.equals(CarImageViewModel.FOCUS_IMAGE))
            viewModel.loadGoodFocus(carBean.getGoodId()).observe(this, this::onDataResult);
        else
        viewModel.loadCarImages(carBean.getGoodId(), pictureType, itemId).observe(this, this::onDataResult);
    }

    public final void onDataResult(ApiResult commonResult) {
        if (commonResult.isSuccess()) {
            showContent();
        } else {
            showError();
        }
    }
}
