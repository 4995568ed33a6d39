/*
 * Binds an inflated layout with AndroidX data binding. A static table maps eight view ids to
 * slots, mapBindings fills a nine-slot array from the root, and the constructor hands the typed
 * views to the superclass. One dirty bit tracks a pending rebind; no variables are bound, so
 * executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.pritario.base.weight.AlphaTextView;

public class DialogBinding extends ActionBarBinding {
   /**
    * Keys are view ids and values are slots in the bindings array, with slot 0 kept for the root
    * view; for example R.id.title goes to slot 1, which the constructor casts to
    * AppCompatTextView.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   static {
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(2131296770, 2);
      sViewsWithIds.put(2131297321, 3);
      sViewsWithIds.put(2131296783, 4);
      sViewsWithIds.put(2131297322, 5);
      sViewsWithIds.put(2131296782, 6);
      sViewsWithIds.put(2131297323, 7);
      sViewsWithIds.put(com.dorbetra.mediaplayer.R.id.confirm, 8);
   }

   public final LinearLayout rootLayout;

   public long mDirtyFlags = -1L;

   public DialogBinding(DataBindingComponent bindingComponent, View root) {
      // 9 is the slot count: the root plus the eight ids in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   public DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (AlphaTextView) bindings[8]
      , (LinearLayout) bindings[2]
      , (LinearLayout) bindings[6]
      , (LinearLayout) bindings[4]
      , (AppCompatImageView) bindings[3]
      , (AppCompatImageView) bindings[5]
      , (AppCompatImageView) bindings[7]
      , (AppCompatTextView) bindings[1]
      );
      this.rootLayout = (LinearLayout) bindings[0];
      // Clears the tag mapBindings used to locate the root before setRootTag ties this binding to
      // the root view.
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
            // 0x1 is the only flag bit used; it is written under this lock, matching the read in
            // hasPendingBindings and the reset in executeBindings.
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
