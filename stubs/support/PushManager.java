// Stand-in for the CameraX use case class an image analysis config targets (not on Maven
// Central): the type only.
package support;

public final class PushManager {
}
