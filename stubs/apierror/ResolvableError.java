// Stand-in for Play services internals (renamed by the shrinker), which no registry serves under these names: the members app/events/StreamStep uses.
package apierror;

import com.google.android.gms.common.api.Status;

/** A failed call the user can resolve through the status's intent. */
public class ResolvableError extends ApiError {
    public ResolvableError(Status status) {
        super(status);
    }
}
