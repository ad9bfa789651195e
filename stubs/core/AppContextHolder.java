// Stand-in for the push SDK's holder of the application context (its source is not here): the one
// instance, whose context the app sets when it starts the SDK.
package core;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public Context context;
}
