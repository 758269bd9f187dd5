/*
 * Runs the Utils helpers under Robolectric, whose test thread is Android's main thread. It covers
 * hex output, hash accumulation, bitmap byte sizes per config, dimension checks, main-thread
 * checks, queue and copy helpers, and key equivalence.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Queue;

import model.EquivalentModel;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void hashHelpers() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("abc".getBytes("UTF-8"));
        // SHA-256 of "abc" must print as lowercase hex, two digits per byte, 64 characters in all.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Utils.toHexString(digest));

        // Each step is accumulator * 31 plus the value's hash, with null counted as 0. With
        // accumulator 7: null gives 217, true gives 218, and 5 gives 222.
        assertEquals(7 * 31 + "a".hashCode(), Utils.accumulateHash("a", 7));
        assertEquals(7 * 31, Utils.accumulateHash(null, 7));
        assertEquals(7 * 31 + 1, Utils.hashBoolean(true, 7));
        assertEquals(7 * 31, Utils.hashBoolean(false, 7));
        assertEquals(7 * 31 + 5, Utils.hashInt(5, 7));
        // 527 is 17 * 31, so the one-argument hashFloat starts from an accumulator of 17.
        assertEquals(Float.floatToIntBits(1.5f) + 527, Utils.hashFloat(1.5f));
    }

    @Test
    public void bitmapByteSize() {
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // 100 × 50 pixels × 4 bytes for ARGB_8888 gives 20000.
        assertEquals(20000, Utils.getBitmapByteSize(bitmap));

        bitmap.recycle();
        try {
            Utils.getBitmapByteSize(bitmap);
            fail("a recycled bitmap has no size");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void bitmapSizeInBytesPerConfig() {
        // Bytes per pixel are 1, 2 and 8 for these configs; a null config is sized at 4, the same
        // as ARGB_8888.
        assertEquals(5000, Utils.getBitmapSizeInBytes(100, 50, Bitmap.Config.ALPHA_8));
        assertEquals(10000, Utils.getBitmapSizeInBytes(100, 50, Bitmap.Config.RGB_565));
        assertEquals(40000, Utils.getBitmapSizeInBytes(100, 50, Bitmap.Config.RGBA_F16));
        assertEquals(20000, Utils.getBitmapSizeInBytes(100, 50, null));
    }

    @Test
    public void validDimensions() {
        assertTrue(Utils.areValidDimensions(1, 200));
        // Integer.MIN_VALUE is accepted even though 0 and -1 are not.
        assertTrue(Utils.areValidDimensions(Integer.MIN_VALUE, 200));
        assertFalse(Utils.areValidDimensions(0, 200));
        assertFalse(Utils.areValidDimensions(200, -1));
    }

    @Test
    public void threadChecks() throws Exception {
        assertTrue(Utils.isOnMainThread());
        Utils.assertMainThread();

        // An array lets the lambda write results, since it can only capture effectively final
        // locals; join makes those writes visible here.
        final boolean[] offMain = new boolean[2];
        Thread worker = new Thread(() -> {
            offMain[0] = Utils.isOffMainThread();
            try {
                // Only IllegalArgumentException is caught. Any other exception ends the worker and
                // leaves offMain[1] false, so the assertion reports it.
                Utils.assertMainThread();
            } catch (IllegalArgumentException expected) {
                offMain[1] = true;
            }
        });
        worker.start();
        worker.join();
        assertTrue(offMain[0]);
        assertTrue("assertMainThread must throw off the main thread", offMain[1]);
    }

    @Test
    public void collectionsAndEquality() {
        Queue<String> queue = Utils.createQueue(2);
        queue.add("first");
        queue.add("second");
        assertEquals("first", queue.poll());

        // Nulls are dropped and the order is kept.
        assertEquals(Arrays.asList("a", "b"), Utils.copyNonNull(Arrays.asList("a", null, "b")));

        assertTrue(Utils.equalsNullSafe(null, null));
        assertFalse(Utils.equalsNullSafe(null, "a"));
        assertTrue(Utils.equalsNullSafe("a", "a"));
    }

    @Test
    public void keyEquivalence() {
        EquivalentModel model = other -> "key-1".equals(other);
        assertTrue(Utils.isKeyEquivalent(model, "key-1"));
        assertFalse(Utils.isKeyEquivalent(model, "key-2"));

        assertTrue(Utils.isKeyEquivalent("a", "a"));
        assertFalse(Utils.isKeyEquivalent("a", "b"));
        assertTrue(Utils.isKeyEquivalent(null, null));
        assertFalse(Utils.isKeyEquivalent(null, "a"));
    }
}
