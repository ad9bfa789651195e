package converters;

import app.bridge2.PushParamsBuilder;

/**
 * Stateless converter for Long; the static INSTANCE can be shared.
 */
public final class LongConverter extends PushParamsBuilder implements ParseLongConverter {
    public static final LongConverter INSTANCE;

    static {
        INSTANCE = new LongConverter();
    }

    @Override
    public final Class getType() {
        return Long.class;
    }

    @Override
    public final long parseLong(final String s) {
        return (Long) (Object) s;
    }
}
