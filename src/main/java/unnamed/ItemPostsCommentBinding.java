/*
 * Binds one comment row of item_posts_comment and keeps the data-binding bookkeeping, though it
 * has no variables to apply. mapBindings places fourteen views by id into a fifteen-slot array.
 * The private constructor hands them to the superclass in that class's parameter order, clears one
 * tag, registers the binding on the root and marks it dirty. executeBindings then only clears the
 * dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;

/**
 * Binding for item_posts_comment, one comment under a post: head, name, author tag, text, time,
 * reply label and the like button with its count.
 */
public class ItemPostsCommentBinding extends ScreenCarLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.header_frame, 2);
        sViewsWithIds.put(R.id.horizon_layout, 3);
        sViewsWithIds.put(R.id.text_cancel, 4);
        sViewsWithIds.put(R.id.text_primary, 5);
        sViewsWithIds.put(R.id.container_frame, 6);
        sViewsWithIds.put(R.id.icon_image, 7);
        sViewsWithIds.put(R.id.text_confirm, 8);
        sViewsWithIds.put(R.id.text_title, 9);
        sViewsWithIds.put(R.id.text_subtitle, 10);
        sViewsWithIds.put(R.id.text_reset, 11);
        sViewsWithIds.put(R.id.btn_primary, 12);
        sViewsWithIds.put(R.id.btn_confirm1, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemPostsCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemPostsCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 12,
        // and the root in slot 0 comes eighth. Each cast must match the layout's view at that id,
        // and swapping two arguments of the same type would still compile.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[12]
                , (AlphaTextView) bindings[5]
                , (View) bindings[14]
                , (AppCompatTextView) bindings[9]
                , (AppCompatImageView) bindings[13]
                , (FrameLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (AlphaImageView) bindings[7]
                , (AlphaTextView) bindings[8]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[10]
                , (AlphaTextView) bindings[4]
        );
        // Cleared before setRootTag, so if this view is the root, the binding tag set next is not
        // wiped.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    /**
     * No observable fields are tracked (the local field count passed up is 0), so no change ever
     * calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
