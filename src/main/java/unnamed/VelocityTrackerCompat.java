/*
 * Reads per-pointer velocities from a VelocityTracker through an implementation chosen once by API
 * level. Below API 11, LegacyImpl ignores the pointer id and returns the tracker's single
 * velocity; from API 11, HoneycombImpl calls the per-pointer getters. The static getXVelocity and
 * getYVelocity delegate to impl, which is picked in the static initializer.
 */
package unnamed;

import android.os.Build;
import android.view.VelocityTracker;

/**
 * VelocityTracker 的兼容类。
 */
public final class VelocityTrackerCompat {
  public interface VelocityTrackerImpl {
    public float getXVelocity(VelocityTracker tracker, int pointerId);
    public float getYVelocity(VelocityTracker tracker, int pointerId);
  }

  public static final class LegacyImpl implements VelocityTrackerImpl {
    @Override
    public final float getXVelocity(VelocityTracker tracker, int pointerId) {
      // pointerId is ignored here, so every pointer reports the same velocity.
      return tracker.getXVelocity();
    }

    @Override
    public final float getYVelocity(VelocityTracker tracker, int pointerId) {
      return tracker.getYVelocity();
    }
  }

  public static final class HoneycombImpl implements VelocityTrackerImpl {
    public static float xVelocityOf(VelocityTracker tracker, int pointerId) {
      return tracker.getXVelocity(pointerId);
    }

    public static float yVelocityOf(VelocityTracker tracker, int pointerId) {
      return tracker.getYVelocity(pointerId);
    }

    @Override
    public final float getXVelocity(VelocityTracker tracker, int pointerId) {
      return xVelocityOf(tracker, pointerId);
    }

    @Override
    public final float getYVelocity(VelocityTracker tracker, int pointerId) {
      return yVelocityOf(tracker, pointerId);
    }
  }

  /**
   * The field is public and non-final, so it can be replaced after class loading; the static
   * methods use whatever it holds.
   */
  public static VelocityTrackerImpl impl;
  static {
    if (Build.VERSION.SDK_INT >= 11) {
      impl = new HoneycombImpl();
    } else {
      impl = new LegacyImpl();
    }
  }

  public static float getXVelocity(VelocityTracker tracker,
                                   int pointerId) {
    return impl.getXVelocity(tracker, pointerId);
  }

  public static float getYVelocity(VelocityTracker tracker,
                                   int pointerId) {
    return impl.getYVelocity(tracker, pointerId);
  }
}
