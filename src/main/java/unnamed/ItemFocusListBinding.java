/*
 * Binds one focus thumbnail: mapBindings places the image and the overlay in slots 1 and 2, which
 * the private constructor casts into fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_focus_list, one media thumbnail of a focus post.
 */
public class ItemFocusListBinding extends PlainLayoutBinding {

    /**
     * Gives each view id its slot in the mapBindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.thumbnail_image, 1);
        sViewsWithIds.put(R.id.thumbnail_overlay, 2);
    }

    public final AppCompatImageView thumbnailImage;
    public final View thumbnailOverlay;

    public ItemFocusListBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots, and slot 0 is never read here; only slots 1 and 2 become
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemFocusListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A layout whose view types differ from these casts throws ClassCastException during
        // construction.
        this.thumbnailImage = (AppCompatImageView) bindings[1];
        this.thumbnailOverlay = (View) bindings[2];
    }
}
