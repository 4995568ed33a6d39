/*
 * Data-binding holder for one car list row, exposing the row's image, container, frame and three
 * text views as final fields that the constructor sets once.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CarItemBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final LinearLayout container;
    public final FrameLayout frame;
    public final AppCompatTextView price;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    /**
     * Views arrive in a different order from the field declarations (title right after image,
     * price after subtitle), so a subclass must pass them in this parameter order.
     */
    public CarItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView image,
                          AppCompatTextView title, LinearLayout container, FrameLayout frame, LinearLayout innerLayout,
                          AppCompatTextView subtitle, AppCompatTextView price, AppCompatTextView extraText,
                          AppCompatTextView otherText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.title = title;
        this.container = container;
        this.frame = frame;
        this.subtitle = subtitle;
        this.price = price;
    }
}
