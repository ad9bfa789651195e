// Stand-in for a class of the Xiaomi push SDK (no registry serves it), written from its callers: the members taskrunner/DeferredTask uses.
package bridge;

/** The app's registration with the push service. */
public class AppRegistration {
    public String appId;
}
