// Stand-in for the sequential executor CameraX builds over another executor (not on Maven
// Central): the type only.
package executor;

public class SerialExecutorState {
}
