// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package format;

public class Format {
    public final String language;
    public final String sampleMimeType;
    public final int roles;
    public final int selections;
    public final int channel;
    public final String label;

    public Format(FormatBuilder builder) {
        this.language = builder.language;
        this.sampleMimeType = builder.sampleMimeType;
        this.roles = builder.roles;
        this.selections = builder.selections;
        this.channel = builder.channel;
        this.label = builder.label;
    }
}
