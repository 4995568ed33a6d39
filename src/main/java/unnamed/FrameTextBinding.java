/*
 * Binds a layout with a root FrameLayout and one AppCompatTextView found by the id text_view. No
 * variables or observable fields exist, so binding work is limited to setting and clearing the
 * dirty flag through invalidateAll and executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class FrameTextBinding extends FooterBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Holds -1 during construction, 1 after invalidateAll and 0 once executeBindings has run;
    * hasPendingBindings treats any nonzero value as pending.
    */
   public long mDirtyFlags;
   public final FrameLayout frameLayout;

   static {
      sViewsWithIds.put(R.id.text_view, 1);
   }

   public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   public FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1, the text view, goes to the superclass; slot 0, the root, is kept in this class's
      // own field.
      super(bindingComponent, root, 0, (AppCompatTextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.frameLayout = (FrameLayout)bindings[0];
      this.frameLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so no field change ever triggers a rebind.
      return false;
   }

   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
