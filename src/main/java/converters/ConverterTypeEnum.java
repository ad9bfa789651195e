/*
 * Provides four shared instances for codes 0 to 3, to be offered as candidates to ConverterSet,
 * where getType decides which key classes each instance can serve.
 */
package converters;

import org.joda.time.convert.AbstractConverter;

import org.joda.time.ReadableInstant;
import org.joda.time.ReadablePartial;

import java.util.Calendar;
import java.util.Date;

/**
 * Converter selected by a numeric type code. getType maps codes 0 to 2 to fixed classes, and every
 * other code, negatives included, to ReadablePartial.
 */
public final class ConverterTypeEnum extends AbstractConverter implements ClassProvider {
    public final int type;
    public static final ConverterTypeEnum CALENDAR = new ConverterTypeEnum(0);
    public static final ConverterTypeEnum DATE = new ConverterTypeEnum(1);
    public static final ConverterTypeEnum CAPTURE_OPTIONS = new ConverterTypeEnum(2);
    public static final ConverterTypeEnum DEFAULT_TYPE = new ConverterTypeEnum(3);

    public ConverterTypeEnum(final int type) {
        super();
        this.type = type;
    }

    @Override
    public final Class getType() {
        // ConverterSet keeps converters whose type is a supertype of the key, so the Calendar
        // instance also serves Calendar subclasses, and the ReadableInstant and ReadablePartial
        // instances serve any class implementing those interfaces.
        switch (this.type) {
            case 0:
                return Calendar.class;
            case 1:
                return Date.class;
            case 2:
                return ReadableInstant.class;
            default:
                return ReadablePartial.class;
        }
    }
}
