/*
 * Holds one MediaStore row, an image or a video, and can be parcelled to pass selections between
 * screens. The constructor derives the content Uri from the id and the MIME type, so the Uri is
 * rebuilt rather than written when parcelled. Equality and hashing use only the id and that Uri.
 * It also provides the path and dimensions that PicturePathBean asks for.
 */
package com.pritario.talmenex.gallery.aa;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.pritario.talmenex.model.PicturePathBean;

/**
 * 相册中的一张图片或一个视频（MediaStore 的一行）
 */
public class Item extends PicturePathBean {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    /**
     * 视频时长，毫秒；图片为 0
     */
    public final long duration;
    public final String filePath;
    public final int width;
    public final int height;

    public Item(long id, String mimeType, long size, long duration, String filePath, int width, int height) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.filePath = filePath;
        this.width = width;
        this.height = height;
        // A MIME type starting with "video" selects the video collection; anything else, null
        // included, selects the images collection. For example, id 42 with video/mp4 gives the
        // video collection Uri with /42 appended.
        Uri contentUri = isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.uri = ContentUris.withAppendedId(contentUri, id);
    }

    /**
     * Reads the row the cursor is on; the columns are those MediaLoaderFactory queries.
     */
    public static Item fromCursor(Cursor cursor) {
        // Columns are looked up by name, so the query's column order does not matter; "duration"
        // is given as a literal name.
        return new Item(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                cursor.getLong(cursor.getColumnIndex("duration")),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)),
                cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH)),
                cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT)));
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public String getPicturePath() {
        return filePath;
    }

    @Override
    public int width() {
        return width;
    }

    @Override
    public int height() {
        return height;
    }

    /**
     * Two items are the same media when id and uri match, so a selection survives the parcel round trip.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        Item other = (Item) obj;
        // MIME type, size and path are ignored, so two reads of the same row compare equal.
        return id == other.id && uri.equals(other.uri);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal items produce equal hashes.
        return 31 * Long.valueOf(id).hashCode() + uri.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in constructor argument order, which createFromParcel reads back in the same
        // order. The uri is not written because the constructor derives it again.
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(filePath);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in.readLong(), in.readString(), in.readLong(), in.readLong(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
