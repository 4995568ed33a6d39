/*
 * Keeps two views of a layout as final fields: the divider and the content RelativeLayout. The
 * constructor receives many more views but stores only these two, after passing the binding
 * component, root view and local field count on to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.weight.LoadingImageView;
import com.pritario.talmenex.weight.MapContainer;

public abstract class MapPageBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout contentLayout;

    public MapPageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View divider, CoordinatorLayout coordinator, RelativeLayout contentLayout
      , AlphaFrameLayout listContainer, AlphaFrameLayout mapWrapper, RelativeLayout tabBar
      , MapContainer mapView, RelativeLayout subTabList, AlphaFrameLayout actionBar
      , AppCompatTextView replaceText, LoadingImageView mapPlaceholder, AlphaImageView contractButton
      , AlphaImageView screenButton, RecyclerView subTabListRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.contentLayout = contentLayout;
    }
}
