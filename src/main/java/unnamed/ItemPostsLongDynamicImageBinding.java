package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_posts_long_dynamic_image (an image block of a long post): the root sized to the
 * image, the image and a placeholder shown until the bitmap arrives.
 */
public class ItemPostsLongDynamicImageBinding extends ViewDataBinding {

    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;
    public final FrameLayout touchLayout;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView closeImage;

    public ItemPostsLongDynamicImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemPostsLongDynamicImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.touchLayout = rootLayout;
        this.coverImage = (AppCompatImageView) bindings[1];
        this.closeImage = (AppCompatImageView) bindings[2];
        this.coverImage.setTag(null);
        this.closeImage.setTag(null);
        this.rootLayout.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no variables, so there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
}
