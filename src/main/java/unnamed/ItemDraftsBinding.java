/*
 * Exposes a draft row's root, text and time views as fields, found through the id table by
 * mapBindings at construction.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_drafts: one saved draft, its text and when it was saved.
 */
public class ItemDraftsBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids and fields differ in name: draft_content lands in slot 1 and becomes contentText,
        // and draft_time lands in slot 2 and becomes timeText.
        sViewsWithIds.put(R.id.draft_content, 1);
        sViewsWithIds.put(R.id.draft_time, 2);
    }

    public final LinearLayout rootLayout;
    public final AppCompatTextView contentText;
    public final AppCompatTextView timeText;

    public ItemDraftsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root plus the two ids above; a view missing from the layout leaves
        // its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemDraftsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.contentText = (AppCompatTextView) bindings[1];
        this.timeText = (AppCompatTextView) bindings[2];
    }
}
