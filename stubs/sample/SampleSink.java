// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package sample;

import extract.TrackWriter;

/** A track output that keeps nothing it is given. */
public class SampleSink implements TrackWriter {
    @Override
    public void format(Object format) {
    }
}
