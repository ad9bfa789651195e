// Stand-in for an ExoPlayer source event (not on Maven Central): its payload.
package app.source;

public class SourceEvent {

    public Object payload;
}
