/*
 * Binds the report form's views to typed fields: each reason row is a ConstraintLayout paired with
 * a SmoothCheckBox, followed by a text input and the submit button. The public constructor asks
 * mapBindings for a 17-slot array, passing null for included layouts. The private constructor then
 * casts every slot into its field. A row and its check box always sit in adjacent slots, so the
 * pairing can be read from the indexes alone.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.SmoothCheckBox;
import com.pritario.talmenex.R;

/**
 * Binding for activity_report, the native report form (ReportActivity): six reasons and
 * "other" with a description, each a row with a check box, and the submit button. The layout is
 * not in DataBinderMapperImpl yet.
 */
public class ActivityReportBinding extends PlainLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Rows and boxes alternate: reason n has its row at slot 2n - 1 and its box at slot 2n, so
        // reason 3 uses slots 5 and 6. The other-reason row and box take 13 and 14, and its text
        // input takes 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reason_layout_1, 1);
        sViewsWithIds.put(R.id.reason_box_1, 2);
        sViewsWithIds.put(R.id.reason_layout_2, 3);
        sViewsWithIds.put(R.id.reason_box_2, 4);
        sViewsWithIds.put(R.id.reason_layout_3, 5);
        sViewsWithIds.put(R.id.reason_box_3, 6);
        sViewsWithIds.put(R.id.reason_layout_4, 7);
        sViewsWithIds.put(R.id.reason_box_4, 8);
        sViewsWithIds.put(R.id.reason_layout_5, 9);
        sViewsWithIds.put(R.id.reason_box_5, 10);
        sViewsWithIds.put(R.id.reason_layout_6, 11);
        sViewsWithIds.put(R.id.reason_box_6, 12);
        sViewsWithIds.put(R.id.other_reason_layout, 13);
        sViewsWithIds.put(R.id.other_reason_box, 14);
        sViewsWithIds.put(R.id.other_reason_input, 15);
        // Submit has the highest slot, 16, which fixes the array size passed below.
        sViewsWithIds.put(R.id.submit_button, 16);
    }

    public final LinearLayout rootLayout;
    public final ConstraintLayout reasonLayout1;
    public final SmoothCheckBox reasonBox1;
    public final ConstraintLayout reasonLayout2;
    public final SmoothCheckBox reasonBox2;
    public final ConstraintLayout reasonLayout3;
    public final SmoothCheckBox reasonBox3;
    public final ConstraintLayout reasonLayout4;
    public final SmoothCheckBox reasonBox4;
    public final ConstraintLayout reasonLayout5;
    public final SmoothCheckBox reasonBox5;
    public final ConstraintLayout reasonLayout6;
    public final SmoothCheckBox reasonBox6;
    public final ConstraintLayout otherReasonLayout;
    public final SmoothCheckBox otherReasonBox;
    public final EditText otherReasonInput;
    public final AlphaTextView submitButton;

    public ActivityReportBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the highest slot, 16, plus one; the null includes argument means no included
        // layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    /**
     * Casts each slot in order; if a view in the layout has a different type from its field,
     * construction fails here with a ClassCastException.
     */
    private ActivityReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayout) bindings[0];
        this.reasonLayout1 = (ConstraintLayout) bindings[1];
        this.reasonBox1 = (SmoothCheckBox) bindings[2];
        this.reasonLayout2 = (ConstraintLayout) bindings[3];
        this.reasonBox2 = (SmoothCheckBox) bindings[4];
        this.reasonLayout3 = (ConstraintLayout) bindings[5];
        this.reasonBox3 = (SmoothCheckBox) bindings[6];
        this.reasonLayout4 = (ConstraintLayout) bindings[7];
        this.reasonBox4 = (SmoothCheckBox) bindings[8];
        this.reasonLayout5 = (ConstraintLayout) bindings[9];
        this.reasonBox5 = (SmoothCheckBox) bindings[10];
        this.reasonLayout6 = (ConstraintLayout) bindings[11];
        this.reasonBox6 = (SmoothCheckBox) bindings[12];
        this.otherReasonLayout = (ConstraintLayout) bindings[13];
        this.otherReasonBox = (SmoothCheckBox) bindings[14];
        this.otherReasonInput = (EditText) bindings[15];
        this.submitButton = (AlphaTextView) bindings[16];
    }
}
