package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_chat_image; no screen reads its views.
 */
public class ItemChatImageBinding extends PlainLayoutBinding {

    public ItemChatImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
