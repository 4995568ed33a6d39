/*
 * Holds the four text views of a data-binding layout as final fields of an abstract
 * ViewDataBinding. The constructor hands the binding component, root view and local field count to
 * the superclass first, then stores each view once.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_dialog: a plain alert with title, message and the cancel and confirm buttons.
 */
public abstract class AlertDialogBindingBase extends ViewDataBinding {
    public final AppCompatTextView cancel;
    public final AppCompatTextView confirm;
    public final AppCompatTextView message;
    public final AppCompatTextView title;

    /**
     * Each view argument is stored exactly as passed. Nothing here checks for null, so a missing
     * view only fails when a caller uses that field.
     */
    public AlertDialogBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView cancel, AppCompatTextView confirm, AppCompatTextView message, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.message = message;
        this.title = title;
    }
}
