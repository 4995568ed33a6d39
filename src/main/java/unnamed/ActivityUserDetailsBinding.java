/*
 * Binds the user details layout by mapping the root into slot 0 and the container frame into slot
 * 1, then casting both into fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for activity_user_details: a frame that UserDetailsActivity fills with the user page
 * fragment. It declares no variables.
 */
public class ActivityUserDetailsBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }

    public final FrameLayout rootLayout;
    public final FrameLayout container;

    public ActivityUserDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, one for the root and one for R.id.container, the only id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityUserDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.container = (FrameLayout) bindings[1];
    }
}
