package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for item_home_article; no screen reads its views.
 */
public class ItemHomeArticleBinding extends PlainLayoutBinding {

    public ItemHomeArticleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
