package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_chat_audio; no screen reads its views.
 */
public class ItemChatAudioBinding extends PlainLayoutBinding {

    public ItemChatAudioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
