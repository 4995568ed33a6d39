/*
 * Binds the main screen's view tree once: the public constructor asks mapBindings to walk the root
 * and fill a ten-slot array, using sViewsWithIds to put each listed view at its index. The private
 * constructor then casts each slot into a final field, with the root DrawerLayout in slot 0.
 * Nothing is bound to data afterwards, so the fields are plain view references that callers use
 * directly.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.weight.ReleaseView;

/**
 * Binding for activity_main: the fragment container, the bottom tabs with the release button and unread badge,
 * the release menu overlay and the side drawer.
 */
public class ActivityMainBinding2 extends PlainLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run 1 to 9 with no gaps or repeats, and each must match the bindings[...]
        // index its field reads below and stay under the array size of 10. Adding a view means a
        // new id here, a larger size and a new field.
        sViewsWithIds.put(R.id.home, 1);
        sViewsWithIds.put(R.id.store, 2);
        sViewsWithIds.put(R.id.release, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.unread_count, 5);
        sViewsWithIds.put(R.id.mine, 6);
        sViewsWithIds.put(R.id.mine_icon, 7);
        sViewsWithIds.put(R.id.mine_tab, 8);
        sViewsWithIds.put(R.id.release_view, 9);
    }

    public final DrawerLayout drawerLayout;
    public final AppCompatTextView homeTab;
    public final AppCompatTextView storeTab;
    public final AlphaImageView releaseButton;
    public final AppCompatTextView messageTab;
    public final AppCompatTextView unreadCount;
    public final LinearLayout mineLayout;
    public final AppCompatImageView mineIcon;
    public final AppCompatTextView mineTab;
    public final ReleaseView releaseView;

    public ActivityMainBinding2(DataBindingComponent bindingComponent, View root) {
        // 10 is one slot for the root plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout's view at that id has another type. A
        // mapped id that is absent from the layout leaves its slot null, so that field is null.
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.homeTab = (AppCompatTextView) bindings[1];
        this.storeTab = (AppCompatTextView) bindings[2];
        this.releaseButton = (AlphaImageView) bindings[3];
        this.messageTab = (AppCompatTextView) bindings[4];
        this.unreadCount = (AppCompatTextView) bindings[5];
        this.mineLayout = (LinearLayout) bindings[6];
        this.mineIcon = (AppCompatImageView) bindings[7];
        this.mineTab = (AppCompatTextView) bindings[8];
        this.releaseView = (ReleaseView) bindings[9];
    }
}
