/*
 * Lets the user pick a video cover on a strip of eight equal thumbnails with a selector view drawn
 * over them. initView decodes the image at the given path and calls setupViews. setupViews sizes
 * the strip from the screen width, fills every thumbnail with that bitmap as a placeholder, and
 * then swaps in the bitmaps the view model loads for the item. The selector's progress callback
 * overwrites coverPosition, which the done button returns with result code 274.
 */
package com.pritario.talmenex.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.weight.pirceseekbar.SelectCoverView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivitySelectVideoCoverBinding;
import unnamed.DensityUtil;
import unnamed.SelectCoverViewModel;
import unnamed.SelectVideoCoverViewModel;

public class SelectVideoCoverActivity extends BaseActivity<SelectVideoCoverViewModel, ActivitySelectVideoCoverBinding> implements View.OnClickListener, SelectCoverViewModel.OnScrollListener {
    public Item item;
    public Bitmap coverBitmap;
    public List<AppCompatImageView> thumbViews;
    public int coverPosition;

    public static void start(Activity activity, int coverPos, String videoPath, Item bean) {
        Intent intent = new Intent(activity, SelectVideoCoverActivity.class);
        intent.putExtra("cover_position", coverPos);
        intent.putExtra("path", videoPath);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, 273);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_video_cover;
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        item = getIntent().getParcelableExtra("bean");
        // BitmapFactory returns null when the file cannot be decoded; the thumbnails then stay
        // empty until the loaded bitmaps arrive.
        coverBitmap = BitmapFactory.decodeFile(path);
        // Defaults to 0, and is returned unchanged if the selector never reports progress.
        coverPosition = getIntent().getIntExtra("cover_position", 0);
        setupViews();
        bindClicks();
    }

    public final void initThumbs() {
        thumbViews = new ArrayList<>();
        // Eight thumbnails, matching the division by 8 in setupViews.
        for (int i = 0; i < 8; i++) {
            AppCompatImageView thumbView = new AppCompatImageView(this);
            thumbView.setImageBitmap(coverBitmap);
            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A zero width with weight 1 gives each thumbnail an equal share of the container's
            // width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            thumbView.setLayoutParams(layoutParams);
            binding.thumbContainer.addView(thumbView);
            thumbViews.add(thumbView);
        }
        // The LiveData observer is bound to this activity's lifecycle, so results stop arriving
        // once it is destroyed.
        viewModel.loadThumbnails(item).observe(this, bitmaps -> showThumbs(bitmaps));
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void onScrollPosition(int position) {

    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.done_button:
                // The chosen frame goes back as a percentage of the video, as getVideoFrame reads it.
                setResult(274, new Intent().putExtra("cover_position", coverPosition));
                onBackPressed();
                break;
        }
    }

    public final void bindClicks() {
        binding.backButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
    }

    public final void setupViews() {
        // The screen width less 27dp is split into eight; e.g. a 1080px screen at 3x density gives
        // (1080-81)/8 = 124.875px, so thumbnails are 124px wide and, at the 1.33 ratio, 166px
        // tall.
        float size = ((float) DensityUtil.getScreenWidth() - DensityUtil.dp2px(27.0F)) / 8f;
        int height = (int) (size * 1.33f);
        binding.selectCoverView.setThumbWidth((int) size);
        binding.selectCoverView.setThumbHeight(height);
        // 重新定义高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.thumbContainer.getLayoutParams();
        // The thumbnail row is kept 3dp shorter than the selector drawn over it.
        params.height = height - DensityUtil.dp2px(3.0F);
        binding.thumbContainer.setLayoutParams(params);
        params = (RelativeLayout.LayoutParams) binding.selectCoverView.getLayoutParams();
        params.height = height;
        binding.selectCoverView.setLayoutParams(params);

        // Runs after sizing, so the thumbnails go into a container that already has its final
        // height.
        initThumbs();
        viewModel.setOnScrollListener(this);
        binding.selectCoverView.setTouchListener(new SelectCoverView.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(int progress) {
                coverPosition = progress;
            }
        });
    }

    public final void showThumbs(List<Bitmap> bitmaps) {
        // Loops over the eight views and reads bitmaps at the same positions, so the loaded list
        // must hold at least eight entries.
        for (int i = 0; i < thumbViews.size(); i++) {
            thumbViews.get(i).setImageBitmap(bitmaps.get(i));
        }
    }
}
