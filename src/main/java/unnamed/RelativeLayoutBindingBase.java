package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_topic_details_top: the top bar of a topic page with its title and the close and
 * done buttons.
 */
public abstract class RelativeLayoutBindingBase extends ViewDataBinding {
    public final AppCompatTextView agreeComplete;
    public final AppCompatImageView agreeCancel;
    public final AppCompatTextView titleBar;

    public RelativeLayoutBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView agreeComplete, AppCompatImageView agreeCancel, AppCompatTextView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.agreeComplete = agreeComplete;
        this.agreeCancel = agreeCancel;
        this.titleBar = titleBar;
    }
}
