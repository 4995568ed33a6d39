/*
 * Computes a compass heading from sensor readings and answers two allow-queries built on
 * DeviceChecks.check, caching each answer in a static field. isFeatureAllowed first calls
 * isRegionAllowed, so the region answer is settled before the feature answer. Once a field is
 * non-null, later calls return it without checking again.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;

public final class DeviceRegionUtils {
  public static Boolean regionAllowed;
  public static Boolean featureAllowed;

  /**
   * Returns the azimuth in degrees, normalized to [0, 360).
   * see {@link android.hardware.SensorEvent#values} for details
   * see {@link android.hardware.SensorManager#getOrientation(float[], float[])}
   * for details.
   */
  public static float getAzimuth(float[] accelerometerReading,
                                 float[] magnetometerReading) {
    float[] orientation = new float[3];
    float[] rotationMatrix = new float[9];
    SensorManager.getRotationMatrix(rotationMatrix, null,
        accelerometerReading, magnetometerReading);
    SensorManager.getOrientation(rotationMatrix, orientation);
    float azimuth = (float) Math.toDegrees(orientation[0]);
    // getOrientation gives the azimuth in radians within [-π, π], so the degrees fall in [-180,
    // 180]. Negative values are shifted up by 360, so -90 becomes 270.
    return azimuth < 0.0f ? azimuth + 360.0f : azimuth;
  }

  public static boolean isRegionAllowed(Context context) {
    if (regionAllowed != null) {
      return regionAllowed;
    }
    // Stores the negation of the check, so the region counts as allowed only when check returns
    // false.
    return regionAllowed = !DeviceChecks.check(
        context.getApplicationContext(), 0x03);
  }

  public static boolean isFeatureAllowed(Context context) {
    if (featureAllowed != null) {
      return featureAllowed;
    }
    if (isRegionAllowed(context)) {
      // region is allowed
      boolean allowed = DeviceChecks.check(
          context.getApplicationContext(), 0x02);
      boolean otherAllowed = DeviceChecks.check(
          context.getApplicationContext(), 0x01);
      // 返回结果
      return featureAllowed = allowed && otherAllowed;
    } else {
      // region is not allowed
      return featureAllowed = DeviceChecks.check(
          context.getApplicationContext(), 0x03);
    }
  }

}
