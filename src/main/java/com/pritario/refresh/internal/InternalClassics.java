/*
 * Builds the classic header or footer: an arrow and a title side by side, centred in the parent,
 * with a 60dp minimum height and the Translate spinner style. It answers onFinish with its own
 * pause instead of delegating. It splits the primary colors between the background and the arrow
 * and title.
 */
package com.pritario.refresh.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritario.refresh.constant.SpinnerStyle;

import unnamed.ArrowDrawable;
import unnamed.DensityUtil;
import unnamed.RefreshLayout;

/**
 * 经典样式：居中的箭头和标题
 */
public abstract class InternalClassics<T extends InternalClassics<T>> extends InternalAbstract {

    public TextView titleText;
    public ImageView mArrowView;
    public ArrowDrawable mArrowDrawable;
    // 完成后停留的毫秒数
    public int finishDuration = 500;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set directly, so getSpinnerStyle in the base returns it without consulting a wrapped
        // view, which this constructor never has.
        mSpinnerStyle = SpinnerStyle.Translate;

        mArrowView = new ImageView(context);
        titleText = new TextView(context);
        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER_VERTICAL);
        // The arrow is a fixed 20dp square, and the title sits 10dp to its right inside the same
        // centred row.
        center.addView(mArrowView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        LinearLayout.LayoutParams lpTitle = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.leftMargin = DensityUtil.dp2px(10);
        center.addView(titleText, lpTitle);

        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(center, lpCenter);

        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Returned whatever the success flag is; it is 500 unless a subclass changes
        // finishDuration.
        return finishDuration;
    }

    // colors[0] 为背景色，colors[1] 为文字和箭头颜色
    @Override
    public void setPrimaryColors(int... colors) {
        // A single color changes only the background, and an empty array changes nothing.
        if (colors.length > 0) {
            applyPrimaryColor(colors[0]);
        }
        if (colors.length > 1) {
            applyAccentColor(colors[1]);
        }
    }

    public void applyPrimaryColor(int color) {
        setBackgroundColor(color);
    }

    public void applyAccentColor(int color) {
        titleText.setTextColor(color);
        // This class never assigns mArrowDrawable, so the arrow is tinted only after a subclass
        // has set it.
        if (mArrowDrawable != null) {
            mArrowDrawable.setColor(color);
        }
    }
}
