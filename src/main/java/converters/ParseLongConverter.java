/*
 * Converter that turns a supported source object into a long value.
 */
package converters;

public interface ParseLongConverter extends ClassProvider {
    long parseLong(final Object s);
}
