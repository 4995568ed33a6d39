/*
 * Abstract data-binding base with no view fields; its constructor only forwards to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract  class BaseDataBinding2 extends ViewDataBinding {

    public BaseDataBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
