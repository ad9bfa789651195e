package loading;

/**
 * Information about a failed load, handed to error handlers.
 */
public class LoadInfo {
}
