/*
 * Binds an inflated list-item layout of 24 views to typed fields and binds no data variables. The
 * constructor finds the views through sViewsWithIds, casts them and passes them in index order to
 * the DataBindingBase constructor, then registers the root tag and requests a rebind. One
 * dirty-flag word, guarded by the lock on this, tracks whether a rebind is pending.
 * executeBindings only clears that word, because no variable or expression is bound.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;

public class CircleListBindingImpl extends DataBindingBase{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is left for the
     * root, so the 23 ids take slots 1 to 23.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.touxiang, 1);
        sViewsWithIds.put(R.id.guanzhu, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.title_tag, 4);
        sViewsWithIds.put(R.id.title_progress, 5);
        sViewsWithIds.put(R.id.title_progress_text, 6);
        sViewsWithIds.put(R.id.comment_layout, 7);
        sViewsWithIds.put(R.id.comment_btn, 8);
        sViewsWithIds.put(R.id.rebroadcast_layout, 9);
        sViewsWithIds.put(R.id.rebroadcast_btn, 10);
        sViewsWithIds.put(R.id.rebroadcast_text, 11);
        sViewsWithIds.put(R.id.comment, 12);
        sViewsWithIds.put(R.id.shicha_layout, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.img_image_view, 15);
        sViewsWithIds.put(R.id.play_image_view, 16);
        sViewsWithIds.put(R.id.portrait_layout, 17);
        sViewsWithIds.put(R.id.collectiom_image_view, 18);
        sViewsWithIds.put(R.id.collection_text, 19);
        sViewsWithIds.put(R.id.images_image_view, 20);
        sViewsWithIds.put(R.id.control_layout, 21);
        sViewsWithIds.put(R.id.originator_text, 22);
        sViewsWithIds.put(R.id.originator_score_text, 23);
    }

    public CircleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root and fills a 24-element array: the root plus the 23 mapped ids.
        // sIncludes is null because no included binding layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public CircleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot that sViewsWithIds gave its id. For example,
        // R.id.collectiom_image_view was put at 18, so bindings[18] is cast to AppCompatImageView
        // and passed first. The 0 is the count of observable fields this binding watches, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (com.pritario.base.weight.DividersLinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.pritario.base.weight.AlphaImageView) bindings[22]
            , (com.pritario.base.weight.AlphaTextView) bindings[23]
            , (com.pritario.talmenex.weight.CircularProgressView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.pritario.talmenex.weight.RatingBar1) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the tag on rootLayout; setRootTag then ties this binding to root so lookups on
        // that view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super(...) returns, so mDirtyFlags has all bits set at this
        // point. invalidateAll narrows it to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags all take the lock on this, so a set here and a clear in
        // executeBindings cannot interleave across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value; this turns
            // false only after executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared for this layout, so nothing is stored, yet every variableId is
        // reported as set.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind just clears every dirty bit, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
