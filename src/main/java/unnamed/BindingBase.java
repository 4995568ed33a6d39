/*
 * Exposes the single title button of its layout as a final field, set once by a subclass through
 * the constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;

/**
 * Views of item_config_title: the layout is one title button.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final AlphaTextView textView;

    public BindingBase(Object bindingComponent, View root, int localFieldCount,
            AlphaTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
