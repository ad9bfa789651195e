// Stand-in for the Flutter audio player plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package audio;

import audiocontext.PlaybackContext;
import audiosource.AudioSource;

public interface PlayerBackend {
    Integer getDuration();

    Integer getCurrentPosition();

    boolean isLiveStream();

    void start();

    void pause();

    void stop();

    void release();

    void reset();

    void prepare();

    void seekTo(int position);

    void setVolume(float left, float right);

    void setRate(float rate);

    void setLooping(boolean looping);

    void updateContext(PlaybackContext options);

    void setSource(AudioSource source);
}
