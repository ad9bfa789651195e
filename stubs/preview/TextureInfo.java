// Stand-in for the bundled mobile_scanner plugin (Flutter, not on Maven Central): the members app/task2/DispatchTask uses.
package preview;

/** The camera preview's texture and the camera facts sent with it. */
public class TextureInfo {
    public Long textureId;
    public Double width;
    public Double height;
    public String naturalDeviceOrientation;
    public Boolean handlesCropAndRotation;
    public Integer sensorOrientation;
    public Integer currentTorchState;
    public Integer numberOfCameras;
    public Integer cameraDirection;
}
