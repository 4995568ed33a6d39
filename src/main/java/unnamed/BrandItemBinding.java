package unnamed;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.SmoothCheckBox;
import com.pritario.talmenex.model.BrandBean;

/**
 * Views of item_select_car_brand: one brand row with its logo, name and check box; the variable
 * (BR id 2) is the brand. BrandListAdapter reads the row as itemLayout and sets it with setBean.
 */
public abstract class BrandItemBinding extends ViewDataBinding {
    public final AlphaImageView logoImage;
    public final SmoothCheckBox checkBox;
    public final DividersLinearLayout brandLayout;
    public final DividersLinearLayout itemLayout;

    @Bindable
    protected BrandBean brand;

    public BrandItemBinding(Object bindingComponent, View root, int localFieldCount, AlphaImageView logoImage, SmoothCheckBox checkBox, DividersLinearLayout brandLayout) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.checkBox = checkBox;
        this.brandLayout = brandLayout;
        this.itemLayout = brandLayout;
    }

    public abstract void setBrand(BrandBean brand);

    public void setBean(BrandBean bean) {
        setBrand(bean);
    }
}
