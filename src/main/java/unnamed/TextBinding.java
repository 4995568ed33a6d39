/*
 * Data-binding base for a layout with one AppCompatTextView. It passes the component, root and
 * field count to ViewDataBinding and keeps the view in a final field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public final AppCompatTextView textView;

    public TextBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
