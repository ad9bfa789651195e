/*
 * Maps times to byte positions for a stream of equal-size blocks that starts at
 * firstBlockPosition. The constructor derives the block count from the input length, and the
 * duration from that count. getSeekPoints turns a time into a block index and clamps it to the
 * stream. It returns that block's start, plus the next block when the target lies past that start.
 */
package app.media;

import app.audio.StreamInfo;
import app.receiver.ApiLevel;
import app.seek.SeekPoint;
import app.seek.SeekPoints;
import app.seek.SeekableMap;

import java.math.RoundingMode;

/** A {@link SeekableMap} for streams made of fixed-size blocks. */
public final class SeekMap implements SeekableMap {

    public final StreamInfo dataSpec;
    public final int blockSize;
    public final long firstBlockPosition;
    public final long blockCount;
    public final long durationUs;

    public SeekMap(StreamInfo dataSpec, int blockSize, long firstBlockPosition, long inputLength) {
        this.dataSpec = dataSpec;
        this.blockSize = blockSize;
        this.firstBlockPosition = firstBlockPosition;
        // Counts the bytes after the first block and divides by dataSpec.blockSize with
        // truncation, so a partial trailing block is not counted.
        this.blockCount = (inputLength - firstBlockPosition) / dataSpec.blockSize;
        this.durationUs = getTimeUs(blockCount);
    }

    public final long getTimeUs(long blocks) {
        long bits = blocks * blockSize;
        int sdkInt = ApiLevel.sdkInt;
        return ApiLevel.scaleLargeValue(bits, 1000000L, dataSpec.bitrate, RoundingMode.DOWN);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        StreamInfo dataSpec = this.dataSpec;
        // For example, bitrate 8000, blockSize 1000 and timeUs 2500000 give
        // 8000*2500000/(1000*1000000) = 20.
        long precedingBlockIndex = dataSpec.bitrate * timeUs / (blockSize * 1000000L);

        long blockIndex = ApiLevel.clamp(precedingBlockIndex, 0L, blockCount - 1);
        long blockByteOffset = blockIndex * dataSpec.blockSize;
        long seekPosition = firstBlockPosition + blockByteOffset;
        long firstTimeUs = getTimeUs(blockIndex);
        SeekPoint firstSeekPoint = new SeekPoint(firstTimeUs, seekPosition);

        // Returns a single point when the target falls exactly on a block start or when no later
        // block exists.
        if (firstTimeUs >= timeUs || blockIndex == blockCount - 1) {
            return new SeekPoints(firstSeekPoint, firstSeekPoint);
        } else {
            long secondBlockIndex = blockIndex + 1;
            long secondBlockByteOffset = secondBlockIndex * dataSpec.blockSize;
            long secondSeekPosition = firstBlockPosition + secondBlockByteOffset;
            long secondTimeUs = getTimeUs(secondBlockIndex);
            SeekPoint secondSeekPoint = new SeekPoint(secondTimeUs, secondSeekPosition);
            return new SeekPoints(firstSeekPoint, secondSeekPoint);
        }
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }
}
