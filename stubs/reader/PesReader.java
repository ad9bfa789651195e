// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/media/dispatch/MediaDispatcher uses.
package reader;

import ts.TsProgram;

public class PesReader {
    public final TsProgram program;
    public final int pid;

    public PesReader(TsProgram program, int pid) {
        this.program = program;
        this.pid = pid;
    }
}
