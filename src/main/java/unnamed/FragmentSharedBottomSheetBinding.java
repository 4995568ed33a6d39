/*
 * With one slot and no id or include table, mapBindings fills only slot 0. The constructor casts
 * that root to LinearLayout, so the layout's root must be one.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_shared_bottom_sheet. No screen reads its views; it only keeps the root.
 */
public class FragmentSharedBottomSheetBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public FragmentSharedBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentSharedBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
