/*
 * Holds the picture detail screen's views: the public constructor has mapBindings fill a six-slot
 * array from the root, guided by the id table, and the private constructor casts each slot into
 * its field. The binding holds no data, so callers wire the pager, the back and finish controls
 * and the page-number text through these fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.FingerPanGroup;
import com.pritario.talmenex.R;

/**
 * Binding for activity_picture_detail: the picture pager with back, page number and finish.
 */
public class ActivityPictureDetailBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 to 5 must match the bindings[...] each field reads below; the constructor's
        // size of 6 adds the root slot.
        sViewsWithIds.put(R.id.finger_pan_group, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.back_view, 3);
        sViewsWithIds.put(R.id.number_text, 4);
        sViewsWithIds.put(R.id.finish_text, 5);
    }

    public final FrameLayout rootLayout;
    public final FingerPanGroup fingerPanGroup;
    public final ViewPager viewPager;
    public final AlphaImageView backView;
    public final AppCompatTextView numberText;
    public final AlphaTextView finishText;

    public ActivityPictureDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPictureDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.fingerPanGroup = (FingerPanGroup) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        // backView and finishText use the Alpha view types, so the layout must declare those types
        // at back_view and finish_text or the casts throw ClassCastException.
        this.backView = (AlphaImageView) bindings[3];
        this.numberText = (AppCompatTextView) bindings[4];
        this.finishText = (AlphaTextView) bindings[5];
        this.rootLayout.setTag(null);
    }
}
