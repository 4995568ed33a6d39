/*
 * Binds the welcome layout. It maps the root and its container into two slots, passes the
 * container to WelcomeActivityBinding, and keeps the root frame itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for activity_welcome. It declares no variables.
 */
public class ActivityWelcomeBinding extends WelcomeActivityBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }

    public final FrameLayout rootLayout;

    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root and R.id.container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No variables are observed, so the local field count is 0.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
    }
}
