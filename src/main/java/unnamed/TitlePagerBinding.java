/*
 * Holds typed references to the views of a title-bar and pager layout without binding any data.
 * mapBindings collects 30 slots from the root. The second constructor passes slots 1 to 29 to
 * BaseTitlePagerBinding, keeps slot 0 as the root FrameLayout, and finishes by requesting a full
 * rebind. There are no variables or observed fields, so the dirty-flag methods only track whether
 * that rebind has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

public class TitlePagerBinding extends BaseTitlePagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots 1 to 29, each slot used once; index 0 is the root and has no entry.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Set to -1 at construction, then to 1 by invalidateAll in the constructor; any non-zero value
     * counts as pending.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297552, 1);
        sViewsWithIds.put(2131296978, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.left_icon, 4);
        sViewsWithIds.put(R.id.layout_title_view, 5);
        sViewsWithIds.put(2131297416, 6);
        sViewsWithIds.put(2131296718, 7);
        sViewsWithIds.put(2131296809, 8);
        sViewsWithIds.put(2131296807, 9);
        sViewsWithIds.put(2131296558, 10);
        sViewsWithIds.put(2131297137, 11);
        sViewsWithIds.put(2131296340, 12);
        sViewsWithIds.put(2131296451, 13);
        sViewsWithIds.put(2131296937, 14);
        sViewsWithIds.put(2131296858, 15);
        sViewsWithIds.put(2131296654, 16);
        sViewsWithIds.put(2131296656, 17);
        sViewsWithIds.put(2131296674, 18);
        sViewsWithIds.put(2131296865, 19);
        sViewsWithIds.put(2131296699, 20);
        sViewsWithIds.put(2131296675, 21);
        sViewsWithIds.put(2131297379, 22);
        sViewsWithIds.put(2131296412, 23);
        sViewsWithIds.put(2131296829, 24);
        sViewsWithIds.put(2131296505, 25);
        sViewsWithIds.put(2131296507, 26);
        sViewsWithIds.put(2131296600, 27);
        sViewsWithIds.put(2131296337, 28);
        sViewsWithIds.put(2131296426, 29);
    }

    public TitlePagerBinding(DataBindingComponent bindingComponent, View root) {
        // The count must exceed every slot index in sViewsWithIds, here 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on data, so the pass reduces to clearing the pending flag under the
            // lock.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag value 1 stands for a full rebind, the only kind this binding has.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public TitlePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the observed-field count. The remaining arguments are slots
        // cast to the view types the base class expects, in its parameter order rather than slot
        // order. A layout whose view at a slot has another type fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0, (AlphaTextView) bindings[28], (AppCompatTextView) bindings[12],
                (LinearLayoutCompat) bindings[23], (AlphaTextView) bindings[29], (AppCompatTextView) bindings[13],
                (AppCompatImageView) bindings[25], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[10],
                (DividersLinearLayout) bindings[27], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[21], (AlphaImageView) bindings[20],
                (AlphaImageView) bindings[7], (LinearLayout) bindings[9], (LinearLayout) bindings[8],
                (DividersLinearLayout) bindings[24], (LinearLayout) bindings[15], (LinearLayout) bindings[19],
                (LinearLayout) bindings[14], (RelativeLayout) bindings[5], (RelativeLayout) bindings[2],
                (AlphaImageView) bindings[4], (AppCompatTextView) bindings[11], (AlphaTextView) bindings[22],
                (MagicIndicator) bindings[6], (FrameLayout) bindings[3], (ViewPager) bindings[1]);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs last, so every field is in place before the rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while ignoring the value.
        return true;
    }
}
