/*
 * Abstract data-binding class that stores a title view, two WheelPickerBinding3 bindings and a
 * text view in final fields.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;

public abstract class TitleBarBinding2 extends ViewDataBinding {
  public TitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount, AlphaTextView titleText,
      WheelPickerBinding3 leftWheel, RelativeLayout rightList, RelativeLayout leftList,
      WheelPickerBinding3 rightWheel, AppCompatTextView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftWheel = leftWheel;
    this.rightWheel = rightWheel;
    // The toolbar argument is stored as subtitle. leftWheel is the second argument and rightWheel
    // the fifth, so argument order differs from field order.
    this.subtitle = toolbar;
  }
  public final AlphaTextView titleText;
  public final WheelPickerBinding3 leftWheel;
  public final WheelPickerBinding3 rightWheel;
  public final AppCompatTextView subtitle;
}
