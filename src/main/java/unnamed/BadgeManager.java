package unnamed;

import com.pritario.talmenex.model.CarDetailBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 车型对比列表: the cars picked for comparison, by car id, in the order they were added. Every
 * change posts EventMessage 7 so the badges and the compare screen follow.
 */
public class BadgeManager {

    public static BadgeManager instance;

    public final Map<Integer, CarDetailBean> cars = new LinkedHashMap<>();

    public static BadgeManager getInstance() {
        if (instance == null) {
            synchronized (BadgeManager.class) {
                if (instance == null) {
                    instance = new BadgeManager();
                }
            }
        }
        return instance;
    }

    public boolean contains(int carId) {
        return cars.containsKey(carId);
    }

    /**
     * Adding a car already in the list keeps its place and replaces the bean.
     */
    public void add(int carId, CarDetailBean car) {
        cars.put(carId, car);
        EventBus.getDefault().post(new EventMessage(7));
    }

    public void remove(int carId) {
        if (cars.remove(carId) != null) {
            EventBus.getDefault().post(new EventMessage(7));
        }
    }

    public int getCount() {
        return cars.size();
    }

    public List<CarDetailBean> getCars() {
        return new ArrayList<>(cars.values());
    }
}
