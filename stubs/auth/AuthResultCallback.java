// Stand-in for the bundled local_auth plugin (Flutter, not on Maven Central): the members app/task2/DispatchTask uses.
package auth;

import prompt.AuthResult;

public interface AuthResultCallback {
    void deliver(AuthResult result);
}
