// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package apierror;

import com.google.android.gms.common.api.Status;

/** A failed Play services call, with its status. */
public class ApiError extends Exception {
    public final Status status;

    public ApiError(Status status) {
        this.status = status;
    }
}
