/*
 * Binds the activity_agreement layout, whose only mapped view is its root LinearLayout, taken from
 * slot 0 of the array that mapBindings fills.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.talmenex.R;

/**
 * Binding for activity_agreement; no screen reads its views.
 */
public class ActivityAgreementBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public final LinearLayout rootLayout;

    public ActivityAgreementBinding(DataBindingComponent bindingComponent, View root) {
        // With no ids registered the array needs just one slot, for the root; an id added to the
        // static block needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
    }
}
