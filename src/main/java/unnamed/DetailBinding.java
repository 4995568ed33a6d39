/*
 * Holds the header views of a detail layout for data binding, each under a numbered field and most
 * also under a descriptive alias. The constructor takes the views in a fixed parameter order that
 * differs from the field declaration order. The numbered image and text fields are filled one
 * parameter along, so read the mapping from the assignments rather than from the names.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.ImageView360;
import com.pritario.talmenex.weight.LoadingImageView;

public abstract class DetailBinding extends ViewDataBinding {
  /**
   * Holds the alphaImageView2 parameter. No alias refers to this view.
   */
  @NonNull
  public final AlphaImageView alphaImageView1;

  /**
   * Holds the alphaTextView2 parameter, the same view as configNext.
   */
  @NonNull
  public final AlphaTextView alphaTextView1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Holds the alphaImageView3 parameter, the same view as ownerIcon.
   */
  @NonNull
  public final AlphaImageView alphaImageView2;

  /**
   * Holds the alphaTextView3 parameter, the same view as ownerNext.
   */
  @NonNull
  public final AlphaTextView alphaTextView2;

  @NonNull
  public final ImageView360 imageView360;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AlphaFrameLayout frameLayout1;

  @NonNull
  public final AlphaFrameLayout frameLayout2;

  @NonNull
  public final AlphaFrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AlphaFrameLayout frameLayout4;

  @NonNull
  public final AlphaFrameLayout frameLayout5;

  @NonNull
  public final LoadingImageView loadingImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  /**
   * Holds the alphaImageView4 parameter, the same view as publicIcon.
   */
  @NonNull
  public final AlphaImageView alphaImageView3;

  /**
   * Holds the alphaTextView4 parameter, the same view as publicNext.
   */
  @NonNull
  public final AlphaTextView alphaTextView3;

  /**
   * Has no alias among the named fields.
   */
  @NonNull
  public final TextView textView11;

  /**
   * Holds the alphaImageView5 parameter, the same view as priceArrow.
   */
  @NonNull
  public final AlphaImageView alphaImageView4;

  /**
   * Holds the alphaTextView5 parameter, the same view as priceAction.
   */
  @NonNull
  public final AlphaTextView alphaTextView4;

  /**
   * textView12 to textView14 back firstValue, secondLabel and secondValue, while textView8 backs
   * firstLabel.
   */
  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final View view;

  // The same views under the names CarDetailActivity reads (binding.header.*).
  public final ImageView360 banner;
  /**
   * This is the plain FrameLayout parameter, not one of the numbered AlphaFrameLayouts.
   */
  public final FrameLayout bannerContainer;
  public final LoadingImageView loadingView;
  public final RelativeLayout loadingLayout;
  /**
   * carName through details are textView1 to textView4 in order, and priceLabel through firstLabel
   * are textView5 to textView8.
   */
  public final AppCompatTextView carName;
  public final AppCompatTextView typeValue;
  public final AppCompatTextView saleStatusTag;
  public final AppCompatTextView details;
  public final AppCompatTextView priceLabel;
  public final AppCompatTextView priceValue;
  public final AppCompatTextView absValue;
  public final AppCompatTextView firstLabel;
  public final AppCompatTextView firstValue;
  public final AppCompatTextView secondLabel;
  public final AppCompatTextView secondValue;
  /**
   * focus and imageCount are textView9 and textView10.
   */
  public final TextView focus;
  public final TextView imageCount;
  /**
   * The five entry fields map in order to frameLayout1 through frameLayout5, with overallImages
   * last.
   */
  public final AlphaFrameLayout priceEntry;
  public final AlphaFrameLayout configEntry;
  public final AlphaFrameLayout ownerEntry;
  public final AlphaFrameLayout publicEntry;
  public final AlphaFrameLayout overallImages;
  /**
   * priceIcon and priceNext take the first image and text parameters, which no numbered field
   * keeps, so these aliases are their only references here.
   */
  public final AlphaImageView priceIcon;
  public final AlphaTextView priceNext;
  public final AlphaTextView configNext;
  public final AlphaImageView ownerIcon;
  public final AlphaTextView ownerNext;
  public final AlphaImageView publicIcon;
  public final AlphaTextView publicNext;
  /**
   * priceArrow and priceAction take the fifth image and text pair, which are also stored as
   * alphaImageView4 and alphaTextView4.
   */
  public final AlphaImageView priceArrow;
  public final AlphaTextView priceAction;

  /**
   * Aliases and numbered fields point at the same view objects, so reordering or retyping a
   * parameter changes both groups at once.
   */
  public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaImageView alphaImageView1, AlphaTextView alphaTextView1, AlphaImageView alphaImageView2,
      AlphaTextView alphaTextView2, AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4, AlphaImageView alphaImageView3,
      AlphaTextView alphaTextView3, ImageView360 imageView360, AppCompatTextView textView5,
      AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8,
      AlphaFrameLayout frameLayout1, AlphaFrameLayout frameLayout2, AlphaFrameLayout frameLayout3,
      LinearLayout linearLayout, FrameLayout frameLayout, AlphaFrameLayout frameLayout4,
      AlphaFrameLayout frameLayout5, LoadingImageView loadingImageView,
      RelativeLayout relativeLayout, TextView textView9, TextView textView10, AlphaImageView alphaImageView4,
      AlphaTextView alphaTextView4, TextView textView11, AlphaImageView alphaImageView5,
      AlphaTextView alphaTextView5, AppCompatTextView textView12, AppCompatTextView textView13,
      AppCompatTextView textView14, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaImageView1 = alphaImageView2;
    this.alphaTextView1 = alphaTextView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.alphaImageView2 = alphaImageView3;
    this.alphaTextView2 = alphaTextView3;
    this.imageView360 = imageView360;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout = frameLayout;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.loadingImageView = loadingImageView;
    this.relativeLayout = relativeLayout;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.alphaImageView3 = alphaImageView4;
    this.alphaTextView3 = alphaTextView4;
    this.textView11 = textView11;
    this.alphaImageView4 = alphaImageView5;
    this.alphaTextView4 = alphaTextView5;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.view = view;
    this.banner = imageView360;
    this.bannerContainer = frameLayout;
    this.loadingView = loadingImageView;
    this.loadingLayout = relativeLayout;
    this.carName = textView1;
    this.typeValue = textView2;
    this.saleStatusTag = textView3;
    this.details = textView4;
    this.priceLabel = textView5;
    this.priceValue = textView6;
    this.absValue = textView7;
    this.firstLabel = textView8;
    this.firstValue = textView12;
    this.secondLabel = textView13;
    this.secondValue = textView14;
    this.focus = textView9;
    this.imageCount = textView10;
    this.priceEntry = frameLayout1;
    this.configEntry = frameLayout2;
    this.ownerEntry = frameLayout3;
    this.publicEntry = frameLayout4;
    this.overallImages = frameLayout5;
    this.priceIcon = alphaImageView1;
    this.priceNext = alphaTextView1;
    this.configNext = alphaTextView2;
    this.ownerIcon = alphaImageView3;
    this.ownerNext = alphaTextView3;
    this.publicIcon = alphaImageView4;
    this.publicNext = alphaTextView4;
    this.priceArrow = alphaImageView5;
    this.priceAction = alphaTextView5;
  }
}
