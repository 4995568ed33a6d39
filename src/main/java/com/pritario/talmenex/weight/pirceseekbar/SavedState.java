/*
 * A Parcelable holder for a seek bar's range, minimum interval and two thumb values, written after
 * the View base state and read back in the same order.
 */
package com.pritario.talmenex.weight.pirceseekbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Instance state of the seek bars in this package: the range, the minimum interval and the two
 * thumb values.
 */
public class SavedState extends View.BaseSavedState {
    public float minValue;
    public float maxValue;
    public float rangeInterval;
    public float leftValue;
    public float rightValue;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * Reads must follow writeToParcel's order exactly: min, max, interval, left, right. Changing
     * one side needs the same change on the other.
     */
    public SavedState(Parcel in) {
        super(in);
        minValue = in.readFloat();
        maxValue = in.readFloat();
        rangeInterval = in.readFloat();
        leftValue = in.readFloat();
        rightValue = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(minValue);
        out.writeFloat(maxValue);
        out.writeFloat(rangeInterval);
        out.writeFloat(leftValue);
        out.writeFloat(rightValue);
    }

    /**
     * The framework rebuilds the state from a parcel through this; newArray only sizes an array.
     */
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
