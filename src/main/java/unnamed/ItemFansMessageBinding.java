/*
 * Gathers a new-fan row's seven child views into fields: with no id table, mapBindings fills slots
 * 1 to 7 from the views' binding tags, and the private constructor casts each one into its field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.AuthHeadImageView;
import com.pritario.talmenex.weight.FollowButton;

/**
 * Binding for item_fans_message, one new-fan notice (FollowListAdapter): the fan's head and name, the notice and its time, an unread dot, follow back and remove.
 */
public class ItemFansMessageBinding extends PlainLayoutBinding {

    public final AuthHeadImageView headView;
    public final AppCompatTextView userName;
    public final AppCompatTextView contentView;
    public final AppCompatTextView timeView;
    public final View unreadView;
    public final FollowButton followButton;
    public final AlphaTextView removeButton;

    public ItemFansMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ItemFansMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.headView = (AuthHeadImageView) bindings[1];
        this.userName = (AppCompatTextView) bindings[2];
        this.contentView = (AppCompatTextView) bindings[3];
        this.timeView = (AppCompatTextView) bindings[4];
        this.unreadView = (View) bindings[5];
        this.followButton = (FollowButton) bindings[6];
        this.removeButton = (AlphaTextView) bindings[7];
        // Starts at 1 so the root's tag stays; each of slots 1 to 7 has its binding tag cleared
        // once the fields hold the views, and an empty slot would throw NullPointerException here.
        for (int i = 1; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
    }
}
