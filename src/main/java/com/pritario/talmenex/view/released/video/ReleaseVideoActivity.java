/*
 * Runs the publish form for a video Item received under "bean". The user can attach an optional
 * car, delivered by an EventBus event with code 4, and a location and a topic, each returned
 * through onActivityResult. The cover is the video frame at coverPosition, loaded through
 * viewModel.getVideoFrame and shown as a Bitmap. Publishing sends the trimmed text, item, car, poi
 * and topic to publishAsync. On success it finishes CreateReleaseVideoActivity and then this
 * screen.
 */
package com.pritario.talmenex.view.released.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.amap.api.services.core.PoiItem;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.TopicBean;
import com.pritario.talmenex.utils.PermissionUtils;
import com.pritario.talmenex.view.SelectVideoCoverActivity;
import com.pritario.talmenex.view.map.SearchLocationActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.view.topic.TopicListActivity;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStackManager;
import unnamed.ApiResult;
import unnamed.CommonUtils;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.FormBindingBase;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.ToastDialog;
import unnamed.VideoCoverViewModel;

public class ReleaseVideoActivity extends BaseActivity<VideoCoverViewModel, FormBindingBase> implements View.OnClickListener {

    /**
     * Frame index used for both the cover preview and the cover editor; it starts at 0 until the
     * editor returns a new value.
     */
    public int coverPosition;
    /**
     * topic, car and poi each stay null until the user picks one, and they are passed to
     * publishAsync as they are.
     */
    public TopicBean topic;
    public Item item;
    public CarListBean car;
    public PoiItem poi;
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        // Sets the soft keyboard to pan the window rather than resize it, before the layout id is
        // handed back.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return 2131492946;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("发布中...");
        loadingDialog.setCancelable(false);
        // item must be read before initViews, because loadCoverPreview dereferences
        // item.getPicturePath().
        item = getIntent().getParcelableExtra("bean");
        initViews();
        bindListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch handles the location result: the PoiItem is stored, its row is revealed, and
        // its title is shown.
        if (requestCode == 100 && resultCode == 200) {
            if (data == null) {
                return;
            }
            PoiItem parcelableExtra = data.getParcelableExtra("bean");
            if (parcelableExtra == null) {
                return;
            }
            poi = parcelableExtra;
            if (binding.locationLayout.getVisibility() != View.VISIBLE) {
                binding.locationLayout.setVisibility(View.VISIBLE);
            }
            binding.locationText.setText(parcelableExtra.getTitle());
        } else if (requestCode == 546 && resultCode == 547) {
            if (data == null) {
                return;
            }
            TopicBean parcelableExtra = data.getParcelableExtra("bean");
            if (parcelableExtra == null) {
                return;
            }
            topic = parcelableExtra;
            if (binding.topicLayout.getVisibility() != View.VISIBLE) {
                binding.topicLayout.setVisibility(View.VISIBLE);
            }
            binding.topicText.setText(parcelableExtra.getTopic());
        } else if (requestCode == 273 && resultCode == 274 && data != null) {
            // The cover picker's frame becomes the preview and the cover that is uploaded.
            coverPosition = data.getIntExtra("cover_position", coverPosition);
            // If the "cover_position" extra is missing, the previous coverPosition is kept and the
            // same frame is loaded again.
            loadCoverPreview();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pin_7f090432:
                // The non-cancellable dialog stays up until onReleaseResult dismisses it.
                loadingDialog.show();
                viewModel.publishAsync(
                        getTrimmedText(binding.content), item,
                        car, poi, topic)
                        .observe(this, result -> onReleaseResult(result));
                break;
            case R.id.pin_7f09024a:
                // The editor receives the current frame index, the view model's cover path and the
                // video item.
                SelectVideoCoverActivity.start(this, coverPosition, viewModel.getCoverPath(), item);
                break;
            case R.id.pin_7f0903ee:
                SelectCarBrandActivity.launch(this, 2);
                break;
            case R.id.pin_7f0903f2:
                TopicListActivity.start(this);
                break;
            case R.id.pin_7f0903f1: {
                // The location search opens only after the permission result arrives in
                // onLocationPermissionResult.
                PermissionUtils.requestLocationPermission(this).observe(this, granted -> onLocationPermissionResult((boolean) granted));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.code) {
            // Code 4 carries a CarListBean. Its brand and model names are trimmed before being
            // joined with a space, and the car row is then revealed.
            case 4:
                car = (CarListBean) event.data;
                Logger.log("选择的车为 ： " + car.getGoodName());
                binding.carText.setText(MessageFormat.format("{0} {1}", car.getBrandName().trim(), car.getGoodName().trim()));
                binding.carLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void bindListeners() {
        binding.coverLayout.setOnClickListener(this);
        binding.editCover.setOnClickListener(this);
        binding.selectCover.setOnClickListener(this);
        binding.selectLocation.setOnClickListener(this);
        binding.release.setOnClickListener(this);
        binding.selectCar.setOnClickListener(this);
        binding.selectTopic.setOnClickListener(this);
        // Only afterTextChanged acts. It enables the header's right text only when the trimmed
        // content is non-empty, so content of "  " leaves it disabled.
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                rootBinding.headerBinding.rightText.setEnabled(!getTrimmedText(binding.content).isEmpty());
            }
        });
    }

    public final void loadCoverPreview() {
        // Loads the frame at coverPosition from the video's path, and the result reaches showCover
        // on the main lifecycle observer.
        viewModel.getVideoFrame(item.getPicturePath(), coverPosition)
                .observe(this, bitmap -> showCover(bitmap));
    }

    public final void initViews() {
        setTitle("发布视频");
        loadCoverPreview();
        rootBinding.headerBinding.rightIcon.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.coverLayout.getLayoutParams();
        // The cover box is 60% of the screen width, so a screen 1080 pixels wide gives 648 pixels.
        layoutParams.width = (int) (DensityUtil.getScreenWidth() * 0.6);
        binding.coverLayout.setLayoutParams(layoutParams);
        CommonUtils.setViewShadow(binding.locationLayout, DensityUtil.dip2px(20.0f), Color.parseColor("#32543E3E"), DensityUtil.dip2px(5.0f), 0, 0);
        CommonUtils.setViewShadow(binding.carLayout, DensityUtil.dip2px(20.0f), Color.parseColor("#32543E3E"), DensityUtil.dip2px(5.0f), 0, 0);
        CommonUtils.setViewShadow(binding.topicLayout, DensityUtil.dip2px(20.0f), Color.parseColor("#32543E3E"), DensityUtil.dip2px(5.0f), 0, 0);
    }

    public final void showCover(Bitmap bitmap) {
        binding.coverImage.setImageBitmap(bitmap);
    }

    public final void onReleaseResult(ApiResult result) {
        loadingDialog.dismiss();
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }
        // The picker screen is finished before this one, so leaving does not return to video
        // selection.
        ActivityStackManager.getInstance().finishActivityByClass(CreateReleaseVideoActivity.class);
        onBackPressed();
    }

    public final void onLocationPermissionResult(boolean granted) {
        // Without the location permission, a toast is shown and the search never opens.
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于定位!");
            toast.show();
            return;
        }
        SearchLocationActivity.start(this);
    }

    public static void launch(Activity activity, Item item) {
        Intent intent = new Intent(activity, ReleaseVideoActivity.class);
        // The "bean" key must match the one initView reads back for item.
        intent.putExtra("bean", item);
        activity.startActivity(intent);
    }

}
