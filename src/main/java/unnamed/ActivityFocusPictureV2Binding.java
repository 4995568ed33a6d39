/*
 * Binds the focus picture viewer and ties the favorite icon and label to a FocusMediaBean. setBean
 * registers the bean as observed field 0, sets a dirty bit and requests a rebind. A later change
 * on the bean comes in through onFieldChange and does the same. executeBindings then clears the
 * flag and draws the favorite state, treating a missing bean as not favorite.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.FingerPanGroup;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.FocusMediaBean;

/**
 * Binding for activity_focus_picture_v2 (focus pictures with thumbnails): pager, toolbar, thumbnail strip, and
 * the pay and free bottom bars; the favorite icon and text follow the bean.
 */
public class ActivityFocusPictureV2Binding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7 cover the pan container, pager, toolbar with its three children, and the
        // thumbnail strip.
        sViewsWithIds.put(R.id.finger_pan_group, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.page_indicator, 5);
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.thumbnail_recycler, 7);
        // Slots 8 to 15 are the pay bar: favorite group, cart with count, add-to-cart and buy-now.
        sViewsWithIds.put(R.id.pay_bottom_layout, 8);
        sViewsWithIds.put(R.id.favorite_icon, 9);
        sViewsWithIds.put(R.id.favorite_text, 10);
        sViewsWithIds.put(R.id.shop_cart_layout, 11);
        sViewsWithIds.put(R.id.shop_cart, 12);
        sViewsWithIds.put(R.id.cart_count_view, 13);
        sViewsWithIds.put(R.id.add_cart, 14);
        sViewsWithIds.put(R.id.buy_now, 15);
        // Slots 16 to 21 are the free bar: badge, watermark toggle parts and download.
        sViewsWithIds.put(R.id.free_bottom_layout, 16);
        sViewsWithIds.put(R.id.cart_count_badge, 17);
        sViewsWithIds.put(R.id.download_watermark, 18);
        sViewsWithIds.put(R.id.watermark_icon, 19);
        sViewsWithIds.put(R.id.watermark_label, 20);
        sViewsWithIds.put(R.id.download, 21);
    }

    /**
     * -1 sets every bit, so a pass is pending from construction.
     */
    public long mDirtyFlags = -1L;

    public final FrameLayout rootLayout;
    public final FingerPanGroup fingerPanGroup;
    public final ViewPager viewPager;
    public final FrameLayout toolbar;
    public final AlphaImageView back;
    public final AppCompatTextView pageIndicator;
    public final AlphaImageView more;
    public final RecyclerView thumbnailRecycler;
    public final LinearLayout payBottomLayout;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatTextView favoriteText;
    public final FrameLayout shopCartLayout;
    public final AlphaImageView shopCart;
    public final AppCompatTextView cartCountView;
    public final AlphaTextView addCart;
    public final AlphaTextView buyNow;
    public final LinearLayout freeBottomLayout;
    public final AppCompatTextView cartCountBadge;
    public final LinearLayout downloadWatermark;
    public final AppCompatImageView watermarkIcon;
    public final AppCompatTextView watermarkLabel;
    public final AlphaTextView download;

    public ActivityFocusPictureV2Binding(DataBindingComponent bindingComponent, View root) {
        // 22 is one more than the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityFocusPictureV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the bean at index 0.
        super(bindingComponent, root, 1);
        this.rootLayout = (FrameLayout) bindings[0];
        this.fingerPanGroup = (FingerPanGroup) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.toolbar = (FrameLayout) bindings[3];
        this.back = (AlphaImageView) bindings[4];
        this.pageIndicator = (AppCompatTextView) bindings[5];
        this.more = (AlphaImageView) bindings[6];
        this.thumbnailRecycler = (RecyclerView) bindings[7];
        this.payBottomLayout = (LinearLayout) bindings[8];
        this.favoriteIcon = (AppCompatImageView) bindings[9];
        this.favoriteText = (AppCompatTextView) bindings[10];
        this.shopCartLayout = (FrameLayout) bindings[11];
        this.shopCart = (AlphaImageView) bindings[12];
        this.cartCountView = (AppCompatTextView) bindings[13];
        this.addCart = (AlphaTextView) bindings[14];
        this.buyNow = (AlphaTextView) bindings[15];
        this.freeBottomLayout = (LinearLayout) bindings[16];
        this.cartCountBadge = (AppCompatTextView) bindings[17];
        this.downloadWatermark = (LinearLayout) bindings[18];
        this.watermarkIcon = (AppCompatImageView) bindings[19];
        this.watermarkLabel = (AppCompatTextView) bindings[20];
        this.download = (AlphaTextView) bindings[21];
        // Clears the root's layout marker tag.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the library can look it up.
        setRootTag(root);
        // Schedules the first pass, so the favorite views show the default state even before a
        // bean is set.
        invalidateAll();
    }

    /**
     * Read by executeBindings; null means not favorite.
     */
    public FocusMediaBean bean;

    /**
     * Shows the bean's favorite state and follows its changes.
     */
    public void setBean(FocusMediaBean bean) {
        // Registers the new bean as field 0 and drops the previous one, so only the current bean's
        // changes reach onFieldChange; null just unregisters.
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized (this) {
            // Bit 0 is the only dirty bit; OR keeps any bit already set.
            mDirtyFlags |= 1L;
        }
        // Schedules executeBindings instead of drawing at once, so several calls in a row lead to
        // one pass.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit used here rather than all bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a set, change or invalidate has not yet been followed by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the id of bean, routed to setBean; every other id is accepted and ignored.
        if (2 == variableId) {
            // A value of another type here throws ClassCastException on the cast.
            setBean((FocusMediaBean) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any change on the observed bean marks bit 0, whatever field id it carries.
            mDirtyFlags |= 1L;
        }
        // Returning true tells the library to request a rebind.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are drawn. A change that arrives during the
            // pass sets it again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        // For example, a null bean gives false, and a bean whose isFavorite returns true gives
        // true.
        boolean favorite = bean != null && bean.isFavorite();
        // True shows icon_collection_sel, false shows focus_collect.
        favoriteIcon.setImageResource(favorite ? R.drawable.icon_collection_sel : R.drawable.focus_collect);
        // The label switches between two texts on the same condition, so icon and text always
        // agree.
        favoriteText.setText(favorite ? "已收藏" : "收藏");
    }
}
