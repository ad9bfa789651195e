/*
 * Shared converter that reports Long as its type. parseLong unboxes its argument, so a value of
 * any other class throws ClassCastException and null throws NullPointerException.
 */
package converters;

import org.joda.time.convert.AbstractConverter;

public final class LongConverter extends AbstractConverter implements ParseLongConverter {
    public static final LongConverter INSTANCE;

    static {
        INSTANCE = new LongConverter();
    }

    @Override
    public final Class getType() {
        return Long.class;
    }

    @Override
    public final long parseLong(final Object s) {
        return (Long) s;
    }
}
