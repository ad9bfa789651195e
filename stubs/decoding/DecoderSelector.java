package decoding;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media player's decoder selector, which Maven Central doesn't serve. DEFAULT
 * lists the platform's decoders of a type (secure ones only when asked for; tunneling ones only
 * when asked for).
 */
public interface DecoderSelector {
    DecoderSelector DEFAULT = (mimeType, secure, tunneling) -> {
        List<DecoderInfo> infos = new ArrayList<>();
        try {
            for (MediaCodecInfo codec : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (codec.isEncoder()) {
                    continue;
                }
                for (String type : codec.getSupportedTypes()) {
                    if (!type.equalsIgnoreCase(mimeType)) {
                        continue;
                    }
                    MediaCodecInfo.CodecCapabilities capabilities = codec.getCapabilitiesForType(type);
                    boolean isSecure = capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
                    boolean isTunneling = capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback);
                    if ((secure || !isSecure) && (!tunneling || isTunneling)) {
                        infos.add(new DecoderInfo(codec.getName(), capabilities));
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new DecoderQueryException(e);
        }
        return infos;
    };

    List<DecoderInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException;
}
