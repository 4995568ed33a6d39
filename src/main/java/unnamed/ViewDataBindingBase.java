/*
 * Abstract data-binding class for a review list item. It keeps one final reference to each view of
 * the layout and a bindable InformationBean, and leaves setBean to a concrete subclass, which
 * writes the bean into those views. Callers reach the views through the public fields and supply
 * the data only through setBean.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.weight.ImageViewLayout;
import com.pritario.talmenex.weight.RatingBar1;
import com.pritario.talmenex.weight.expandableTextview.ExpandableTextView;

/**
 * Views of item_public_praise: an owner review with the user row, car and brand, rating, text,
 * images and the counts; the variable bean is the review.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final AppCompatTextView nameText;
    public final AppCompatTextView scoreText;
    public final AppCompatImageView brandLogo;
    public final AppCompatTextView commentCount;
    public final AppCompatTextView carName;
    public final AppCompatTextView likeCount;
    public final AlphaImageView headImage;
    public final ImageViewLayout imageLayout;
    public final LinearLayout rootLayout;
    public final LinearLayout userLayout;
    public final RatingBar1 ratingBar;
    public final ExpandableTextView text;
    public final AppCompatTextView time;

    @Bindable
    protected InformationBean mBean;

    /**
     * The concrete binding calls this after it has mapped the inflated layout. It passes the views
     * in the order of these parameters, and each one is stored as it arrives.
     */
    public ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView nameText, AppCompatTextView scoreText, AppCompatImageView brandLogo, AppCompatTextView commentCount, AppCompatTextView carName, AppCompatTextView likeCount, AlphaImageView headImage, ImageViewLayout imageLayout, LinearLayout rootLayout, LinearLayout userLayout, RatingBar1 ratingBar, ExpandableTextView text, AppCompatTextView time) {
        // localFieldCount tells ViewDataBinding how many observable fields it has to track for
        // this binding.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.brandLogo = brandLogo;
        this.commentCount = commentCount;
        this.carName = carName;
        this.likeCount = likeCount;
        this.headImage = headImage;
        this.imageLayout = imageLayout;
        this.rootLayout = rootLayout;
        this.userLayout = userLayout;
        this.ratingBar = ratingBar;
        this.text = text;
        this.time = time;
    }

    /**
     * Abstract here; the concrete subclass decides how the bean reaches the views, and this class
     * never reads mBean itself.
     */
    public abstract void setBean(InformationBean bean);
}
