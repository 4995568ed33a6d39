/*
 * A drop-down popup that lets the user pick a price range on a two-thumb slider and reports it as
 * a JSON filter. Moving the slider updates minValue, maxValue and the label right away, while
 * savedMin and savedMax hold the last confirmed range. Confirming multiplies the range out into a
 * JSONObject, saves it and notifies the listener. Every dismissal resets the slider to the saved
 * range, so a drag that is not confirmed is discarded. setPriceRange lets the caller push an
 * existing filter back onto the slider.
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

public class PricePopupWindow extends PopupWindow {
    /**
     * Field initializers run after the super constructor, so the content view inflated there
     * already exists when its binding is fetched.
     */
    public PriceFilterBinding binding = DataBindingUtil.getBinding(getContentView());
    public OnConfirmListener listener;
    public int maxValue;
    public int minValue;
    public int savedMax;
    public int savedMin;

    public interface OnConfirmListener {
        void onConfirm(JSONObject filter);
    }

    public PricePopupWindow(Activity context) {
        super(DataBindingUtil.inflate(LayoutInflater.from(context), 2131493294, null, false).getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.savedMin = 0;
        this.savedMax = 35;
        this.minValue = 0;
        this.maxValue = 35;
        // Dismissing for any reason, including confirm, goes through onDismiss and snaps the
        // slider back to savedMin and savedMax.
        setOnDismissListener(this::onDismiss);
        initViews();
    }

    public void onDismiss() {
        this.binding.priceSeekBar.setProgress(this.savedMin, this.savedMax);
    }

    public void initViews() {
        setAnimationStyle(0);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        this.binding.priceSeekBar.setRange(0.0f, 35.0f);
        this.binding.priceSeekBar.setProgress(0.0f, 35.0f);
        this.binding.divider.setOnClickListener(view -> {
            onCancelClick(view);
        });
        this.binding.priceSeekBar.setOnRangeChangedListener(new PriceSeekBarListener() {
            @Override
            public void onRangeChanged(PriceSeekBar priceSeekBar, float min, float max, boolean isFromUser) {
                Logger.log(min + "   ============   " + max);
                PricePopupWindow.this.minValue = (int) min;
                PricePopupWindow.this.maxValue = (int) max;
                PricePopupWindow pricePopupWindow = PricePopupWindow.this;
                pricePopupWindow.setPriceLabel(pricePopupWindow.minValue, PricePopupWindow.this.maxValue);
            }

            @Override
            public void onStartTrackingTouch(PriceSeekBar priceSeekBar, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(PriceSeekBar priceSeekBar, boolean isLeft) {
            }
        });
        this.binding.confirmButton.setOnClickListener(view -> {
            onConfirmClick(view);
        });
    }

    // Slider values are in units of 10,000; 35 stands for no upper limit
    private void onConfirmClick(View view) {
        Logger.log("最小 =- " + this.minValue + "    最大 = " + this.maxValue);
        try {
            JSONObject filterJson = new JSONObject();
            // Example: 5 and 20 give min 50000 and max 200000. 0 and 20 give 0 and 200000. 5 and
            // 35 give 50000 and Integer.MAX_VALUE. The full range gives 0 and Integer.MAX_VALUE.
            if (this.minValue <= 0 && this.maxValue >= 35) {
                filterJson.put("min", 0);
                filterJson.put("max", Integer.MAX_VALUE);
            } else {
                int i = this.minValue;
                if (i <= 0) {
                    filterJson.put("min", 0);
                    filterJson.put("max", this.maxValue * 10000);
                } else if (this.maxValue >= 35) {
                    filterJson.put("min", i * 10000);
                    filterJson.put("max", Integer.MAX_VALUE);
                } else {
                    filterJson.put("min", i * 10000);
                    filterJson.put("max", this.maxValue * 10000);
                }
            }
            // These are saved before dismiss, so onDismiss restores the slider to the range just
            // confirmed rather than the previous one.
            this.savedMin = this.minValue;
            this.savedMax = this.maxValue;
            this.listener.onConfirm(filterJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setPriceRange(int min, int max) {
        // Reverses the confirm conversion with truncation: 150000 becomes 15 and Integer.MAX_VALUE
        // becomes 35. An unchanged range returns early without touching the slider.
        int minProgress = min / 10000;
        int maxProgress = max == Integer.MAX_VALUE ? 35 : max / 10000;
        if (minProgress == this.savedMin && maxProgress == this.savedMax) {
            return;
        }
        this.savedMin = minProgress;
        this.savedMax = maxProgress;
        this.binding.priceSeekBar.setProgress(this.savedMin, this.savedMax);
    }

    public void showAsDropDownAt(View anchor) {
        showAsDropDown(anchor);
    }

    public final void setPriceLabel(int min, int max) {
        // Both ends at their limits read as no price limit. A zero minimum reads as the max in 万
        // and below, a maximum of 35 as the min in 万 and above, and anything else as min万-max万.
        // For example, 0 and 20 show 20万以下.
        if (min <= 0 && max >= 35) {
            this.binding.minPriceText.setText("价格不限");
        } else if (min <= 0) {
            this.binding.minPriceText.setText(MessageFormat.format("{0}万以下", Integer.valueOf(max)));
        } else if (max >= 35) {
            this.binding.minPriceText.setText(MessageFormat.format("{0}万以上", Integer.valueOf(min)));
        } else {
            this.binding.minPriceText.setText(MessageFormat.format("{0}万-{1}万", Integer.valueOf(min), Integer.valueOf(max)));
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
