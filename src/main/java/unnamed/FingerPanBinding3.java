/*
 * Data binding for a two-view layout. The root and one id-mapped view are taken from the inflated
 * tree and passed to the superclass as a FingerPanGroup and a ViewPager. A dirty bit schedules
 * rebinds, and since no variables are bound, executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.FingerPanGroup;

public class FingerPanBinding3 extends FingerPanBinding2 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   static {
      // Maps the single view id to slot 1, which the constructor casts to ViewPager; slot 0 is the
      // root.
      sViewsWithIds.put(2131297552, 1);
   }

   public long mDirtyFlags = -1L;

   public FingerPanBinding3(DataBindingComponent bindingComponent, View root) {
      // 2 slots: the root and the one mapped id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   public FingerPanBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (FingerPanGroup) bindings[0]
      , (ViewPager) bindings[1]
      );
      this.panGroup.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
            // Set under the lock so hasPendingBindings sees it before requestRebind schedules the
            // bind pass.
            mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         mDirtyFlags = 0;
      }
   }
}
