/*
 * Data binding for a layout whose root FrameLayout is the container and whose one id-tagged child,
 * R.id.image, is a GestureImageView. The layout binds no variables, so the dirty flag is only set
 * by invalidateAll and cleared by executeBindings, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.imageview.views.GestureImageView;

public class ImagePreviewBinding extends ImageViewerBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  
  /**
   * Holds R.id.image at slot 1 of the array that mapBindings fills; the constructor reads the
   * container from slot 0.
   */
  public static final SparseIntArray viewsWithIds;
  
  /**
   * Set to 1 by the constructor's call to invalidateAll and reset to 0 by executeBindings.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.image, 1);
  }
  
  public ImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 2 views from root, matching the two casts in the next constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  
  public ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout)bindings[0], (GestureImageView)bindings[1]);
    // Clears the container's tag that mapBindings used, and links the root view back to this
    // binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean pending;
      if (this.mDirtyFlags != 0L) {
        pending = true;
      } else {
        pending = false;
      } 
      return pending;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
