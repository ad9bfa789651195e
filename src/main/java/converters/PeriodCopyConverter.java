package converters;

import app.bridge2.PushParamsBuilder;

import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;

import time.PeriodCalculator;
import time.PeriodValue;

/**
 * Stateless converter for PeriodValue sources, available as the shared INSTANCE.
 */
public final class PeriodCopyConverter extends PushParamsBuilder implements PeriodMergeConverter {
    public static final PeriodCopyConverter INSTANCE;

    static {
        INSTANCE = new PeriodCopyConverter();
    }

    @Override
    public final Class getType() {
        return PeriodValue.class;
    }

    @Override
    public final void applyTo(final MutablePeriod mutablePeriod, final MutablePeriod mutablePeriod2, final PeriodCalculator calculator) {
        mutablePeriod.h(mutablePeriod2);
    }

    @Override
    public final PeriodType getPeriodType(final MutablePeriod mutablePeriod) {
        return mutablePeriod.a();
    }
}
