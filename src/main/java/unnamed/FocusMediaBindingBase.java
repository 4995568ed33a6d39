/*
 * Holds the views of the full-screen focus picture layout and the bindable focusMedia field for a
 * data-binding subclass. The constructor only stores the views it is handed. setFocusMedia is
 * abstract, so the subclass decides how a bean reaches the views. setBean just forwards to
 * setFocusMedia, so both names have the same effect.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.FingerPanGroup;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.model.FocusMediaBean;

/**
 * Views of activity_focus_picture (focus pictures full screen) and its focus media variable: pager, title bar,
 * and the pay and normal bottom bars whose favorite icon and text follow FocusMediaBean.isFavorite.
 */
public abstract class FocusMediaBindingBase extends ViewDataBinding {
    public final AlphaTextView addCartButton;
    public final AlphaTextView buyButton;
    /**
     * This icon-and-text pair and secondFavoriteIcon/secondFavoriteText are the two favorite
     * pairs, one for each of the two bottom bars named in the class comment.
     */
    public final AppCompatImageView favoriteIcon;
    public final AppCompatTextView favoriteText;
    /**
     * payBottomBar and normalBottomBar are separate bars in the same layout, each with its own
     * favorite, cart and cart-count views.
     */
    public final DividersLinearLayout payBottomBar;
    public final FingerPanGroup fingerPanGroup;
    public final AlphaImageView backButton;
    public final AppCompatImageView secondFavoriteIcon;
    public final AppCompatTextView secondFavoriteText;
    public final LinearLayoutCompat normalFavoriteButton;
    public final AlphaTextView downloadButton;
    public final AppCompatImageView freeDownloadIcon;
    public final AppCompatTextView freeDownloadText;
    public final DividersLinearLayout normalBottomBar;
    public final DividersLinearLayout freeDownloadButton;
    public final AlphaFrameLayout normalCartButton;
    public final AlphaFrameLayout payCartButton;
    public final LinearLayoutCompat payFavoriteButton;
    public final AppCompatTextView payCartCount;
    public final AppCompatTextView normalCartCount;
    public final AppCompatTextView pageText;
    public final FrameLayout titleBar;
    public final AlphaImageView shareButton;
    public final ViewPager viewPager;

    /**
     * Several neighbouring parameters share a type (three AlphaTextView, several AppCompatTextView
     * and AppCompatImageView), so a caller that swaps two of them still compiles but stores the
     * wrong view in a field.
     */
    public FocusMediaBindingBase(Object bindingComponent, View root, int localFieldCount, AlphaTextView addCartButton, AlphaTextView buyButton, AppCompatImageView favoriteIcon, AppCompatTextView favoriteText, DividersLinearLayout payBottomBar, FingerPanGroup fingerPanGroup, AlphaImageView backButton, AppCompatImageView secondFavoriteIcon, AppCompatTextView secondFavoriteText, LinearLayoutCompat normalFavoriteButton, AlphaTextView downloadButton, AppCompatImageView freeDownloadIcon, AppCompatTextView freeDownloadText, DividersLinearLayout normalBottomBar, DividersLinearLayout freeDownloadButton, AlphaFrameLayout normalCartButton, AlphaFrameLayout payCartButton, LinearLayoutCompat payFavoriteButton, AppCompatTextView payCartCount, AppCompatTextView normalCartCount, AppCompatTextView pageText, FrameLayout titleBar, AlphaImageView shareButton, ViewPager viewPager) {
        // localFieldCount is the number of observable locals the base binding tracks, and it is
        // passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.addCartButton = addCartButton;
        this.buyButton = buyButton;
        this.favoriteIcon = favoriteIcon;
        this.favoriteText = favoriteText;
        this.payBottomBar = payBottomBar;
        this.fingerPanGroup = fingerPanGroup;
        this.backButton = backButton;
        this.secondFavoriteIcon = secondFavoriteIcon;
        this.secondFavoriteText = secondFavoriteText;
        this.normalFavoriteButton = normalFavoriteButton;
        this.downloadButton = downloadButton;
        this.freeDownloadIcon = freeDownloadIcon;
        this.freeDownloadText = freeDownloadText;
        this.normalBottomBar = normalBottomBar;
        this.freeDownloadButton = freeDownloadButton;
        this.normalCartButton = normalCartButton;
        this.payCartButton = payCartButton;
        this.payFavoriteButton = payFavoriteButton;
        this.payCartCount = payCartCount;
        this.normalCartCount = normalCartCount;
        this.pageText = pageText;
        this.titleBar = titleBar;
        this.shareButton = shareButton;
        this.viewPager = viewPager;
    }

    @Bindable
    protected FocusMediaBean focusMedia;

    public abstract void setFocusMedia(FocusMediaBean focusMedia);

    /**
     * The screen's name for setFocusMedia.
     */
    public void setBean(FocusMediaBean bean) {
        // Having no logic of its own, this keeps every path through the single abstract setter.
        setFocusMedia(bean);
    }
}
