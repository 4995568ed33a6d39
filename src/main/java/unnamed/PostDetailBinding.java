/*
 * Data binding for a fourteen-view layout. Thirteen view ids map to slots, mapBindings fills those
 * slots from the inflated root, and the constructor passes each slot to the superclass cast to its
 * view type, including the root RelativeLayout from slot 0. A dirty bit tracks pending rebinds,
 * and since no variables or observable fields are bound, executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.weight.LoadingImageView;
import com.pritario.talmenex.weight.MapContainer;

public class PostDetailBinding extends MapPageBinding {
   /**
    * Values index the bindings array: for example R.id.container goes to slot 2, cast to
    * CoordinatorLayout, and R.id.rlv goes to slot 13, cast to RecyclerView.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   static {
      sViewsWithIds.put(2131297019, 1);
      sViewsWithIds.put(R.id.container, 2);
      sViewsWithIds.put(2131296978, 3);
      sViewsWithIds.put(2131296894, 4);
      sViewsWithIds.put(2131296890, 5);
      sViewsWithIds.put(2131297037, 6);
      sViewsWithIds.put(2131297026, 7);
      sViewsWithIds.put(2131296895, 8);
      sViewsWithIds.put(2131297036, 9);
      sViewsWithIds.put(2131296805, 10);
      sViewsWithIds.put(2131296406, 11);
      sViewsWithIds.put(2131296887, 12);
      sViewsWithIds.put(R.id.rlv, 13);
   }

   public long mDirtyFlags = -1L;

   public PostDetailBinding(DataBindingComponent bindingComponent, View root) {
      // 14 slots: the root at 0 plus the thirteen mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
   }

   public PostDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order differs from the slot order, so a view added here must have its slot
      // index matched to its position in the superclass constructor.
      super(bindingComponent, root, 0
      , (View) bindings[11]
      , (CoordinatorLayout) bindings[2]
      , (RelativeLayout) bindings[0]
      , (AlphaFrameLayout) bindings[10]
      , (AlphaFrameLayout) bindings[12]
      , (RelativeLayout) bindings[5]
      , (MapContainer) bindings[4]
      , (RelativeLayout) bindings[8]
      , (AlphaFrameLayout) bindings[3]
      , (AppCompatTextView) bindings[1]
      , (LoadingImageView) bindings[7]
      , (AlphaImageView) bindings[9]
      , (AlphaImageView) bindings[6]
      , (RecyclerView) bindings[13]
      );
      // Clears contentLayout's tag before setRootTag attaches this binding to the root view.
      this.contentLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
            mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Read under the same lock that invalidateAll and executeBindings use when they write the
         // flag.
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
