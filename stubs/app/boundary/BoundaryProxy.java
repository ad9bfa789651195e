// Stand-in for AndroidX WebKit's boundary-interface reflection util (not on Maven Central): the member app/push2/ResponseSender uses.
package app.boundary;

public final class BoundaryProxy {
    private BoundaryProxy() {
    }

    /** The given object as the given boundary interface, or null when it is not one. */
    public static Object castTo(Class boundaryInterface, Object impl) {
        return boundaryInterface.isInstance(impl) ? impl : null;
    }
}
