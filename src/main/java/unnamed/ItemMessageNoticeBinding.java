/*
 * Gives the notice adapter typed access to six views of one message centre entry. With no id map,
 * mapBindings fills slots 1 to 6 of a seven-slot array from the binding tags on those views. The
 * private constructor casts them and then clears the tags.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_message_notice, one entry of the message centre (NoticeMessageAdapter): icon,
 * title, unread count, and the newest message with its time.
 */
public class ItemMessageNoticeBinding extends PlainLayoutBinding {

    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView count;
    public final LinearLayout timeContainer;
    public final AppCompatTextView message;
    public final AppCompatTextView time;

    public ItemMessageNoticeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemMessageNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.icon = (AppCompatImageView) bindings[1];
        this.title = (AppCompatTextView) bindings[2];
        this.count = (AppCompatTextView) bindings[3];
        this.timeContainer = (LinearLayout) bindings[4];
        this.message = (AppCompatTextView) bindings[5];
        this.time = (AppCompatTextView) bindings[6];
        // Runs after the casts; every one of the six slots must be filled, because a null slot
        // makes setTag throw.
        for (int i = 1; i < 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
    }
}
