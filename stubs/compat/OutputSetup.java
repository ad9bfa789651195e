// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package compat;

/** The setup of one output of a capture session (its surface), with the platform part in impl. */
public final class OutputSetup {
    public final Object surface;
    public final Impl impl = new Impl();

    public OutputSetup(Object surface) {
        this.surface = surface;
    }

    public static final class Impl {
        public long streamUseCase;

        public void setStreamUseCase(long streamUseCase) {
            this.streamUseCase = streamUseCase;
        }
    }
}
