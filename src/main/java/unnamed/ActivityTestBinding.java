/*
 * Maps the inflated activity_test view tree into two fields, the root FrameLayout and the
 * FrameLayout with id container. Both are taken from the array that mapBindings fills.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.talmenex.R;

/**
 * Binding for activity_test: the container the demo adds its loading view to.
 */
public class ActivityTestBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id container lands in slot 1. Slot 0 is the root, so the array size passed
        // below is 2.
        sViewsWithIds.put(R.id.container, 1);
    }

    public final FrameLayout rootLayout;
    public final FrameLayout container;

    public ActivityTestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.container = (FrameLayout) bindings[1];
        // Only the root's tag is cleared, because container is found by its id.
        this.rootLayout.setTag(null);
    }
}
