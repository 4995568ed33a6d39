/*
 * Robolectric tests of the pull-to-refresh layout's touch-driven state machine. setUp builds the
 * layout as inflation would, adds a header 60 high, attaches it to an activity and lays it out at
 * 480x800. Touches go through dispatchTouchEvent at x=200. The main looper then runs for two
 * seconds of virtual time so that spring-back animations and delayed finishes complete. The tests
 * read the state, the spinner offset, and the header or footer state and text, and record listener
 * calls in order.
 */
package com.pritario.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pritario.refresh.constant.RefreshState;
import com.pritario.refresh.footer.ClassicsFooter;
import com.pritario.refresh.header.ClassicsHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    SmartRefreshLayout layout;
    ClassicsHeader header;
    /**
     * Each listener appends its tag, so comparing the list's toString checks both which listeners
     * fired and how many times.
     */
    List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        layout = new SmartRefreshLayout(context);
        // as when inflated: a content view and a footer from the layout file
        layout.addView(new View(context));
        layout.addView(new ClassicsFooter(context));
        // onFinishInflate is called by hand so the layout takes up the children already added as
        // its content and footer, as it would after real inflation.
        layout.onFinishInflate();
        header = new ClassicsHeader(context);
        layout.setRefreshHeader(header);
        // This height sets the pull distance that separates releasing to refresh from springing
        // back.
        layout.setHeaderHeight(60);
        layout.setOnRefreshListener(l -> calls.add("refresh"));
        layout.setOnLoadMoreListener(l -> calls.add("load"));
        // attached to a window, so its delayed finish runs
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(layout);
        // An exact measure and layout give every child a size, which the drag handling needs.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, 200, y, 0);
        layout.dispatchTouchEvent(e);
        // Events come from a pool and are recycled once dispatched.
        e.recycle();
    }

    /**
     * Only DOWN and MOVE are sent, so each test can check the state before it sends UP itself.
     */
    void drag(float... ys) {
        touch(MotionEvent.ACTION_DOWN, ys[0]);
        for (int i = 1; i < ys.length; i++) {
            touch(MotionEvent.ACTION_MOVE, ys[i]);
        }
    }

    void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void pullDownRefreshesUntilFinished() {
        // A pull of 80 px reaches the pull-down state but not the release threshold.
        drag(100, 130, 180);
        assertEquals(RefreshState.PullDownToRefresh, layout.mState);
        // A further 150 px down, 230 px in total, crosses the threshold, and the header switches
        // to its release state.
        touch(MotionEvent.ACTION_MOVE, 330);
        assertEquals(RefreshState.ReleaseToRefresh, header.state);
        touch(MotionEvent.ACTION_UP, 330);
        assertEquals(RefreshState.Refreshing, layout.mState);
        assertEquals("[refresh]", calls.toString());
        settle();
        // While refreshing, the content rests offset by exactly the header height.
        assertEquals(layout.mHeaderHeight, layout.mSpinner);

        // The header shows its finished state at once, and the layout returns to None only after
        // the delayed finish runs in settle.
        layout.finishRefresh();
        assertEquals(RefreshState.RefreshFinish, header.state);
        settle();
        assertEquals(RefreshState.None, layout.mState);
        assertEquals(0, layout.mSpinner);
    }

    @Test
    public void shortPullSpringsBackWithoutRefresh() {
        // A 60 px pull stays under the threshold, so release springs back and no listener fires.
        drag(100, 130, 160);
        touch(MotionEvent.ACTION_UP, 160);
        settle();
        assertEquals(RefreshState.None, layout.mState);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void pullUpLoadsMoreUntilFinished() {
        ClassicsFooter footer = (ClassicsFooter) layout.mFooter;
        // An upward drag of 300 px pulls the footer, because the plain content view cannot scroll.
        drag(700, 670, 400);
        assertEquals(RefreshState.ReleaseToLoad, layout.mState);
        assertEquals(ClassicsFooter.releaseText, footer.titleText.getText().toString());
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals(RefreshState.Loading, layout.mState);
        assertEquals("正在加载...", footer.titleText.getText().toString());
        assertEquals("[load]", calls.toString());

        // closeHeaderOrFooter ends whichever is running
        layout.closeHeaderOrFooter();
        assertEquals(RefreshState.LoadFinish, layout.mState);
        assertEquals(ClassicsFooter.finishText, footer.titleText.getText().toString());
        settle();
        assertEquals(RefreshState.None, layout.mState);
    }

    @Test
    public void noMoreDataStopsLoadMore() {
        ClassicsFooter footer = (ClassicsFooter) layout.mFooter;
        layout.setEnableLoadMore(false);
        // Disabling load more puts the footer into its no-more-data state, changes its text and
        // blocks any load on release. Enabling it again restores the pull text.
        assertTrue(footer.mNoMoreData);
        assertEquals("拉到头了哦！", footer.titleText.getText().toString());
        drag(700, 670, 400);
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals(RefreshState.None, layout.mState);
        assertTrue(calls.isEmpty());

        layout.setEnableLoadMore(true);
        assertEquals("上拉加载", footer.titleText.getText().toString());
    }
}
