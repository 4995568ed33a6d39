/*
 * Holds nine views of the new version popup for a concrete binding that finds them and passes them
 * to the constructor. It sets no view state itself; the parent ViewDataBinding gets the component,
 * root and count of observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

/**
 * Views of window_new_version, the new version popup: title, version and size, the release notes,
 * and the close, later and update buttons.
 */
public abstract class ItemSectionBinding extends ViewDataBinding {
    public final TextView sizeLabel;
    public final TextView sizeText;
    public final TextView laterButton;
    public final AlphaImageView closeButton;
    public final DividersLinearLayout contentLayout;
    public final TextView descText;
    public final AppCompatTextView title;
    public final AlphaTextView updateButton;
    public final AppCompatTextView versionText;

    /**
     * Four parameters are plain TextView and two are AppCompatTextView. A caller that passes
     * sizeLabel, sizeText, laterButton and descText, or title and versionText, in the wrong order
     * still compiles and silently binds the wrong views, so keep every caller's argument order in
     * step with this list.
     */
    public ItemSectionBinding(Object bindingComponent, View root, int localFieldCount, TextView sizeLabel, TextView sizeText, TextView laterButton, AlphaImageView closeButton, DividersLinearLayout contentLayout, TextView descText, AppCompatTextView title, AlphaTextView updateButton, AppCompatTextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.sizeLabel = sizeLabel;
        this.sizeText = sizeText;
        this.laterButton = laterButton;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.title = title;
        this.updateButton = updateButton;
        this.versionText = versionText;
    }
}
