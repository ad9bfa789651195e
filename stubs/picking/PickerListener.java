// Stand-in for Flutter plugin internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package picking;

import android.net.Uri;

public class PickerListener {
    public boolean busy;

    public void onUriReady(Uri uri) {
    }
}
