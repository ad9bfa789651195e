package converters;

import app.bridge2.PushParamsBuilder;

import app.decode.SafeMath;

import com.xiaomi.push.service.J_2;

import time.Interval;
import time.PeriodCalculator;
import time.TimeUtils;

import types.Duration;

import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;
import org.joda.time.base.BasePeriod;
import org.joda.time.format.H_2;
import org.joda.time.format.I_2;
import org.joda.time.format.v_2;

/**
 * The type code selects the input class. Code 0 has a null type, so it only matches a null key in
 * ConverterSet; 1 is Duration, 2 is Interval, and any other code is String.
 */
public final class PeriodFormatConverter extends PushParamsBuilder implements ParseLongConverter, PeriodMergeConverter {
    public final int type;
    public static final PeriodFormatConverter CALENDAR = new PeriodFormatConverter(0);
    public static final PeriodFormatConverter PERIOD = new PeriodFormatConverter(1);
    public static final PeriodFormatConverter PERIOD_TYPE = new PeriodFormatConverter(2);
    public static final PeriodFormatConverter STRING = new PeriodFormatConverter(3);

    public PeriodFormatConverter(final int type) {
        super();
        this.type = type;
    }

    @Override
    public final Class getType() {
        switch (this.type) {
            case 0:
                return null;
            case 1:
                return Duration.class;
            case 2:
                return Interval.class;
            default:
                return String.class;
        }
    }

    @Override
    public final void applyTo(final MutablePeriod mutablePeriod, final MutablePeriod mutablePeriod2, final PeriodCalculator calculator) {
        switch (this.type) {
            case 0: {
                mutablePeriod.h(null);
                return;
            }
            case 1: {
                final Duration duration = (Duration) (Object) mutablePeriod2;
                final AtomicReference reference = TimeUtils.reference;
                // Splits the duration value into one int per field of the target and writes them
                // by field index.
                final int[] computeValues = calculator.computeValues(mutablePeriod, duration.getValue());
                for (int i = 0; i < computeValues.length; ++i) {
                    mutablePeriod.f(i, computeValues[i]);
                }
                return;
            }
            case 2: {
                throw new ClassCastException();
            }
            default: {
                final String s = (String) (Object) mutablePeriod2;
                final J_2 formatter = v_2.a();
                mutablePeriod.g(new int[mutablePeriod.size()]);
                final H_2 parser = (H_2) formatter.c;
                if (parser == null) {
                    throw new UnsupportedOperationException("Parsing not supported");
                }
                // A result below the string length, a negative one included, means the text was
                // not fully parsed.
                final int n = parser.b(mutablePeriod, s, 0);
                if (n < s.length()) {
                    if (n < 0) {
                        final PeriodType periodType = ((BasePeriod) mutablePeriod).a();
                        final J_2 target = periodType != (PeriodType) formatter.d
                                ? new J_2((I_2) formatter.b, parser, periodType, 26)
                                : formatter;
                        // The parse is repeated with a formatter for the period's own type before
                        // the generic error is thrown.
                        target.h0(s);
                    }
                    throw new IllegalArgumentException("Invalid format: \"" + s + "\"");
                }
                return;
            }
        }
    }

    @Override
    public final long parseLong(final String s) {
        switch (this.type) {
            case 0: {
                return 0L;
            }
            case 1: {
                return ((Duration) (Object) s).getValue();
            }
            case 2: {
                s.getClass();
                throw new ClassCastException();
            }
            default: {
                final int length = s.length();
                // Accepts only the seconds form PT<number>S, case-insensitive and at least four
                // characters long, e.g. "PT1S".
                if (length >= 4 && (s.charAt(0) == 'P' || s.charAt(0) == 'p') && (s.charAt(1) == 'T' || s.charAt(1) == 't')) {
                    final int last = length - 1;
                    if (s.charAt(last) == 'S' || s.charAt(last) == 's') {
                        final String substring = s.substring(2, last);
                        int n = 0;
                        int dot = -1;
                        for (int i = 0; i < substring.length(); ++i) {
                            // One leading '-' is allowed, plus at most one '.', which must follow
                            // at least one digit. "PT-S" passes this check and then fails in
                            // parseLong.
                            if (substring.charAt(i) < '0' || substring.charAt(i) > '9') {
                                if (i == 0 && substring.charAt(0) == '-') {
                                    n = 1;
                                } else {
                                    if (i <= n || substring.charAt(i) != '.' || dot != -1) {
                                        throw new IllegalArgumentException("Invalid format: \"" + s + "\"");
                                    }
                                    dot = i;
                                }
                            }
                        }
                        long seconds;
                        long millis;
                        if (dot > 0) {
                            seconds = Long.parseLong(substring.substring(n, dot));
                            final String fraction = substring.substring(dot + 1);
                            // The fraction is padded or cut to three digits: "1.5" gives 500,
                            // "1.23456" gives 234, and "1." gives 0.
                            millis = Integer.parseInt(fraction.length() != 3 ? fraction.concat("000").substring(0, 3) : fraction);
                        } else {
                            seconds = n != 0 ? Long.parseLong(substring.substring(n, substring.length())) : Long.parseLong(substring);
                            millis = 0L;
                        }
                        if (n != 0) {
                            // The sign is applied to both parts, so "PT-0.5S" gives -500 even
                            // though the seconds part is 0.
                            return SafeMath.addExact(SafeMath.multiplyExact(1000, -seconds), -millis);
                        }
                        return SafeMath.addExact(SafeMath.multiplyExact(1000, seconds), millis);
                    }
                }
                throw new IllegalArgumentException("Invalid format: \"" + s + "\"");
            }
        }
    }
}
