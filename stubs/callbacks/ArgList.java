// Stand-in for the bundled webview plugin's pigeon classes (Flutter, not on Maven Central): the members app/camera/TaskRunnable uses.
package callbacks;

public class ArgList {
    public final int arity;

    public ArgList(int arity) {
        this.arity = arity;
    }
}
