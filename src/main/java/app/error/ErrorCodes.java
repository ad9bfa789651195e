/*
 * Exposes SUCCESS, the zero status code, as a constant for comparing returned codes.
 */
package app.error;

import android.util.Pair;

public abstract class ErrorCodes {
    public static final int SUCCESS = 0;

    static {
        new Pair<>("10001", "context is empty");
        new Pair<>("10002", "appID is null");
        new Pair<>("10003", "appKey is null");
    }
}
