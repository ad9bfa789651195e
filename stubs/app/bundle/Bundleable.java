// Stand-in for ExoPlayer's bundleable marker (not on Maven Central): a value kept in a Bundle.
package app.bundle;

public interface Bundleable {
}
