/*
 * Binds a layout whose root FrameLayout and the CardView with id add are looked up once by
 * mapBindings. The class has no variables, so its dirty flag only records whether a rebind was
 * requested, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class CardFrameBinding2 extends CardFrameBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps view ids to slots in the bindings array; slot 0 is the root, so R.id.add lands in slot
    * 1.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.add, 1);
   }

   public CardFrameBinding2(DataBindingComponent bindingComponent, View root) {
      // Two slots: the root plus the one id-mapped view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   public CardFrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (CardView)bindings[1], (FrameLayout)bindings[0]);
      this.mDirtyFlags = -1L;
      // Removes the tag left on the root frame.
      this.contentFrame.setTag((Object)null);
      this.setRootTag(root);
      // Sets the flag to 1 and requests a rebind, so a first executeBindings pass follows
      // construction.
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
      return false;
   }

   public boolean setVariable(int variableId, Object variable) {
      // Returns true for any variable id, though nothing is stored.
      return true;
   }
}
