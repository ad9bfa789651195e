package converters;

/**
 * Reports the class a converter handles; ConverterSet matches lookup keys against this class.
 */
public interface ClassProvider {
    Class getType();
}
