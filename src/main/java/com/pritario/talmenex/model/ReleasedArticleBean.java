/*
 * One block of an article, tagged by type as an image, text or title block, and holding text,
 * title, image path, thumbnail, image description, size and a gallery Item. As a PicturePathBean
 * it reports imagePath and the stored size through getPicturePath, width and height. The Parcel
 * constructor reads eight fields in exactly the order writeToParcel writes them. item is not among
 * them, so a bean rebuilt from a parcel has a null item.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritario.talmenex.gallery.aa.Item;

public class ReleasedArticleBean extends PicturePathBean {

    /**
     * Distinct codes for type; this class never branches on them, so callers decide which fields a
     * block fills.
     */
    public static final int TYPE_IMAGE = 0x1001;
    public static final int TYPE_TEXT = 0x1002;
    public static final int TYPE_TITLE = 0x1003;

    private int type;
    private int width;
    private int height;
    private String text;
    private String title;
    private String imagePath;
    private String thumbnails_img;
    private String imageDescribe;
    /**
     * Held only in memory; it is neither written to nor read from a Parcel.
     */
    private Item item;

    /**
     * Read order must mirror writeToParcel (three ints, then five strings); changing one side
     * alone shifts every later read.
     */
    public ReleasedArticleBean(Parcel in) {
        this.type = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.text = in.readString();
        this.title = in.readString();
        this.imagePath = in.readString();
        this.thumbnails_img = in.readString();
        this.imageDescribe = in.readString();
    }

    public int getHeight() {
        return height;
    }

    public String getImageDescribe() {
        return imageDescribe;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Item getItem() {
        return item;
    }

    /**
     * Returns the full image path, not thumbnails_img.
     */
    @Override
    public String getPicturePath() {
        return imagePath;
    }

    public String getText() {
        return text;
    }

    public String getThumbnails_img() {
        return thumbnails_img;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Same values as getWidth and getHeight, under the names PicturePathBean requires.
     */
    @Override
    public int width() {
        return width;
    }

    @Override
    public int height() {
        return height;
    }

    /**
     * Setters here only store values and do not notify data-binding observers, so bound views
     * don't refresh by themselves.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageDescribe(String imageDescribe) {
        this.imageDescribe = imageDescribe;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumbnails_img(String thumbnails_img) {
        this.thumbnails_img = thumbnails_img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.text);
        dest.writeString(this.title);
        dest.writeString(this.imagePath);
        dest.writeString(this.thumbnails_img);
        dest.writeString(this.imageDescribe);
    }

    public static final Creator<ReleasedArticleBean> CREATOR = new Creator<ReleasedArticleBean>() {
        @Override
        public ReleasedArticleBean createFromParcel(Parcel in) {
            return new ReleasedArticleBean(in);
        }

        @Override
        public ReleasedArticleBean[] newArray(int size) {
            return new ReleasedArticleBean[size];
        }
    };

    /**
     * Starts a block of the given type with every other field empty, e.g. new
     * ReleasedArticleBean(TYPE_TEXT) followed by setText.
     */
    public ReleasedArticleBean(int type) {
        this.type = type;
    }

    public ReleasedArticleBean() {
    }
}
