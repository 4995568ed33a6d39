package com.pritario.base.weight.imageview;

import android.graphics.PointF;

/**
 * Starting view of a {@link ScaleImageView}: the scale, and the image point (in image pixels)
 * shown in the middle of the view. A scale outside the view's limits is moved into them.
 */
public class ImageViewState {

    public final float scale;
    public final PointF center;
    public final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
