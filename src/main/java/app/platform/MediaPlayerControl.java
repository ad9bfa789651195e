/*
 * Contract for controlling media playback, its sources and its output size, with a listener for
 * events. prepare receives a LocationForwarder that it reports through.
 */
package app.platform;

public interface MediaPlayerControl {
    void setPaused(boolean paused);
    long getPosition(MediaItem player);
    boolean isPlaying();
    void seekTo(int milliseconds);
    void setRepeatMode(int mode);
    void addSource(MediaItem source);
    void removeSource(MediaItem source);
    void setPan(int index, double song, double channel);
    void setSize(int width, int height);
    void setListener(MediaListener handler);
    void prepare(MediaOptions source, LocationForwarder handler);
}
