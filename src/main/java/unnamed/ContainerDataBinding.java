/*
 * Data-binding base class that keeps a root FrameLayout and a nested ActivityBinding as final
 * fields. Subclasses pass both to this constructor, along with the root view and local field
 * count.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerDataBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final ActivityBinding headerBinding;

    public ContainerDataBinding(Object unused, View root, int localFieldCount, FrameLayout rootLayout, ActivityBinding headerBinding) {
        super(unused, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
    }
}
