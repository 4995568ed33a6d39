/*
 * Holds typed references to a setting row's title text, its switch view and the switch's
 * container, an included panel binding, and the content layout. Each is assigned once in the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.base.weight.SwitchView;

public abstract class SwitchSettingBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final PanelLayoutBinding settingItem;
    public final TextView titleText;
    public final AlphaFrameLayout switchContainer;
    public final SwitchView switchView;

    /**
     * Two LinearLayout arguments arrive by position, and only the first is stored, as
     * contentLayout.
     */
    public SwitchSettingBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, AlphaFrameLayout switchContainer, SwitchView switchView, PanelLayoutBinding settingItem, LinearLayout contentLayout, LinearLayout linearLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.switchContainer = switchContainer;
        this.switchView = switchView;
        this.settingItem = settingItem;
        this.contentLayout = contentLayout;
    }
}
