/*
 * Shows full-size pictures in a swipeable pager inside a drag-to-dismiss container, starting at
 * the tapped picture. initView reads the view attributes, start position and picture list from the
 * intent, and setupPager must run after it because the adapter is built from those fields. While
 * the picture is dragged, the index text fades with the container's alpha; on a page change, the
 * text shows a counter that starts at one.
 */
package com.pritario.talmenex.view.posts;

import android.view.View;

import com.pritario.base.BaseActivity;
import com.pritario.base.weight.FingerPanGroup;
import com.pritario.talmenex.model.PicturePathBean;
import com.pritario.talmenex.utils.ViewAttr;

import java.text.MessageFormat;
import java.util.List;

import unnamed.AppViewModelFactory;
import unnamed.PicturePreviewAdapter;
import unnamed.ActivityPostsViewPictureBinding;

/**
 * 查看图片大图（支持拖动）
 */

public class PostsViewPictureActivity extends BaseActivity<AppViewModelFactory, ActivityPostsViewPictureBinding> {
    public PicturePreviewAdapter adapter;
    public ViewAttr viewAttr;
    public int position;
    public List<PicturePathBean> pictures;

    @Override
    public int getLayoutId() {
        return 2131492940;
    }

    @Override
    public void initView() {
        viewAttr = getIntent().getParcelableExtra("view_attr");
        // With no "position" extra, the first picture is shown.
        position = getIntent().getIntExtra("position", 0);
        pictures = getIntent().getParcelableArrayListExtra("list");
        setupPager();
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    public final void setupPager() {
        adapter = new PicturePreviewAdapter(binding.fingerPanGroup, viewAttr, position);
        adapter.setPictures(pictures);
        binding.viewPager.setAdapter(adapter);
        // Passing false jumps to the start page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);
        binding.fingerPanGroup.setTag(position);
        binding.fingerPanGroup.setOnAlphaChangeListener(new FingerPanGroup.DragListener() {
            @Override
            public void onAlphaChanged(float alpha) {
                binding.indexText.setAlpha(alpha);
            }

            @Override
            public void onDragRelease(float alpha) {
            }

            @Override
            public void onPageSelected(int position) {
                if (binding.indexText.getVisibility() == View.VISIBLE) {
                    // For example, position 2 of 5 shows "3  /  5"; while the text is hidden, it
                    // is not updated.
                    binding.indexText.setText(MessageFormat.format("{0}  /  {1}", position + 1, pictures.size()));
                }
            }
        });
    }
}
