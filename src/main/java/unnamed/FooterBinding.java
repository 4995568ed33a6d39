package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a list footer (item_recommend_footer): one text line. The adapters that show it read the
 * text under different names, so each name refers to the same view.
 */
public abstract class FooterBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    public final AppCompatTextView text;
    public final AppCompatTextView footerText;
    public final AppCompatTextView tvFooter;

    public FooterBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.text = textView;
        this.footerText = textView;
        this.tvFooter = textView;
    }
}
