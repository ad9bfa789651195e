/*
 * Copies a ReadablePeriod into a MutablePeriod and reports the source's own period type; the
 * chronology argument is ignored.
 */
package converters;

import org.joda.time.convert.AbstractConverter;

import org.joda.time.Chronology;
import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;
import org.joda.time.ReadablePeriod;

/**
 * Stateless converter for ReadablePeriod sources, available as the shared INSTANCE.
 */
public final class PeriodCopyConverter extends AbstractConverter implements PeriodMergeConverter {
    public static final PeriodCopyConverter INSTANCE;

    static {
        INSTANCE = new PeriodCopyConverter();
    }

    @Override
    public final Class getType() {
        return ReadablePeriod.class;
    }

    @Override
    public final void applyTo(final MutablePeriod mutablePeriod, final Object mutablePeriod2, final Chronology calculator) {
        // setPeriod copies the source's field values, and the cast throws ClassCastException for a
        // source that is not a ReadablePeriod.
        mutablePeriod.setPeriod((ReadablePeriod) mutablePeriod2);
    }

    @Override
    public final PeriodType getPeriodType(final Object mutablePeriod) {
        return ((ReadablePeriod) mutablePeriod).getPeriodType();
    }
}
