/*
 * Holds two fixed time slots, titled "00" and "30" with values 0 and 1800 (30*60). ItemList
 * readers see their titles.
 */
package unnamed;

import com.pritario.talmenex.model.TimeSlotBean;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotList implements ItemList {
    public List<TimeSlotBean> timeSlots;

    public TimeSlotList() {
        timeSlots = new ArrayList<>();
        timeSlots.add(new TimeSlotBean("00", 0L));
        timeSlots.add(new TimeSlotBean("30", 30 * 60L));
    }
    @Override
    public int size() {
        return timeSlots.size();
    }

    @Override
    public Object getItem(int index) {
        return timeSlots.get(index).getTitle();
    }
    public TimeSlotBean getTimeSlot(int index) {
        return timeSlots.get(index);
    }


    public int indexOfTitle(String selectedTitle) {
        for(int i = 0; i < timeSlots.size(); i++) {
            if(timeSlots.get(i).getTitle().equals(selectedTitle)) {
                return i;
            }
        }
        // An unknown or null title also yields 0, which cannot be told apart from a match on "00".
        return 0;
    }
}
