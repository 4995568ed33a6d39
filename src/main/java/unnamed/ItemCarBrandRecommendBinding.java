package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_car_brand_recommend; no screen reads its views.
 */
public class ItemCarBrandRecommendBinding extends PlainLayoutBinding {

    public ItemCarBrandRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
