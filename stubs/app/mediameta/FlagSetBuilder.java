// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.mediameta;

import android.util.SparseBooleanArray;

/** Collects int flags. */
public final class FlagSetBuilder {
    public final SparseBooleanArray flags = new SparseBooleanArray();
    public final int kind;

    public FlagSetBuilder(int kind) {
        this.kind = kind;
    }

    public FlagSetBuilder add(int flag) {
        flags.append(flag, true);
        return this;
    }
}
