/*
 * Abstract data binding for a panel layout that holds final references to its child views: a
 * title, count and subtitle text, icon, close and arrow images, an action text, and the container
 * layouts around them. The constructor hands the binding component, root view and local field
 * count to ViewDataBinding, then stores each view passed in. A concrete subclass supplies these
 * views after inflating the layout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public abstract class PanelLayoutBinding extends ViewDataBinding {
    public final AppCompatTextView actionText;
    public final AlphaFrameLayout alphaLayout;

    public final AppCompatImageView arrowImage;

    public final TextView textView;
    public final TextView countText;

    public final RelativeLayout relativeLayout;


    public final AppCompatImageView iconImage;
    public final DividersLinearLayout dividersLayout;

    public final AppCompatImageView closeImage;


    public final LinearLayoutCompat linearLayout;

    public final AppCompatTextView subtitleText;

    /**
     * The parameter order differs from the field declaration order, so a caller must pass views in
     * exactly this order; two pairs share a type (TextView, AppCompatImageView), so swapping them
     * would still compile.
     */
    public PanelLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView textView,
                                 AppCompatImageView iconImage, AppCompatImageView closeImage, AppCompatTextView actionText,
                                 AlphaFrameLayout alphaLayout, LinearLayoutCompat linearLayout, RelativeLayout relativeLayout,
                                 DividersLinearLayout dividersLayout, AppCompatImageView arrowImage, AppCompatTextView subtitleText,
                                 TextView countText) {
        // ViewDataBinding needs the binding component, root and local field count before the view
        // fields are assigned.
        super(bindingComponent, root, localFieldCount);
        // Each field is final and is assigned only here, so the references never change after
        // construction.
        this.textView = textView;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.actionText = actionText;
        this.alphaLayout = alphaLayout;
        this.linearLayout = linearLayout;
        this.dividersLayout = dividersLayout;
        this.arrowImage = arrowImage;
        this.relativeLayout = relativeLayout;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
}
