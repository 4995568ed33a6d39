/*
 * Finds the image of one cover strip cell. mapBindings fills a 2-slot array with
 * select_cover_image in slot 1, and the private constructor casts the slots into rootLayout and
 * coverImage.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_select_cover: one cell of the cover strip.
 */
public class ItemSelectCoverBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.select_cover_image, 1);
    }

    public final FrameLayout rootLayout;
    public final AppCompatImageView coverImage;

    public ItemSelectCoverBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSelectCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        // coverImage is the only child view mapped, so any other view in the cell is reached only
        // through rootLayout.
        this.coverImage = (AppCompatImageView) bindings[1];
    }
}
