/*
 * Holds typed references to an icon, a label, a container and a badge text from a data-bound
 * layout. Each is assigned once in the constructor from the argument in the matching position.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;

public abstract class HeaderBinding extends ViewDataBinding {
    public final AlphaImageView iconView;
    public final AlphaTextView labelView;
    public final RelativeLayout container;
    public final AppCompatTextView badgeText;

    public HeaderBinding(Object bindingComponent, View view, int localFieldCount, AlphaImageView alphaImageView, AlphaTextView alphaTextView, RelativeLayout relativeLayout, AppCompatTextView atTextView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = alphaImageView;
        this.labelView = alphaTextView;
        this.container = relativeLayout;
        this.badgeText = atTextView;
    }
}
