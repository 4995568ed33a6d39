package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_message_notice; no screen reads its views.
 */
public class ItemMessageNoticeBinding extends PlainLayoutBinding {

    public ItemMessageNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
