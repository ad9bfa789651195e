/*
 * Converter that fills a MutablePeriod from a supported source, using a chronology where needed,
 * and reports that source's PeriodType.
 */
package converters;

import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;

import org.joda.time.Chronology;

public interface PeriodMergeConverter extends ClassProvider {
    void applyTo(final MutablePeriod period, final Object source, final Chronology calculator);

    PeriodType getPeriodType(final Object period);
}
