package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_chat_audio, one voice message of a chat (ChatMessageAdapter): the row, aligned to the sender's side, and the bubble with its length.
 */
public class ItemChatAudioBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;
    public final AppCompatTextView contentView;

    public ItemChatAudioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemChatAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.contentView = (AppCompatTextView) bindings[1];
        this.contentView.setTag(null);
    }
}
