/*
 * Wraps an inflated car card layout and exposes its eight views as typed final fields. The public
 * constructor has mapBindings walk the view tree once into an eight-slot array, with the root in
 * slot 0 and each id listed in sViewsWithIds in its mapped slot. The private constructor then
 * casts each slot to its field. The table and the casts must agree: a slot holding another view
 * type throws ClassCastException, and an id absent from the layout leaves its field null.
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
 * Binding for layout_information_car, the model card of a post (CarInfoHelper.bindCarInfo): a
 * header, the model's logo and name, and its price or price hint.
 */
public class LayoutInformationCarBinding extends PlainLayoutBinding {

    /**
     * Id-to-slot table shared by every instance and filled once in the static block; slots 1 to 7
     * follow the order of the fields below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_header_view, 1);
        sViewsWithIds.put(R.id.car_content_view, 2);
        sViewsWithIds.put(R.id.car_card_layout, 3);
        sViewsWithIds.put(R.id.car_logo, 4);
        sViewsWithIds.put(R.id.car_name, 5);
        sViewsWithIds.put(R.id.car_price_hint, 6);
        sViewsWithIds.put(R.id.car_price, 7);
    }

    public final LinearLayout rootLayout;
    public final AppCompatTextView headerView;
    public final LinearLayout contentView;
    public final LinearLayout cardLayout;
    public final AppCompatImageView logoImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView priceHintText;
    public final AppCompatTextView priceText;

    public LayoutInformationCarBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the highest slot in sViewsWithIds (7); adding a view means adding an
        // id entry, raising this count and adding a cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutInformationCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.headerView = (AppCompatTextView) bindings[1];
        this.contentView = (LinearLayout) bindings[2];
        this.cardLayout = (LinearLayout) bindings[3];
        this.logoImage = (AppCompatImageView) bindings[4];
        this.nameText = (AppCompatTextView) bindings[5];
        this.priceHintText = (AppCompatTextView) bindings[6];
        this.priceText = (AppCompatTextView) bindings[7];
    }
}
