/*
 * Stores the six views of a car card as final fields of an abstract ViewDataBinding. The
 * constructor passes the binding component, root view and local field count to the superclass,
 * then assigns each view once, so the fields never change after construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of item_posts_more_reply: a car card with its icon, name, auth button and message icon.
 */
public abstract class BaseCarInfoBinding extends ViewDataBinding {
    public final AppCompatImageView carMsg;
    public final DividersLinearLayout infoLayout;
    /**
     * Typed as a plain View, so only View methods, such as visibility or background, apply to it
     * without a cast.
     */
    public final View bg;
    public final AppCompatTextView authBtn;
    public final LoadingImageView carIcon;
    public final AlphaTextView carInfo;

    /**
     * The view arguments arrive in a different order from the field declarations and are matched
     * to the fields by name.
     */
    public BaseCarInfoBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView carMsg, DividersLinearLayout infoLayout, View bg, AppCompatTextView authBtn, LoadingImageView carIcon, AlphaTextView carInfo) {
        super(bindingComponent, root, localFieldCount);
        this.carMsg = carMsg;
        this.infoLayout = infoLayout;
        this.bg = bg;
        this.authBtn = authBtn;
        this.carIcon = carIcon;
        this.carInfo = carInfo;
    }
}
