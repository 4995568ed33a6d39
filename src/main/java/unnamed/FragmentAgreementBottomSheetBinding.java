/*
 * Wraps the inflated agreement bottom sheet and exposes only its root, as a LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_agreement_bottom_sheet. No screen reads its views; it only keeps the root.
 */
public class FragmentAgreementBottomSheetBinding extends PlainLayoutBinding {

    public final LinearLayout rootLayout;

    public FragmentAgreementBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map means mapBindings fills just slot 0, the root; the cast below
        // fails with ClassCastException if the root has another type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentAgreementBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
