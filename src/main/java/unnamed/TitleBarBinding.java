/*
 * Data-binding holder that forwards its setup to ViewDataBinding and exposes the title bar's back
 * button as a public final field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;

public abstract class TitleBarBinding extends ViewDataBinding {

    public final AlphaImageView backButton;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }
}
