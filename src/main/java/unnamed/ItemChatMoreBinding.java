/*
 * Collects the icon and title views of one menu-grid cell into fields, by slot, once at
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_chat_more, one action of the chat's menu grid (FuncItemAdapter): icon and title.
 */
public class ItemChatMoreBinding extends PlainLayoutBinding {

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;

    public ItemChatMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root; with no id table, slots 1 and 2 come only from the views' binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemChatMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.iconView = (AppCompatImageView) bindings[1];
        this.titleView = (AppCompatTextView) bindings[2];
        // Clears the binding tags that mapBindings read; the fields keep the references.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
    }
}
