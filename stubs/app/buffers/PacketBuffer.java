// Stand-in for a bundled library's buffer (renamed by the shrinker; its library is not identified): the constructor app/push2/ResponseSender calls.
package app.buffers;

public class PacketBuffer {
}
