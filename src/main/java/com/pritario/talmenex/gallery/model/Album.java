/*
 * Describes one picture folder, a MediaStore bucket, with its name, cover Uri and picture count;
 * id "-1" marks the all-pictures entry. It is Parcelable so it can be handed to other screens.
 */
package com.pritario.talmenex.gallery.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册（MediaStore 的一个 bucket）；id 为 "-1" 时是全部图片
 */
public class Album implements Parcelable {
    public static final String ALBUM_ID_ALL = "-1";

    public final String id;
    public final String name;
    public final Uri coverUri;
    /**
     * Not final, because the album loader increments it once for each picture found in the bucket.
     */
    public int count;

    public Album(String id, String name, Uri coverUri, int count) {
        this.id = id;
        this.name = name;
        this.coverUri = coverUri;
        this.count = count;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    /**
     * Only the all-pictures album offers the camera cell.
     */
    public boolean isCaptureAllowed() {
        return isAll();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // The cover Uri may be null, as for the all-pictures entry when no picture exists. It is
        // read back with Uri's class loader, in the same field order.
        dest.writeParcelable(coverUri, 0);
        dest.writeInt(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in.readString(), in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readInt());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
