/*
 * Parcelable holder of a single id, written and read as one long so an instance can travel in an
 * Intent or Bundle; the no-argument constructor leaves the id at 0 and no setter exists.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertBean implements Parcelable {

    private long id;

    public AdvertBean() {
    }

    public long getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
    }

    /**
     * Reads the single long written by writeToParcel; the two must stay in step if fields are
     * added.
     */
    public AdvertBean(Parcel in) {
        this.id = in.readLong();
    }

    public static final Parcelable.Creator<AdvertBean> CREATOR = new Parcelable.Creator<AdvertBean>() {
        @Override
        public AdvertBean createFromParcel(Parcel source) {
            return new AdvertBean(source);
        }

        @Override
        public AdvertBean[] newArray(int size) {
            return new AdvertBean[size];
        }
    };
}
