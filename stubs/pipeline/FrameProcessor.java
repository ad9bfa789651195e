// Stand-in for bundled library internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package pipeline;

public class FrameProcessor {
    public final Object lock = new Object();
    public Object scheduledTask;
    public Frame pendingFrame;

    public void process(Frame frame) {
    }
}
