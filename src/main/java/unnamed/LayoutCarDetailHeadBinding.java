/*
 * Maps the inflated car-detail head onto fields: the constructor builds a 36-slot array from the
 * root, passes slots 1 to 35 to DetailBinding in slot order and keeps slot 0 as the root. The
 * layout declares no variables, so the binding has nothing to copy into its views. It only runs
 * the dirty cycle, set at creation by invalidateAll and cleared by executeBindings, with the flags
 * guarded by the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.ImageView360;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for layout_car_detail_head, the head of the car detail page (included by
 * activity_moto_detail): the picture banner, the name and sale tag, the price row with the
 * calculator, the two spec rows and the price / config / owner / praise entries.
 */
public class LayoutCarDetailHeadBinding extends DetailBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number here is both the array slot and the index cast in the constructor; for
        // example R.id.banner goes to slot 11, which is read back as an ImageView360, so
        // renumbering one side alone breaks the cast.
        sViewsWithIds.put(R.id.price_icon, 1);
        sViewsWithIds.put(R.id.price_next, 2);
        sViewsWithIds.put(R.id.config_icon, 3);
        sViewsWithIds.put(R.id.config_next, 4);
        sViewsWithIds.put(R.id.car_name, 5);
        sViewsWithIds.put(R.id.type_value, 6);
        sViewsWithIds.put(R.id.sale_status_tag, 7);
        sViewsWithIds.put(R.id.details, 8);
        sViewsWithIds.put(R.id.owner_icon, 9);
        sViewsWithIds.put(R.id.owner_next, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.price_label, 12);
        sViewsWithIds.put(R.id.price_value, 13);
        sViewsWithIds.put(R.id.abs_value, 14);
        sViewsWithIds.put(R.id.first_label, 15);
        sViewsWithIds.put(R.id.price_entry, 16);
        sViewsWithIds.put(R.id.config_entry, 17);
        sViewsWithIds.put(R.id.owner_entry, 18);
        sViewsWithIds.put(R.id.info_layout, 19);
        sViewsWithIds.put(R.id.banner_container, 20);
        sViewsWithIds.put(R.id.public_entry, 21);
        sViewsWithIds.put(R.id.overall_images, 22);
        sViewsWithIds.put(R.id.loading_view, 23);
        sViewsWithIds.put(R.id.loading_layout, 24);
        sViewsWithIds.put(R.id.focus, 25);
        sViewsWithIds.put(R.id.image_count, 26);
        sViewsWithIds.put(R.id.public_icon, 27);
        sViewsWithIds.put(R.id.public_next, 28);
        sViewsWithIds.put(R.id.overall_text, 29);
        sViewsWithIds.put(R.id.price_arrow, 30);
        sViewsWithIds.put(R.id.price_action, 31);
        sViewsWithIds.put(R.id.first_value, 32);
        sViewsWithIds.put(R.id.second_label, 33);
        sViewsWithIds.put(R.id.second_value, 34);
        sViewsWithIds.put(R.id.divider, 35);
    }

    /**
     * All bits set at first; the constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public LayoutCarDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        // 36 slots: the root in slot 0 plus the 35 ids mapped above, 1 to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    private LayoutCarDetailHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields tracked, and the 35 casts follow slots 1 to 35
        // in order, so the superclass's parameter order must match this list; a cast throws
        // ClassCastException if the layout's view type differs.
        super(bindingComponent, root, 0
                , (AlphaImageView) bindings[1]
                , (AlphaTextView) bindings[2]
                , (AlphaImageView) bindings[3]
                , (AlphaTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AlphaImageView) bindings[9]
                , (AlphaTextView) bindings[10]
                , (ImageView360) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (AlphaFrameLayout) bindings[16]
                , (AlphaFrameLayout) bindings[17]
                , (AlphaFrameLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (FrameLayout) bindings[20]
                , (AlphaFrameLayout) bindings[21]
                , (AlphaFrameLayout) bindings[22]
                , (LoadingImageView) bindings[23]
                , (RelativeLayout) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (AlphaImageView) bindings[27]
                , (AlphaTextView) bindings[28]
                , (TextView) bindings[29]
                , (AlphaImageView) bindings[30]
                , (AlphaTextView) bindings[31]
                , (AppCompatTextView) bindings[32]
                , (AppCompatTextView) bindings[33]
                , (AppCompatTextView) bindings[34]
                , (View) bindings[35]
        );
        // The root is not among the superclass arguments and is kept only here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings stays true until the first rebind clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind; the flags were set first, under the lock, so the rebind sees them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between any invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no variables, so there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
}
