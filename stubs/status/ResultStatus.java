// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members tasks/DispatchRunnable uses.
package status;

/** The result of a connection: a status code. */
public class ResultStatus {
    public final int code;

    public ResultStatus(int code) {
        this.code = code;
    }
}
