// Stand-in for a class of the Honor push SDK (no registry serves it), written from its callers:
// the outcome of connecting to the push service.
package app.push;

public interface ConnectionCallback {

    void onConnected();

    void onConnectionFailed(int errorCode);
}
