/*
 * Integer helpers over one shared random generator.
 */
package unnamed;

import java.util.Random;

public final class MathUtil {
    private static final Random random = new Random();

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    /** A number from 0 to bound - 1. */
    public static int random(int bound) {
        // The >>> 1 clears the sign bit, so the remainder is never negative.
        return bound <= 0 ? 0 : (random.nextInt() >>> 1) % bound;
    }
}
