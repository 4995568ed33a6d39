/*
 * Updates a GPS fix in place from another: position, altitude, bearing, accuracy and speed come
 * from data, both wall-clock stamps take now, and elapsedRealtime takes time.
 */
package unnamed;

public final class StateCopier {

    public static void copyFields(GpsFix fix, GpsFix data, long now, long time) {

        fix.lastUpdateTime = now;
        fix.timestamp = now;
        fix.elapsedRealtime = time;
        fix.longitude = data.longitude;
        fix.latitude = data.latitude;
        fix.altitude = data.altitude;
        fix.bearing = data.bearing;
        fix.accuracy = data.accuracy;
        fix.speed = data.speed;
    }
}
