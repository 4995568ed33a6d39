/*
 * setupViews fills four wheels from two shared item lists at the saved positions; onConfirmClick
 * reads them back, checks the order, saves the positions and reports. Both hour wheels use the one
 * hours adapter and both minute wheels the one minutes list.
 */
package unnamed;

import android.view.View;

import com.pritario.base.weight.wheelview.WheelView;

/**
 * Start and end of a focus shoot: an hour wheel (TimeSlotAdapter) and a half-hour wheel
 * (TimeSlotList) for each. Confirming reports both as "HH:mm" and as seconds from midnight, e.g.
 * "09:30" and 34200. The end must come after the start.
 */
public class TimeSlotSelectDialog extends BaseBindingDialog<TimeSlotPickerBinding> {

    public interface OnConfirmListener {
        void onConfirm(String start, String end, long startTime, long endTime);
    }

    public final TimeSlotAdapter hours = new TimeSlotAdapter();
    public final TimeSlotList minutes = new TimeSlotList();
    /**
     * Wheel positions kept between shows; the first pick starts at 00:00 - 23:30.
     */
    public int startHour = 0;
    public int startMinute = 0;
    public int endHour = 23;
    public int endMinute = 1;
    public OnConfirmListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_slof_bottom_sheet;
    }

    @Override
    public void setupViews() {
        binding.title.setText("选择时间段");
        initWheel(hourWheel(binding.firstSlotPicker), hours, startHour);
        initWheel(minuteWheel(binding.firstSlotPicker), minutes, startMinute);
        initWheel(hourWheel(binding.secondSlotPicker), hours, endHour);
        initWheel(minuteWheel(binding.secondSlotPicker), minutes, endMinute);
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.confirm.setOnClickListener(this::onConfirmClick);
    }

    public final WheelView hourWheel(WheelPickerBinding3 picker) {
        // Both pickers hold wheels with the same ids, so each lookup starts from that picker's own
        // root to keep start and end apart.
        return picker.getRoot().findViewById(R.id.hour);
    }

    public final WheelView minuteWheel(WheelPickerBinding3 picker) {
        return picker.getRoot().findViewById(R.id.min);
    }

    public final void initWheel(WheelView wheel, ItemList items, int position) {
        wheel.setCyclic(false);
        wheel.setTextSize(18f);
        wheel.setAdapter(items);
        // The position is set after the adapter, so it indexes the items just attached.
        wheel.setCurrentItem(position);
    }

    private void onConfirmClick(View v) {
        int newStartHour = hourWheel(binding.firstSlotPicker).getCurrentItem();
        int newStartMinute = minuteWheel(binding.firstSlotPicker).getCurrentItem();
        int newEndHour = hourWheel(binding.secondSlotPicker).getCurrentItem();
        int newEndMinute = minuteWheel(binding.secondSlotPicker).getCurrentItem();
        // Each time is the hour slot's value plus the minute slot's value; for 09:30 that is 32400
        // + 1800 = 34200.
        long startTime = hours.getTimeSlot(newStartHour).getValue() + minutes.getTimeSlot(newStartMinute).getValue();
        long endTime = hours.getTimeSlot(newEndHour).getValue() + minutes.getTimeSlot(newEndMinute).getValue();
        // An end equal to or before the start shows a toast and leaves the dialog open, with the
        // saved positions unchanged.
        if (endTime <= startTime) {
            ToastDialog.create().setMessage("结束时间需晚于开始时间").show();
            return;
        }
        // Positions are saved only after the check passes, so a reopened dialog shows the last
        // confirmed slot.
        startHour = newStartHour;
        startMinute = newStartMinute;
        endHour = newEndHour;
        endMinute = newEndMinute;
        // dismiss runs before the listener, so the callback sees the dialog already closing.
        dismiss();
        if (listener != null) {
            listener.onConfirm(hours.getItem(startHour) + ":" + minutes.getItem(startMinute),
                    hours.getItem(endHour) + ":" + minutes.getItem(endMinute), startTime, endTime);
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
