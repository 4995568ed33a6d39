package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_chat_text; no screen reads its views.
 */
public class ItemChatTextBinding extends PlainLayoutBinding {

    public ItemChatTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
