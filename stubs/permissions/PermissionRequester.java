// Stand-in for the Flutter permission plugin's internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/PluginHandler uses.
package permissions;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

import platformviews.ResultRelay;

public class PermissionRequester {
    public Activity activity;
    public ResultRelay resultCallback;
    public HashMap<Integer, Integer> results;
    /** The answers still awaited from the system dialog. */
    public int pendingCount;

    public int checkStatus(int permission) {
        return 0;
    }

    /** Opens the settings screen of action, for a result under requestCode. */
    public void launchSettings(int requestCode, String action) {
        activity.startActivityForResult(new Intent(action), requestCode);
    }

    public boolean hasCalendarPermissions() {
        return false;
    }
}
