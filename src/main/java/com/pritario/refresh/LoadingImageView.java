package com.pritario.refresh;

import android.content.Context;
import android.widget.ImageView;

import unnamed.RingDrawable;

/**
 * 转圈的加载图
 */
public class LoadingImageView extends ImageView {
    public RingDrawable ringDrawable;

    public LoadingImageView(Context context) {
        super(context);
        ringDrawable = new RingDrawable(this);
        setImageDrawable(ringDrawable);
    }

    public void setStrokeWidth(float width) {
        ringDrawable.setStrokeWidth(width);
    }

    public void start() {
        ringDrawable.start();
    }

    public void stop() {
        ringDrawable.stop();
    }
}
