/*
 * Opens a full-screen picture pager from a list passed in the intent; the view model owns the
 * pager adapter. start and launchActivity pack the type, list, corp, position and show_number
 * extras. initView reads them back with defaults and passes corp and type to the view model before
 * configuring its adapter and giving it the pictures. When show_number is set, a "current / total"
 * counter is shown and kept up to date; otherwise a finish label replaces it. Opening and closing
 * both use the same fade animation pair.
 */
package com.pritario.talmenex.view.picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.pritario.talmenex.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.weight.FingerPanGroup;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.PicturePathBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.ActivityPictureDetailBinding;
import unnamed.PictureDetailViewModel;

public class PictureDetailActivity extends BaseActivity<PictureDetailViewModel, ActivityPictureDetailBinding> {

    public int position;
    public boolean showNumber;
    public List<PicturePathBean> pictures;

    @Override
    public int getLayoutId() {
        DensityUtil.setCustomDensity(this);
        return 2131492938;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean needsSwipeBack() {
        return false;
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("type", 1);
        String corp = getIntent().getStringExtra("corp");
        pictures = getIntent().getParcelableArrayListExtra("list");
        position = getIntent().getIntExtra("position", 0);
        showNumber = getIntent().getBooleanExtra("show_number", false);
        // The view model is initialised with corp and type before its adapter is configured and
        // given the pictures.
        viewModel.init(corp, type);
        viewModel.getAdapter().setShowNumber(showNumber);
        viewModel.setPictures(pictures);
        setupViewPager();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the fade replaces the default closing animation.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    public final void setupViewPager() {
        binding.viewPager.setPageMargin(DensityUtil.dp2px(5.0F));
        binding.viewPager.setAdapter(viewModel.getAdapter());
        // Jumps straight to the starting page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);
        if (!showNumber) {
            binding.finishText.setVisibility(View.VISIBLE);
            binding.finishText.setText("完成");
            binding.numberText.setVisibility(View.GONE);
        } else {
            binding.numberText.setVisibility(View.VISIBLE);
            // Positions are zero-based, so a start position of 2 in 5 pictures shows "3  /  5".
            binding.numberText.setText(MessageFormat.format("{0}  /  {1}", position + 1, pictures.size()));
        }
        binding.backView.setOnClickListener(this::onBackClick);
        binding.fingerPanGroup.setTag(position);
        binding.fingerPanGroup.setOnAlphaChangeListener(new FingerPanGroup.DragListener() {
            @Override
            public void onAlphaChanged(float value) {
                // The counter's alpha follows the value the drag group reports while the picture
                // is dragged.
                binding.numberText.setAlpha(value);
            }

            @Override
            public void onDragRelease(float speed) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is updated only in show-number mode, because otherwise it stays
                // hidden.
                if (binding.numberText.getVisibility() == View.VISIBLE) {
                    binding.numberText.setText(MessageFormat.format("{0}  /  {1}", position + 1, pictures.size()));
                }
            }
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public static void start(final Activity activity, int type, final ArrayList<? extends Parcelable> pictures, int position, boolean showNumber) {
        // start supplies the thumbnail suffix from GlideManager as the corp extra.
        launchActivity(activity, type, pictures, position, showNumber, GlideManager.getInstance().getThumbSuffix());
    }

    public static void launchActivity(final Activity activity, int type, final ArrayList<? extends Parcelable> pictures, int position, boolean showNumber, String corp) {
        Intent intent = new Intent(activity, PictureDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("list", pictures);
        intent.putExtra("corp", corp);
        intent.putExtra("position", position);
        intent.putExtra("show_number", showNumber);
        activity.startActivity(intent);
        // Applied right after startActivity so the opening matches the fade used in finish.
        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }
}
