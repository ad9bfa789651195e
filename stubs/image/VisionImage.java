// Stand-in for ML Kit's input image (not on Maven Central): its format (-1 for a bitmap).
package image;

public class VisionImage {

    public int format;
}
