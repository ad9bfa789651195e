// Stand-in for the band vendor's BLE library, which no registry serves: the pending step that a
// listener completes.
package connection;

import java.util.concurrent.CompletableFuture;

public final class BleState {
    public final CompletableFuture<Object> handler = new CompletableFuture<>();
}
