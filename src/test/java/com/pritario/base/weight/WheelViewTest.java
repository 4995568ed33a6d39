package com.pritario.base.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.pritario.base.weight.wheelview.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ItemList;

/**
 * The picker dialogs set an index, let the user drag, then read getCurrentItem: the row nearest
 * the middle, kept within the list unless the wheel is cyclic.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    WheelView wheel;
    long time = 1000;

    @Before
    public void setUp() {
        wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setAdapter(new ItemList<String>() {
            @Override
            public int size() {
                return 5;
            }

            @Override
            public String getItem(int index) {
                return "item" + index;
            }
        });
        wheel.setCyclic(false);
        wheel.setCurrentItem(2);
    }

    /**
     * Drags the wheel up by the given number of rows, slowly, so no fling starts.
     */
    void drag(float rows) {
        float y = 300;
        float to = y - rows * wheel.itemHeight;
        wheel.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(time, time += 500, MotionEvent.ACTION_MOVE, 50, to, 0));
        wheel.onTouchEvent(MotionEvent.obtain(time, time += 500, MotionEvent.ACTION_UP, 50, to, 0));
    }

    @Test
    public void selectionRoundsToNearestRowAndStopsAtTheEnds() {
        assertEquals(2, wheel.getCurrentItem());
        drag(1.4F);
        assertEquals(3, wheel.getCurrentItem());
        drag(5);
        assertEquals(4, wheel.getCurrentItem());
        drag(-10);
        assertEquals(0, wheel.getCurrentItem());
    }

    @Test
    public void cyclicWheelWrapsAround() {
        wheel.setCyclic(true);
        drag(3);
        assertEquals(0, wheel.getCurrentItem());
        drag(-1);
        assertEquals(4, wheel.getCurrentItem());
    }

    /** HeadImageView, the round avatar: a picture whose short side is the crop size is drawn and left whole. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void headImageKeepsTheDrawablesBitmap() {
        HeadImageView head = new HeadImageView(RuntimeEnvironment.getApplication());
        Bitmap picture = Bitmap.createBitmap(121, 200, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false);
        head.setImageBitmap(picture);
        head.draw(new Canvas(Bitmap.createBitmap(130, 130, Bitmap.Config.ARGB_8888)));
        assertFalse(picture.isRecycled());
    }
}
