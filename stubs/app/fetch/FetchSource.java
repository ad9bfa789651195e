// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.fetch;

import com.xiaomi.push.service.V_2;

public class FetchSource {
    public boolean released;
    public V_2 source;
}
