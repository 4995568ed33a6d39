package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for window_privacy_policy (the privacy policy popup). No screen reads its views; it only
 * keeps the root.
 */
public class WindowPrivacyPolicyBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public WindowPrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private WindowPrivacyPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
