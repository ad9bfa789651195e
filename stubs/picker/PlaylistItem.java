// Stand-in for Flutter plugin internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package picker;

import android.net.Uri;

public class PlaylistItem {
    public boolean busy;
    public boolean active;

    public void onUriReady(Uri uri) {
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
