package converters;

import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;

import time.PeriodCalculator;

/**
 * Converter that writes a source value into a MutablePeriod and reports a period type.
 */
public interface PeriodMergeConverter extends ClassProvider {
    void applyTo(final MutablePeriod period, final MutablePeriod source, final PeriodCalculator calculator);

    PeriodType getPeriodType(final MutablePeriod period);
}
