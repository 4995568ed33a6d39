package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_chat_more; no screen reads its views.
 */
public class ItemChatMoreBinding extends PlainLayoutBinding {

    public ItemChatMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
