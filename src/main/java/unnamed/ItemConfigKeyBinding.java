package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.R;

/**
 * Binding for item_config_key, one key row of the configuration table; the root is the row CarConfigAdapter2 adds its cells to.
 */
public class ItemConfigKeyBinding extends PlainLayoutBinding {


    public final DividersLinearLayout root;

    public ItemConfigKeyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemConfigKeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.root = (DividersLinearLayout) bindings[0];
    }
}
