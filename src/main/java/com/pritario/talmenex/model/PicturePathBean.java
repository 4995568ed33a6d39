/*
 * Abstract data-bound, parcelable item that exposes an image path plus a width and height.
 */
package com.pritario.talmenex.model;

import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public abstract class PicturePathBean extends BaseObservable implements Parcelable {
    abstract public String getPicturePath();
    abstract public int width();
    abstract public int height();
}
