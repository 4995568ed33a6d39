/*
 * Shows a drop-down popup with a two-thumb bar over 0 to 11 in half steps, where each unit is 100
 * cc and 11 means no upper limit. Dragging snaps both thumbs through roundToHalf into minValue and
 * maxValue and updates the label. Confirm turns them into a min/max JSONObject for the listener
 * and copies them into savedMin and savedMax. Every dismiss resets the bar to the saved pair, so a
 * range dragged but not confirmed is dropped. applyRange loads a saved pair from outside values
 * given in cc.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pritario.talmenex.weight.pirceseekbar.PriceSeekBar;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.databinding.DataBindingUtil;

public class PriceRangePopup extends PopupWindow {
    public PriceConfirmListener callback;
    /**
     * Runs after the PopupWindow constructor has set the content view, so bind attaches to the
     * inflated layout before the constructor body calls setupViews.
     */
    public PriceFilterBinding binding = DataBindingUtil.bind(getContentView());

    /**
     * Last confirmed range in bar units; it starts at 0 to 11, the full unlimited range.
     */
    public float savedMin;
    public float savedMax = 11f;

    /**
     * Current snapped thumb positions, updated on every range change and read on confirm.
     */
    public float minValue = 0f;
    public float maxValue = 11f;

    public PriceRangePopup(Activity activity) {
        super(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.window_screen_car, null, false).getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnDismissListener(this::restoreRange);
        setupViews();
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onSubmitClick(View view) {
        try {
            JSONObject jsonObject = new JSONObject();

            // Bar units are hundreds of cc, so 3.5 is sent as 350. A max above 10 is sent as
            // Integer.MAX_VALUE, meaning no upper limit.
            if (minValue <= 0f && maxValue > 10f) {
                jsonObject.put("min", 0);
                jsonObject.put("max", Integer.MAX_VALUE);
            } else if (minValue <= 0f) {
                jsonObject.put("min", 0);
                // Example: minValue 0 and maxValue 3.5 put min 0 and max 350.0, the float product
                // being stored as a double.
                jsonObject.put("max", maxValue * 100f);
            } else if (maxValue > 10f) {
                jsonObject.put("min", minValue * 100f);
                jsonObject.put("max", Integer.MAX_VALUE);
            } else {
                jsonObject.put("min", minValue * 100f);
                jsonObject.put("max", maxValue * 100f);
            }

            // Saved before dismiss so the dismiss listener restores the confirmed range rather
            // than the previous one.
            savedMin = minValue;
            savedMax = maxValue;

            // setListener must have supplied a listener before confirm is tapped.
            callback.onPriceConfirmed(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dismiss();
    }

    /**
     * Returns only the half part: 0.5 when the first decimal digit is 5 or more, else 0, and 0 for
     * non-positive input. Example: 3.7 gives tenths 37 and remainder 7, so 0.5, and the caller
     * adds the integer part 3 to get 3.5; 3.2 gives 3.
     */
    public final float roundToHalf(float value) {
        if (value <= 0) {
            return 0;
        }

        int tenths = (int) (value * 10);
        int remain = tenths % 10;
        return remain >= 5 ? 0.5f : 0;
    }

    public void setupViews() {
        setAnimationStyle(0);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);

        // The first label matches the full 0 to 11 range, the same no-limit text that
        // setPriceLabel shows for it.
        binding.minPriceText.setText("排量不限");
        binding.priceSeekBar.setRange(0f, 11f);
        // Eleven steps over 0 to 11 put a step at each whole unit, and the twelve tick labels run
        // from 0 cc up to the last, no-limit step.
        binding.priceSeekBar.setSteps(11);
        binding.priceSeekBar.setProgress(0f, 11f);
        String[] tickLabels = new String[]{"0", "100", "200", "300", "400", "500", "600", "700", "800", "900", "1000", "不限"};
        binding.priceSeekBar.setTickMarkTextArray(tickLabels);

        binding.divider.setOnClickListener(this::onDismissClick);
        binding.priceSeekBar.setOnRangeChangedListener(new PriceSeekBarListener() {
            @Override
            public void onRangeChanged(PriceSeekBar seekBar, float leftValue, float rightValue, boolean isFromUser) {
                minValue = (int) leftValue + roundToHalf(leftValue);
                maxValue = (int) rightValue + roundToHalf(rightValue);
                // The label takes whole cc values, so 3.5 becomes 350.
                setPriceLabel((int) (minValue * 100), (int) (maxValue * 100));
            }

            @Override
            public void onStartTrackingTouch(PriceSeekBar seekBar, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(PriceSeekBar seekBar, boolean isLeft) {
            }
        });
        // A no-op listener makes the layout clickable, so taps on it are consumed and do nothing.
        binding.dividersLayout.setOnClickListener(view -> {
        });
        binding.confirmButton.setOnClickListener(this::onSubmitClick);
    }

    public void restoreRange() {
        // Called from the dismiss listener on every dismiss, including the one after confirm.
        binding.priceSeekBar.setProgress(savedMin, savedMax);
    }

    public void applyRange(float min, float max) {
        // Converts cc back to bar units: min 350 and max 700 give 3.5 and 7, min 0 stays 0, and
        // Integer.MAX_VALUE maps to 11.
        float newMin = min != 0 ? min / 100f : 0;
        // Integer.MAX_VALUE means no upper limit, shown as the last step of the bar
        float newMax = max != Integer.MAX_VALUE ? max / 100f : 11f;

        // The bar is moved only when the pair differs from the saved one.
        if (newMin != savedMin || newMax != savedMax) {
            savedMin = newMin;
            savedMax = newMax;
            binding.priceSeekBar.setProgress(newMin, newMax);
        }
    }

    public final void setPriceLabel(int min, int max) {
        // max above 1000 means the bar sits beyond 10 units, the no-limit end. Example: 350 and
        // 1050 take the "or above" branch and show 350cc以上, while 0 with 700 shows 700cc以下.
        if (min <= 0 && max > 1000) {
            binding.minPriceText.setText("排量不限");
        } else if (min <= 0) {
            binding.minPriceText.setText(MessageFormat.format("{0}cc以下", max));
        } else if (max > 1000) {
            binding.minPriceText.setText(MessageFormat.format("{0}cc以上", min));
        } else {
            binding.minPriceText.setText(MessageFormat.format("{0}cc - {1}cc", min, max));
        }
    }

    public void showBelow(View view) {
        showAsDropDown(view);
    }

    public void setListener(PriceConfirmListener listener) {
        this.callback = listener;
    }

    public interface PriceConfirmListener {
        void onPriceConfirmed(JSONObject json);
    }
}
