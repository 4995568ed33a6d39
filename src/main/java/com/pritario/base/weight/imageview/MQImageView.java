/*
 * Frame layout that shows a centered loading logo under a full-size image view filled by Glide.
 * Construction reads the loading style and logo width from XML attributes, paints the style's
 * background color, and adds the logo and then the image view, so the image covers the logo once
 * it loads. setImage records the path and loads it with the style's placeholder; setHeadUrl falls
 * back to that placeholder when the URL is empty.
 */
package com.pritario.base.weight.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.pritario.base.R;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public class MQImageView extends AlphaFrameLayout {

    public static void setHeadUrl(MQImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any pending Glide request on the inner image view so a late result
            // cannot replace the placeholder set next.
            Glide.with(view.getContext()).clear(view.imageView);
            view.setErrorResource();
            return;
        }
        view.setImage(url);
    }

    public static void set(MQImageView view, ImageView.ScaleType scaleType) {
        view.setScaleType(scaleType);
    }

    public int loadingWidth;

    public MQImgLoadingStyle loadingStyle;

    public AppCompatImageView imageView;

    public String imagePath;

    public MQImageView(@NonNull Context context) {
        this(context, null);
    }

    public MQImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MQImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MQImageView, 0, 0);
        // The attribute value is used as an index into values(), so it must be 0 for WHITE or 1
        // for GREY; any other value throws.
        int style = a.getInt(R.styleable.MQImageView_loading_style, MQImgLoadingStyle.WHITE.ordinal());
        loadingStyle = MQImgLoadingStyle.values()[style];
        // The fallback converts 0 dip, which is 0 pixels, so without loading_width the logo gets
        // zero size.
        loadingWidth = a.getDimensionPixelOffset(R.styleable.MQImageView_loading_width, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        a.recycle();

        setChangeAlphaWhenDisable(true);
        setChangeAlphaWhenPress(true);

        // Order matters: loadingStyle and loadingWidth must be set before these calls, and the
        // image view is added last so it draws above the logo.
        applyLoadingBackground();
        addLoadingView(context);
        addImageView(context);
    }

    public final void addImageView(Context context) {
        imageView = new AppCompatImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(imageView);
    }

    public final void applyLoadingBackground() {
        setBackgroundColor(loadingStyle.getColor());
    }

    public final void addLoadingView(Context context) {
        View loading = new AppCompatImageView(context);
        ((AppCompatImageView)loading).setImageResource(loadingStyle.getImgRes());
        // Height follows a fixed 2.66 width-to-height ratio; a 266 px width gives a 100 px tall
        // logo.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(loadingWidth, (int) (loadingWidth / 2.66F));
        params.gravity = Gravity.CENTER;
        loading.setLayoutParams(params);
        addView(loading);
    }

    public String getImgPath() {
        return imagePath;
    }

    public void setErrorResource() {
        imageView.setImageResource(loadingStyle.getPlaceholderRes());
    }

    public void setImage(String imagePath) {
        this.imagePath = imagePath;
        Glide.with(getContext()).load(imagePath)
                .placeholder(loadingStyle.getPlaceholderRes())
                .into(imageView);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }
}
