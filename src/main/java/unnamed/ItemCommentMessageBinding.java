/*
 * Binds a comment-message row: mapBindings walks the inflated layout into sixteen slots, using
 * sViewsWithIds to place each identified view, and the private constructor hands fifteen of them
 * to the ItemDetailBinding superclass while keeping the root as rootLayout. A dirty-flag word
 * tracks whether a binding pass is pending; invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it without changing any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.R;

/**
 * Binding for item_comment_message, one "commented on / replied to you" message: head, name,
 * author tag, text, time, the commented content and the post cover.
 */
public class ItemCommentMessageBinding extends ItemDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must stay below the 16 passed to mapBindings and match the indices read in
        // the constructor; for example divider maps to 15 and is passed as the third view.
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.close_icon, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.action_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.count_text, 7);
        sViewsWithIds.put(R.id.name_text, 8);
        sViewsWithIds.put(R.id.avatar_image, 9);
        sViewsWithIds.put(R.id.divider_layout, 10);
        sViewsWithIds.put(R.id.share_icon, 11);
        sViewsWithIds.put(R.id.date_text, 12);
        sViewsWithIds.put(R.id.leading_icon, 13);
        sViewsWithIds.put(R.id.price_text, 14);
        sViewsWithIds.put(R.id.divider, 15);
    }

    /**
     * All bits are set at start, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public ItemCommentMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemCommentMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order: slot 13, leading_icon,
        // comes first and slot 5, action_text, comes last.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[13]
                , (AlphaTextView) bindings[6]
                , (View) bindings[15]
                , (AlphaImageView) bindings[9]
                , (AlphaTextView) bindings[14]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (FrameLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (DividersLinearLayout) bindings[10]
                , (AppCompatTextView) bindings[12]
                , (AppCompatImageView) bindings[11]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AlphaTextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; setRootTag then marks the root as belonging to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
