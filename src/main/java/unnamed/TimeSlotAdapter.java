/*
 * Supplies the 24 hours of a day as wheel items. Each TimeSlotBean pairs a two-digit title, "00"
 * to "23", with the hour's start in seconds (hour × 3600). getItem hands the title to the ItemList
 * consumer, and indexOfTitle maps a title back to its position.
 */
package unnamed;

import com.pritario.talmenex.model.TimeSlotBean;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter implements ItemList {

    public List<TimeSlotBean> timeSlots = new ArrayList<>();

    public TimeSlotAdapter() {
        for (int i = 0; i <24; i++){
            // One-digit hours are padded with "0", e.g. i = 7 gives title "07" and 25200 seconds.
            if (i<10) {
                timeSlots.add(new TimeSlotBean("0" + i, i*60*60));
            }else {
                timeSlots.add(new TimeSlotBean(i+"", i*60*60));
            }
        }
    }

    @Override
    public int size() {
        return timeSlots.size();
    }

    public TimeSlotBean getTimeSlot(int position) {
        return timeSlots.get(position);
    }

    @Override
    public Object getItem(int index) {
        return timeSlots.get(index).getTitle();
    }

    public int indexOfTitle(String title){
        for (int i = 0; i<timeSlots.size();i++){
            if (timeSlots.get(i).getTitle().equals(title)){
                return i;
            }
        }

        // An unknown title falls back to position 0 ("00"), which callers cannot tell apart from a
        // real match at the first slot.
        return 0;
    }
}
