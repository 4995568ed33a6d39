/*
 * Holds the views of the vehicle certification screen as final fields for a concrete binding to
 * fill. The subclass finds the views and passes them to the single constructor, which forwards the
 * bindingComponent, root and local field count to ViewDataBinding and stores each view. There is
 * no logic beyond that assignment.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

/**
 * Views of the vehicle certification screen: the car card, and the front and back page of the
 * driving licence, each with its photo, add button and preview link.
 */
public abstract class ActivityVehicleCertificationBinding extends ViewDataBinding {

    /**
     * Car card: model name, logo, brand and the change-car text.
     */
    public final TextView tvModelName;
    public final AlphaImageView ivLogo;
    public final TextView tvBrand;
    public final AppCompatTextView tvChangeCar;
    /**
     * Photos shown for the front and back pages of the licence.
     */
    public final AlphaImageView ivFront;
    public final AlphaImageView ivBack;
    public final DividersLinearLayout layoutCarInfo;
    public final DividersLinearLayout layoutLicense;
    /**
     * Each page has a clickable frame holding an add layout, plus a divided row; the back page
     * repeats the front's set.
     */
    public final AlphaFrameLayout layoutFront;
    public final LinearLayout layoutFrontAdd;
    public final DividersLinearLayout tvFront;
    public final AlphaFrameLayout layoutBack;
    public final LinearLayout layoutBackAdd;
    public final DividersLinearLayout tvBack;
    /**
     * The add icon and add label inside each page's add layout.
     */
    public final AlphaImageView ivFrontAdd;
    public final AlphaImageView ivBackAdd;
    public final AlphaTextView tvFrontAdd;
    public final AlphaTextView tvBackAdd;
    public final AppCompatTextView tvGuide;
    /**
     * Preview links for the front and back pages.
     */
    public final AlphaTextView tvFrontPreview;
    public final AlphaTextView tvBackPreview;
    public final AlphaTextView tvStore;

    /**
     * Several parameters share a type (five AlphaImageView, five AlphaTextView, four
     * DividersLinearLayout), so a subclass that swaps two of them still compiles but binds the
     * wrong view. The argument order must follow this list.
     */
    public ActivityVehicleCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvModelName
            , AlphaImageView ivLogo
            , TextView tvBrand
            , AppCompatTextView tvChangeCar
            , AlphaImageView ivFront
            , AlphaImageView ivBack
            , DividersLinearLayout layoutCarInfo
            , DividersLinearLayout layoutLicense
            , AlphaFrameLayout layoutFront
            , LinearLayout layoutFrontAdd
            , DividersLinearLayout tvFront
            , AlphaFrameLayout layoutBack
            , LinearLayout layoutBackAdd
            , DividersLinearLayout tvBack
            , AlphaImageView ivFrontAdd
            , AlphaImageView ivBackAdd
            , AlphaTextView tvFrontAdd
            , AlphaTextView tvBackAdd
            , AppCompatTextView tvGuide
            , AlphaTextView tvFrontPreview
            , AlphaTextView tvBackPreview
            , AlphaTextView tvStore) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, so
        // it can size its listener storage.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvModelName = tvModelName;
        this.ivLogo = ivLogo;
        this.tvBrand = tvBrand;
        this.tvChangeCar = tvChangeCar;
        this.ivFront = ivFront;
        this.ivBack = ivBack;
        this.layoutCarInfo = layoutCarInfo;
        this.layoutLicense = layoutLicense;
        this.layoutFront = layoutFront;
        this.layoutFrontAdd = layoutFrontAdd;
        this.tvFront = tvFront;
        this.layoutBack = layoutBack;
        this.layoutBackAdd = layoutBackAdd;
        this.tvBack = tvBack;
        this.ivFrontAdd = ivFrontAdd;
        this.ivBackAdd = ivBackAdd;
        this.tvFrontAdd = tvFrontAdd;
        this.tvBackAdd = tvBackAdd;
        this.tvGuide = tvGuide;
        this.tvFrontPreview = tvFrontPreview;
        this.tvBackPreview = tvBackPreview;
        this.tvStore = tvStore;
    }
}
