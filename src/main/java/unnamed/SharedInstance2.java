/*
 * Singleton through a holder class: the first getInstance call initializes InstanceHolder, which
 * builds INSTANCE and so runs ThreadUtils.init in the constructor; later calls return that same
 * object.
 */
package unnamed;

public class SharedInstance2 {

    public SharedInstance2() {
        ThreadUtils.init();
    }

    public static SharedInstance2 getInstance() {
        return InstanceHolder.get();
    }

    public static final class InstanceHolder {
        public static final SharedInstance2 INSTANCE = new SharedInstance2();

        public static SharedInstance2 get() {
            return INSTANCE;
        }
    }

    public int sequence;
}
