// Stand-in for media-player (ExoPlayer) internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.fetch;

import upstream.LoadTask;

public class FetchTask implements LoadTask {
}
