/*
 * Hands out a Surface together with a CountDownLatch for it.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.CountDownLatch;

public interface SurfaceProvider {
    CountDownLatch getReadyLatch();

    Surface getSurface();
}
