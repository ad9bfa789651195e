// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package client;

/** Told the result code of a request the app made. */
public interface ClientCallback {
    void onResult(int code);
}
