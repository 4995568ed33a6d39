/*
 * Exposes the views of the profile-editing form as typed fields. There is a nickname row with its
 * input, clear icon and character counter, an introduction block with its own input, and a save
 * button. mapBindings fills an eight-slot array from the id table, and the private constructor
 * casts each slot to its field in order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.R;

/**
 * Binding for activity_edit_data: nickname or introduction input and the save button.
 */
public class ActivityEditDataBinding extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 are the nickname row and its children, 5 and 6 the introduction block, and
        // 7 the save button.
        sViewsWithIds.put(R.id.username_layout, 1);
        sViewsWithIds.put(R.id.et_username, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.introduction_layout, 5);
        sViewsWithIds.put(R.id.et_introduction, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
    }

    public final LinearLayoutCompat rootLayout;
    public final RelativeLayout usernameLayout;
    public final AppCompatEditText etUsername;
    public final AppCompatImageView ivClear;
    public final AppCompatTextView tvCount;
    public final LinearLayout introductionLayout;
    public final AppCompatEditText etIntroduction;
    public final AlphaTextView btnSave;

    public ActivityEditDataBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot plus the seven ids mapped above; each slot index must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must match the view classes declared in the layout. A mismatch throws
     * ClassCastException when the binding is built, and an id absent from the layout leaves its
     * field null.
     */
    private ActivityEditDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.usernameLayout = (RelativeLayout) bindings[1];
        this.etUsername = (AppCompatEditText) bindings[2];
        this.ivClear = (AppCompatImageView) bindings[3];
        this.tvCount = (AppCompatTextView) bindings[4];
        this.introductionLayout = (LinearLayout) bindings[5];
        this.etIntroduction = (AppCompatEditText) bindings[6];
        this.btnSave = (AlphaTextView) bindings[7];
        // Clears the root's binding marker tag left in the layout.
        this.rootLayout.setTag(null);
    }
}
