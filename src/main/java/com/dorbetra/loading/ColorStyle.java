/*
 * Binds each of four styles to a packed color int and a drawable resource id, which MQLoading uses
 * for its stroke paint and its logo bitmap.
 */
package com.dorbetra.loading;

import android.graphics.Color;

public enum  ColorStyle {
    YELLOW("#FFCC33", R.drawable.logo_yellow),
    GREY("#9C9C9C", R.drawable.logo_grey),
    BLACK("#222222", R.drawable.logo_black),
    WHITE("#FFFFFF", R.drawable.logo_white);

    private  int color;
    private  int imgRes;

    ColorStyle(String color, int drawableRes) {
        // The hex string is parsed once, when the enum constant is created, so getColor returns a
        // ready packed int.
        this.color = Color.parseColor(color);
        this.imgRes  =  drawableRes;
    }


    public int getColor() {
        return color;
    }

    public int getImgRes() {
        return imgRes;
    }
}
