/*
 * Abstract data binding base for an expandable list item layout. Its constructor receives every
 * view of the layout, passes the component, root and variable count to ViewDataBinding, and stores
 * only the container.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.weight.ImageViewLayout;
import com.pritario.talmenex.weight.expandableTextview.ExpandableTextView;

public abstract class ExpandableItemBinding extends ViewDataBinding {
  /**
   * The only view this class keeps a reference to; the title, avatar, name, time, picture, image
   * layout, footer, expandable text and expand button arguments are not stored here.
   */
  public final LinearLayout container;

  public ExpandableItemBinding(Object component, View view, int variableCount,
      AppCompatTextView titleText, AppCompatImageView avatarImage, AppCompatTextView nameText,
      AppCompatTextView timeText, AlphaImageView pictureImage, ImageViewLayout imageLayout,
      LinearLayout container, LinearLayout footerLayout, ExpandableTextView textExpand,
      AppCompatTextView expandButton) {
    super(component, view, variableCount);
    this.container = container;
  }
}
