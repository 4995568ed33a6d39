package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_posts_car, the tagged model row of a post (CarInfoViewHolder).
 */
public class ItemPostsCarBinding extends PlainLayoutBinding {

    public final AppCompatTextView carName;

    public ItemPostsCarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        carName = root.findViewById(com.pritario.talmenex.R.id.car_name);
    }
}
