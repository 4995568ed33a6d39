/*
 * Loads the overall images of one car, using the id and car bean from the intent, and shows the
 * first image once the request succeeds.
 */
package com.pritario.talmenex.view.car;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.OverallImageListBean;

import unnamed.ActivityCarOverallViewBinding;
import unnamed.ApiResult;
import unnamed.CarOverallViewModel;

public class CarOverallViewActivity extends BaseActivity<CarOverallViewModel, ActivityCarOverallViewBinding> {

    public CarListBean carBean;
    public long id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_overall_view;
    }

    @Override
    public void initView() {
        id = getIntent().getLongExtra("id", 0);
        carBean = getIntent().getParcelableExtra("bean");
        // Both values come from extras: a missing "id" gives 0, and a missing "bean" makes this
        // call throw.
        viewModel.loadOverallImages(carBean.getGoodId(), id).observe(this, result -> showImages(result));
    }

    public final void showImages(ApiResult result) {
        // Failed results are dropped without any message.
        if (!result.isSuccess()) {
            return;
        }
        // Reads the view model's list rather than the result and takes the first entry's first
        // image, so both lists must be non-empty.
        OverallImageListBean bean = viewModel.getImageList().get(0);
        binding.overallImageView.setImageSrcList(bean.getList().get(0).getImg());
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }
}
