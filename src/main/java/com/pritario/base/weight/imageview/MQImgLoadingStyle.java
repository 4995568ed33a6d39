/*
 * Loading appearances for MQImageView, each pairing a background color, parsed once when the enum
 * loads, with a logo drawable and a placeholder drawable. Declaration order matters because
 * MQImageView selects a style by its ordinal.
 */
package com.pritario.base.weight.imageview;

import android.graphics.Color;

import com.pritario.base.R;

public enum MQImgLoadingStyle {
    WHITE("#F9F9F9", R.drawable.loading_logo_white, R.drawable.picture_image_placeholder),
    GREY("#FFFFFF", R.drawable.loading_logo_gray, R.drawable.picture_image_placeholder);

    private int color;
    private int imgRes;
    private int placeholderRes;

    MQImgLoadingStyle(String color, int imgRes, int placeholderRes) {
        this.color = Color.parseColor(color);
        this.imgRes = imgRes;
        this.placeholderRes = placeholderRes;
    }

    public int getColor() {
        return color;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }
}
