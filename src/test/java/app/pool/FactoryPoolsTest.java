/*
 * Tests FactoryPools pools built over a counting factory. Thing carries a DefaultStateVerifier, so
 * a test can see whether an object is flagged released. The built counter tells a reused object
 * from a newly made one.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import android.support.v4.util.Pools;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static final class Thing implements FactoryPools.Poolable {
        private final StateVerifier verifier = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }

    private int built;

    private Pools.Pool<Thing> pool(int size) {
        // Every factory call bumps built, so built == 1 after a reacquire proves the pool handed
        // back the old object.
        return FactoryPools.create(size, () -> {
            built++;
            return new Thing();
        });
    }

    @Test
    public void releasedObjectIsReusedAndMarkedReleasedUntilAcquired() {
        Pools.Pool<Thing> pool = pool(1);
        Thing thing = pool.acquire();
        assertTrue(pool.release(thing));
        try {
            // Must throw IllegalStateException, because release flags the object as released.
            thing.getStateVerifier().throwIfReleased();
            fail("a released object must throw");
        } catch (IllegalStateException expected) {
        }

        // Acquire returns the pooled instance and clears the flag, so the check at the end passes.
        assertSame(thing, pool.acquire());
        assertEquals(1, built);
        thing.getStateVerifier().throwIfReleased();
    }

    @Test
    public void poolKeepsAtMostItsSize() {
        Pools.Pool<Thing> pool = pool(1);
        Thing first = pool.acquire();
        Thing second = pool.acquire();

        assertEquals(2, built);
        assertTrue(pool.release(first));
        // With size 1 and an empty pool, both acquires build; the first release fills the pool and
        // the second is refused with false.
        assertFalse(pool.release(second));
    }

    @Test
    public void listPoolHandsBackReleasedListsEmpty() {
        // The list comes back as the same instance but empty, so it is cleared somewhere between
        // release and the next acquire.
        Pools.Pool<List<String>> lists = FactoryPools.createListPool();
        List<String> list = lists.acquire();
        list.add("used");
        lists.release(list);

        assertSame(list, lists.acquire());
        assertTrue(list.isEmpty());
    }
}
