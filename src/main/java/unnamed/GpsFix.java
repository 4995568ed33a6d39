/*
 * A location record tagged "gps" through the base constructor that adds a timestamp and a flag
 * byte.
 */
package unnamed;

public final class GpsFix extends LocationBase {
    public long timestamp;
    public byte flags;

    public GpsFix() {
        super("gps");
    }
}
