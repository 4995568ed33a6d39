/*
 * Binds the web report layout. mapBindings fills four slots, the parent ActivityReportWebBinding
 * gets the loading layout, spinner and WebView from slots 1 to 3, and this class keeps only the
 * root frame.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Binding for activity_web_report. It declares no variables.
 */
public class ActivityWebReportBinding extends ActivityReportWebBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public final FrameLayout rootLayout;

    public ActivityWebReportBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityWebReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable variables, so the local field count is 0. The three views are passed in
        // slot order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (LoadingImageView) bindings[2]
                , (WebView) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
    }
}
