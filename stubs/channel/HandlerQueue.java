// Stand-in for the Flutter engine's task queue (the host, which is not here): the queue a basic
// message channel's handler runs on.
package channel;

public interface HandlerQueue {
}
