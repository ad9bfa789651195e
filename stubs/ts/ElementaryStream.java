// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package ts;

import reader.PesReader;

public class ElementaryStream {
    public final PesReader reader;

    public ElementaryStream(PesReader reader) {
        this.reader = reader;
    }
}
