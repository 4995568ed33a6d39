/*
 * Binds an image with an icon and runs its own dirty-flag cycle: construction marks the binding
 * dirty and requests a rebind, and executeBindings only clears the flag because the layout has no
 * variables or expressions.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.talmenex.R;

/**
 * Binding for item_image, an image with an icon over it. ItemImageBinding3 (item_map_head) holds
 * the same two image views and builds on the field constructor.
 */
public class ItemImageBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
    }

    /**
     * Starts with all bits set, so the binding counts as pending before the constructor calls
     * invalidateAll, which sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public final AppCompatImageView imageView;
    public final AppCompatImageView iconView;

    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, so onFieldChange is
        // never given a field to report.
        this(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
        // Clears the root's tag after mapBindings has read it; setRootTag then links the root view
        // to this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemImageBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView imageView, AppCompatImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.iconView = iconView;
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's lock, so
        // hasPendingBindings sees the latest value.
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
        // Nothing is observed, so returning false never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Once the flag is cleared, hasPendingBindings returns false until invalidateAll runs
        // again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
