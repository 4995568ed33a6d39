/*
 * Builds a follow toggle as a horizontal row holding an add icon, a label and a hidden spinner,
 * and switches it between three looks: loading, followed and not followed. The timing in setFollow
 * depends on showLoading having run first. showLoading records the time and disables clicks.
 * setFollow then delays the final state so that the spinner stays up for at least one second.
 * updateState is the one place that leaves loading, restores clicks and picks colors and text,
 * using the showImg, followMutual and message fields set beforehand.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

import unnamed.DensityUtil;

public class FollowButton extends DividersLinearLayout {

    /**
     * Read by updateState each time the unfollowed look is applied, so once set false the icon
     * stays hidden across state changes.
     */
    public boolean showImg = true;

    public AlphaImageView iconView;
    public AlphaTextView textView;
    public LoadingImageView loadingView;
    /**
     * Holds the wall-clock time of the last showLoading call, but setFollow replaces it with the
     * milliseconds elapsed since then.
     */
    public long lastFollowTime;
    /**
     * Only when true can the label show mutualFollowMsg; otherwise a followed state shows
     * followMsg.
     */
    public boolean followMutual;
    /**
     * Label texts applied by updateState; the setters change them without touching the current
     * label, so new text appears only on the next updateState.
     */
    public String followMsg = "已关注", unFollowMsg = "关注", mutualFollowMsg = "互相关注";

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void applyFollow(boolean isFollow, boolean isMutualFollow) {
        updateState(isFollow, isMutualFollow);
    }

    public final void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                com.pritario.talmenex.R.styleable.FollowButton,
                0, 0);
        // Attribute index 2 sets the minimum width and index 1 the minimum height, defaulting to
        // 58dp by 23dp; the TypedArray is recycled before any child view is built.
        int width = ta.getDimensionPixelOffset(2, DensityUtil.dp2px(58.0F));
        int height = ta.getDimensionPixelOffset(1, DensityUtil.dp2px(23.0F));

        ta.getBoolean(0, false);
        ta.recycle();

        setMinimumWidth(width);
        setMinimumHeight(height);
        setBackgroundResource(R.drawable.button_bg);
        setRadius(DensityUtil.dp2px(4.0F));
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        // Children are added as icon, label, spinner, so the row reads in that order; the spinner
        // stays gone until showLoading.
        iconView = new AlphaImageView(getContext());
        iconView.setImageResource(R.drawable.ic_follow_add);
        LayoutParams param = new LayoutParams(DensityUtil.dp2px(12.0F), DensityUtil.dp2px(12.0F));
        param.setMargins(0, 0, DensityUtil.dp2px(2.0F), 0);
        iconView.setLayoutParams(param);
        addView(iconView);

        textView = new AlphaTextView(getContext());
        textView.setTextSize(13);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(Color.WHITE);
        textView.setText("关注");
        addView(textView);

        loadingView = new LoadingImageView(getContext());
        loadingView.setLayoutParams(new LayoutParams(DensityUtil.dp2px(23.0F), DensityUtil.dp2px(23.0F)));
        loadingView.setColor(getResources().getColor(R.color.title));
        loadingView.setVisibility(GONE);
        addView(loadingView);
    }

    public final void updateState(boolean isFollow, boolean isMutualFollow) {
        // Ends any loading look first, which makes this method the exit path from showLoading.
        loadingView.stopAnimation();
        loadingView.setVisibility(GONE);
        if (isFollow) {
            iconView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);

            // Followed look: a 1.2dp border in the title color on white, with title-colored text
            // and no icon.
            setBorderWidth(DensityUtil.dp2pxFloat((float) 1.2));
            setBorderColor(getResources().getColor(R.color.title));
            setBackgroundResource(R.color.white);
            textView.setTextColor(getResources().getColor(R.color.title));
            if (followMutual) {
                textView.setText(isMutualFollow ? mutualFollowMsg : followMsg);
            } else {
                textView.setText(followMsg);
            }
        } else {
            // Unfollowed look: the filled button background with white text; the icon follows
            // showImg.
            textView.setVisibility(VISIBLE);
            iconView.setVisibility(showImg ? VISIBLE : GONE);
            setBorderColor(getResources().getColor(R.color.colorStyle));
            setBackgroundResource(R.drawable.button_bg);
            textView.setTextColor(Color.WHITE);
            textView.setText(unFollowMsg);
        }
        // Re-enables the clicks that showLoading turned off.
        setClickable(true);
    }

    public void showLoading() {
        lastFollowTime = System.currentTimeMillis();
        // A grey fill and border with the icon and label hidden leave only the spinner showing
        // while clicks are blocked.
        setBorderColor(Color.parseColor("#f2f3f9"));
        setBackgroundColor(Color.parseColor("#f2f3f9"));
        setClickable(false);
        iconView.setVisibility(GONE);
        textView.setVisibility(GONE);
        loadingView.startAnimation();
        loadingView.setVisibility(VISIBLE);
    }

    public void setFollow(boolean isFollow) {
        // Defaults to a non-mutual state with the minimum loading delay.
        setFollow(isFollow, false, true);
    }

    public void setFollowMsg(String followMsg) {
        this.followMsg = followMsg;
    }

    public void setShowImg(boolean showImg) {
        this.showImg = showImg;
        iconView.setVisibility(showImg ? VISIBLE : GONE);
    }

    public void setShowMutual(boolean showMutual) {
        followMutual = showMutual;
    }

    public void setUnFollowMsg(String unFollowMsg) {
        this.unFollowMsg = unFollowMsg;
    }

    public void setFollow(boolean isFollow, boolean isMutualFollow) {
        setFollow(isFollow, isMutualFollow, true);
    }

    public void setFollow(final boolean isFollow, final boolean isMutualFollow, boolean isHaveLoading) {
        long current = System.currentTimeMillis();
        // Turns the stored start time into elapsed milliseconds. Example: showLoading at 10,000
        // and setFollow at 10,300 give 300, so the update posts after 700 ms; 1,500 elapsed posts
        // with no delay.
        lastFollowTime = current - lastFollowTime;
        if (isHaveLoading) {
            // keep the loading state visible for at least one second
            postDelayed(() -> applyFollow(isFollow, isMutualFollow), lastFollowTime >= 1 * 1000 ? 0 : 1 * 1000 - lastFollowTime);
        } else {
            // Without loading, the state is applied at once with no minimum display time.
            updateState(isFollow, isMutualFollow);
        }
    }
}
