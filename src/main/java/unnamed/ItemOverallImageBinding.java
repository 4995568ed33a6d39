/*
 * Binds the overall picture row: mapBindings puts the ImageView360 in slot 1, and the constructor
 * casts it into a field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.ImageView360;
import com.pritario.talmenex.R;

/**
 * Binding for item_overall_image, the overall (360) picture row of the car picture list.
 */
public class ItemOverallImageBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.overall_image_view, 1);
    }

    public final ImageView360 overallImageView;

    public ItemOverallImageBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 leaves slot 0 unread and covers slot 1 for overall_image_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemOverallImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // If the layout's view is not an ImageView360, this cast throws ClassCastException.
        this.overallImageView = (ImageView360) bindings[1];
    }
}
