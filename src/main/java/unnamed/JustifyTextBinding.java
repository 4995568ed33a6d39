/*
 * Data-binding base for a layout with one JustifyTextView. It passes the component, root and field
 * count to ViewDataBinding and keeps the view in a final field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pritario.talmenex.weight.JustifyTextView;

public abstract class JustifyTextBinding extends ViewDataBinding {

    public final JustifyTextView justifyText;

    public JustifyTextBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            JustifyTextView justifyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.justifyText = justifyText;
    }
}
