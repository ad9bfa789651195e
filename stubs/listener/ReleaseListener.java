// Stand-in for webview_flutter's pigeon instance manager (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package listener;

public class ReleaseListener {
    public Object api;
}
