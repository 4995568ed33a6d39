/*
 * Maps the views of one media picker cell into fields for the code that fills them in. The static
 * table gives each view id a slot from 1 to 7, mapBindings fills an array of 8 with the root in
 * slot 0, and the private constructor casts each slot to its field type.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.SquareRelativeLayout;

/**
 * Binding for item_album: one cell of the media picker grid (picture, selection mask, numbered
 * check, gif / long-picture tags and the video duration).
 */
public class ItemAlbumBinding extends PlainLayoutBinding {

    /**
     * Shared by every instance and filled once in the static block; each slot number must match
     * the index the constructor reads for that view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.album_image, 1);
        sViewsWithIds.put(R.id.album_mask, 2);
        sViewsWithIds.put(R.id.album_check_area, 3);
        sViewsWithIds.put(R.id.album_check, 4);
        sViewsWithIds.put(R.id.album_gif, 5);
        sViewsWithIds.put(R.id.album_long_image, 6);
        sViewsWithIds.put(R.id.album_duration, 7);
    }

    public final SquareRelativeLayout rootLayout;
    public final AppCompatImageView imageView;
    public final View maskView;
    public final FrameLayout checkArea;
    public final AppCompatTextView checkView;
    public final AppCompatTextView gifTag;
    public final AppCompatTextView longImageTag;
    public final AppCompatTextView durationText;

    public ItemAlbumBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A slot that does not hold the cast type fails here with a ClassCastException when the
        // binding is made.
        this.rootLayout = (SquareRelativeLayout) bindings[0];
        this.imageView = (AppCompatImageView) bindings[1];
        this.maskView = (View) bindings[2];
        this.checkArea = (FrameLayout) bindings[3];
        this.checkView = (AppCompatTextView) bindings[4];
        this.gifTag = (AppCompatTextView) bindings[5];
        this.longImageTag = (AppCompatTextView) bindings[6];
        this.durationText = (AppCompatTextView) bindings[7];
    }
}
