/*
 * Holds the views of a map-based location picker for typed access. The abstract class keeps eleven
 * final view references, set once in its constructor, which concrete subclasses call with the
 * views they pass in. Callers read the fields directly. Nothing here changes visibility or
 * attaches listeners, so all behavior lives in the screens that use the binding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of activity_focus_select_location (pick a place on the map): the map with its center marker, title bar with
 * cancel / search / confirm, and the locate button with its loading ring.
 */
public abstract class BaseMapTitleBinding extends ViewDataBinding {
    public final AlphaTextView back;
    public final RelativeLayout locationButton;
    public final ConstraintLayout mapLayout;
    public final RelativeLayout centerLayout;
    public final LoadingImageView loadingView;
    public final AlphaImageView locationIcon;
    /**
     * The MapView is only a reference here, and this class forwards no lifecycle calls to it.
     */
    public final MapView mapView;
    public final AlphaTextView confirm;
    public final AlphaImageView search;
    public final AppCompatImageView centerMarker;
    public final FrameLayout titleBar;

    /**
     * bindingComponent, root and localFieldCount go to ViewDataBinding first, because Java
     * requires the super call before the assignments. Each view argument then goes to the field of
     * the same name, so callers must pass the views in exactly this order.
     */
    public BaseMapTitleBinding(Object bindingComponent, View root, int localFieldCount, AlphaTextView back, RelativeLayout locationButton, ConstraintLayout mapLayout, RelativeLayout centerLayout, LoadingImageView loadingView, AlphaImageView locationIcon, MapView mapView, AlphaTextView confirm, AlphaImageView search, AppCompatImageView centerMarker, FrameLayout titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.locationButton = locationButton;
        this.mapLayout = mapLayout;
        this.centerLayout = centerLayout;
        this.loadingView = loadingView;
        this.locationIcon = locationIcon;
        this.mapView = mapView;
        this.confirm = confirm;
        this.search = search;
        this.centerMarker = centerMarker;
        this.titleBar = titleBar;
    }
}
