/*
 * Gives typed access to one grid cell of item_good_focus: mapBindings finds the image by its id
 * through sViewsWithIds, and the constructor keeps the root frame and that image.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_good_focus, one focus photo of a model in GoodFocusAdapter's grid.
 */
public class ItemGoodFocusBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 must match the cast in the private constructor; slot 0 is always the root, so the
        // array size passed below is 2.
        sViewsWithIds.put(R.id.good_focus_image, 1);
    }

    public final FrameLayout container;
    public final ImageView image;

    public ItemGoodFocusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemGoodFocusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The layout's root must itself be a FrameLayout, or this cast throws ClassCastException.
        this.container = (FrameLayout) bindings[0];
        this.image = (ImageView) bindings[1];
    }
}
