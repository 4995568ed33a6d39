package unnamed;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter over a media store cursor: one row per cursor row, with the row's _ID as the
 * stable item id. The cursor is moved to the bound row before onBindViewHolder(holder, cursor,
 * position) runs, so the holder reads the row the cursor is on.
 */
public abstract class BaseRecyclerAdapter3<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public Cursor cursor;
    public int rowIdColumn = -1;

    public BaseRecyclerAdapter3() {
        setHasStableIds(true);
    }

    public abstract void onBindViewHolder(VH holder, Cursor cursor, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!isDataValid(cursor)) {
            throw new IllegalStateException("Cannot bind view holder when cursor is in invalid state.");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position + " when trying to bind view holder");
        }
        onBindViewHolder(holder, cursor, position);
    }

    @Override
    public int getItemCount() {
        return isDataValid(cursor) ? cursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        if (!isDataValid(cursor)) {
            throw new IllegalStateException("Cannot lookup item id when cursor is in invalid state.");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Could not move cursor to position " + position + " when trying to get an item id");
        }
        return cursor.getLong(rowIdColumn);
    }

    /**
     * Replaces the cursor without closing the old one (its loader owns it). A null cursor empties
     * the list.
     */
    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        if (newCursor != null) {
            cursor = newCursor;
            rowIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
            notifyDataSetChanged();
        } else {
            notifyItemRangeRemoved(0, getItemCount());
            cursor = null;
            rowIdColumn = -1;
        }
    }

    public Cursor getCursor() {
        return cursor;
    }

    public boolean isDataValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }

    public int getRowIdColumn() {
        return rowIdColumn;
    }
}
