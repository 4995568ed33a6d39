/*
 * Holds typed references to an icon view and its frame container from a data-bound layout. Both
 * are set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconFrameBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final FrameLayout container;

    /**
     * Both fields are final, so the references stay fixed for the binding's lifetime.
     */
    public IconFrameBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView appCompatTextView, AppCompatImageView iconView, FrameLayout container, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
    }
}
