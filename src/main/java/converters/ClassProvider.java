package converters;

import org.joda.time.convert.Converter;

/**
 * Reports the class a converter handles; ConverterSet matches lookup keys against this class.
 */
public interface ClassProvider extends Converter {
    Class getType();

    /** The joda-time name of {@link #getType()}. */
    @Override
    default Class getSupportedType() {
        return getType();
    }
}
