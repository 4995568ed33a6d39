package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_screen_car_top (the top row of the car filter). No screen reads its views; it
 * only keeps the root.
 */
public class ItemScreenCarTopBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public ItemScreenCarTopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemScreenCarTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
