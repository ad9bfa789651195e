package decoding;

import android.media.MediaCodecInfo;

import media.TrackFormat;

/**
 * Stand-in for the media player's decoder description, which Maven Central doesn't serve: a
 * decoder's name and its capabilities for the queried type.
 */
public final class DecoderInfo {
    public final String name;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public DecoderInfo(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.capabilities = capabilities;
    }

    public boolean isFormatSupported(TrackFormat format) throws DecoderQueryException {
        return false;
    }
}
