/*
 * Abstract data-binding holder for a header-and-content layout with search, title, name, price,
 * time, status and action views. The constructor forwards the binding component, root view and
 * local field count to ViewDataBinding, then assigns each of the thirteen final fields once from
 * its position in the argument list.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;

public abstract class MainContentBinding extends ViewDataBinding {
  public final AlphaTextView actionText;

  public final AppCompatImageView arrowImage;

  public final View divider;

  public final FrameLayout frameLayout;

  public final AppCompatImageView imageView;

  public final RelativeLayout headerLayout;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView nameText;

  public final AppCompatTextView priceText;

  public final AlphaTextView searchText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView timeText;

  /**
   * The imageView field takes the imageView3 argument, and frameLayout takes the ninth view
   * argument rather than lineLayout. There are five AppCompatTextView arguments and four
   * AppCompatImageView arguments, so reordering any of them still compiles but binds the wrong
   * views.
   */
  public MainContentBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView imageView2, AlphaTextView searchText, View divider,
      AppCompatTextView titleText, AppCompatImageView imageView, FrameLayout lineLayout,
      RelativeLayout headerLayout, ConstraintLayout rootLayout, FrameLayout frameLayout,
      LinearLayout linearLayout, AppCompatImageView imageView3, AppCompatTextView nameText,
      AppCompatImageView arrowImage, AppCompatTextView priceText, AppCompatTextView timeText,
      AppCompatTextView statusText, AlphaTextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.searchText = searchText;
    this.divider = divider;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView3;
    this.nameText = nameText;
    this.arrowImage = arrowImage;
    this.priceText = priceText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.actionText = actionText;
  }
}
