/*
 * Unit tests of PriceSeekBar's range rules. Each test builds a bar over 0 to 100 with a minimum
 * gap of 10 and records every onRangeChanged call. Values set in code are sorted and widened to
 * that gap. A drag on a measured and laid-out bar stops the moving thumb one gap short of the
 * other.
 */
package com.pritario.talmenex.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pritario.talmenex.weight.pirceseekbar.PriceSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.PriceSeekBarListener;
import unnamed.RangeSeekBarState;

@RunWith(RobolectricTestRunner.class)
public class PriceSeekBarTest {

    PriceSeekBar bar;
    /**
     * Each entry is {min, max, 1 if from the user else 0}, in call order.
     */
    List<float[]> changes = new ArrayList<>();

    @Before
    public void setUp() {
        bar = new PriceSeekBar(RuntimeEnvironment.getApplication());
        // The third argument is the minimum interval of 10 that the tests below rely on.
        bar.setRange(0, 100, 10);
        bar.setOnRangeChangedListener(new PriceSeekBarListener() {
            @Override
            public void onRangeChanged(PriceSeekBar view, float minValue, float maxValue, boolean isFromUser) {
                changes.add(new float[]{minValue, maxValue, isFromUser ? 1 : 0});
            }

            @Override
            public void onStartTrackingTouch(PriceSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(PriceSeekBar view, boolean isLeft) {
            }
        });
    }

    void assertRange(float left, float right) {
        RangeSeekBarState[] states = bar.getRangeSeekBarState();
        assertEquals(left, states[0].value, 0.001f);
        assertEquals(right, states[1].value, 0.001f);
    }

    @Test
    public void rangeMustBeWiderThanTheInterval() {
        // Refused are equal ends, an interval as wide as the range (10 of 0 to 10), and a negative
        // interval.
        assertThrows(IllegalArgumentException.class, () -> bar.setRange(10, 10));
        assertThrows(IllegalArgumentException.class, () -> bar.setRange(0, 10, 10));
        assertThrows(IllegalArgumentException.class, () -> bar.setRange(0, 10, -1));
        // The two-argument form takes the new maximum of 35 and keeps the interval of 10 that was
        // set before.
        bar.setRange(0, 35);
        assertEquals(35, bar.getMaxProgress(), 0);
        assertEquals(10, bar.getMinInterval(), 0);
    }

    @Test
    public void progressIsSortedAndWidenedToTheInterval() {
        // Reversed arguments are swapped, so 80, 20 becomes 20 to 80.
        bar.setProgress(80, 20);
        assertRange(20, 80);
        // more room below than above: the left value moves down
        bar.setProgress(50, 52);
        // The gap of 2 is below 10. The room below 50 is 50 and the room above 52 is 48, so the
        // left value goes to 52 − 10 = 42.
        assertRange(42, 52);
        // more room above: the right value moves up
        bar.setProgress(2, 3);
        // The room below 2 is 2 and the room above 3 is 97, so the right value goes to 2 + 10 =
        // 12.
        assertRange(2, 12);
        // Changes made through setProgress are reported with isFromUser false.
        assertEquals(0, changes.get(changes.size() - 1)[2], 0);
        // −5 lies below the minimum of 0 and 100.5 lies above the maximum of 100, so both are
        // refused.
        assertThrows(IllegalArgumentException.class, () -> bar.setProgress(-5, 50));
        assertThrows(IllegalArgumentException.class, () -> bar.setProgress(95, 100.5f));
    }

    @Test
    public void draggedThumbStopsAnIntervalShortOfTheOther() {
        // Measuring at 548 by 100 and laying out gives the track position and width that the
        // touches below are placed on.
        bar.measure(View.MeasureSpec.makeMeasureSpec(548, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 548, 100);
        bar.setProgress(0, 50);
        float left = bar.getTrackLeft(), width = bar.getTrackWidth();
        // A press at the track's left edge takes the left thumb at 0. Moving to 90% of the track
        // asks for 90, but the thumb stops at 50 − 10 = 40.
        touch(MotionEvent.ACTION_DOWN, left);
        touch(MotionEvent.ACTION_MOVE, left + width * 0.9f);
        touch(MotionEvent.ACTION_UP, left + width * 0.9f);
        assertRange(40, 50);
        float[] last = changes.get(changes.size() - 1);
        // The last change comes from the user, with the minimum at 40.
        assertTrue(last[2] == 1 && Math.abs(last[0] - 40) < 0.001f);
    }

    /**
     * Sends one touch at x, with y 20 inside the 100 px height. The obtained event is recycled
     * once the bar has handled it.
     */
    void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, 20, 0);
        bar.onTouchEvent(e);
        e.recycle();
    }
}
