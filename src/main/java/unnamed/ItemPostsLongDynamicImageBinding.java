package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_posts_long_dynamic_image (an image block of a long post): the root sized to the
 * image, the image and a placeholder shown until the bitmap arrives.
 */
public class ItemPostsLongDynamicImageBinding extends PlainLayoutBinding {

    public final FrameLayout rootLayout;
    public final FrameLayout touchLayout;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView closeImage;

    public ItemPostsLongDynamicImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemPostsLongDynamicImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.touchLayout = rootLayout;
        this.coverImage = (AppCompatImageView) bindings[1];
        this.closeImage = (AppCompatImageView) bindings[2];
        this.coverImage.setTag(null);
        this.closeImage.setTag(null);
    }
}
