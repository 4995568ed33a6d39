package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.imageview.ScaleImageView;
import com.pritario.talmenex.R;

/**
 * Binding for item_posts_view_picture, one page of the post picture viewer: a zoomable image in a
 * frame. PicturePreviewAdapter inflates it without binding and finds the same views by id.
 */
public class ItemPostsViewPictureBinding extends PlainLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    public final FrameLayout rootLayout;
    public final FrameLayout container;
    public final ScaleImageView image;

    public ItemPostsViewPictureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemPostsViewPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.container = (FrameLayout) bindings[1];
        this.image = (ScaleImageView) bindings[2];
    }
}
