package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_posts_photo_title (the title row above post photos). No screen reads its views;
 * it only keeps the root.
 */
public class ItemPostsPhotoTitleBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public ItemPostsPhotoTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemPostsPhotoTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
