/*
 * Data-binding class for a title bar: the constructor maps 6 view slots from the root and passes
 * all of them, slot 0 included, to the base binding. It then tags the root and requests the first
 * pass. It declares no variables, so the dirty flag only records a pending pass, which
 * executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.imageview.views.GestureImageView;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;

public class TitleBarLayoutBinding extends BaseTitleBarLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
   public long mDirtyFlags;

   public TitleBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
   }

   public TitleBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots reach the base constructor out of order: slot 0 is the second argument and slot 1
      // the fourth, while R.id.title_view maps to slot 5, the last, AppCompatTextView argument.
      super(bindingComponent, root, 0, (AlphaTextView)bindings[2], (FrameLayout)bindings[0], (AlphaImageView)bindings[4], (GestureImageView)bindings[1], (FrameLayout)bindings[3], (AppCompatTextView)bindings[5]);
      this.mDirtyFlags = -1L;
      // Clears the tag on closeButton once the slots have been mapped.
      this.closeButton.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Any non-zero value counts as pending; the constructor's -1 is replaced by 1 here.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   static {
      // Maps each view id to its slot index; the listed slots run 1 to 5.
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(2131297157, 1);
      viewsWithIds.put(2131296473, 2);
      viewsWithIds.put(R.id.title_bar, 3);
      viewsWithIds.put(2131296644, 4);
      viewsWithIds.put(R.id.title_view, 5);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
