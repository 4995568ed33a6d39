/*
 * Tracks a released flag: once setReleased(true) is called, checkNotReleased throws
 * IllegalStateException until the flag is set back to false; create returns the implementation.
 */
package unnamed;

public abstract class ReleaseGuard {

    public static ReleaseGuard create() {
        return new ReleaseGuardImpl();
    }

    public abstract void setReleased(boolean released);

    public abstract void checkNotReleased();

    public static class ReleaseGuardImpl extends ReleaseGuard {
        /**
         * volatile, so a flag set on one thread is seen by checks on others.
         */
        public volatile boolean released;

        public ReleaseGuardImpl() {
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
