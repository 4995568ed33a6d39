/*
 * Gives an information card typed references to 24 views, so list code can fill the author row,
 * text, cover, rating and action bar without id lookups. A concrete subclass passes each view once
 * to the constructor, and it is held in a final field. The class itself sets nothing on the views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.weight.CircularProgressView;
import com.pritario.talmenex.weight.RatingBar1;

/**
 * Views of item_information (one information card): author row, text, cover with play icon and
 * upload progress, rating, and the comment / share / collect bar. Field names follow the view ids.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final AppCompatImageView collectiomImageView;
    /**
     * Declared as AppCompatTextView, so callers set text on it, not an image.
     */
    public final AppCompatTextView imagesImageView;
    public final AppCompatTextView shichaLayout;
    public final AppCompatTextView commentBtn;
    /**
     * Typed only as View, so anything beyond base View methods needs a cast.
     */
    public final View collectionText;
    public final AppCompatTextView rebroadcastText;
    public final AppCompatTextView content;
    public final AppCompatImageView guanzhu;
    public final AppCompatImageView playImageView;
    public final FrameLayout portraitLayout;
    public final LinearLayout commentLayout;
    public final RelativeLayout rebroadcastLayout;
    public final RelativeLayout imgImageView;
    public final FrameLayout touxiang;
    /**
     * A DividersLinearLayout rather than a plain LinearLayout, so divider behaviour comes from
     * that widget.
     */
    public final DividersLinearLayout rootLayout;
    public final LinearLayout controlLayout;
    public final RelativeLayout rebroadcastBtn;
    public final AlphaImageView originatorText;
    public final AlphaTextView originatorScoreText;
    /**
     * titleProgress and titleProgressText are separate views, so upload progress shown in one is
     * not reflected in the other unless both are set.
     */
    public final CircularProgressView titleProgress;
    public final AppCompatTextView titleProgressText;
    /**
     * Typed as RatingBar1, so this field, not commentBtn or commentLayout, holds the card's rating
     * widget.
     */
    public final RatingBar1 comment;
    /**
     * An image view; the card's text is in content.
     */
    public final AppCompatImageView title;
    public final FrameLayout titleTag;

    /**
     * The 24 view arguments are stored in declaration order. Many neighbours share a type: three
     * AppCompatTextView follow collectiomImageView, and two RelativeLayout follow commentLayout. A
     * misordered call can therefore still compile and bind the wrong view.
     */
    public DataBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView collectiomImageView, AppCompatTextView imagesImageView,
            AppCompatTextView shichaLayout, AppCompatTextView commentBtn, View collectionText,
            AppCompatTextView rebroadcastText, AppCompatTextView content,
            AppCompatImageView guanzhu, AppCompatImageView playImageView,
            FrameLayout portraitLayout, LinearLayout commentLayout,
            RelativeLayout rebroadcastLayout, RelativeLayout imgImageView, FrameLayout touxiang,
            DividersLinearLayout rootLayout, LinearLayout controlLayout,
            RelativeLayout rebroadcastBtn, AlphaImageView originatorText,
            AlphaTextView originatorScoreText, CircularProgressView titleProgress,
            AppCompatTextView titleProgressText, RatingBar1 comment, AppCompatImageView title,
            FrameLayout titleTag) {
        super(bindingComponent, root, localFieldCount);
        this.collectiomImageView = collectiomImageView;
        this.imagesImageView = imagesImageView;
        this.shichaLayout = shichaLayout;
        this.commentBtn = commentBtn;
        this.collectionText = collectionText;
        this.rebroadcastText = rebroadcastText;
        this.content = content;
        this.guanzhu = guanzhu;
        this.playImageView = playImageView;
        this.portraitLayout = portraitLayout;
        this.commentLayout = commentLayout;
        this.rebroadcastLayout = rebroadcastLayout;
        this.imgImageView = imgImageView;
        this.touxiang = touxiang;
        this.rootLayout = rootLayout;
        this.controlLayout = controlLayout;
        this.rebroadcastBtn = rebroadcastBtn;
        this.originatorText = originatorText;
        this.originatorScoreText = originatorScoreText;
        this.titleProgress = titleProgress;
        this.titleProgressText = titleProgressText;
        this.comment = comment;
        this.title = title;
        this.titleTag = titleTag;
    }
}
