// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.errors;

import java.io.IOException;

public interface ErrorListener {
    void onError(IOException error);
}
