// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask uses.
package holder;

import registry.ClientRegistry;

public final class ClientHolder {
    public static ClientRegistry registry = new ClientRegistry();

    private ClientHolder() {
    }
}
