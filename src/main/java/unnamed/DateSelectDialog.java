package unnamed;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One wheel of days, from today on, for the date of a focus shoot. Confirming reports the chosen
 * day in seconds (its midnight).
 */
public class DateSelectDialog extends BaseBindingDialog<WheelPickerBinding2> {

    public interface OnConfirmListener {
        /**
         * confirm is always true: only the confirm button reports.
         */
        void onConfirm(long date, boolean confirm);
    }

    /**
     * Number of days on the wheel, today included.
     */
    public static final int DAYS = 30;

    /**
     * Midnight of each day on the wheel, in milliseconds.
     */
    public final List<Long> days = new ArrayList<>();
    public String title;
    public long selectedTime = System.currentTimeMillis();
    public OnConfirmListener listener;

    /**
     * Builds the days from today. Called once, before the first show.
     */
    public void init() {
        days.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < DAYS; i++) {
            days.add(calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_focus_date_bottom_sheet;
    }

    @Override
    public void setupViews() {
        binding.title.setText(title);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        binding.wheelView.setCyclic(false);
        binding.wheelView.setTextSize(18f);
        binding.wheelView.setAdapter(new ItemList<String>() {
            @Override
            public int size() {
                return days.size();
            }

            @Override
            public String getItem(int index) {
                return format.format(days.get(index));
            }
        });
        binding.wheelView.setCurrentItem(indexOf(selectedTime));
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.confirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * The day holding time; a time before the first day gives the first, one after the last day
     * gives the last.
     */
    public final int indexOf(long time) {
        int index = 0;
        while (index + 1 < days.size() && days.get(index + 1) <= time) {
            index++;
        }
        return index;
    }

    private void onConfirmClick(View v) {
        selectedTime = days.get(binding.wheelView.getCurrentItem());
        dismiss();
        if (listener != null) {
            listener.onConfirm(selectedTime / 1000, true);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * In milliseconds.
     */
    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
