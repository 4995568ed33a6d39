/*
 * Collects the publish-focus screen's views once: mapBindings fills a 14-slot array from the root
 * using the id table, and the private constructor casts each slot into its field, with slot 0
 * being the root. The three text inputs, the cover and upload images, the picture list and the
 * date, time and address rows with their texts are all reached through these fields. No data is
 * bound here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;

/**
 * Binding for activity_release_focus (publish a focus activity): title, text, cover, pictures, date / time / place
 * and the publish button.
 */
public class ActivityReleaseFocusBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 to 13 must match the bindings[...] each field reads and stay below the size of
        // 14. Field names follow the ids, so each id-to-field pair can be read off in order.
        sViewsWithIds.put(R.id.et_title, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.iv_upload, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.ll_date_select, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.ll_select_time, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.ll_select_address, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.et_remark, 12);
        sViewsWithIds.put(R.id.btn_publish, 13);
    }

    public final RelativeLayout rootLayout;
    public final AppCompatEditText etTitle;
    public final AppCompatEditText etContent;
    public final AppCompatImageView ivCover;
    public final AlphaImageView ivUpload;
    public final RecyclerView recyclerView;
    public final LinearLayout llDateSelect;
    public final AppCompatTextView tvDate;
    public final LinearLayout llSelectTime;
    public final AppCompatTextView tvTime;
    public final LinearLayout llSelectAddress;
    public final AppCompatTextView tvAddress;
    public final AppCompatEditText etRemark;
    public final AlphaTextView btnPublish;

    public ActivityReleaseFocusBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots hold the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityReleaseFocusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.etTitle = (AppCompatEditText) bindings[1];
        this.etContent = (AppCompatEditText) bindings[2];
        // ivCover is a plain AppCompatImageView while ivUpload is an AlphaImageView, so the layout
        // must use those types at iv_cover and iv_upload or the casts throw.
        this.ivCover = (AppCompatImageView) bindings[3];
        this.ivUpload = (AlphaImageView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        // Each of the three pickers maps a row layout (6, 8, 10) followed by the text that shows
        // its value (7, 9, 11).
        this.llDateSelect = (LinearLayout) bindings[6];
        this.tvDate = (AppCompatTextView) bindings[7];
        this.llSelectTime = (LinearLayout) bindings[8];
        this.tvTime = (AppCompatTextView) bindings[9];
        this.llSelectAddress = (LinearLayout) bindings[10];
        this.tvAddress = (AppCompatTextView) bindings[11];
        this.etRemark = (AppCompatEditText) bindings[12];
        this.btnPublish = (AlphaTextView) bindings[13];
        // Leaves the root view with no tag after mapping, so the tag is free for other use.
        this.rootLayout.setTag(null);
    }
}
