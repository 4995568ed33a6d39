/*
 * Exposes an inflated reply row as a MainContentBinding. mapBindings fills 13 slots from the
 * views' binding tags, and the private constructor hands them to the parent's fields. It then
 * clears each view's plain tag, attaches this binding to the root and calls invalidateAll to start
 * the data binding cycle. executeBindings binds nothing, so the views show only what code writes
 * to the fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.AlphaTextView;

/**
 * Binding for item_posts_reply, a reply row under a post comment (ReplyViewHolder reads it as
 * MainContentBinding): avatar, name, author tag, arrow and target name, content, time, reply label
 * and the like area.
 */
public class ItemPostsReplyBinding extends MainContentBinding {

    /**
     * Nonzero while a rebind is pending. It starts with every bit set, invalidateAll narrows it to
     * 0x1 in the constructor, and executeBindings sets it to 0; it is read and written under this
     * binding's lock.
     */
    public long mDirtyFlags = -1L;

    public ItemPostsReplyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private ItemPostsReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, null, (AlphaTextView) bindings[3], (View) bindings[12],
                (AppCompatTextView) bindings[6], null, null, (RelativeLayout) bindings[1],
                (ConstraintLayout) bindings[0], (FrameLayout) bindings[9], null,
                (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[11],
                (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AlphaTextView) bindings[2]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Lets a lookup of the binding from the root view return this instance.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since executeBindings reads no variables.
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
