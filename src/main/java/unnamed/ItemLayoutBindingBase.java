/*
 * Holds the sixteen views of the release sheet as final fields for a concrete binding that
 * inflates the layout and hands them in; the class finds no views and does no binding itself. Code
 * reaches the sheet only through these fields, after the subclass constructor has run.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;

/**
 * Views of the release sheet: one frame per kind of post, the banner, the close button and the
 * drafts button.
 */
public abstract class ItemLayoutBindingBase extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor and never changes, so a holder may cache it
     * for the life of the binding.
     */
    public final FrameLayout articleLayout;
    public final FrameLayout carImageLayout;
    public final DividersLinearLayout bannerLayout;
    public final AppCompatTextView bannerText;
    public final AppCompatImageView bannerIcon;
    public final AlphaImageView closeButton;
    public final AlphaTextView draftsButton;
    public final FrameLayout dynamicLayout;
    public final FrameLayout focusLayout;
    public final AppCompatImageView headerImage;
    public final LinearLayout itemsLayout;
    public final FrameLayout praiseLayout;
    public final FrameLayout panoramaLayout;
    public final DividersLinearLayout releaseLayout;
    public final AppCompatTextView titleText;
    public final FrameLayout videoLayout;

    /**
     * Views arrive as positional arguments in field order. Seven are FrameLayout, and pairs share
     * AppCompatTextView, AppCompatImageView and DividersLinearLayout, so swapping two of the same
     * type still compiles but wires the wrong view.
     */
    public ItemLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout articleLayout
            , FrameLayout carImageLayout
            , DividersLinearLayout bannerLayout
            , AppCompatTextView bannerText
            , AppCompatImageView bannerIcon
            , AlphaImageView closeButton
            , AlphaTextView draftsButton
            , FrameLayout dynamicLayout
            , FrameLayout focusLayout
            , AppCompatImageView headerImage
            , LinearLayout itemsLayout
            , FrameLayout praiseLayout
            , FrameLayout panoramaLayout
            , DividersLinearLayout releaseLayout
            , AppCompatTextView titleText
            , FrameLayout videoLayout) {
        // ViewDataBinding uses the local field count to size its list of observed fields, so it
        // must equal the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.articleLayout = articleLayout;
        this.carImageLayout = carImageLayout;
        this.bannerLayout = bannerLayout;
        this.bannerText = bannerText;
        this.bannerIcon = bannerIcon;
        this.closeButton = closeButton;
        this.draftsButton = draftsButton;
        this.dynamicLayout = dynamicLayout;
        this.focusLayout = focusLayout;
        this.headerImage = headerImage;
        this.itemsLayout = itemsLayout;
        this.praiseLayout = praiseLayout;
        this.panoramaLayout = panoramaLayout;
        this.releaseLayout = releaseLayout;
        this.titleText = titleText;
        this.videoLayout = videoLayout;
    }
}
