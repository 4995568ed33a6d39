/*
 * Holds the views of one inflated topic row, so the logo, name and count can be read as fields
 * instead of being searched for. The lookup runs once, when the binding is built from the row's
 * root view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_topic_list: one topic in the topic list (logo, name, post count).
 */
public class ItemTopicListBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topic_logo, 1);
        sViewsWithIds.put(R.id.topic_text, 2);
        sViewsWithIds.put(R.id.topic_count, 3);
    }

    public final LinearLayout rootLayout;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView topicText;
    public final AppCompatTextView countText;

    public ItemTopicListBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 4 is the root in slot 0 plus the three ids mapped above. A view whose
        // id is not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTopicListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.logoImage = (AppCompatImageView) bindings[1];
        this.topicText = (AppCompatTextView) bindings[2];
        this.countText = (AppCompatTextView) bindings[3];
    }
}
