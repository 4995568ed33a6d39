package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_gallery_bottom: one picked picture in the strip under the big-picture pager,
 * with its delete button; the row is highlighted while its picture is on screen.
 */
public class ItemGalleryBottomBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gallery_bottom_image, 1);
        sViewsWithIds.put(R.id.gallery_bottom_delete, 2);
    }

    public final FrameLayout itemLayout;
    public final AppCompatImageView imageView;
    public final AppCompatImageView deleteButton;

    public ItemGalleryBottomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemGalleryBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.itemLayout = (FrameLayout) bindings[0];
        this.imageView = (AppCompatImageView) bindings[1];
        this.deleteButton = (AppCompatImageView) bindings[2];
    }
}
