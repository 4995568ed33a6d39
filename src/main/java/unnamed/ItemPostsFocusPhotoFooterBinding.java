package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_posts_focus_photo_footer (the end row under a focus photo list). No screen
 * reads its views; it only keeps the root.
 */
public class ItemPostsFocusPhotoFooterBinding extends PlainLayoutBinding {

    public final FrameLayout rootLayout;

    public ItemPostsFocusPhotoFooterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemPostsFocusPhotoFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
    }
}
