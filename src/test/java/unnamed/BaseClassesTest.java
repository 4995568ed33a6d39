/*
 * Tests two base helpers. ViewModelUtils.getViewModelClass must find the view-model type that a
 * screen class passes to Screen, whether directly, through a superclass, or through a generic
 * middle class. BaseRecyclerAdapter4 must treat each run of equal sort titles as one section. The
 * nested classes only supply the generic shapes the lookup has to resolve.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.ViewGroup;

import com.pritario.talmenex.model.TitleItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

    /**
     * Only the type parameters matter, and VM is the one the lookup must return.
     */
    static abstract class Screen<VM extends BaseViewModel, B> {
    }

    /**
     * Names the type directly, and the VM bound means AppViewModelFactory is a BaseViewModel.
     */
    static class Direct extends Screen<AppViewModelFactory, Object> {
    }

    /**
     * Has no type arguments of its own, so the lookup must read them from Direct.
     */
    static class Below extends Direct {
    }

    /**
     * Leaves VM open, so the type is only fixed by a subclass such as Named.
     */
    static class Generic<VM extends BaseViewModel> extends Screen<VM, Object> {
    }

    public static class PageViewModel extends BaseViewModel {
        public PageViewModel(Application application) {
            super(application);
        }
    }

    static class Named extends Generic<PageViewModel> {
    }

    /**
     * Gives no type arguments at all, so the lookup has nothing to find and returns null.
     */
    @SuppressWarnings("rawtypes")
    static class Raw extends Screen {
    }

    @Test
    public void screenGetsTheViewModelItsTypeArgumentNames() {
        assertEquals(AppViewModelFactory.class, ViewModelUtils.getViewModelClass(new Direct()));
        assertEquals(AppViewModelFactory.class, ViewModelUtils.getViewModelClass(new Below()));
        assertEquals(PageViewModel.class, ViewModelUtils.getViewModelClass(new Named()));
        assertNull(ViewModelUtils.getViewModelClass(new Raw()));
    }

    /**
     * An anonymous TitleItemBean that supplies only the sort title the sections are built from.
     */
    static TitleItemBean item(String title) {
        return new TitleItemBean() {
            @Override
            public String getSortTitle() {
                return title;
            }
        };
    }

    @Test
    public void sectionsFollowTheSortTitles() {
        // onCreateViewHolder is never reached, because no RecyclerView is attached and only the
        // data methods are called.
        BaseRecyclerAdapter4<TitleItemBean, BaseViewHolder> adapter = new BaseRecyclerAdapter4<TitleItemBean, BaseViewHolder>() {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }
        };
        List<TitleItemBean> items = new ArrayList<>();
        items.add(item("A"));
        items.add(item("A"));
        items.add(item("B"));
        items.add(item("C"));
        adapter.setData(items);
        assertEquals(4, adapter.getItemCount());
        assertEquals("A", adapter.getSectionTitle(1));
        // Positions 0 and 1 hold A, so the next section starts at 2 (B). From 2 it is 3 (C), and
        // from 3 no section follows, giving −1.
        assertEquals(2, adapter.getNextSectionPosition(0));
        assertEquals(2, adapter.getNextSectionPosition(1));
        assertEquals(3, adapter.getNextSectionPosition(2));
        assertEquals(-1, adapter.getNextSectionPosition(3));
    }
}
