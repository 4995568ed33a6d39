/*
 * Binds an action-sheet layout: mapBindings finds the root DividersLinearLayout and six id-mapped
 * views in one pass, and the constructor casts each slot and hands it to the superclass. No
 * variables exist, so invalidateAll only sets the dirty flag and requests a rebind, and
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

public class ImageBindingContent extends ActionSheetBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // Ids take slots 1 to 6 in the order they are put here.
      sViewsWithIds.put(R.id.btnOK, 1);
      sViewsWithIds.put(R.id.tvPicNums, 2);
      sViewsWithIds.put(R.id.tvRecommended, 3);
      sViewsWithIds.put(R.id.tvEnableDel, 4);
      sViewsWithIds.put(R.id.caiDan1, 5);
      sViewsWithIds.put(R.id.select, 6);
   }

   public ImageBindingContent(DataBindingComponent bindingComponent, View root) {
      // Seven slots: the root plus six id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   public ImageBindingContent(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the superclass constructor's parameter order, not slot order. For
      // example, slot 3 (tvRecommended) comes second as an AlphaTextView and slot 2 (tvPicNums)
      // fourth as a LinearLayout. Moving an id to another slot therefore means changing its cast
      // and its position together.
      super(bindingComponent, root, 0, (AppCompatTextView)bindings[1], (AlphaTextView)bindings[3], (DividersLinearLayout)bindings[0], (LinearLayout)bindings[2], (AlphaTextView)bindings[5], (AlphaTextView)bindings[4], (AppCompatImageView)bindings[6]);
      this.mDirtyFlags = -1L;
      // container is slot 0, the root view.
      this.container.setTag(null);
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
      return false;
   }

   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
