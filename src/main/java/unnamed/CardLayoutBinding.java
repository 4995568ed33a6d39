/*
 * Holds typed references to the left and right text views and their containers of a data-bound
 * layout. All are assigned once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;

public abstract class CardLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView leftText;
    public final AlphaFrameLayout leftContainer;

    public final AlphaFrameLayout rightContainer;
    public final AppCompatTextView rightText;

    /**
     * Arguments bind by position, not by name. The first AlphaFrameLayout and the first text view
     * become the left pair. The second AlphaFrameLayout and the final text view become the right
     * pair.
     */
    public CardLayoutBinding(Object bindingComponent, View view, int localFieldCount, AlphaFrameLayout alphaFrameLayout, AppCompatTextView atTextView, AppCompatTextView atextView2, AlphaFrameLayout alphaFrameLayout2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, AppCompatTextView atextView4) {
        super(bindingComponent, view, localFieldCount);
        this.leftContainer = alphaFrameLayout;
        this.leftText = atTextView;
        this.rightContainer = alphaFrameLayout2;
        this.rightText = atextView4;
    }
}
