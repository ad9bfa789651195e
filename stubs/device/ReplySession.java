// Stand-in for a bundled Flutter plugin's holder of a pending reply (the plugin's code is not in
// the repository): the reply app/bridge/ControlUpdateTask answers with a flag.
package device;

import channel.MethodResponder;

public class ReplySession {
    public MethodResponder reply;
}
