/*
 * Extends ViewAppearance to switch a TextView's text colour between two ColorStateLists when its
 * activated state changes. applyAttributes loads both lists from the styled attributes, and
 * onStateChanged applies one of them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewAppearance<T extends TextView> extends ViewAppearance<T> {
  public ColorStateList inactiveTextColor;
  public ColorStateList activeTextColor;

  public TextViewAppearance(Context context, AttributeSet attrs,
                            int styleResId, T view) {
    super(context, attrs, styleResId, view);
  }

  @Override
  public final void applyAttributes(TypedArray attrs) {
    super.applyAttributes(attrs);
    activeTextColor = attrs.getColorStateList(2);
    inactiveTextColor = attrs.getColorStateList(3);
  }

  @Override
  public final void onStateChanged(boolean activated) {
    super.onStateChanged(activated);
    // A null list, from a missing attribute or an unused setter, leaves the current text colour
    // unchanged.
    ColorStateList tempStateList
        = activated ? activeTextColor : inactiveTextColor;
    if (tempStateList != null) {
      view.setTextColor(tempStateList);
    }
  }

  /**
   * The new colour takes effect on the next onStateChanged, not immediately.
   */
  public final void setInactiveTextColor(int color) {
    inactiveTextColor = ColorStateList.valueOf(color);
  }

  public final void setActiveTextColor(int color) {
    activeTextColor = ColorStateList.valueOf(color);
  }
}
