/*
 * Four ints giving where a view sits in its window and how big it is. It is Parcelable so one
 * screen can hand them to another through an Intent. The Parcel constructor and writeToParcel must
 * keep the same x, y, width, height order.
 */
package com.pritario.talmenex.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A view's window position and size, handed between screens for the move animation.
 */
public class ViewAttr implements Parcelable {
    private int x;
    private int y;
    private int width;
    private int height;

    /**
     * Empty constructor; all four fields start at 0 until the setters fill them.
     */
    public ViewAttr() {
    }

    /**
     * Protected, so code in other packages rebuilds instances through CREATOR or a subclass.
     */
    protected ViewAttr(Parcel in) {
        x = in.readInt();
        y = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read order of the Parcel constructor; a new field must be added
        // at the same place in both.
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Platform entry point for unparcelling, delegating to the Parcel constructor.
     */
    public static final Creator<ViewAttr> CREATOR = new Creator<ViewAttr>() {
        @Override
        public ViewAttr createFromParcel(Parcel in) {
            return new ViewAttr(in);
        }

        @Override
        public ViewAttr[] newArray(int size) {
            return new ViewAttr[size];
        }
    };
}
