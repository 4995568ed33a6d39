/*
 * Binds a page layout that has no variables. mapBindings only looks the views up into 19 slots and
 * hands them, typed, to BaseRecyclerPageBinding, and slot 0 is kept here as the root
 * RelativeLayout. The dirty flags only record that a full rebind is pending. executeBindings has
 * no expressions to evaluate, so it just clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.weight.LoadingImageView;
import com.pritario.talmenex.weight.chat.ChatEditText;
import com.pritario.refresh.SmartRefreshLayout;

public class RecyclerPageBinding extends BaseRecyclerPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps resource ids to slots 1 to 18, some through R.id constants and the rest as literal ids.
     * Slot 0, the root, needs no entry.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set at first; the constructor's invalidateAll leaves only bit 1.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(2131296888, 4);
        sViewsWithIds.put(2131297022, 5);
        sViewsWithIds.put(2131296853, 6);
        sViewsWithIds.put(R.id.error_img, 7);
        sViewsWithIds.put(2131297017, 8);
        sViewsWithIds.put(R.id.reload, 9);
        sViewsWithIds.put(2131297102, 10);
        sViewsWithIds.put(2131297104, 11);
        sViewsWithIds.put(2131297105, 12);
        sViewsWithIds.put(2131297257, 13);
        sViewsWithIds.put(R.id.rlv, 14);
        sViewsWithIds.put(2131296543, 15);
        sViewsWithIds.put(2131296879, 16);
        sViewsWithIds.put(2131296758, 17);
        sViewsWithIds.put(2131297330, 18);
    }

    public RecyclerPageBinding(DataBindingComponent bindingComponent, View root) {
        // 19 covers indexes 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass, which keeps hasPendingBindings false
            // until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which here only clears the flag.
        requestRebind();
    }

    public RecyclerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0, (View) bindings[15], (AppCompatImageView) bindings[7],
                (ChatEditText) bindings[17], (RelativeLayout) bindings[6], (DividersLinearLayout) bindings[16],
                (FrameLayout) bindings[4], (AlphaImageView) bindings[2], (AppCompatTextView) bindings[8],
                (LoadingImageView) bindings[5], (LinearLayout) bindings[10], (AppCompatImageView) bindings[11],
                (AppCompatTextView) bindings[12], (SmartRefreshLayout) bindings[13], (AlphaTextView) bindings[9],
                (RecyclerView) bindings[14], (AlphaTextView) bindings[18], (FrameLayout) bindings[1],
                (AppCompatTextView) bindings[3]);

        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set, even though nothing is stored.
        return true;
    }
}
