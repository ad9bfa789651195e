// Stand-in for CameraX's stream use type (not on Maven Central): the kinds of stream a use case
// makes.
package f.core;

public enum SensorFrame {
    PREVIEW,
    IMAGE_CAPTURE,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    UNDEFINED
}
