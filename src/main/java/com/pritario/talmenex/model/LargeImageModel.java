/*
 * Abstract contract for media shown in a large viewer: ids, media type, pixel dimensions and
 * original and thumbnail URLs. It is observable for data binding and parcelable for passing
 * between screens.
 */
package com.pritario.talmenex.model;

import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public abstract class LargeImageModel extends BaseObservable implements Parcelable {

    public abstract int getId();

    public abstract LargeMediaType getMediaType();

    public abstract int getMediaId();

    public abstract int width();

    public abstract int height();

    /**
     * 原图
     */
    public abstract String getOriginalUrl();

    /**
     * 缩略图
     */
    public abstract String getThumbUrl();
}
