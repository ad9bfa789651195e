// Stand-in for an ExoPlayer interface (not on Maven Central): the type only.
package app.misc;

public interface Extension {
}
