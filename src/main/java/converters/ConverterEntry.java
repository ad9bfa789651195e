/*
 * Cache slot that pairs a lookup key class with the converter chosen for it; the converter may be
 * null when nothing matched.
 */
package converters;

public final class ConverterEntry {
    public final Class type;
    public final ClassProvider converter;

    public ConverterEntry(final Class type, final ClassProvider converter) {
        this.type = type;
        this.converter = converter;
    }
}
