/*
 * Maps the picture viewer layout into fourteen slots and casts each to a final field once, at
 * construction. The slots are the root plus thirteen id-mapped views. Nothing here listens to or
 * changes the views; callers reach them only through these fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.FingerPanGroup;
import com.pritario.talmenex.R;

/**
 * Binding for fragment_large_image, the picture viewer (LargeImageActivity): the pager in a
 * drag-to-close group, and over it the back and cart buttons, the page counter, the change-photo
 * button and the download and delete bars. The layout is not in DataBinderMapperImpl yet.
 */
public class FragmentLargeImageBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Every slot from 1 to 13 appears exactly once here. Adding a view needs a new id entry, a
        // higher slot count below and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.finger_pan_group, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.overlay, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.shop_cart, 5);
        sViewsWithIds.put(R.id.count_text, 6);
        sViewsWithIds.put(R.id.indicator_layout, 7);
        sViewsWithIds.put(R.id.current_page, 8);
        sViewsWithIds.put(R.id.total_page, 9);
        sViewsWithIds.put(R.id.change_photo, 10);
        sViewsWithIds.put(R.id.download_layout, 11);
        sViewsWithIds.put(R.id.download_button, 12);
        sViewsWithIds.put(R.id.delete_layout, 13);
    }

    public final FrameLayout rootLayout;
    public final FingerPanGroup fingerPanGroup;
    public final ViewPager viewPager;
    public final RelativeLayout overlay;
    public final AlphaImageView back;
    public final AlphaImageView shopCart;
    public final AppCompatTextView countText;
    public final LinearLayout indicatorLayout;
    public final AppCompatTextView currentPage;
    public final AppCompatTextView totalPage;
    public final AlphaTextView changePhoto;
    public final LinearLayout downloadLayout;
    public final AlphaTextView downloadButton;
    public final LinearLayout deleteLayout;

    public FragmentLargeImageBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, one more than the thirteen ids, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentLargeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in slot order. A slot whose view has another type than its field fails
        // here with ClassCastException when the binding is built, and an id missing from the
        // layout leaves its field null.
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.fingerPanGroup = (FingerPanGroup) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.overlay = (RelativeLayout) bindings[3];
        this.back = (AlphaImageView) bindings[4];
        this.shopCart = (AlphaImageView) bindings[5];
        this.countText = (AppCompatTextView) bindings[6];
        this.indicatorLayout = (LinearLayout) bindings[7];
        this.currentPage = (AppCompatTextView) bindings[8];
        this.totalPage = (AppCompatTextView) bindings[9];
        this.changePhoto = (AlphaTextView) bindings[10];
        this.downloadLayout = (LinearLayout) bindings[11];
        this.downloadButton = (AlphaTextView) bindings[12];
        this.deleteLayout = (LinearLayout) bindings[13];
    }
}
