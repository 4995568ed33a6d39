package unnamed;

import com.pritario.talmenex.weight.pirceseekbar.PriceSeekBar;

/**
 * Callbacks a PriceSeekBar uses to report range changes and touch start and stop.
 */
public interface PriceSeekBarListener {

    /**
     * seek bar value changed
     */
    void onRangeChanged(PriceSeekBar view,float minValue,float maxValue,boolean isFromUser);

    /**
     * touch the seek bar
     */
    void onStartTrackingTouch(PriceSeekBar view,boolean isLeft);

    /**
     * stop touch the seek bar
     */
    void onStopTrackingTouch(PriceSeekBar view,boolean isLeft);

}
