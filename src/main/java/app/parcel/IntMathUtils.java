package app.parcel;

import app.decode.FrameParser;
import app.support.InstanceCache;
import app.util.AppHelpers;
import java.math.RoundingMode;

/**
 * Integer helpers that check for overflow, divide with a fixed rounding mode and reduce modulo
 * 65536, plus a cached detector factory.
 */
public abstract class IntMathUtils {
    /**
     * Returns {@code x + y} unless it would overflow or underflow in which case an {@code
     * ArithmeticException} is thrown.
     */
    public static int checkedAdd2(int x, int y) {
        // Compute the sum as a long; if narrowing it to an int changes the value,
        // it lies outside the range of an int.
        long result = (long) x + y;
        // For example, checkedAdd2(Integer.MAX_VALUE, 1) gives a long of 2147483648, which narrows
        // to -2147483648, so the check throws.
        int out = (int) result;
        if (result != out) {
            throw new ArithmeticException(AppHelpers.concatWithInts("overflow: checkedAdd(", ", ", ")", x, y));
        }
        return out;
    }

    /**
     * Returns the result of dividing {@code p} by {@code q}, rounded towards positive infinity.
     *
     * @throws ArithmeticException if {@code q == 0}
     */
    public static int divideRoundingUp(int p, int q) {
        // The mode is fixed to CEILING, so the switch below always takes the CEILING branch.
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }

        int div = p / q;
        // rem is zero or has the same sign as p.
        int rem = p - q * div; // equal to p % q

        // An exact quotient needs no adjustment in any rounding mode.
        if (rem == 0) {
            return div;
        }

        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
         * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * p / q.
         *
         * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
         */

        int signum = 1 | ((p ^ q) >> 31);

        // For p = 7 and q = 2, div is 3, rem is 1 and signum is 1, so CEILING returns 4. For p =
        // -7 and q = 2, div is -3, rem is -1 and signum is -1, so CEILING keeps -3.
        switch (mode) {
            case UNNECESSARY:
                FrameParser.checkNoRounding(rem == 0);
            case DOWN:
                return div;
            case UP:
                return div + signum;

            case FLOOR:
                if (signum < 0) {
                    return div - 1;
                } else return div;
            case CEILING:
                if (signum > 0) {
                    return div + 1;
                } else return div;
            case HALF_DOWN:
            case HALF_UP:

            case HALF_EVEN:
                {
                    int absRem = Math.abs(rem);
                    int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                    // subtracting two nonnegative ints can't overflow
                    // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                    if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                        return (mode == RoundingMode.HALF_UP | mode == RoundingMode.HALF_EVEN & (div & 1) != 0)
                                ? div + signum
                                : div;
                    } else if (cmpRemToHalfDivisor > 0) { // closer to the UP value
                        return div + signum;
                    } else { // closer to the DOWN value
                        return div;
                    }
                }
            default:
                throw new AssertionError();
        }
    }

    /**
     * Returns the base-2 logarithm of {@code x}, which is checked to be a power of two.
     *
     * @throws IllegalArgumentException if {@code x <= 0}
     */
    public static int log2(int x) {
        // The mode is fixed to UNNECESSARY, so x must be a power of two. The check then falls
        // through to the floor formula.
        RoundingMode mode = RoundingMode.UNNECESSARY;
        // This rejects zero and negatives first, because numberOfLeadingZeros gives no usable log
        // for them.
        if (x <= 0) {
            throw new IllegalArgumentException("x (" + x + ") must be > 0");
        }
        switch (mode) {
            case UNNECESSARY:
                FrameParser.checkNoRounding(x > 0 & (x & (x - 1)) == 0);
            // fall through
            case DOWN:
            case FLOOR:
                // For x = 8 there are 28 leading zeros, so the result is 31 - 28 = 3.
                return (Integer.SIZE - 1) - Integer.numberOfLeadingZeros(x);

            case UP:
            case CEILING:
                return Integer.SIZE - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                /*
                 * Rounds up when x is above the square root of the next power of two,
                 * compared against a precomputed threshold shifted into place.
                 */

                int leadingZeros = Integer.numberOfLeadingZeros(x);
                int cmp = (MAX_POWER_OF_SQRT2_UNSIGNED >>> leadingZeros) - x;
                int logFloor = (Integer.SIZE - 1) - leadingZeros;
                // cmp >>> 31 is 1 when cmp is negative and 0 otherwise
                return logFloor + (cmp >>> (Integer.SIZE - 1));
            default:
                throw new AssertionError();
        }
    }

    /** The biggest half power of two that can fit in an unsigned int. */
    static final int MAX_POWER_OF_SQRT2_UNSIGNED = 0xB504F333;

    /**
     * Returns {@code x} modulo 65536 as a non-negative value.
     */
    public static int mod(int x) {
        // Java's % keeps the sign of x, so -1 % 65536 is -1, and adding 65536 gives 65535. For x =
        // 65536 the result is 0.
        int mod = x % 65536;
        if (mod < 0) {
            mod += 65536;
        }
        return mod;
    }

    /**
     * The method and the inner block hold the same class lock, so the cache is created at most
     * once. Entries are looked up by a LoggingOptions built from modelName.
     */
    public static synchronized BarcodeDetector create(String modelName) {
        byte missingMask = (byte) 1 | (byte) 2;
        if (missingMask != 3) {
            StringBuilder missing = new StringBuilder();
            if ((missingMask & 1) == 0) {
                missing.append(" enableFirelog");
            }
            if ((missingMask & 2) == 0) {
                missing.append(" firelogEventType");
            }
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
        LoggingOptions options = new LoggingOptions(modelName, 1);

        synchronized (IntMathUtils.class) {
            if (cache == null) {
                cache = new InstanceCache(1);
            }
            return (BarcodeDetector) cache.get(options);
        }
    }

    /**
     * This is null until the first call to create, which assigns it under the class lock.
     */
    public static InstanceCache cache;
}
