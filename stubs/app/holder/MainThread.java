// Stand-in for a bundled library's internals (renamed by the shrinker; its library is not identified), which no registry serves under these names: the members app/holder/PluginHandler uses.
package app.holder;

import threading.MainThreadPoster;

public final class MainThread {
    public static final MainThreadPoster POSTER = new MainThreadPoster();

    private MainThread() {
    }
}
