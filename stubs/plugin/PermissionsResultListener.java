// Stand-in for the Flutter engine's listener of permission request results (no registry serves
// the engine): the one call the host makes.
package plugin;

public interface PermissionsResultListener {

    /** Returns whether this listener handled the result. */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
