package unnamed;

import com.pritario.base.weight.FingerPanState;

/**
 * A player page inside a pannable picture/video pager: it reports its zoom and pan limits, is told
 * of the pan state, and is started and stopped as its page is shown and left.
 */
public interface PlayerHost {
    float getScale();

    float getMinScale();

    int getMaxTouchCount();

    boolean isPanEnabled();

    void onFingerPanStateChanged(FingerPanState status);

    void start();

    void stop();
}
