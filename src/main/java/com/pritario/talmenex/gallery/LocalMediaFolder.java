/*
 * Describes one media folder (bucket id, name, cover path, counts, UI state and its LocalMedia
 * items) and flattens all of it into a Parcel. The images travel through writeTypedList and come
 * back through LocalMedia.CREATOR, so each item is parcelled in LocalMedia's own field order
 * inside the folder's fixed order.
 */
package com.pritario.talmenex.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册对象
 */

public class LocalMediaFolder implements Parcelable {
   /**
    * A value of -1 for bucketId or position means it has not been assigned.
    */
   public long bucketId = -1;
   public String name;
   public String firstImagePath;
   public int totalCount;
   public int checkedCount;
   public boolean checked;
   public int position = -1;
   public boolean selected;
   /**
    * Starts empty so items can be added without a null check; after unparcelling it is the list
    * built by createTypedArrayList.
    */
   public List<LocalMedia> images = new ArrayList<>();
   public int sortOrder;
   public boolean hiddenFlag;
   public boolean expanded;//是否已展开

   public LocalMediaFolder() {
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
      dest.writeLong(this.bucketId);
      dest.writeString(this.name);
      dest.writeString(this.firstImagePath);
      dest.writeInt(this.totalCount);
      dest.writeInt(this.checkedCount);
      dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
      dest.writeInt(this.position);
      dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
      // writeTypedList writes the count and then each item through its writeToParcel; a null list
      // is written as -1 and read back as null.
      dest.writeTypedList(this.images);
      dest.writeInt(this.sortOrder);
      dest.writeByte(this.hiddenFlag ? (byte) 1 : (byte) 0);
      dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
   }

   /**
    * Reads in exactly the order writeToParcel wrote.
    */
   public LocalMediaFolder(Parcel in) {
      this.bucketId = in.readLong();
      this.name = in.readString();
      this.firstImagePath = in.readString();
      this.totalCount = in.readInt();
      this.checkedCount = in.readInt();
      this.checked = in.readByte() != 0;
      this.position = in.readInt();
      this.selected = in.readByte() != 0;
      this.images = in.createTypedArrayList(LocalMedia.CREATOR);
      this.sortOrder = in.readInt();
      this.hiddenFlag = in.readByte() != 0;
      this.expanded = in.readByte() != 0;
   }

   public static final Creator<LocalMediaFolder> CREATOR = new Creator<LocalMediaFolder>() {
      @Override
      public LocalMediaFolder createFromParcel(Parcel source) {
         return new LocalMediaFolder(source);
      }

      @Override
      public LocalMediaFolder[] newArray(int size) {
         return new LocalMediaFolder[size];
      }
   };
}
