/*
 * Finds the picture and its delete button in one article image cell. mapBindings fills a 3-slot
 * array from sViewsWithIds, and the private constructor casts each slot into a final field; the
 * cell's behaviour comes from code that uses those fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_released_article_image: one picture of an article being written, with its delete
 * button; a long press starts dragging it.
 */
public class ItemReleasedArticleImageBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.article_image, 1);
        sViewsWithIds.put(R.id.article_image_delete, 2);
    }

    public final FrameLayout rootLayout;
    public final AppCompatImageView imageView;
    public final AppCompatImageView deleteButton;

    public ItemReleasedArticleImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemReleasedArticleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        // imageView comes from article_image and deleteButton from article_image_delete, so the
        // field names differ from the ids that a lookup by id would use.
        this.imageView = (AppCompatImageView) bindings[1];
        this.deleteButton = (AppCompatImageView) bindings[2];
    }
}
