/*
 * Album entry that exposes its nested media bean through the LargeImageModel contract, reporting
 * every entry as an image. Each media accessor guards against a missing media bean by returning 0
 * for numbers and an empty string for URLs, so an entry can be bound before its media data is
 * present. Parcelling writes the id, shooting time and media bean in that order, and the private
 * parcel constructor reads them back in the same order.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MineAlbumModel extends LargeImageModel implements Comparable<MineAlbumModel> {

    private int id;

    private int type;

    private long shooting_time;

    private FocusMediaBean photoable;

    public MineAlbumModel() {
    }

    public int getId() {
        return id;
    }

    public long getShooting_time() {
        return shooting_time;
    }

    public FocusMediaBean getPhotoable() {
        return photoable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShooting_time(long shooting_time) {
        this.shooting_time = shooting_time;
    }

    @Override
    public LargeMediaType getMediaType() {
        // Focus media are pictures, so an album entry is always an image.
        return LargeMediaType.IMAGE;
    }

    @Override
    public int getMediaId() {
        // A missing media bean gives 0 here and in width and height, the same value as an unset
        // number.
        return photoable == null ? 0 : photoable.getId();
    }

    @Override
    public int width() {
        return photoable == null ? 0 : photoable.getWidth();
    }

    @Override
    public int height() {
        return photoable == null ? 0 : photoable.getHeight();
    }

    @Override
    public String getOriginalUrl() {
        return photoable == null ? "" : photoable.getFile_url();
    }

    @Override
    public String getThumbUrl() {
        return photoable == null ? "" : photoable.getThumb_url();
    }

    @Override
    public int compareTo(MineAlbumModel o) {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the private Parcel constructor below, which reads the same
        // three values.
        dest.writeInt(this.id);
        dest.writeLong(this.shooting_time);
        dest.writeParcelable(this.photoable, flags);
    }

    private MineAlbumModel(Parcel in) {
        this.id = in.readInt();
        this.shooting_time = in.readLong();
        this.photoable = in.readParcelable(FocusMediaBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MineAlbumModel> CREATOR = new Parcelable.Creator<MineAlbumModel>() {
        @Override
        public MineAlbumModel createFromParcel(Parcel source) {
            return new MineAlbumModel(source);
        }

        @Override
        public MineAlbumModel[] newArray(int size) {
            return new MineAlbumModel[size];
        }
    };
}
