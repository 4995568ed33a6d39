/*
 * Holds the views of the review card as final fields, each set once by the constructor after the
 * super call gives ViewDataBinding the binding component, root and local field count.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.weight.RatingBar1;

/**
 * Views of item_posts_public_praise: a public praise (owner review) card with the car, the rating
 * and the bought date, place and price.
 */
public abstract class ProductInfoBindingBase extends ViewDataBinding {
    public final AppCompatTextView authorText;
    public final AppCompatTextView buyDateText;
    public final AppCompatTextView buyPriceText;
    public final AppCompatTextView carNameText;
    /**
     * rootLayout is its own field, apart from the root View passed to super; the constructor
     * receives the two separately.
     */
    public final DividersLinearLayout rootLayout;
    public final AppCompatTextView priceText;
    public final AppCompatTextView placeText;
    public final AppCompatTextView satisfyText;
    public final RatingBar1 ratingBar;
    public final AppCompatTextView scoreText;

    /**
     * After the three leading arguments, the parameters follow the field order; swapping two
     * AppCompatTextView arguments would still compile but fill the wrong texts.
     */
    public ProductInfoBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView authorText, AppCompatTextView buyDateText, AppCompatTextView buyPriceText, AppCompatTextView carNameText, DividersLinearLayout rootLayout, AppCompatTextView priceText, AppCompatTextView placeText, AppCompatTextView satisfyText, RatingBar1 ratingBar, AppCompatTextView scoreText) {
        super(bindingComponent, root, localFieldCount);
        this.authorText = authorText;
        this.buyDateText = buyDateText;
        this.buyPriceText = buyPriceText;
        this.carNameText = carNameText;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.placeText = placeText;
        this.satisfyText = satisfyText;
        this.ratingBar = ratingBar;
        this.scoreText = scoreText;
    }
}
