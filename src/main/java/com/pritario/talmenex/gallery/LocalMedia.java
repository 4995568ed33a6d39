/*
 * Holds the metadata of one local media item (paths, names, MIME type, size, dimensions, duration
 * and selection or position state) and carries it across Parcel boundaries. writeToParcel and the
 * Parcel constructor handle each field declared here in the same order, which is what lets CREATOR
 * rebuild an equal copy, so a new field must be added at the same place in both. width(), height()
 * and getPicturePath() answer the PicturePathBean overrides from the public fields.
 */
package com.pritario.talmenex.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritario.talmenex.model.PicturePathBean;

/**
 * 图片属性
 */
public class LocalMedia extends PicturePathBean {
        public long id;
        public String path;
        public String fileName;
        public String mimeType;
        public String bucketName;
        public String displayName;
        public long size;
        public boolean compressed;
        public int type;
        public String remoteUrl;
        public int status;
        public boolean cropped;
        public boolean original;
        public String compressPath;
        public String outputPath;
        public int width;
        public int height;

        @Override
        public int width() {
                return width;
        }

        @Override
        public int height() {
                return height;
        }

        /**
         * 播放时长
         */
        public long durationMillis;
        public boolean checked;
        public int dataType;
        public String thumbnailPath;
        /**
         * A value of -1 means the item has not been given a list or group position; it is kept as
         * -1 through parcelling.
         */
        public int position = -1;
        public int groupPosition = -1;
        public boolean fromCamera;
        /**
         * A value of -1 means no modification time is known.
         */
        public long modifiedTime = -1;
        public boolean hidden;


        public LocalMedia() {
        }


        public String getOutputPath() {
                return outputPath;
        }

        public String getPath() {
                return path;
        }

        @Override
        public String getPicturePath() {
                return path;
        }

        /**
         * 传送自定义Parcelable对象的时候需要写此方法
         * 内容描述接口，基本不用管
         */
        @Override
        public int describeContents() {
                // 0 means the parcelled data holds no file descriptors.
                return 0;
        }

        /**
         * 将我们的对象中的数据写入到Parcel ( 容器) 进行封装
         * 写入接口函数，打包
         *
         * @param dest  一个Parcel(容器)对象，数据将被写入到该对象中
         * @param flags Parcel(容器)如何返回自己的标志：0或1
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
                // This write order is the wire format; the Parcel constructor reads the same
                // sequence, and a mismatch would shift every later field.
                dest.writeLong(this.id);
                // String fields may be null: writeString records null and readString gives it back
                // as null.
                dest.writeString(this.path);
                dest.writeString(this.fileName);
                dest.writeString(this.mimeType);
                dest.writeString(this.bucketName);
                dest.writeString(this.displayName);
                dest.writeString(this.thumbnailPath);
                dest.writeLong(this.size);
                // Booleans go out as one byte, 1 or 0, and are read back with != 0, so any nonzero
                // byte means true.
                dest.writeByte(this.compressed ? (byte) 1 : (byte) 0);
                dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
                dest.writeInt(this.type);
                dest.writeInt(this.dataType);
                dest.writeString(this.remoteUrl);
                dest.writeInt(this.status);
                dest.writeByte(this.cropped ? (byte) 1 : (byte) 0);
                dest.writeInt(this.width);
                dest.writeInt(this.height);
                dest.writeLong(this.durationMillis);
                dest.writeByte(this.original ? (byte) 1 : (byte) 0);
                dest.writeString(this.outputPath);
                dest.writeString(this.compressPath);
                dest.writeInt(this.position);
                dest.writeInt(this.groupPosition);
                dest.writeByte(this.fromCamera ? (byte) 1 : (byte) 0);
                dest.writeLong(this.modifiedTime);
                dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads must follow writeToParcel exactly, field for field and type for type.
         */
        public LocalMedia(Parcel in) {
                this.id = in.readLong();
                this.path = in.readString();
                this.fileName = in.readString();
                this.mimeType = in.readString();
                this.bucketName = in.readString();
                this.displayName = in.readString();
                this.thumbnailPath = in.readString();
                this.size = in.readLong();
                this.compressed = in.readByte() != 0;
                this.checked = in.readByte() != 0;
                this.type = in.readInt();
                this.dataType = in.readInt();
                this.remoteUrl = in.readString();
                this.status = in.readInt();
                this.cropped = in.readByte() != 0;
                this.width = in.readInt();
                this.height = in.readInt();
                this.durationMillis = in.readLong();
                this.original = in.readByte() != 0;
                this.outputPath = in.readString();
                this.compressPath = in.readString();
                this.position = in.readInt();
                this.groupPosition = in.readInt();
                this.fromCamera = in.readByte() != 0;
                this.modifiedTime = in.readLong();
                this.hidden = in.readByte() != 0;
        }

        /**
         * Parcelable needs this static CREATOR; LocalMediaFolder also passes it to
         * createTypedArrayList to rebuild its images list.
         */
        public static final Parcelable.Creator<LocalMedia> CREATOR = new Parcelable.Creator<LocalMedia>() {
                @Override
                public LocalMedia createFromParcel(Parcel source) {
                        return new LocalMedia(source);
                }

                @Override
                public LocalMedia[] newArray(int size) {
                        return new LocalMedia[size];
                }
        };
}
