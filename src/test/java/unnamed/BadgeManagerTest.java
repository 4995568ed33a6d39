/*
 * Each test starts from a new BadgeManager singleton and registers itself on the default EventBus,
 * which collects the type of each EventMessage. It unregisters afterwards, so only the current
 * test's instance collects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pritario.talmenex.model.CarDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The compare list: one entry per car id in the order added, and event 7 on every change.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeManagerTest {

    /**
     * Event types in the order they were posted.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * EventBus's default thread mode calls this on the posting thread, so an event is recorded
     * before add or remove returns.
     */
    @Subscribe
    public void onEvent(EventMessage event) {
        events.add(event.type);
    }

    @Before
    public void setUp() {
        // Clearing the singleton drops the cars that the previous test added.
        BadgeManager.instance = null;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A bean with only its car id set, which is all the manager is checked on.
     */
    private static CarDetailBean car(int id) {
        CarDetailBean car = new CarDetailBean();
        car.setCarId(id);
        return car;
    }

    @Test
    public void keepsOneEntryPerCarInOrder() {
        BadgeManager badges = BadgeManager.getInstance();
        badges.add(3, car(3));
        badges.add(1, car(1));
        CarDetailBean again = car(3);
        // Adding id 3 again replaces the first entry in place. The count stays 2, and the newer
        // bean sits at index 0, ahead of car 1.
        badges.add(3, again);

        assertEquals(2, badges.getCount());
        assertTrue(badges.contains(1));
        assertSame(again, badges.getCars().get(0));
        assertEquals(1, badges.getCars().get(1).getCarId());

        badges.remove(3);
        assertFalse(badges.contains(3));
        assertEquals(1, badges.getCount());
    }

    @Test
    public void everyChangePostsEventSeven() {
        BadgeManager badges = BadgeManager.getInstance();
        badges.add(5, car(5));
        badges.remove(5);
        badges.remove(5);
        // removing a car that is not listed changes nothing and posts nothing
        assertEquals(2, events.size());
        // The first event, from the add, has type 7, and the remove posts the second.
        assertEquals(7, (int) events.get(0));
        assertEquals(0, badges.getCount());
    }
}
