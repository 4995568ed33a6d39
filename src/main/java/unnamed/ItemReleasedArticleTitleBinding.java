/*
 * Finds the title input of an article being written from an inflated root. mapBindings fills a
 * 2-slot array with article_title in slot 1, and the constructor casts the slots into rootLayout
 * and titleEdit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_released_article_title: the title input at the top of an article being written.
 */
public class ItemReleasedArticleTitleBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.article_title, 1);
    }

    public final FrameLayout rootLayout;
    /**
     * Typed as AppCompatEditText, so the view with id article_title must be one, or the cast in
     * the constructor throws.
     */
    public final AppCompatEditText titleEdit;

    public ItemReleasedArticleTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemReleasedArticleTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.titleEdit = (AppCompatEditText) bindings[1];
    }
}
