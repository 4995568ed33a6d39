package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a plain list: the list itself is the root.
 */
public abstract class RecyclerContentBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
