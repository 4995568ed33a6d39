/*
 * Turns an inflated item_like_message row into seven typed view fields. sViewsWithIds tells
 * mapBindings which slot each view id fills in an eight-slot array, and the private constructor
 * casts slots 1 to 7 into the fields. Unlike the tag-based bindings, it clears no view tags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.AuthHeadImageView;

/**
 * Binding for item_like_message, one "liked your post" message: head, name, text, time and cover.
 */
public class ItemLikeMessageBinding extends PlainLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must stay below the 8 passed to mapBindings and match the casts below;
        // adding a view means slot 8 and a size of 9.
        sViewsWithIds.put(R.id.head_layout, 1);
        sViewsWithIds.put(R.id.head_view, 2);
        sViewsWithIds.put(R.id.unread_view, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.content_view, 5);
        sViewsWithIds.put(R.id.time_view, 6);
        sViewsWithIds.put(R.id.cover_view, 7);
    }

    public final FrameLayout headLayout;
    public final AuthHeadImageView headView;
    public final View unreadView;
    public final AlphaTextView userName;
    public final AppCompatTextView contentView;
    public final AppCompatTextView timeView;
    public final AppCompatImageView coverView;

    public ItemLikeMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemLikeMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.headLayout = (FrameLayout) bindings[1];
        this.headView = (AuthHeadImageView) bindings[2];
        this.unreadView = (View) bindings[3];
        // The name view is an AlphaTextView here, so the layout must declare that class at
        // user_name or the cast throws.
        this.userName = (AlphaTextView) bindings[4];
        this.contentView = (AppCompatTextView) bindings[5];
        this.timeView = (AppCompatTextView) bindings[6];
        this.coverView = (AppCompatImageView) bindings[7];
    }
}
