/*
 * Abstract data-binding base exposing one AppCompatEditText from its layout as a final field,
 * after forwarding the binding component, root and field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextDataBinding extends ViewDataBinding {
    public EditTextDataBinding(Object _bindingComponent, View root, int localFieldCount, AppCompatEditText editText) {
        super(_bindingComponent, root, localFieldCount);
        this.editText = editText;
    }
    public final AppCompatEditText editText;
}
