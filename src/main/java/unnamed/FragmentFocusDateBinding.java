/*
 * Maps the picker's title, wheel and confirm button into slots 1 to 3 and passes them to
 * FocusCitySelectBinding, which holds them as fields. Only the root in slot 0 stays in this class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.wheelview.WheelView;
import com.pritario.talmenex.R;

/**
 * Binding for fragment_focus_date, the picker that FocusCitySelectFragment shows. It declares no
 * variables.
 */
public class FragmentFocusDateBinding extends FocusCitySelectBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.wheel_view, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
    }

    public final LinearLayout rootLayout;

    public FragmentFocusDateBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, the root plus three ids. A slot passed to the wrong parameter fails its cast
        // at runtime, since the three views differ in type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentFocusDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (WheelView) bindings[2]
                , (AlphaTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
    }
}
