// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package connection;

import client.Client;

public class ConnectionManager {
    public Client client;

    public void update() {
    }
}
