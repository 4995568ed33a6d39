package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_chat_location; no screen reads its views.
 */
public class ItemChatLocationBinding extends PlainLayoutBinding {

    public ItemChatLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
