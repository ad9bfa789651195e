// Stand-in for the bundled local_auth plugin (Flutter, not on Maven Central): the members app/task2/DispatchTask uses.
package io.flutter.plugins.localauth;

import prompt.AuthResult;

public class b_2 {
    public AuthResult f;
}
