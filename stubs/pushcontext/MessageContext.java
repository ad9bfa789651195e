// Stand-in for a bundled push SDK's internals (renamed; no registry serves it): the members app/camera/TaskRunnable uses.
package pushcontext;

public class MessageContext {
}
