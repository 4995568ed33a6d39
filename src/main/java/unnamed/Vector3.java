/*
 * Three-component double vector whose static set writes all coordinates at once.
 */
package unnamed;

public final class Vector3 {
   public double x;
   public double y;
   public double z;

   public static void set(Vector3 vector, double x, double y, double z) {
      vector.x = x;
      vector.y = y;
      vector.z = z;
   }
}
