/*
 * Finds the rounded row and name text of one province or city item. mapBindings fills a 2-slot
 * array with city_name_text in slot 1, and the constructor casts the slots into fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;

import com.pritario.base.weight.RoundLinearLayout;
import com.pritario.talmenex.R;

/**
 * Binding for item_select_city (a province or city row): the rounded row and its name.
 */
public class ItemSelectCityBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.city_name_text, 1);
    }

    public final LinearLayout rootLayout;
    public final RoundLinearLayout itemLayout;
    public final AppCompatTextView nameText;

    public ItemSelectCityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSelectCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        // rootLayout and itemLayout are the same slot-0 object, so the root must be a
        // RoundLinearLayout for this cast to pass; if slot 0 is null, both fields are null.
        this.itemLayout = (RoundLinearLayout) bindings[0];
        this.nameText = (AppCompatTextView) bindings[1];
    }
}
