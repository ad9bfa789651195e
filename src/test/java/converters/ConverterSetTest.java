/*
 * Checks that ConverterSet picks, for a key class, the most specific provider from the array it is
 * given, returns cached answers on repeat lookups, returns null when nothing fits, and throws when
 * two providers tie. The chosen converters are then cast to PeriodMergeConverter or
 * ParseLongConverter and fed ISO-8601 text, a Duration and a Long. The test also checks the
 * IllegalArgumentException raised for text they reject.
 */
package converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.joda.time.Duration;
import org.joda.time.MutablePeriod;
import org.joda.time.Period;
import org.joda.time.ReadableDuration;
import org.joda.time.ReadablePeriod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConverterSetTest {

    @Test
    public void findsTheMostSpecificConverterAndConvertsWithIt() {
        // PERIOD comes before PeriodCopyConverter in this array, yet MutablePeriod is expected to
        // get the copy converter, so the pick does not simply go to the first match by position.
        ConverterSet set = new ConverterSet(new ClassProvider[] {
                PeriodFormatConverter.PERIOD, PeriodCopyConverter.INSTANCE, PeriodFormatConverter.PERIOD_TYPE,
                PeriodFormatConverter.STRING, PeriodFormatConverter.CALENDAR, LongConverter.INSTANCE});

        assertSame(PeriodCopyConverter.INSTANCE, set.findConverter(MutablePeriod.class));
        assertSame(PeriodFormatConverter.PERIOD, set.findConverter(Duration.class));
        assertSame(PeriodFormatConverter.STRING, set.findConverter(String.class));
        assertSame(LongConverter.INSTANCE, set.findConverter(Long.class));
        // A null key is expected to map to the CALENDAR converter, while Integer matches no
        // provider and gets null.
        assertSame(PeriodFormatConverter.CALENDAR, set.findConverter(null));
        assertNull(set.findConverter(Integer.class));
        // cached answers stay the same
        assertSame(PeriodCopyConverter.INSTANCE, set.findConverter(MutablePeriod.class));

        MutablePeriod period = new MutablePeriod();
        ((PeriodMergeConverter) set.findConverter(String.class)).applyTo(period, "P1DT2H", null);
        assertEquals(new Period(0, 0, 0, 1, 2, 0, 0, 0), period.toPeriod());
        ((PeriodMergeConverter) set.findConverter(Duration.class)).applyTo(period, Duration.millis(90500), null);
        assertEquals(new Period(0, 0, 0, 0, 0, 1, 30, 500), period.toPeriod());
        // Lower-case text with a negative fractional second is accepted: -1.5 s gives -1500 ms.
        assertEquals(-1500L, ((ParseLongConverter) set.findConverter(String.class)).parseLong("pt-1.5s"));
        assertEquals(42L, ((ParseLongConverter) set.findConverter(Long.class)).parseLong(42L));
    }

    /** A key that is both a duration and a period has no single most specific converter. */
    abstract static class DurationAndPeriod implements ReadableDuration, ReadablePeriod {
    }

    @Test
    public void rejectsAmbiguousKeysAndUnparsableText() {
        ConverterSet set = new ConverterSet(new ClassProvider[] {PeriodFormatConverter.PERIOD, PeriodCopyConverter.INSTANCE});
        // DurationAndPeriod matches both providers and neither is more specific than the other, so
        // the lookup throws instead of choosing one.
        IllegalStateException ambiguous = assertThrows(IllegalStateException.class,
                () -> set.findConverter(DurationAndPeriod.class));
        assertTrue(ambiguous.getMessage().startsWith("Unable to find best converter for type"));

        assertThrows(IllegalArgumentException.class,
                () -> PeriodFormatConverter.STRING.applyTo(new MutablePeriod(), "one day", null));
        // parseLong is expected to reject both PT1M and a seconds value that has two decimal
        // points.
        assertThrows(IllegalArgumentException.class, () -> PeriodFormatConverter.STRING.parseLong("PT1M"));
        assertThrows(IllegalArgumentException.class, () -> PeriodFormatConverter.STRING.parseLong("PT1.2.3S"));
    }
}
