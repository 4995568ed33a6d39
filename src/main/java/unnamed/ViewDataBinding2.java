/*
 * Holds final references to the big picture viewer's views, among them the pager, the two bars,
 * the selected strip and the select and pick controls, so screens use them without lookups. The
 * constructor assigns each one once. The binding component, root and local field count go
 * unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.FingerPanGroup;

/**
 * Views of activity_big_gallery (the big picture pager of the gallery): pager, top bar with the select check,
 * bottom bar with the selected strip and the pick button.
 */
public abstract class ViewDataBinding2 extends ViewDataBinding {
    public final AppCompatTextView selectCheck;
    public final FingerPanGroup fingerPanGroup;
    public final AlphaImageView backButton;
    public final AppCompatTextView sortHint;
    public final LinearLayout bottomBar;
    public final LinearLayout selectButton;
    public final RecyclerView selectedRecycler;
    public final AlphaTextView pickButton;
    public final AppCompatTextView counterText;
    public final FrameLayout topBar;
    public final ViewPager viewPager;

    /**
     * Three parameters are AppCompatTextView (selectCheck, sortHint, counterText) and two are
     * LinearLayout (bottomBar, selectButton), so a misordered call compiles and binds the wrong
     * views. Keep the order in step with callers.
     */
    public ViewDataBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatTextView selectCheck, FingerPanGroup fingerPanGroup, AlphaImageView backButton, AppCompatTextView sortHint, LinearLayout bottomBar, LinearLayout selectButton, RecyclerView selectedRecycler, AlphaTextView pickButton, AppCompatTextView counterText, FrameLayout topBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.selectCheck = selectCheck;
        this.fingerPanGroup = fingerPanGroup;
        this.backButton = backButton;
        this.sortHint = sortHint;
        this.bottomBar = bottomBar;
        this.selectButton = selectButton;
        this.selectedRecycler = selectedRecycler;
        this.pickButton = pickButton;
        this.counterText = counterText;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }
}
