/*
 * Tracks whether a pooled object has been released, so callers can fail fast with
 * IllegalStateException on use after release. FactoryPool sets the flag. The volatile field lets a
 * release on one thread be seen by a check on another.
 */
package app.pool;

public abstract class StateVerifier {
    public abstract void throwIfReleased();

    abstract void setReleased(boolean isReleased);

    StateVerifier() {
    }

    public static final class DefaultStateVerifier extends StateVerifier {
        private volatile boolean released;

        public DefaultStateVerifier() {
        }

        @Override
        public final void throwIfReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public final void setReleased(boolean isReleased) {
            this.released = isReleased;
        }
    }
}
