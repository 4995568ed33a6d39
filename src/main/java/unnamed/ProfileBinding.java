/*
 * Abstract data-binding class that keeps eleven views of its layout in final fields. The binding
 * component, root view and local field count go to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;

public abstract class ProfileBinding extends ViewDataBinding {
  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaTextView followText,
      AlphaTextView fansText, AlphaTextView likeText, AlphaTextView articleText, AlphaTextView dynamicText,
      AlphaTextView videoText, RecyclerView followList, TextView emptyView, RecyclerView recyclerView,
      AlphaTextView editText, AlphaTextView settingsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followText = followText;
    this.fansText = fansText;
    this.likeText = likeText;
    this.articleText = articleText;
    this.dynamicText = dynamicText;
    this.videoText = videoText;
    this.followList = followList;
    // Three fields differ from their parameter names: emptyView is stored as emptyText,
    // recyclerView as dynamicList, and settingsText as moreText.
    this.emptyText = emptyView;
    this.dynamicList = recyclerView;
    this.editText = editText;
    this.moreText = settingsText;
  }
  /**
   * Each field is final and set once in the constructor, so a binding refers to the same views for
   * its whole life.
   */
  public final AlphaTextView followText;
  public final AlphaTextView fansText;
  public final AlphaTextView likeText;
  public final AlphaTextView articleText;
  public final AlphaTextView dynamicText;
  public final AlphaTextView videoText;
  public final RecyclerView followList;
  public final TextView emptyText;
  public final RecyclerView dynamicList;
  public final AlphaTextView editText;
  public final AlphaTextView moreText;
}
