package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Overflow-checked addition, division rounding up, the log of a power of two and reduction
 * modulo 65536.
 */
public class IntMathUtilsTest {
    @Test
    public void addsDividesAndReduces() {
        assertEquals(5, IntMathUtils.checkedAdd2(2, 3));
        try {
            IntMathUtils.checkedAdd2(Integer.MAX_VALUE, 1);
            fail();
        } catch (ArithmeticException e) {
            assertEquals("overflow: checkedAdd(2147483647, 1)", e.getMessage());
        }

        assertEquals(4, IntMathUtils.divideRoundingUp(7, 2));
        assertEquals(-3, IntMathUtils.divideRoundingUp(-7, 2));
        assertEquals(2, IntMathUtils.divideRoundingUp(6, 3));

        assertEquals(3, IntMathUtils.log2(8));
        assertEquals(0, IntMathUtils.log2(1));

        assertEquals(65535, IntMathUtils.mod(-1));
        assertEquals(0, IntMathUtils.mod(65536));
        assertEquals(5, IntMathUtils.mod(65541));
    }
}
