package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the empty wallet page (MineWalletNewActivity): only its title bar, which is padded
 * for the status bar.
 */
public abstract class MineWalletBinding extends ViewDataBinding {

    public final View titleBar;

    public MineWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, View titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
