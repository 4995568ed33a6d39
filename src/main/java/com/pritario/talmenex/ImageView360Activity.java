package com.pritario.talmenex;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritario.base.BaseActivity;

import unnamed.AppViewModelFactory;
import unnamed.ImageView360Binding;

/**
 * The 360° item of the release menu. The tree holds no way to shoot or publish a 360° picture
 * (no endpoint takes one), so the page only says so.
 */
public class ImageView360Activity extends BaseActivity<AppViewModelFactory, ImageView360Binding> {

    @Override
    public int getLayoutId() {
        return R.layout.imageview_360;
    }

    @Override
    public void initView() {
        setTitle("360°全景");
        TextView hint = new TextView(this);
        hint.setText("暂不支持发布360°全景图片");
        hint.setGravity(Gravity.CENTER);
        binding.rootLayout.addView(hint, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
