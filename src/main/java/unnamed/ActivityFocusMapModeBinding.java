/*
 * Binds the focus map screen's twenty mapped views and the root frame. These are a map container
 * and a title bar with back and title. There are three filter groups (city, date, highway), each a
 * row with label and arrow, plus a pager, a locate button with its own spinner, and a full loading
 * cover. mapBindings fills a twenty-one-slot array using the id table, and the private constructor
 * casts each slot.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for activity_focus_map_mode (focus map): map container, title bar, city / date / road filters with
 * the road pager, the locate button and the loading cover.
 */
public class ActivityFocusMapModeBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the frame the map is placed into; slots 2 to 4 are the title bar and its two
        // children.
        sViewsWithIds.put(R.id.map_container, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.filter_layout, 5);
        // Each filter takes three consecutive slots, row then label then arrow: city is 6 to 8,
        // date 9 to 11 and highway 12 to 14. Slot 5 is their container.
        sViewsWithIds.put(R.id.ll_city, 6);
        sViewsWithIds.put(R.id.tv_city, 7);
        sViewsWithIds.put(R.id.iv_city_arrow, 8);
        sViewsWithIds.put(R.id.ll_date, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.iv_date_arrow, 11);
        sViewsWithIds.put(R.id.ll_highway, 12);
        sViewsWithIds.put(R.id.tv_highway, 13);
        sViewsWithIds.put(R.id.iv_highway_arrow, 14);
        // The pager in slot 15 sits apart from the filter rows.
        sViewsWithIds.put(R.id.view_pager, 15);
        // The locate button group uses slots 16 to 18; its spinner is a separate LoadingImageView
        // from the page-wide one in slot 20.
        sViewsWithIds.put(R.id.location_layout, 16);
        sViewsWithIds.put(R.id.iv_location, 17);
        sViewsWithIds.put(R.id.location_loading, 18);
        // The full-screen loading cover and its spinner take the last two slots.
        sViewsWithIds.put(R.id.loading_layout, 19);
        sViewsWithIds.put(R.id.loading_view, 20);
    }

    public final FrameLayout rootLayout;
    public final FrameLayout mapContainer;
    public final LinearLayout titleBar;
    public final AlphaImageView ivBack;
    public final AppCompatTextView tvTitle;
    public final LinearLayoutCompat filterLayout;
    public final LinearLayout llCity;
    public final AppCompatTextView tvCity;
    public final AppCompatImageView ivCityArrow;
    public final LinearLayout llDate;
    public final AppCompatTextView tvDate;
    public final AppCompatImageView ivDateArrow;
    public final LinearLayout llHighway;
    public final AppCompatTextView tvHighway;
    public final AppCompatImageView ivHighwayArrow;
    public final ViewPager viewPager;
    public final FrameLayout locationLayout;
    public final AppCompatImageView ivLocation;
    public final LoadingImageView locationLoading;
    public final FrameLayout loadingLayout;
    public final LoadingImageView loadingView;

    public ActivityFocusMapModeBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the root plus twenty ids, so the highest slot, 20, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityFocusMapModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.mapContainer = (FrameLayout) bindings[1];
        this.titleBar = (LinearLayout) bindings[2];
        this.ivBack = (AlphaImageView) bindings[3];
        this.tvTitle = (AppCompatTextView) bindings[4];
        this.filterLayout = (LinearLayoutCompat) bindings[5];
        this.llCity = (LinearLayout) bindings[6];
        this.tvCity = (AppCompatTextView) bindings[7];
        this.ivCityArrow = (AppCompatImageView) bindings[8];
        this.llDate = (LinearLayout) bindings[9];
        this.tvDate = (AppCompatTextView) bindings[10];
        this.ivDateArrow = (AppCompatImageView) bindings[11];
        this.llHighway = (LinearLayout) bindings[12];
        this.tvHighway = (AppCompatTextView) bindings[13];
        this.ivHighwayArrow = (AppCompatImageView) bindings[14];
        this.viewPager = (ViewPager) bindings[15];
        this.locationLayout = (FrameLayout) bindings[16];
        this.ivLocation = (AppCompatImageView) bindings[17];
        this.locationLoading = (LoadingImageView) bindings[18];
        this.loadingLayout = (FrameLayout) bindings[19];
        this.loadingView = (LoadingImageView) bindings[20];
        // Clears the layout marker tag on the root view.
        this.rootLayout.setTag(null);
    }
}
