// Stand-in for connectivity_plus internals (renamed by the shrinker), which no registry serves under these names: the members runnables/RunnableTask uses.
package connectivity;

import channel.EventSink;

public class ConnectivityReceiver {
    public EventSink events;
    public ConnectivityHelper connectivity;
}
