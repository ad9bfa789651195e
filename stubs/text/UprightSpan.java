// Stand-in for ExoPlayer's horizontal-in-vertical span (not on Maven Central): no parameters.
package text;

public final class UprightSpan {
}
