/*
 * Binds the focus picture cart. The views found by mapBindings are handed straight to the parent
 * constructor rather than stored here. The class keeps a dirty-flag word that invalidateAll sets
 * and executeBindings clears. There are no layout variables, so a rebind only resets that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.SmoothCheckBox;
import com.pritario.talmenex.R;

/**
 * Binding for activity_focus_order (the focus picture cart): the item list and the footer with select-all, total
 * and the edit / delete / checkout buttons.
 */
public class ActivityFocusOrderBinding extends CartListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.state_layout, 2);
        sViewsWithIds.put(R.id.item_list, 3);
        sViewsWithIds.put(R.id.divider_view, 4);
        sViewsWithIds.put(R.id.footer_layout, 5);
        sViewsWithIds.put(R.id.select_all_box, 6);
        sViewsWithIds.put(R.id.summary_layout, 7);
        sViewsWithIds.put(R.id.total_text, 8);
        sViewsWithIds.put(R.id.clear_text, 9);
        sViewsWithIds.put(R.id.delete_button, 10);
        sViewsWithIds.put(R.id.edit_button, 11);
        sViewsWithIds.put(R.id.checkout_button, 12);
    }

    /**
     * Starts at -1 so that every bit is set and a binding counts as pending before the first pass.
     */
    public long mDirtyFlags = -1L;


    public ActivityFocusOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityFocusOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the parent constructor out of table order: 6 select-all box, 8 total, 4
        // divider, 9 clear text, 3 list, 2 state layout, 0 root, 7 summary, 5 footer, 12 checkout,
        // 1 title, 10 delete, 11 edit. The 0 passed before them is the count of observed local
        // fields, since nothing is observed.
        super(bindingComponent, root, 0, (SmoothCheckBox) bindings[6], (AppCompatTextView) bindings[8], (View) bindings[4], (AppCompatTextView) bindings[9], (RecyclerView) bindings[3], (DividersLinearLayout) bindings[2], (DividersLinearLayout) bindings[0], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[5], (AlphaTextView) bindings[12], (AppCompatTextView) bindings[1], (AlphaTextView) bindings[10], (AlphaTextView) bindings[11]);
        // Clears the root's layout marker tag before the binding attaches itself to the root.
        root.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view.
        setRootTag(root);
        // Marks all bindings dirty and schedules a pass, so the first executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0, the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        // Asks the library to schedule executeBindings; several requests before that pass lead to
        // a single run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flag to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there is no observed field, so no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since there are no bound expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
