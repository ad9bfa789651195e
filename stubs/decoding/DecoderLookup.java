package decoding;

import collect.IndexedList;

import media.TrackFormat;

/**
 * Stand-in for the media player's decoder lookup, which Maven Central doesn't serve: the decoders
 * the selector finds for a format's type.
 */
public final class DecoderLookup {
    public static IndexedList getDecoderInfos(DecoderSelector selector, TrackFormat format, boolean secure,
            boolean tunneling) throws DecoderQueryException {
        return new IndexedList(selector.getDecoderInfos(format.sampleMimeType, secure, tunneling).toArray());
    }
}
