/*
 * Builds a reply row's binding: mapBindings fills thirteen slots, slots 0 to 10 go to the
 * comment-row superclass and slots 11 and 12 become the reply arrow and the replied-to name. A
 * dirty-flag word makes the data binding runtime see one pending pass after construction, and that
 * pass only clears the flag without touching any view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.AuthHeadImageView;

/**
 * Binding for item_comment_child, a reply row of CommentAdapter: the comment row's views plus the
 * arrow and the name of the user replied to.
 */
public class ItemCommentChildBinding extends CommentItemBinding {

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public final AppCompatImageView ivReplyArrow;
    public final AppCompatTextView tvToUser;

    public ItemCommentChildBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private ItemCommentChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AlphaTextView) bindings[4], (AppCompatTextView) bindings[5],
                (AuthHeadImageView) bindings[1], (ConstraintLayout) bindings[0], (FrameLayout) bindings[8],
                (LinearLayout) bindings[2], (AlphaImageView) bindings[9], (AlphaTextView) bindings[10],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AlphaTextView) bindings[3]);
        ivReplyArrow = (AppCompatImageView) bindings[11];
        tvToUser = (AppCompatTextView) bindings[12];
        // Clears the binding tag of every slot, root included, after the views are held in fields;
        // setRootTag then links the root view back to this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for any id, so a caller setting a variable is told it was taken even though
     * nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
