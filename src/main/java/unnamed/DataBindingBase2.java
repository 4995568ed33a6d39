/*
 * Gives a titled list sheet typed references to its top bar, title, confirm button and list. A
 * concrete subclass passes each one once, and it is kept final; callers attach the adapter and
 * click handling.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;

/**
 * Views of a titled list sheet: the top bar with its title and confirm button, and the list.
 */
public abstract class DataBindingBase2 extends ViewDataBinding {
    public final AlphaTextView confirm;
    public final RelativeLayout layoutTitle;
    public final RelativeLayout layoutTop;
    public final RecyclerView rlv;
    public final AppCompatTextView title;

    /**
     * layoutTitle and layoutTop are adjacent and both RelativeLayout, so swapping them still
     * compiles.
     */
    public DataBindingBase2(Object bindingComponent, View root, int localFieldCount, AlphaTextView confirm, RelativeLayout layoutTitle, RelativeLayout layoutTop, RecyclerView rlv, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.confirm = confirm;
        this.layoutTitle = layoutTitle;
        this.layoutTop = layoutTop;
        this.rlv = rlv;
        this.title = title;
    }
}
