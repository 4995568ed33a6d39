/*
 * Binds one order thumbnail: the root frame fills slot 0 and the image fills slot 1 of the
 * mapBindings array.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_order_img, one goods thumbnail of an order.
 */
public class ItemOrderImgBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.thumb_image, 1);
    }

    public final FrameLayout itemLayout;
    public final AppCompatImageView thumbImage;

    public ItemOrderImgBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers slot 0 for the root and slot 1 for thumb_image, the only entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemOrderImgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // These casts must match the layout's view types, or construction throws
        // ClassCastException.
        this.itemLayout = (FrameLayout) bindings[0];
        this.thumbImage = (AppCompatImageView) bindings[1];
    }
}
