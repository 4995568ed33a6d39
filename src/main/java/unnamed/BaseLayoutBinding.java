/*
 * Keeps the four views of one release-menu entry as final fields of an abstract ViewDataBinding:
 * the icon, the title and two container layouts. All four are assigned once, after the superclass
 * is built.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

/**
 * Views of item_release: one entry of the release menu, an icon in a pressable frame above its
 * title.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
    public final AlphaImageView icon;
    /**
     * rootLayout is the DividersLinearLayout passed in. It is separate from the root View given to
     * the superclass.
     */
    public final DividersLinearLayout rootLayout;
    public final AlphaFrameLayout contentRootLayout;
    public final AppCompatTextView title;

    public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount, AlphaImageView icon, DividersLinearLayout rootLayout, AlphaFrameLayout contentRootLayout, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.contentRootLayout = contentRootLayout;
        this.title = title;
    }
}
