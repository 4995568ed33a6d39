/*
 * Abstract data-binding holder for a loading layout: a loading image, a title, a content layout,
 * three relative layouts and left and right buttons. The constructor passes the binding component,
 * root view and local field count to ViewDataBinding, then assigns the eight final view fields
 * once.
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

public abstract class LoadingViewBinding extends ViewDataBinding {
  public final RelativeLayout bottomLayout;

  public final LinearLayout contentLayout;

  public final AlphaTextView leftButton;

  public final LoadingImageView loadingImage;

  public final RelativeLayout middleLayout;

  public final AlphaTextView rightButton;

  public final AppCompatTextView titleText;

  public final RelativeLayout topLayout;

  /**
   * Views are matched by position: loadingImage first, titleText second, contentLayout fifth, then
   * the top, middle and bottom layouts in that order, with the two buttons near the end. Swapping
   * arguments of the same type would bind the wrong view without a compile error.
   */
  public LoadingViewBinding(Object bindingComponent, View root, int localFieldCount,
      LoadingImageView loadingImage, AppCompatTextView titleText, AppCompatTextView textView,
      AppCompatImageView imageView, LinearLayout contentLayout, RelativeLayout topLayout,
      RelativeLayout middleLayout, RelativeLayout bottomLayout, AppCompatTextView textView2,
      AppCompatTextView tipText, AppCompatImageView imageView2, AlphaTextView leftButton,
      AlphaTextView rightButton, AppCompatTextView textView3) {
    super(bindingComponent, root, localFieldCount);
    this.loadingImage = loadingImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }
}
