/*
 * Wraps one focus card of item_map_mode_infomation. mapBindings places five views by id into a
 * six-slot array with the root in slot 0, and the private constructor casts them into fields for
 * the pager to fill.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;

/**
 * Binding for item_map_mode_infomation, one focus card of the map mode pager: cover, status, title
 * and time.
 */
public class ItemMapModeInfomationBinding extends PlainLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.status_text, 2);
        // The click area is kept as a plain View, so any view type at click_area fits its cast.
        sViewsWithIds.put(R.id.click_area, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.time_text, 5);
    }

    public final AppCompatImageView coverImage;
    public final AppCompatTextView statusText;
    public final View clickArea;
    public final AppCompatTextView titleText;
    public final AppCompatTextView timeText;

    public ItemMapModeInfomationBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the highest slot in sViewsWithIds, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemMapModeInfomationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.coverImage = (AppCompatImageView) bindings[1];
        this.statusText = (AppCompatTextView) bindings[2];
        this.clickArea = (View) bindings[3];
        this.titleText = (AppCompatTextView) bindings[4];
        this.timeText = (AppCompatTextView) bindings[5];
    }
}
