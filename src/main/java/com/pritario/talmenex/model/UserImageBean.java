/*
 * User avatar or background image for the large-image viewer, built from a base URL plus
 * size-specific suffixes chosen by type. Id and media id are always 0, and width and height come
 * straight from the setters. The four fields are parcelled as url, width, height and type, and
 * read back in the same order.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserImageBean extends LargeImageModel {

    /**
     * The two type codes compared in the URL getters; both differ from the default 0.
     */
    public static final int AVATAR = 0x1001;

    public static final int BACKGROUND = 0x1002;

    private String url;

    private int width;

    private int height;

    private int type;

    public UserImageBean() {
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getOriginalUrl() {
        // Only AVATAR selects the head suffixes; BACKGROUND, the default 0 and any other type get
        // the background ones, so an unset type with url "a" gives "a!userBgOriginal".
        return url + (type == AVATAR ? "!headOriginal" : "!userBgOriginal");
    }

    public String getThumbUrl() {
        return url + (type == AVATAR ? "!headThumb" : "!userBgThumb");
    }

    @Override
    public LargeMediaType getMediaType() {
        return LargeMediaType.IMAGE;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getMediaId() {
        return 0;
    }

    @Override
    public int width() {
        return width;
    }

    @Override
    public int height() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.type);
    }

    public UserImageBean(Parcel in) {
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.type = in.readInt();
    }

    public static final Creator<UserImageBean> CREATOR = new Creator<UserImageBean>() {
        @Override
        public UserImageBean createFromParcel(Parcel source) {
            return new UserImageBean(source);
        }

        @Override
        public UserImageBean[] newArray(int size) {
            return new UserImageBean[size];
        }
    };
}
