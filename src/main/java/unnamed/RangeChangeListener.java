package unnamed;

import com.pritario.talmenex.weight.pirceseekbar.FocusVideoSeekBar;

/**
 * Callbacks of FocusVideoSeekBar; override only the ones needed. Every value is in the bar's
 * min..max range, not a fraction.
 */
public interface RangeChangeListener {

    default void onProgressChanged(FocusVideoSeekBar view, float value) {
    }

    default void onStartTrackingTouch(FocusVideoSeekBar view, float value) {
    }

    default void onStopTrackingTouch(FocusVideoSeekBar view, float value) {
    }
}
