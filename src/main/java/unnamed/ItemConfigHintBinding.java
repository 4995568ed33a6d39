/*
 * Binds a text-only spacer row whose root is its single view, handed to the TextBinding
 * superclass; every binding hook is a no-op.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_config_hint, the spacer row between sections of the configuration table; the
 * row is its text view.
 */
public class ItemConfigHintBinding extends TextBinding {

    public ItemConfigHintBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemConfigHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers that no variable of the layout matched.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, and invalidateAll schedules nothing, so an executePendingBindings call
        // does no work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
