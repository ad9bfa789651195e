// Stand-in for the sequential executor CameraX builds over another executor (not on Maven
// Central): its queue and its worker's state.
package executor;

import java.util.ArrayDeque;

public class SerialExecutorState {
    public final ArrayDeque queue = new ArrayDeque();
    public ExecutorState workerState = ExecutorState.IDLE;
    public long workerRunCount;
}
