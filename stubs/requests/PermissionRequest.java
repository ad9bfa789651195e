// Stand-in for a pending request of the bundled permission plugin (not in the repository): the
// future its result completes.
package requests;

import java.util.concurrent.CompletableFuture;

public final class PermissionRequest {

    public final CompletableFuture<Boolean> callback = new CompletableFuture<>();
}
