/*
 * Gives screens typed, final references to the two stacked lists, set once by the constructor. The
 * other arguments pass unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the followed cars page: two lists, one above the other.
 */
public abstract class TwoRecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView bottomList;
    public final RecyclerView topList;

    /**
     * Both lists are RecyclerViews, so callers must keep the order bottomList then topList.
     */
    public TwoRecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView bottomList
            , RecyclerView topList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomList = bottomList;
        this.topList = topList;
    }
}
