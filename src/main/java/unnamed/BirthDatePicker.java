package unnamed;

import android.view.View;

import com.pritario.base.weight.wheelview.WheelView;

import java.util.Calendar;

/**
 * Year, month and day wheels for the birth date, and the choice whether the age is shown to
 * everyone or only to oneself. Confirming reports the date in seconds (midnight of the chosen day)
 * and the visibility.
 */
public class BirthDatePicker extends BaseBindingDialog<TimePickerBinding> {

    public interface OnConfirmListener {
        void onConfirm(long birthDate, boolean showAge);
    }

    /**
     * First year on the year wheel; the last is the current year.
     */
    public static final int FIRST_YEAR = 1950;

    public String title;
    /**
     * In milliseconds.
     */
    public long selectedTime = System.currentTimeMillis();
    public boolean showAge = true;
    public OnConfirmListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_time;
    }

    @Override
    public void setupViews() {
        binding.title.setText(title);
        binding.hour.setVisibility(View.GONE);
        binding.min.setVisibility(View.GONE);
        binding.second.setVisibility(View.GONE);

        Calendar calendar = Calendar.getInstance();
        int lastYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(selectedTime);
        initWheel(binding.year, FIRST_YEAR, lastYear - FIRST_YEAR + 1, calendar.get(Calendar.YEAR));
        initWheel(binding.month, 1, 12, calendar.get(Calendar.MONTH) + 1);
        initWheel(binding.day, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The day wheel follows the length of the chosen month.
        binding.year.setOnItemSelectedListener(index -> updateDays());
        binding.month.setOnItemSelectedListener(index -> updateDays());

        updateShowAge(showAge);
        binding.itemShowAll.setOnClickListener(v -> updateShowAge(true));
        binding.itemShowOneself.setOnClickListener(v -> updateShowAge(false));
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.confirm.setOnClickListener(this::onConfirmClick);
    }

    public final void initWheel(WheelView wheel, int first, int count, int value) {
        wheel.setCyclic(false);
        wheel.setTextSize(18f);
        wheel.setAdapter(new NumberList(first, count));
        wheel.setCurrentItem(value - first);
    }

    public final void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(FIRST_YEAR + binding.year.getCurrentItem(), binding.month.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A day past the new month's end moves to its last day, e.g. 31 to 30.
        int day = Math.min(binding.day.getCurrentItem() + 1, days);
        initWheel(binding.day, 1, days, day);
    }

    public final void updateShowAge(boolean show) {
        showAge = show;
        binding.showAllSelect.setImageResource(R.drawable.checkbox_sel);
        binding.showOneselfSelect.setImageResource(R.drawable.checkbox_sel);
        binding.showAllSelect.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        binding.showOneselfSelect.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    private void onConfirmClick(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(FIRST_YEAR + binding.year.getCurrentItem(), binding.month.getCurrentItem(),
                binding.day.getCurrentItem() + 1);
        selectedTime = calendar.getTimeInMillis();
        dismiss();
        if (listener != null) {
            listener.onConfirm(selectedTime / 1000, showAge);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    /**
     * 1 shows the age to everyone, 2 only to oneself. Other values (0 = never set) count as 1.
     */
    public void setShowAge(int showAge) {
        this.showAge = showAge != 2;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Wheel items first, first + 1, ... as text.
     */
    public static class NumberList implements ItemList<String> {
        public final int first;
        public final int count;

        public NumberList(int first, int count) {
            this.first = first;
            this.count = count;
        }

        @Override
        public int size() {
            return count;
        }

        @Override
        public String getItem(int index) {
            return String.valueOf(first + index);
        }
    }
}
