// Stand-in for a conversion interface of ExoPlayer (not on Maven Central): turns one value into
// another (e.g. a bundle into a caption).
package transform;

public interface Transformer {

    Object apply(Object value);
}
