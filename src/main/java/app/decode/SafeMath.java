/*
 * Long and int arithmetic that throws ArithmeticException on overflow instead of wrapping, plus
 * inclusive range checks that throw a Joda-Time IllegalFieldValueException naming the field type,
 * the value and both bounds.
 */
package app.decode;

import app.util.AppHelpers;
import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

public abstract class SafeMath {
    public static long multiplyExact(int multiplier, long value) {
        // -1 is handled first because Long.MIN_VALUE * -1 wraps back to MIN_VALUE. MIN_VALUE / -1
        // also yields MIN_VALUE, so the division check below would not catch it.
        if (multiplier == -1) {
            if (value == Long.MIN_VALUE) {
                throw new ArithmeticException("Multiplication overflows a long: " + value + " * " + multiplier);
            } else {
                return -value;
            }
        } else if (multiplier == 0) {
            return 0L;
        } else {
            if (multiplier != 1) {
                long result = value * ((long) multiplier);
                // Example: Long.MAX_VALUE * 2 wraps to -2, and -2 / 2 is -1, not MAX_VALUE, so it
                // throws.
                if (result / ((long) multiplier) != value) {
                    throw new ArithmeticException("Multiplication overflows a long: " + value + " * " + multiplier);
                }
                return result;
            }
            return value;
        }
    }

    public static long subtractExact(long a, long b) {
        long result = a - b;
        // Subtraction overflows only when a and b differ in sign and the result's sign differs
        // from a. Example: Long.MIN_VALUE - 1 wraps to MAX_VALUE and throws.
        if ((a ^ result) >= 0 || (a ^ b) >= 0) {
            return result;
        }
        StringBuilder message = AppHelpers.newBuilderWithLong(a, "The calculation caused an overflow: ", " - ");
        message.append(b);
        throw new ArithmeticException(message.toString());
    }

    public static long addExact(long a, long b) {
        long result = a + b;
        // Addition overflows only when a and b share a sign that the result lacks. Example:
        // Long.MAX_VALUE + 1 wraps to MIN_VALUE and throws.
        if ((a ^ result) >= 0 || (a ^ b) < 0) {
            return result;
        }
        StringBuilder message = AppHelpers.newBuilderWithLong(a, "The calculation caused an overflow: ", " + ");
        message.append(b);
        throw new ArithmeticException(message.toString());
    }

    public static int toIntExact(long value) {
        if (-2147483648L <= value && value <= 2147483647L) {
            return (int) value;
        }
        throw new ArithmeticException(AppHelpers.concatLong(value, "Value cannot fit in an int: "));
    }

    public static void checkFieldRange(DateTimeField field, int n, int n2, int i) {
        if (n < n2 || n > i) {
            throw new IllegalFieldValueException(field.getType(), Integer.valueOf(n), Integer.valueOf(n2), Integer.valueOf(i));
        }
    }

    public static void checkFieldRange(DateTimeFieldType dateTimeFieldType, int n, int n2, int i) {
        if (n < n2 || n > i) {
            throw new IllegalFieldValueException(dateTimeFieldType, Integer.valueOf(n), Integer.valueOf(n2), Integer.valueOf(i));
        }
    }

}
