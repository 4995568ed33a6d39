package com.pritario.talmenex.model;

import android.os.Parcelable;

import unnamed.ea;

public abstract class PicturePathBean extends ea implements Parcelable {
    /**
     * Subclasses report the path of one picture plus its width and height.
     */
    abstract public String getPicturePath();
    abstract public int width();
    abstract public int height();
}
