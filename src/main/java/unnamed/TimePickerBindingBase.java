/*
 * Holds typed references to the views of the time picker layout, each final and set once by the
 * constructor, so screens reach them as fields instead of looking them up. Six wheels cover year,
 * month, day, hour, minute and second, and each of the two visibility rows pairs an item frame
 * with a select icon.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.base.weight.wheelview.WheelView;

/**
 * Views of the time picker sheet: the title bar, the date and time wheels and the two
 * visibility rows.
 */
public abstract class TimePickerBindingBase extends ViewDataBinding {

    public final AlphaTextView confirm;
    public final WheelView day;
    public final WheelView hour;
    public final AlphaFrameLayout itemShowAll;
    public final AlphaFrameLayout itemShowOneself;
    public final RelativeLayout layoutTitle;
    /**
     * cancel is a RelativeLayout while confirm is an AlphaTextView, so a click listener on cancel
     * covers that whole layout.
     */
    public final RelativeLayout cancel;
    public final AppCompatTextView lineMonth;
    public final AppCompatTextView lineYear;
    public final WheelView min;
    public final WheelView month;
    public final WheelView second;
    public final AppCompatImageView showAllSelect;
    public final AppCompatImageView showOneselfSelect;
    public final LinearLayout timePicker;
    public final AppCompatTextView title;
    public final WheelView year;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the rest are stored in
     * the fields of the same name, so swapping two arguments of one type, such as the six
     * WheelViews, would still compile and wire the wrong view.
     */
    public TimePickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AlphaTextView confirm
            , WheelView day
            , WheelView hour
            , AlphaFrameLayout itemShowAll
            , AlphaFrameLayout itemShowOneself
            , RelativeLayout layoutTitle
            , RelativeLayout cancel
            , AppCompatTextView lineMonth
            , AppCompatTextView lineYear
            , WheelView min
            , WheelView month
            , WheelView second
            , AppCompatImageView showAllSelect
            , AppCompatImageView showOneselfSelect
            , LinearLayout timePicker
            , AppCompatTextView title
            , WheelView year) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.day = day;
        this.hour = hour;
        this.itemShowAll = itemShowAll;
        this.itemShowOneself = itemShowOneself;
        this.layoutTitle = layoutTitle;
        this.cancel = cancel;
        this.lineMonth = lineMonth;
        this.lineYear = lineYear;
        this.min = min;
        this.month = month;
        this.second = second;
        this.showAllSelect = showAllSelect;
        this.showOneselfSelect = showOneselfSelect;
        this.timePicker = timePicker;
        this.title = title;
        this.year = year;
    }
}
