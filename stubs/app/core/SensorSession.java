// Stand-in for ExoPlayer's media format (not on Maven Central): the DRM init data it carries.
package app.core;

public class SensorSession {

    /** DRM initialization data of the format, or null when the format is clear. */
    public Object drmInitData;
}
