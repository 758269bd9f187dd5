/*
 * Builds object pools that never come up empty. A FactoryPool wraps a fixed-size SimplePool,
 * builds a new object from its Factory when the pool has none, and runs a Resetter on each object
 * before it goes back. Poolable objects have their StateVerifier marked released on release and
 * unreleased on acquire, so use after release can be detected. create pairs a caller's factory
 * with a no-op resetter. createListPool keeps up to 20 ArrayLists and clears each one on release.
 */
package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.util.Pools;

public final class FactoryPools {
    private static final Resetter<?> noOpResetter = new Resetter<Object>() {
        @Override
        public final void reset(Object obj) {
        }
    };

    public static <T extends Poolable> Pools.Pool<T> create(int size, Factory<T> factory) {
        // One untyped resetter serves every type, because its reset ignores the argument.
        return newPool(new Pools.SimplePool<T>(size), factory, (Resetter<T>) noOpResetter);
    }

    private static <T> Pools.Pool<T> newPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    public static <T> Pools.Pool<List<T>> createListPool() {
        return newPool(new Pools.SimplePool<List<T>>(20), new Factory<List<T>>() {
            @Override
            public final List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public final void reset(List<T> list) {
                list.clear();
            }
        });
    }

    static final class FactoryPool<T> implements Pools.Pool<T> {
        private final Factory<T> factory;
        private final Pools.Pool<T> pool;
        private final Resetter<T> resetter;

        FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            // SimplePool returns null when empty, and that is the cue to build a new object.
            // acquire returns null only if the factory does.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
                // The creation message is written only when verbose logging is on for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setReleased(false);
            }
            return result;
        }

        @Override
        public final boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setReleased(true);
            }
            // The reset runs before the object re-enters the pool, even when the pool is full. In
            // that case release returns false and the object is dropped.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    public interface Resetter<T> {
        void reset(T t);
    }
}
