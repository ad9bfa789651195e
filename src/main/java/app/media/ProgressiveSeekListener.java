package app.media;

import app.seek.SeekInput;

/** Handles seeking within a stream. */
public interface ProgressiveSeekListener {

    boolean trySeek(SeekInput input, long position);

    void seekToTime(long position);

    void seekToIndex(int chunkIndex, long offset);
}
