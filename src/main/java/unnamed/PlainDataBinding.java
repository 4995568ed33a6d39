/*
 * The class is abstract and declares nothing else; its constructor forwards all three arguments
 * unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 占位 DataBinding（无业务字段）。
 */
public abstract class PlainDataBinding extends ViewDataBinding {

    public PlainDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
