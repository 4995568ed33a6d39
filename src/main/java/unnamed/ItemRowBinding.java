package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

/**
 * Views of layout_car_config_head: the head cell of one car in the config table, with the car
 * name, price, delete button and the compare switch; root is the row that CarConfigAdapter2 adds
 * its cells to.
 */
public abstract class ItemRowBinding extends ViewDataBinding {
    public final TextView carName;
    public final AlphaImageView deleteButton;
    public final AlphaTextView changeButton;
    public final FrameLayout item;
    public final DividersLinearLayout root;
    public final AlphaImageView selectImage;
    public final AlphaTextView selectText;
    public final TextView priceText;

    public ItemRowBinding(Object bindingComponent, View view, int localFieldCount, TextView carName, AlphaImageView deleteButton, AlphaTextView changeButton, FrameLayout item, DividersLinearLayout root, AlphaImageView selectImage, AlphaTextView selectText, TextView priceText) {
        super(bindingComponent, view, localFieldCount);
        this.carName = carName;
        this.deleteButton = deleteButton;
        this.changeButton = changeButton;
        this.item = item;
        this.root = root;
        this.selectImage = selectImage;
        this.selectText = selectText;
        this.priceText = priceText;
    }
}
