package unnamed;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.model.CarImageBean;
import com.pritario.talmenex.view.car.picture.CarPictureListActivity;

/**
 * 实拍 tab of the car picture list: the pictures of owners' posts about the series, three a row.
 * A picture opens the big picture screen at its post.
 */
public class PraiseImageFactory extends BaseFragment2<CarDetailViewModel, FragmentCarPictureListBinding> {

    public int goodId;
    public CarImageAdapter adapter;

    /**
     * goodId travels under the "id" key that initView reads.
     */
    public static PraiseImageFactory newInstance(int goodId) {
        Bundle args = new Bundle();
        args.putInt("id", goodId);
        PraiseImageFactory fragment = new PraiseImageFactory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_picture_list;
    }

    @Override
    public void initView() {
        goodId = getArguments().getInt("id");
        adapter = new CarImageAdapter(getChildFragmentManager(), null);
        adapter.setListener((item, position) -> ((CarPictureListActivity) getActivity()).openPictureDetail(item.getPosition()));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        showLoading();
        // The view model fills its pager adapter, which must exist before the result arrives.
        viewModel.getImageAdapter();
        viewModel.loadInformation(goodId, 0).observe(this, result -> {
            if (!result.isSuccess()) {
                showError();
                return;
            }
            // Each picture keeps the index of its post, which the big picture screen starts on.
            int post = -1;
            Object last = null;
            for (CarImageBean image : viewModel.getImageAdapter().getImages()) {
                if (image.getObject() != last) {
                    last = image.getObject();
                    post++;
                }
                image.setPosition(post);
                image.setThumbnail(image.getImage());
            }
            adapter.setData(viewModel.getImageAdapter().getImages());
            adapter.notifyDataSetChanged();
            showContent();
        });
    }

    @Override
    public void onReload() {
        loadData();
    }
}
