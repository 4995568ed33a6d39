/*
 * Exposes the fifteen views of the map screen as final fields of an abstract ViewDataBinding. They
 * are the map container, the title bar with its back button and title, the location and map-layer
 * buttons, a loading spinner, and the address, direction, message, road-type and vehicle views of
 * the info card. The constructor sends the binding component, root view and local field count to
 * the superclass, then assigns each view once, so the fields stay fixed for the binding's life.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of activity_release (the violation / focus map): map container, title bar, map layer and locate buttons,
 * and the info card of the tapped marker.
 */
public abstract class BaseLoadingPageBinding extends ViewDataBinding {
    public final AlphaImageView ivBack;
    /**
     * The my-location button is a RelativeLayout, while ivLocation is a separate image view. The
     * two are distinct fields.
     */
    public final RelativeLayout btnMyLocation;
    public final AlphaFrameLayout layoutInfo;
    /**
     * layoutInfo and rootLayout are both AlphaFrameLayout, so only their position in the
     * constructor's argument list tells them apart.
     */
    public final AlphaFrameLayout rootLayout;
    public final FrameLayout mapContainer;
    /**
     * This LoadingImageView comes from the talmenex weight package, not the base one that
     * BaseFragment2 uses.
     */
    public final LoadingImageView loadingView;
    public final AlphaImageView btnMapLayer;
    public final AlphaImageView ivLocation;
    public final FrameLayout titleBar;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvAddress;
    public final AppCompatTextView tvDirection;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvRoadType;
    public final AppCompatImageView ivVehicle;

    /**
     * Five arguments are AppCompatTextView, three are AlphaImageView and two are FrameLayout. If a
     * call swaps two arguments of the same type, it compiles and binds the wrong view, so calls
     * must follow this parameter order.
     */
    public BaseLoadingPageBinding(Object bindingComponent, View root, int localFieldCount, AlphaImageView ivBack, RelativeLayout btnMyLocation, AlphaFrameLayout layoutInfo, AlphaFrameLayout rootLayout, FrameLayout mapContainer, LoadingImageView loadingView, AlphaImageView btnMapLayer, AlphaImageView ivLocation, FrameLayout titleBar, AppCompatTextView tvTitle, AppCompatTextView tvAddress, AppCompatTextView tvDirection, AppCompatTextView tvMessage, AppCompatTextView tvRoadType, AppCompatImageView ivVehicle) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.btnMyLocation = btnMyLocation;
        this.layoutInfo = layoutInfo;
        this.rootLayout = rootLayout;
        this.mapContainer = mapContainer;
        this.loadingView = loadingView;
        this.btnMapLayer = btnMapLayer;
        this.ivLocation = ivLocation;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvAddress = tvAddress;
        this.tvDirection = tvDirection;
        this.tvMessage = tvMessage;
        this.tvRoadType = tvRoadType;
        this.ivVehicle = ivVehicle;
    }
}
