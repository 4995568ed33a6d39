package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_posts_video_contetnt (the video block of a post). No screen reads its views; it
 * only keeps the root.
 */
public class ItemPostsVideoContetntBinding extends PlainLayoutBinding {

    public final FrameLayout rootLayout;

    public ItemPostsVideoContetntBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemPostsVideoContetntBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
    }
}
