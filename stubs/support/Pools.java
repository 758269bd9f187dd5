package support;

import java.util.ArrayDeque;

/**
 * Replacement for the Android support library's object pools, which no reachable registry serves:
 * a pool that keeps released instances for reuse, up to a fixed size.
 */
public final class Pools {

    public interface Pool<T> {
        /** Hands back a pooled instance, or null when the pool is empty. */
        T acquire();

        /** Keeps the instance and answers true while there is room, else false. */
        boolean release(T instance);
    }

    public static class SimplePool<T> implements Pool<T> {
        private final ArrayDeque<T> instances = new ArrayDeque<>();
        private final int maxPoolSize;

        public SimplePool(int maxPoolSize) {
            this.maxPoolSize = maxPoolSize;
        }

        @Override
        public T acquire() {
            return instances.poll();
        }

        @Override
        public boolean release(T instance) {
            if (instances.size() >= maxPoolSize) {
                return false;
            }
            instances.push(instance);
            return true;
        }
    }
}
