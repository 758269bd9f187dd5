/*
 * Static helpers for bitmaps, hashing and threading: hex encoding, bitmap byte sizes, main-thread
 * checks, null-aware equality and 31-based hash folding. Only hexBuffer holds state, and
 * toHexString guards it with a lock.
 */
package app.util;

import model.EquivalentModel;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class Utils {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    /**
     * Shared by every call and guarded by synchronizing on it. Its 64 chars hold two hex digits
     * for each of 32 bytes.
     */
    private static final char[] hexBuffer = new char[64];

    public static String toHexString(byte[] hash) {
        synchronized(hexBuffer) {
            for(int index = 0; index < hash.length; ++index) {
                // Masking maps the signed byte to 0..255. Byte -1 becomes 255, giving "ff", and
                // 0x3A (58) splits into 3 and 10, giving "3a".
                int byteValue = hash[index] & 255;
                hexBuffer[index * 2] = HEX_DIGITS[byteValue >>> 4];
                hexBuffer[index * 2 + 1] = HEX_DIGITS[byteValue & 15];
            }

            return new String(hexBuffer);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int getBitmapByteSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    // Used when the API allows it. If it throws NullPointerException, the
                    // row-based size below is returned instead, for example 100 rows of 400 bytes
                    // giving 40000.
                    return bitmap.getAllocationByteCount();
                } catch (NullPointerException e) {
                }
            }

            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    public static boolean areValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    public static void assertMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static boolean isOnMainThread() {
        // A thread with no looper gets null here and so counts as off the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOffMainThread() {
        return !isOnMainThread();
    }

    public static <T> Queue<T> createQueue(int initialCapacity) {
        return new ArrayDeque<>(initialCapacity);
    }

    public static <T> List<T> copyNonNull(Collection<T> collection) {
        List<T> result = new ArrayList<>(collection.size());

        // Drops nulls while keeping the order of the other items.
        for (T item : collection) {
            if (item != null) {
                result.add(item);
            }
        }

        return result;
    }

    public static boolean equalsNullSafe(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Like equalsNullSafe, except that an EquivalentModel first argument decides equality through
     * isEquivalent.
     */
    public static boolean isKeyEquivalent(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        } else {
            if (o1 instanceof EquivalentModel) {
                return ((EquivalentModel) o1).isEquivalent(o2);
            }

            return o1.equals(o2);
        }
    }

    public static int accumulateHash(Object o, int current) {
        // Null counts as 0. For example, current 1 and a hash of 7 give 38.
        return current * 31 + (o == null ? 0 : o.hashCode());
    }

    public static int getBitmapSizeInBytes(int width, int height, Bitmap.Config config) {
        int size = width * height;
        // A null config is treated as ARGB_8888, as is any config not listed below, at four bytes
        // per pixel.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        int bytesPerPixel;
        switch(config) {
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case RGBA_F16:
                bytesPerPixel = 8;
                break;
            default:
                bytesPerPixel = 4;
        }

        // For example, 100x50 in RGB_565 gives 5000 pixels times 2, which is 10000 bytes.
        return size * bytesPerPixel;
    }

    public static int hashFloat(float f) {
        return Float.floatToIntBits(f) + 527;
    }

    public static int hashBoolean(boolean b, int result) {
        return result * 31 + (b ? 1 : 0);
    }

    public static int hashInt(int i, int result) {
        return result * 31 + i;
    }

    /**
     * Accepts any positive size and Integer.MIN_VALUE, and rejects zero and other negatives, so
     * (10, 0) fails areValidDimensions.
     */
    private static boolean isValidDimension(int dimen) {
        return dimen > 0 || dimen == Integer.MIN_VALUE;
    }
}
