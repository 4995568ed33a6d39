package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_chat_image, one picture message of a chat (ChatMessageAdapter): the row, aligned to the sender's side, and the picture.
 */
public class ItemChatImageBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;
    public final AppCompatImageView imageView;

    public ItemChatImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemChatImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
    }
}
