package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_released_article_text: the text block of an article being written, one edit box.
 */
public abstract class BaseSearchBarBinding extends ViewDataBinding {
    public final AppCompatEditText text;

    public BaseSearchBarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
