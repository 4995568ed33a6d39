package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_information_like (the like block of a post). No screen reads its views; it
 * only keeps the root.
 */
public class LayoutInformationLikeBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public LayoutInformationLikeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LayoutInformationLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
