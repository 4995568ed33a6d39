/*
 * Data-binding base for a layout with one AlphaTextView: it passes the binding setup to
 * ViewDataBinding and exposes that view as a final field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;

public abstract class AlphaTextBinding extends ViewDataBinding {
    public final AlphaTextView alphaTextView;

    public AlphaTextBinding(Object bindingComponent, View root, int localFieldCount, AlphaTextView alphaTextView) {
        super(bindingComponent, root, localFieldCount);
        this.alphaTextView = alphaTextView;
    }

}
