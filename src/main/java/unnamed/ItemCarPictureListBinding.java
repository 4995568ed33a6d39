/*
 * Binds the picture cell's image view: the public constructor has mapBindings walk the inflated
 * root into a two-slot array, and the private constructor keeps slot 1 as image.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_car_picture_list, one picture cell of the car picture list.
 */
public class ItemCarPictureListBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 here, the array size 2 passed to mapBindings and the bindings[1] read below must
        // change together.
        sViewsWithIds.put(R.id.image, 1);
    }

    public final AppCompatImageView image;

    public ItemCarPictureListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemCarPictureListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.image = (AppCompatImageView) bindings[1];
    }
}
