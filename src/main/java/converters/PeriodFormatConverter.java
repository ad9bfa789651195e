/*
 * Converts durations and ISO-8601 period strings into periods or millisecond counts, with the type
 * code choosing the behaviour in both applyTo and parseLong. For strings, applyTo parses the full
 * ISO period format into the mutable period. parseLong accepts only the seconds form PTnS, with an
 * optional sign and fraction.
 */
package converters;

import org.joda.time.convert.AbstractConverter;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;
import org.joda.time.ReadableDuration;
import org.joda.time.ReadableInterval;
import org.joda.time.ReadablePeriod;
import org.joda.time.base.BasePeriod;
import org.joda.time.field.FieldUtils;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodParser;

/**
 * The type code selects the input class. Code 0 has a null type, so it only matches a null key in
 * ConverterSet; 1 is ReadableDuration, 2 is ReadableInterval, and any other code is String.
 */
public final class PeriodFormatConverter extends AbstractConverter implements ParseLongConverter, PeriodMergeConverter {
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
                return ReadableDuration.class;
            case 2:
                return ReadableInterval.class;
            default:
                return String.class;
        }
    }

    @Override
    public final void applyTo(final MutablePeriod mutablePeriod, final Object mutablePeriod2, Chronology calculator) {
        switch (this.type) {
            case 0: {
                // Code 0 handles a null source, and setPeriod(null) sets every field to zero.
                mutablePeriod.setPeriod((ReadablePeriod) null);
                return;
            }
            case 1: {
                final ReadableDuration duration = (ReadableDuration) mutablePeriod2;
                // A null chronology falls back to ISO in the default zone. The chronology then
                // splits the duration's milliseconds into the period's field values, which are
                // copied one index at a time.
                calculator = DateTimeUtils.getChronology(calculator);
                final int[] computeValues = calculator.get(mutablePeriod, duration.getMillis());
                for (int i = 0; i < computeValues.length; ++i) {
                    mutablePeriod.setValue(i, computeValues[i]);
                }
                return;
            }
            case 2: {
                throw new ClassCastException();
            }
            default: {
                final String s = (String) mutablePeriod2;
                final PeriodFormatter formatter = ISOPeriodFormat.standard();
                // The period is cleared first, so any field absent from the string ends up zero.
                mutablePeriod.clear();
                final PeriodParser parser = formatter.getParser();
                if (parser == null) {
                    throw new UnsupportedOperationException("Parsing not supported");
                }
                // In joda-time, parseInto returns the position after the parsed text, or a
                // negative value encoding the error position when parsing fails.
                final int n = parser.parseInto(mutablePeriod, s, 0, formatter.getLocale());
                // Any result short of the full length is an error. A negative result first gives
                // parseMutablePeriod, using the period's own type, a chance to raise its own
                // exception. A trailing remainder such as "P1Dx", which stops at 3, falls through
                // to the generic exception.
                if (n < s.length()) {
                    if (n < 0) {
                        final PeriodType periodType = ((BasePeriod) mutablePeriod).getPeriodType();
                        final PeriodFormatter target = periodType != formatter.getParseType()
                                ? formatter.withParseType(periodType)
                                : formatter;
                        target.parseMutablePeriod(s);
                    }
                    throw new IllegalArgumentException("Invalid format: \"" + s + "\"");
                }
                return;
            }
        }
    }

    @Override
    public final long parseLong(final Object value) {
        switch (this.type) {
            case 0: {
                // Code 0 maps a null source to zero milliseconds.
                return 0L;
            }
            case 1: {
                return ((ReadableDuration) value).getMillis();
            }
            case 2: {
                value.getClass();
                throw new ClassCastException();
            }
            default: {
                final String s = (String) value;
                final int length = s.length();
                // Only the seconds-only form is accepted: at least four characters, with a
                // case-insensitive PT prefix and S suffix, as in "PT1S". For "PT1.5S", the middle
                // part is "1.5".
                if (length >= 4 && (s.charAt(0) == 'P' || s.charAt(0) == 'p') && (s.charAt(1) == 'T' || s.charAt(1) == 't')) {
                    final int last = length - 1;
                    if (s.charAt(last) == 'S' || s.charAt(last) == 's') {
                        final String substring = s.substring(2, last);
                        int n = 0;
                        int dot = -1;
                        // This loop checks the middle part. A leading minus sets n to 1 so the
                        // digits start after it, and at most one dot is allowed, never at the
                        // first digit position. For example, "-.5" fails because its dot sits at
                        // index n.
                        for (int i = 0; i < substring.length(); ++i) {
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
                            // The fraction is padded or cut to three digits to give milliseconds:
                            // "5" becomes 500 and "1234" becomes 123, so "PT1.5S" gives 1 second
                            // and 500 milliseconds.
                            millis = Integer.parseInt(fraction.length() != 3 ? fraction.concat("000").substring(0, 3) : fraction);
                        } else {
                            seconds = n != 0 ? Long.parseLong(substring.substring(n, substring.length())) : Long.parseLong(substring);
                            millis = 0L;
                        }
                        // The sign is applied to both parts after parsing, and safeMultiply and
                        // safeAdd throw ArithmeticException on long overflow. For example,
                        // "PT-1.5S" gives -1000 + -500 = -1500.
                        if (n != 0) {
                            return FieldUtils.safeAdd(FieldUtils.safeMultiply(-seconds, 1000), -millis);
                        }
                        return FieldUtils.safeAdd(FieldUtils.safeMultiply(seconds, 1000), millis);
                    }
                }
                // Strings that are too short or lack the prefix or suffix end here.
                throw new IllegalArgumentException("Invalid format: \"" + s + "\"");
            }
        }
    }
}
