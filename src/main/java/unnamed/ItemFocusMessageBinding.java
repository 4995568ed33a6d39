/*
 * Wraps an inflated item_focus_message row so an adapter can reach its six views through typed
 * final fields. The public constructor has mapBindings walk the tree into a seven-slot array with
 * the root in slot 0. The private constructor casts slots 1 to 6 into the fields, then clears each
 * view's tag.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.weight.AuthHeadImageView;

/**
 * Binding for item_focus_message, one focus-photo notice (FocusMessageAdapter): who, what, when,
 * an unread dot and the photo.
 */
public class ItemFocusMessageBinding extends PlainLayoutBinding {

    public final AuthHeadImageView headView;
    public final AppCompatTextView userName;
    public final AppCompatTextView contentView;
    public final AppCompatTextView timeView;
    public final View unreadView;
    public final AppCompatImageView coverView;

    public ItemFocusMessageBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, mapBindings can place only views that carry binding tags, so all six
        // must be tagged in the layout; an untagged one leaves its slot null and the setTag loop
        // below throws.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemFocusMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.headView = (AuthHeadImageView) bindings[1];
        this.userName = (AppCompatTextView) bindings[2];
        this.contentView = (AppCompatTextView) bindings[3];
        this.timeView = (AppCompatTextView) bindings[4];
        this.unreadView = (View) bindings[5];
        this.coverView = (AppCompatImageView) bindings[6];
        // Runs only after every field is set; starting at 1 leaves the root in slot 0 alone.
        for (int i = 1; i < 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
    }
}
