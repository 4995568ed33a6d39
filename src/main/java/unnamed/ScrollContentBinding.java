/*
 * Data-binding class for a layout with a ScrollView root and 22 child views found by resource id,
 * with no bindable variables. mapBindings fills a 23-slot array in which slot 0 is the root and
 * each id in viewsWithIds lands at the slot it maps to. The constructor then hands those views to
 * the base class in that class's parameter order, not in slot order. The dirty flags only record
 * whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public class ScrollContentBinding extends ActivityVehicleCertificationBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view's resource id to its slot in the bindings array; here slots 1 to 22 are
     * assigned in the listed order.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so the binding counts as pending from construction; invalidateAll then
     * narrows the value to 1.
     */
    public long dirtyFlags = -1L;
    public final ScrollView scrollView;

    static {
        viewsWithIds.put(2131297324, 1);
        viewsWithIds.put(2131296815, 2);
        viewsWithIds.put(2131296451, 3);
        viewsWithIds.put(2131296436, 4);
        viewsWithIds.put(2131296444, 5);
        viewsWithIds.put(2131296609, 6);
        viewsWithIds.put(2131296849, 7);
        viewsWithIds.put(2131296925, 8);
        viewsWithIds.put(2131296737, 9);
        viewsWithIds.put(2131297040, 10);
        viewsWithIds.put(2131296926, 11);
        viewsWithIds.put(2131296927, 12);
        viewsWithIds.put(2131297362, 13);
        viewsWithIds.put(2131297246, 14);
        viewsWithIds.put(2131296964, 15);
        viewsWithIds.put(2131296739, 16);
        viewsWithIds.put(2131297041, 17);
        viewsWithIds.put(2131296965, 18);
        viewsWithIds.put(2131296966, 19);
        viewsWithIds.put(2131297363, 20);
        viewsWithIds.put(2131297247, 21);
        viewsWithIds.put(2131297411, 22);
    }

    public ScrollContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }

    public ScrollContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor: it starts with slots 4, 5, 3 and 6 and
        // ends with slot 22. Moving an id to another slot therefore changes which view each
        // parameter gets, and a cast throws ClassCastException if the layout has a different view
        // class at that id.
        super(bindingComponent, root, 0, (TextView) bindings[4], (AlphaImageView) bindings[5],
                (TextView) bindings[3], (AppCompatTextView) bindings[6],
                (AlphaImageView) bindings[9], (AlphaImageView) bindings[16],
                (DividersLinearLayout) bindings[2], (DividersLinearLayout) bindings[7],
                (AlphaFrameLayout) bindings[8], (LinearLayout) bindings[11],
                (DividersLinearLayout) bindings[12], (AlphaFrameLayout) bindings[15],
                (LinearLayout) bindings[18], (DividersLinearLayout) bindings[19],
                (AlphaImageView) bindings[10], (AlphaImageView) bindings[17],
                (AlphaTextView) bindings[14], (AlphaTextView) bindings[21],
                (AppCompatTextView) bindings[1], (AlphaTextView) bindings[13],
                (AlphaTextView) bindings[20], (AlphaTextView) bindings[22]);
        this.scrollView = (ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id is accepted.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all this does.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then schedules a rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
