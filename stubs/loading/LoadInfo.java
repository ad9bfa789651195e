// Stand-in for a class of ExoPlayer's HLS classes (not on Maven Central), written from its callers: only the members they use.
package loading;

/**
 * Information about a failed load, handed to error handlers.
 */
public class LoadInfo {
}
