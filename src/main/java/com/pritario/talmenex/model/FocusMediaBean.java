/*
 * Holds one media item of a focus record: thumbnail and file URLs, pixel size, a favorite flag, a
 * charge amount and two timestamps. It overrides getPicturePath, width() and height() from
 * PicturePathBean, reporting file_url and the stored size. The fields pass through a Parcel by way
 * of writeToParcel and the private Parcel constructor, which must keep the same order. compareTo
 * sorts items by shooting_time, and setFavorites flips the flag and fires a property change.
 */
package com.pritario.talmenex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.Logger;

public class FocusMediaBean extends PicturePathBean implements Comparable<FocusMediaBean> {

  private int id;
  private int focus_id;
  private String thumb_url;
  private String file_url;
  private String car_type;
  private int width;
  private int height;
  /**
   * Favorite flag kept as an int: 1 means favorite, and every other value reads as not favorite.
   */
  private int is_favorite;
  private float charge_amount;
  private long extra_date;
  private long shooting_time;

  public String getCar_type() {
    // Returns the label 其他 when car_type is null or empty, so display code always gets some text.
    return TextUtils.isEmpty(car_type) ? "其他" : car_type;
  }

  public float getCharge_amount() {
    return charge_amount;
  }

  public long getExtra_date() {
    return extra_date;
  }

  public String getFile_url() {
    return file_url;
  }

  public int getFocus_id() {
    return focus_id;
  }

  public int getHeight() {
    return height;
  }

  public int getId() {
    return id;
  }

  /**
   * The picture path is the full file_url, not thumb_url.
   */
  @Override public String getPicturePath() {
    return file_url;
  }

  public long getShooting_time() {
    return shooting_time;
  }

  public String getThumb_url() {
    return thumb_url;
  }

  public int getUser_is_favorite() {
    return is_favorite;
  }

  public int getWidth() {
    return width;
  }

  @Override public int height() {
    return height;
  }

  public boolean isFavorite() {
    return is_favorite == 1;
  }

  public void setCar_type(String car_type) {
    this.car_type = car_type;
  }

  public void setCharge_amount(float charge_amount) {
    this.charge_amount = charge_amount;
  }

  public void setFavorites() {
    // Toggles the flag: 1 becomes 0, and any other value, such as 0 or 2, becomes 1.
    this.is_favorite = this.is_favorite == 1 ? 0 : 1;
    Logger.log("设置了吗");
    // data binding field id of the favorite state
    notifyPropertyChanged(4);
  }

  public void setFile_url(String file_url) {
    this.file_url = file_url;
  }

  public void setFocus_id(int focus_id) {
    this.focus_id = focus_id;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setShooting_time(long shooting_time) {
    this.shooting_time = shooting_time;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  @Override public int width() {
    return width;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Writes in the exact order the private Parcel constructor reads, so a new field must be added
    // at the same position in both.
    dest.writeInt(this.id);
    dest.writeInt(this.focus_id);
    dest.writeString(this.thumb_url);
    dest.writeString(this.file_url);
    dest.writeString(this.car_type);
    dest.writeInt(this.width);
    dest.writeInt(this.height);
    dest.writeInt(this.is_favorite);
    dest.writeFloat(this.charge_amount);
    dest.writeLong(this.extra_date);
    dest.writeLong(this.shooting_time);
  }

  private FocusMediaBean(Parcel in) {
    this.id = in.readInt();
    this.focus_id = in.readInt();
    this.thumb_url = in.readString();
    this.file_url = in.readString();
    this.car_type = in.readString();
    this.width = in.readInt();
    this.height = in.readInt();
    this.is_favorite = in.readInt();
    this.charge_amount = in.readFloat();
    this.extra_date = in.readLong();
    this.shooting_time = in.readLong();
  }

  /**
   * Since the only declared constructor is private, CREATOR is how other classes get instances
   * from a Parcel.
   */
  public static final Parcelable.Creator<FocusMediaBean> CREATOR =
      new Parcelable.Creator<FocusMediaBean>() {
        @Override public FocusMediaBean createFromParcel(Parcel source) {
          return new FocusMediaBean(source);
        }

        @Override public FocusMediaBean[] newArray(int size) {
          return new FocusMediaBean[size];
        }
      };

  /**
   * Orders ascending by shooting_time, using comparisons rather than subtraction so large long
   * values cannot overflow; for example 100 against 200 gives -1, and equal times give 0.
   */
  @Override public int compareTo(FocusMediaBean o) {
    if (shooting_time == o.shooting_time) {
      return 0;
    } else if (shooting_time > o.shooting_time) {
      return 1;
    } else {
      return -1;
    }
  }
}
