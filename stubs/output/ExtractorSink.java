// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package output;

import extract.TrackWriter;

public interface ExtractorSink {
    TrackWriter track(int id, int type);

    void endTracks();

    void seekMap(SeekPoints seekPoints);
}
