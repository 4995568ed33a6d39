/*
 * An abstract data-binding holder for the twelve views of a comment title area. Its constructor
 * passes bindingComponent, root and localFieldCount on to ViewDataBinding and stores each given
 * view in a final field of the same name. Nothing here looks views up; the caller must supply them
 * already found.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of layout_comment_title: the title row of a comment list with the count, and its loading,
 * empty and error states.
 */
public abstract class AbstractErrorLayoutBinding extends ViewDataBinding {
    public final LoadingImageView loadingView;
    public final AppCompatTextView commentCount;
    public final AppCompatTextView commentTitle;
    public final AppCompatImageView errorImg;
    public final LinearLayout rootLayout;
    public final RelativeLayout loadingLayout;
    public final RelativeLayout titleLayout;
    public final RelativeLayout errorLayout;
    public final AppCompatTextView loadingText;
    public final AppCompatImageView emptyImage;
    public final AlphaTextView reload;
    public final AppCompatTextView emptyText;

    /**
     * Views are matched by position. Several parameters share a type (four AppCompatTextView,
     * three RelativeLayout), so swapping arguments of the same type still compiles but binds the
     * wrong view.
     */
    public AbstractErrorLayoutBinding(Object bindingComponent, View root, int localFieldCount, LoadingImageView loadingView, AppCompatTextView commentCount, AppCompatTextView commentTitle, AppCompatImageView errorImg, LinearLayout rootLayout, RelativeLayout loadingLayout, RelativeLayout titleLayout, RelativeLayout errorLayout, AppCompatTextView loadingText, AppCompatImageView emptyImage, AlphaTextView reload, AppCompatTextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.commentCount = commentCount;
        this.commentTitle = commentTitle;
        this.errorImg = errorImg;
        this.rootLayout = rootLayout;
        this.loadingLayout = loadingLayout;
        this.titleLayout = titleLayout;
        this.errorLayout = errorLayout;
        this.loadingText = loadingText;
        this.emptyImage = emptyImage;
        this.reload = reload;
        this.emptyText = emptyText;
    }
}
