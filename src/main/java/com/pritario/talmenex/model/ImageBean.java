/*
 * Describes an image by its URL, an optional thumbnail path, a Uri, its pixel size, a scale type,
 * a display height and a text description. getPath and getPicturePath both return url, and width()
 * and height() report the stored size to PicturePathBean callers. Only the description, url, width
 * and height survive parceling.
 */
package com.pritario.talmenex.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

/**
 * 图片实体类，带有描述。
 */

public class ImageBean extends PicturePathBean {

  private Uri uri;
  private String thumbnails_img;
  private String url;
  private String describe;// 描述一下
  private int width;
  private int height;
  private ImageView.ScaleType scaleType;
  /**
   * Kept separate from height: height() and the parcel use height, while this value is only read
   * back through getImageHeight.
   */
  private int imageHeight;

  public ImageBean() {
  }

  public String getDescribe() {
    return describe;
  }

  public int getHeight() {
    return height;
  }

  public int getImageHeight() {
    return imageHeight;
  }

  public String getPath() {
    return url;
  }

  @Override public String getPicturePath() {
    return url;
  }

  public ImageView.ScaleType getScaleType() {
    return scaleType;
  }

  public String getThumbnailPath() {
    return thumbnails_img;
  }

  public Uri getUri() {
    return uri;
  }

  public int getWidth() {
    return width;
  }

  @Override public int height() {
    return height;
  }

  @Override public int width() {
    return width;
  }

  public void setDescribe(String describe) {
    this.describe = describe;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setImageHeight(int imageHeight) {
    this.imageHeight = imageHeight;
  }

  public void setPath(String path) {
    this.url = path;
  }

  public void setScaleType(ImageView.ScaleType scaleType) {
    this.scaleType = scaleType;
  }

  public void setThumbnailPath(String thumbnailPath) {
    this.thumbnails_img = thumbnailPath;
  }

  public void setUri(Uri uri) {
    this.uri = uri;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Writes only four fields. uri, the thumbnail path, scaleType and imageHeight are not written,
    // so a copy read back through CREATOR has them null or 0.
    dest.writeString(this.describe);
    dest.writeString(this.url);
    dest.writeInt(this.width);
    dest.writeInt(this.height);
  }

  /**
   * Sets only url, so width and height start at 0.
   */
  public ImageBean(String url) {
    this.url = url;
  }

  public ImageBean(Parcel in) {
    // Must read in the order writeToParcel writes; swapping the width and height reads here would
    // silently swap the size.
    this.describe = in.readString();
    this.url = in.readString();
    this.width = in.readInt();
    this.height = in.readInt();
  }

  public static final Parcelable.Creator<ImageBean> CREATOR =
      new Parcelable.Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
          return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
          return new ImageBean[size];
        }
      };
}
