/*
 * Abstract data-binding base for a layout with an AlphaImageView, an AlphaFrameLayout and an
 * AlphaTextView, kept as final fields after forwarding the binding component, root view and local
 * field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public abstract class AlphaViewsBinding extends ViewDataBinding {
    /**
     * The three child views are assigned once here and cannot be replaced later.
     */
    public AlphaViewsBinding(Object _bindingComponent, View root, int localFieldCount, AlphaImageView imageView, AlphaFrameLayout frameLayout, AlphaTextView textView) {
        super(_bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }
    public final AlphaImageView imageView;
    public final AlphaFrameLayout frameLayout;
    public final AlphaTextView textView;
}
