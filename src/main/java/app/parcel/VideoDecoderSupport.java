/*
 * Looks up decoders for the AVC MIME type and checks whether any listed performance point covers a
 * target built by PerformancePoints. Decoders are scanned in lookup order, and the first one with
 * a non-empty performance-point list decides the answer; the decoders after it are never checked.
 * Lookup failures give the same answer as no support.
 */
package app.parcel;

import android.media.MediaCodecInfo;

import collect.IndexedList;
import decoding.DecoderInfo;
import decoding.DecoderLookup;
import decoding.DecoderQueryException;
import decoding.DecoderSelector;
import media.FormatBuilder;
import media.MimeTypeUtil;
import media.PerformancePoints;
import media.TrackFormat;

import java.util.List;

/** Queries AVC decoder support for performance points. */
public abstract class VideoDecoderSupport {

  /**
   * Returns 2 if a decoder covers the target performance point, 1 if a decoder lists
   * performance points but none covers it, and 0 otherwise.
   */
  public static int supportsPerformancePoint(boolean secureDecodersEnabled) {
    try {
      FormatBuilder builder = new FormatBuilder();
      builder.sampleMimeType = MimeTypeUtil.normalize("video/avc");
      TrackFormat format = new TrackFormat(builder);
      // If normalization leaves no MIME type, there is nothing to look up, so the answer is 0.
      if (format.sampleMimeType == null) {
        return 0;
      }
      IndexedList infoList =
          DecoderLookup.getDecoderInfos(
              DecoderSelector.DEFAULT,
              format,
              secureDecodersEnabled,
              false);
      for (int i = 0; i < infoList.length; i++) {
        MediaCodecInfo.CodecCapabilities capabilities = ((DecoderInfo) infoList.get(i)).capabilities;
        // Decoders without video capabilities cannot list performance points and are passed over.
        if (capabilities == null || capabilities.getVideoCapabilities() == null) {
          continue;
        }
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints =
            ((DecoderInfo) infoList.get(i)).capabilities.getVideoCapabilities().getSupportedPerformancePoints();
        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
          // prepare runs before createTarget each time a decoder with points is found.
          PerformancePoints.prepare();
          MediaCodecInfo.VideoCapabilities.PerformancePoint targetPerformancePoint =
              PerformancePoints.createTarget();

          for (int j = 0; j < supportedPerformancePoints.size(); j++) {
            if (supportedPerformancePoints.get(j).covers(targetPerformancePoint)) {
              return 2;
            }
          }
          // No listed point covered the target, so the answer is 1 for this decoder, and the
          // remaining decoders are not examined.
          return 1;
        }
      }
    } catch (DecoderQueryException e) {
      // A failed decoder query is reported as 0, the same as having no points at all.
      return 0;
    }
    // Reached when no decoder has video capabilities with a non-empty performance-point list.
    return 0;
  }
}
