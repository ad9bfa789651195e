/*
 * Adapts location callbacks to a ResponseHandle. Each position fix becomes a map passed to
 * success. Each error code is reported through error with its string form as the code, its
 * description as the message, and null details.
 */
package app.platform;

import app.location.ErrorListener;
import status.ErrorCodes;
import app.parcel.LocationMapper;
import app.position.PositionListener;

import android.location.Location;

import java.util.HashMap;

/**
 * Forwards location updates and location errors to a result handle.
 */
public final class LocationForwarder implements ErrorListener, PositionListener {
    public final ResponseHandle persona;

    public LocationForwarder(ResponseHandle handle, int id) {
        persona = handle;
        id_ = id;
    }
    public final int id_;

    @Override
    public void onError(ErrorCodes e) {
        switch (id_) {
            case 2:
                persona.error(e.toString(), e.toDescription(), null);
                return;
            default:
                persona.error(e.toString(), e.toDescription(), null);
                return;
        }
    }

    @Override
    public void onPosition(Location e) {
        // LocationMapper builds the map that becomes the success payload, so the receiver sees
        // whatever keys it fills in.
        HashMap data = LocationMapper.toMap(e);
        persona.success(data);
    }
}
