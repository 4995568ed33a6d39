package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_conversation_list; no screen reads its views.
 */
public class ItemConversationListBinding extends PlainLayoutBinding {

    public ItemConversationListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
