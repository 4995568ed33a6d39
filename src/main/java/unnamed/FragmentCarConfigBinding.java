/*
 * Maps the inflated configuration table into typed fields: a header holding an included
 * car_config_distinct layout, four status tabs, a menu button and title, a popup anchor, a
 * horizontal scroll view with three RecyclerViews, and an orientation toggle. The static tables
 * tell mapBindings which slot each view fills. The private constructor then casts every slot to
 * its field, so the tables and the casts must agree slot by slot.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.weight.carConfig.CustomHorizontalScrollView;
import com.pritario.talmenex.R;

/**
 * Binding for fragment_car_config, the configuration table of CarConfigFragment.
 */
public class FragmentCarConfigBinding extends PlainLayoutBinding {

    /**
     * 19 is the slot count: root 0, header 1, included binding 2, and the sixteen id-mapped views
     * 3 to 18. It must equal the count passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view in slot 1 holds the car_config_distinct include, whose own binding is created
        // and stored in slot 2. That is why slot 2 is cast to CarConfigDistinctBinding rather than
        // to a View.
        sIncludes.setIncludes(1, new String[]{"car_config_distinct"}, new int[]{2}, new int[]{R.layout.car_config_distinct});
        sViewsWithIds.put(R.id.status_tab_layout, 3);
        sViewsWithIds.put(R.id.first_status_tab, 4);
        sViewsWithIds.put(R.id.second_status_tab, 5);
        sViewsWithIds.put(R.id.third_status_tab, 6);
        sViewsWithIds.put(R.id.fourth_status_tab, 7);
        sViewsWithIds.put(R.id.menu_button, 8);
        sViewsWithIds.put(R.id.type_title, 9);
        sViewsWithIds.put(R.id.popup_root, 10);
        sViewsWithIds.put(R.id.popup_anchor, 11);
        sViewsWithIds.put(R.id.scroll_layout, 12);
        sViewsWithIds.put(R.id.car_list, 13);
        sViewsWithIds.put(R.id.value_list, 14);
        sViewsWithIds.put(R.id.key_list, 15);
        sViewsWithIds.put(R.id.orientation_button, 16);
        sViewsWithIds.put(R.id.orientation_icon, 17);
        sViewsWithIds.put(R.id.orientation_text, 18);
    }

    public final FrameLayout rootLayout;
    public final AlphaFrameLayout headerLayout;
    public final CarConfigDistinctBinding configHeader;
    public final LinearLayout statusTabLayout;
    public final TextView firstStatusTab;
    public final TextView secondStatusTab;
    public final TextView thirdStatusTab;
    public final TextView fourthStatusTab;
    public final AlphaFrameLayout menuButton;
    public final TextView typeTitle;
    public final ImageView popupRoot;
    public final View popupAnchor;
    public final CustomHorizontalScrollView scrollLayout;
    public final RecyclerView carList;
    public final RecyclerView valueList;
    public final RecyclerView keyList;
    public final LinearLayout orientationButton;
    public final ImageView orientationIcon;
    public final TextView orientationText;

    public FragmentCarConfigBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 19 slots. An id not found in the
        // layout leaves its slot null, and the casts carry that through as a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentCarConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.headerLayout = (AlphaFrameLayout) bindings[1];
        this.configHeader = (CarConfigDistinctBinding) bindings[2];
        this.statusTabLayout = (LinearLayout) bindings[3];
        this.firstStatusTab = (TextView) bindings[4];
        this.secondStatusTab = (TextView) bindings[5];
        this.thirdStatusTab = (TextView) bindings[6];
        this.fourthStatusTab = (TextView) bindings[7];
        this.menuButton = (AlphaFrameLayout) bindings[8];
        this.typeTitle = (TextView) bindings[9];
        this.popupRoot = (ImageView) bindings[10];
        this.popupAnchor = (View) bindings[11];
        this.scrollLayout = (CustomHorizontalScrollView) bindings[12];
        this.carList = (RecyclerView) bindings[13];
        this.valueList = (RecyclerView) bindings[14];
        this.keyList = (RecyclerView) bindings[15];
        this.orientationButton = (LinearLayout) bindings[16];
        this.orientationIcon = (ImageView) bindings[17];
        this.orientationText = (TextView) bindings[18];
        // Only the header has its tag cleared, because no id in sViewsWithIds points to it. That
        // tag is the marker mapBindings used to find it as slot 1.
        this.headerLayout.setTag(null);
    }
}
