/*
 * Binds a list screen layout with a ConstraintLayout root and seven child views with ids, which
 * the base class receives as fields. The static viewsWithIds table gives each id a slot,
 * mapBindings fills an eight-slot array from the view tree, and the second constructor hands the
 * slots to the base and keeps slot 0 as the root. There are no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.weight.LoadingImageView;
import com.pritario.refresh.SmartRefreshLayout;

public class ContentListBinding extends ContentListBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Slots 1 to 7 go to the child ids and slot 0 is kept for the root, which is why 8 is
        // passed as the array size to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llBg, 1);
        viewsWithIds.put(R.id.rlv, 2);
        viewsWithIds.put(R.id.ctl, 3);
        viewsWithIds.put(R.id.iv_back, 4);
        viewsWithIds.put(R.id.tv_title, 5);
        viewsWithIds.put(R.id.vMainLoop, 6);
        viewsWithIds.put(R.id.imgLogo, 7);
    }

    public ContentListBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 8, includes, viewsWithIds));
    }

    public ContentListBinding(
            DataBindingComponent bindingComponent, View root
            , Object[] bindings
    ) {
        // Slots are passed in the order of the base constructor's parameters, not in slot order:
        // 7, 3, 6, 5, 4, 1, 2. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root
                , 0
                , (LoadingImageView) bindings[7]
                , (RelativeLayout) bindings[3]
                , (FrameLayout) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (SmartRefreshLayout) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
