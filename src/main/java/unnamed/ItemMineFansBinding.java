/*
 * Binds one user row of item_mine_fans to seven typed fields, from the head image to the remove
 * button. mapBindings fills slots 1 to 7 of an eight-slot array from binding tags. The private
 * constructor casts them in slot order and clears those tags afterwards.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.AuthHeadImageView;
import com.pritario.talmenex.weight.FollowButton;

/**
 * Binding for item_mine_fans, one user of a follows / fans / search list (UserListAdapter): head, name, introduction, follow button and, on the own fans list, remove.
 */
public class ItemMineFansBinding extends PlainLayoutBinding {

    public final AuthHeadImageView headView;
    public final AppCompatTextView userName;
    public final AppCompatTextView contentView;
    public final AppCompatTextView timeView;
    public final View unreadView;
    public final FollowButton followButton;
    public final AlphaTextView removeButton;

    public ItemMineFansBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 8: the root in slot 0 plus the seven tagged views. Each view must be tagged,
        // or its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ItemMineFansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.headView = (AuthHeadImageView) bindings[1];
        this.userName = (AppCompatTextView) bindings[2];
        this.contentView = (AppCompatTextView) bindings[3];
        this.timeView = (AppCompatTextView) bindings[4];
        this.unreadView = (View) bindings[5];
        this.followButton = (FollowButton) bindings[6];
        this.removeButton = (AlphaTextView) bindings[7];
        // Clears tags only after every field is set; starting at 1 leaves the root's tag
        // untouched.
        for (int i = 1; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
    }
}
