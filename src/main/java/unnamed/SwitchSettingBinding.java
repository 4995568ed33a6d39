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

    public SwitchSettingBinding(Object bindingComponent, View view, int localFieldCount, TextView textView, AlphaFrameLayout alphaFrameLayout, SwitchView switchView, PanelLayoutBinding panelLayoutBinding, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(bindingComponent, view, localFieldCount);
        // Fields are assigned by argument position. The first LinearLayout argument becomes
        // contentLayout, so swapping the two LinearLayouts at the call site exposes the other one.
        this.titleText = textView;
        this.switchContainer = alphaFrameLayout;
        this.switchView = switchView;
        this.settingItem = panelLayoutBinding;
        this.contentLayout = linearLayout;
    }
}
