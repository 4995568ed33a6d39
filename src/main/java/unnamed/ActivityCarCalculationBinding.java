/*
 * Gives the purchase cost calculator screen typed access to 31 views, found once at construction.
 * mapBindings walks the inflated FrameLayout tree and places each view whose id is listed in
 * sViewsWithIds at that slot of a 31-entry array, with the root at slot 0. The private constructor
 * then casts every slot into a final field in the same order. The class holds no binding state of
 * its own, so the screen fills prices, checkboxes and the loading cover directly through these
 * fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.SmoothCheckBox;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for activity_car_calculation (the purchase cost calculator): car info, price rows, W/Y options, dealer
 * block and the loading cover.
 */
public class ActivityCarCalculationBinding extends PlainLayoutBinding {

    /**
     * The layout has no includes, so mapBindings receives null and fills only the root and the
     * id-mapped slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run 1 to 30 without gaps and each must be unique. A repeated slot would
        // leave one field pointing at the wrong view or fail the cast in the constructor.
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.rl_car_base_info, 3);
        sViewsWithIds.put(R.id.tv_car_name_and_car_detail, 4);
        sViewsWithIds.put(R.id.tv_car_preference, 5);
        sViewsWithIds.put(R.id.tv_more_car, 6);
        // Ids are used exactly as they are spelled in the layout (cl_price_tilte,
        // tv_favorable_price_coutent). Renaming either side without the other drops the view from
        // the map and leaves its slot null.
        sViewsWithIds.put(R.id.cl_price_tilte, 7);
        sViewsWithIds.put(R.id.tv_price_type, 8);
        sViewsWithIds.put(R.id.tv_favorable_price_coutent, 9);
        sViewsWithIds.put(R.id.iv_up_and_down, 10);
        sViewsWithIds.put(R.id.cv_price_detail, 11);
        sViewsWithIds.put(R.id.tv_price_particular, 12);
        sViewsWithIds.put(R.id.tv_purchase_tax, 13);
        sViewsWithIds.put(R.id.tv_vehicle_vessel, 14);
        sViewsWithIds.put(R.id.tv_used_car_price, 15);
        sViewsWithIds.put(R.id.tv_member_discount, 16);
        sViewsWithIds.put(R.id.tv_discounts_price, 17);
        sViewsWithIds.put(R.id.tv_activity_pick_up_price, 18);
        // Both checkboxes are SmoothCheckBox instances; the casts at slots 19 and 20 fail if the
        // layout swaps in another widget type.
        sViewsWithIds.put(R.id.cb_w, 19);
        sViewsWithIds.put(R.id.cb_y, 20);
        sViewsWithIds.put(R.id.cl_grand_dealer_title, 21);
        sViewsWithIds.put(R.id.guige, 22);
        sViewsWithIds.put(R.id.ll_dealer_contract, 23);
        sViewsWithIds.put(R.id.tv_calculated_price, 24);
        sViewsWithIds.put(R.id.tv_finish, 25);
        sViewsWithIds.put(R.id.ll_nav, 26);
        sViewsWithIds.put(R.id.iv_back, 27);
        sViewsWithIds.put(R.id.tv_title, 28);
        // loading (a FrameLayout) and pb_loading_more (the LoadingImageView) are separate slots,
        // so callers reach the cover container and its image through separate fields.
        sViewsWithIds.put(R.id.loading, 29);
        sViewsWithIds.put(R.id.pb_loading_more, 30);
    }

    public final FrameLayout rootLayout;
    public final RelativeLayout rlMain;
    public final View view;
    public final RelativeLayout rlCarBaseInfo;
    public final AppCompatTextView tvCarNameAndCarDetail;
    public final AppCompatTextView tvCarPreference;
    public final AlphaTextView tvMoreCar;
    public final ConstraintLayout clPriceTilte;
    public final AppCompatTextView tvPriceType;
    public final AppCompatTextView tvFavorablePriceCoutent;
    public final AppCompatImageView ivUpAndDown;
    public final LinearLayout cvPriceDetail;
    public final AppCompatTextView tvPriceParticular;
    public final AppCompatTextView tvPurchaseTax;
    public final AppCompatTextView tvVehicleVessel;
    public final AppCompatTextView tvUsedCarPrice;
    public final AppCompatTextView tvMemberDiscount;
    public final AppCompatTextView tvDiscountsPrice;
    public final AppCompatTextView tvActivityPickUpPrice;
    public final SmoothCheckBox cbW;
    public final SmoothCheckBox cbY;
    public final ConstraintLayout clGrandDealerTitle;
    public final AppCompatImageView guige;
    public final LinearLayout llDealerContract;
    public final AppCompatTextView tvCalculatedPrice;
    public final AlphaTextView tvFinish;
    public final LinearLayout llNav;
    public final AlphaImageView ivBack;
    public final AppCompatTextView tvTitle;
    public final FrameLayout loading;
    public final LoadingImageView pbLoadingMore;

    public ActivityCarCalculationBinding(DataBindingComponent bindingComponent, View root) {
        // The count 31 is one more than the highest slot, 30. mapBindings sizes the array by this
        // count, so it must grow with any new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityCarCalculationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 holds the root view passed in, which must be a FrameLayout for this cast to
        // succeed.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rlMain = (RelativeLayout) bindings[1];
        this.view = (View) bindings[2];
        this.rlCarBaseInfo = (RelativeLayout) bindings[3];
        this.tvCarNameAndCarDetail = (AppCompatTextView) bindings[4];
        this.tvCarPreference = (AppCompatTextView) bindings[5];
        this.tvMoreCar = (AlphaTextView) bindings[6];
        this.clPriceTilte = (ConstraintLayout) bindings[7];
        this.tvPriceType = (AppCompatTextView) bindings[8];
        this.tvFavorablePriceCoutent = (AppCompatTextView) bindings[9];
        this.ivUpAndDown = (AppCompatImageView) bindings[10];
        this.cvPriceDetail = (LinearLayout) bindings[11];
        this.tvPriceParticular = (AppCompatTextView) bindings[12];
        this.tvPurchaseTax = (AppCompatTextView) bindings[13];
        this.tvVehicleVessel = (AppCompatTextView) bindings[14];
        this.tvUsedCarPrice = (AppCompatTextView) bindings[15];
        this.tvMemberDiscount = (AppCompatTextView) bindings[16];
        this.tvDiscountsPrice = (AppCompatTextView) bindings[17];
        this.tvActivityPickUpPrice = (AppCompatTextView) bindings[18];
        this.cbW = (SmoothCheckBox) bindings[19];
        this.cbY = (SmoothCheckBox) bindings[20];
        this.clGrandDealerTitle = (ConstraintLayout) bindings[21];
        this.guige = (AppCompatImageView) bindings[22];
        this.llDealerContract = (LinearLayout) bindings[23];
        this.tvCalculatedPrice = (AppCompatTextView) bindings[24];
        // tvFinish is an AlphaTextView, unlike the plain AppCompatTextView price rows around it,
        // so the layout must keep that type.
        this.tvFinish = (AlphaTextView) bindings[25];
        this.llNav = (LinearLayout) bindings[26];
        this.ivBack = (AlphaImageView) bindings[27];
        this.tvTitle = (AppCompatTextView) bindings[28];
        this.loading = (FrameLayout) bindings[29];
        this.pbLoadingMore = (LoadingImageView) bindings[30];
        // Clears the layout tag that mapBindings read to place the root at slot 0, leaving the
        // root's tag free for other use.
        this.rootLayout.setTag(null);
    }
}
