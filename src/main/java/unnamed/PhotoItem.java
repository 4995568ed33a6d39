package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.FingerPanGroup;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.CarImageBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.view.car.picture.CarBigPictureActivity;

/**
 * One category tab of CarBigPictureActivity: a pager over the category's pictures. "focus" shows
 * focus shots, "real_photo" the pictures of owners' posts, and every other type the car images
 * of that type. The host's bars follow the page shown (onSelected).
 */
public class PhotoItem extends BaseFragment2<CarDetailViewModel, FingerPanBinding2> {

    public int goodId;
    public String imageType;
    /**
     * The picture to start on; the view model turns it into the page index.
     */
    public int position;

    /**
     * The "id", "type" and "position" keys must match those read in initView.
     */
    public static PhotoItem newInstance(int goodId, String imageType, int position) {
        Bundle args = new Bundle();
        args.putInt("id", goodId);
        args.putString("type", imageType);
        args.putInt("position", position);
        PhotoItem fragment = new PhotoItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_big_picture;
    }

    @Override
    public void initView() {
        goodId = getArguments().getInt("id");
        imageType = getArguments().getString("type");
        position = getArguments().getInt("position");
        binding.viewPager.setAdapter(viewModel.getImageAdapter());
        viewModel.getImageAdapter().setOnImageClickListener(v -> getPictureScreen().toggleFullScreen());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                onSelected();
            }
        });
        binding.panGroup.setOnAlphaChangeListener(new FingerPanGroup.OnAlphaChangeListener() {
            @Override
            public void onAlphaChanged(float alpha) {
                getPictureScreen().applyHeaderAlpha(alpha);
            }

            @Override
            public void onPageSelected(int page) {
            }

            @Override
            public void onDragRelease(float deltaY) {
            }
        });
    }

    @Override
    public void loadData() {
        showLoading();
        if (imageType.equals("focus")) {
            viewModel.loadGoodFocus(goodId, position).observe(this, this::onImagesLoaded);
        } else if (imageType.equals("real_photo")) {
            viewModel.loadInformation(goodId, position).observe(this, this::onImagesLoaded);
        } else {
            viewModel.loadCarImages(goodId, imageType, position).observe(this, this::onImagesLoaded);
        }
    }

    @Override
    public void onReload() {
        loadData();
    }

    public final void onImagesLoaded(ApiResult result) {
        if (!result.isSuccess()) {
            showError();
            return;
        }
        showContent();
        binding.viewPager.setCurrentItem(viewModel.getSelectedIndex(), false);
        // Only the tab shown is resumed, so only it updates the host's bars.
        if (isResumed()) {
            onSelected();
        }
    }

    public CarBigPictureActivity getPictureScreen() {
        return (CarBigPictureActivity) getActivity();
    }

    public CarImageBean getCurrentImage() {
        if (binding == null || viewModel.getImageAdapter().getCount() == 0) {
            return null;
        }
        return viewModel.getImageAdapter().getImages().get(binding.viewPager.getCurrentItem());
    }

    /**
     * Null until the picture shown has loaded.
     */
    public Bitmap getBitmap() {
        CarImageBean image = getCurrentImage();
        return image == null ? null : image.getBitmap();
    }

    public String getImageUrl() {
        CarImageBean image = getCurrentImage();
        return image == null ? null : image.getImage();
    }

    /**
     * Shows the current picture's index and details in the host's bars: focus shots link to their
     * focus post (the bean's type holds its id), owners' pictures to their post.
     */
    public void onSelected() {
        CarImageBean image = getCurrentImage();
        if (image == null) {
            return;
        }
        int index = binding.viewPager.getCurrentItem();
        int size = viewModel.getImageAdapter().getCount();
        if (imageType.equals("focus")) {
            getPictureScreen().setVideoInfo(index, size, image.getImage(), image.getFromName(), image.getType());
        } else if (imageType.equals("real_photo")) {
            InformationBean information = (InformationBean) image.getObject();
            getPictureScreen().setInformationInfo(information.getTitle(), image.getImage(), information.getCreated_at(), image.getType(), information);
        } else {
            getPictureScreen().setPhotoInfo(index + 1, size, null, image.getName());
        }
    }
}
