package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.pritario.base.BaseApplication;
import com.pritario.talmenex.gallery.model.Album;

/**
 * Cursor loaders over MediaStore, newest first, with the columns Item.fromCursor reads.
 */
public class MediaLoaderFactory {

    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    public static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            "duration",
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT};
    public static final String ORDER_BY = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

    /**
     * Every video on the device (the video picker).
     */
    public static CursorLoader newDefaultInstance() {
        return new CursorLoader(BaseApplication.context, QUERY_URI, PROJECTION,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0",
                new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)}, ORDER_BY);
    }

    /**
     * The pictures of one album; the all-pictures album has no bucket condition. The camera cell is
     * not part of the cursor, so capture changes nothing here.
     */
    public static CursorLoader newInstance(Context context, Album album, boolean capture) {
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0";
        String[] args = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
        if (!album.isAll()) {
            selection += " AND bucket_id=?";
            args = new String[]{args[0], album.id};
        }
        return new CursorLoader(context, QUERY_URI, PROJECTION, selection, args, ORDER_BY);
    }
}
