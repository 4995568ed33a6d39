/*
 * Holds a RecyclerView and a MagicIndicator as final fields of an abstract ViewDataBinding, both
 * set once by the constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Views of a list with a tab indicator above it.
 */
public abstract class BaseIndicatorBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final MagicIndicator magicIndicator;

    /**
     * The superclass receives the binding component, root view and local field count before either
     * view is stored.
     */
    public BaseIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , MagicIndicator magicIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.magicIndicator = magicIndicator;
    }
}
