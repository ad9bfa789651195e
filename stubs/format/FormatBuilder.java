// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package format;

public class FormatBuilder {
    public String language;
    public String sampleMimeType;
    public int roles;
    public int selections;
    public int channel;
    public String label;
}
