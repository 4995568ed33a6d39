package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_posts_article_text: the layout is one paragraph of an article.
 */
public abstract class BaseItemTextBinding extends ViewDataBinding {
    public final AppCompatTextView textView;

    public BaseItemTextBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
