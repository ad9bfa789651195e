// Stand-in for an ExoPlayer stream source (not on Maven Central), as MultiTypeHandler's
// constructor names it: the type only.
package app.util;

public interface StreamSource {
}
