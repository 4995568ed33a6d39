package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.list.ListItemView;

/**
 * Views of activity_privacy_setting: who may message me, who sees my fans list, the visibility switch and the
 * recommendation switch.
 */
public abstract class ListItemBindingBase extends ViewDataBinding {
    public final ListItemView fansListRow;
    public final ListItemView hlVisibleSwitch;
    public final ListItemView pmRangeRow;
    public final ListItemView recommendSwitch;

    public ListItemBindingBase(Object bindingComponent, View root, int localFieldCount, ListItemView fansListRow, ListItemView hlVisibleSwitch, ListItemView pmRangeRow, ListItemView recommendSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.fansListRow = fansListRow;
        this.hlVisibleSwitch = hlVisibleSwitch;
        this.pmRangeRow = pmRangeRow;
        this.recommendSwitch = recommendSwitch;
    }
}
