/*
 * Binds an inflated layout to the typed views that CardBindingBase2 expects. mapBindings fills a
 * ten-slot array: slot 0 holds the root, and slots 1 to 9 hold the views whose ids appear in
 * sViewsWithIds. The second constructor casts each slot into the base constructor. There are no
 * variables or expressions, so the dirty flag only records whether a rebind was requested:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it in between.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.weight.FollowButton;

public class CardBinding2 extends CardBindingBase2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, so these slot numbers must match the
     * indexes cast in the second constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296871, 1);
        sViewsWithIds.put(2131296699, 2);
        sViewsWithIds.put(2131296801, 3);
        sViewsWithIds.put(2131296372, 4);
        sViewsWithIds.put(2131296448, 5);
        sViewsWithIds.put(2131297535, 6);
        sViewsWithIds.put(2131296766, 7);
        sViewsWithIds.put(2131296451, 8);
        sViewsWithIds.put(2131296659, 9);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll call replaces it with 1;
     * every read and write happens under the instance lock.
     */
    public long dirtyFlags = -1L;
    public final DividersLinearLayout root;

    public CardBinding2(DataBindingComponent bindingComponent, View root) {
        // The size 10 must stay one more than the highest slot in sViewsWithIds, or mapBindings
        // has no room for slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (View) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (FollowButton) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (FrameLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (AlphaTextView) bindings[6]
            );
        this.root = (DividersLinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only once every view field is assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
