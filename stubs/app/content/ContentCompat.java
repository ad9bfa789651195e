// Stand-in for AndroidX core internals (renamed by the shrinker), which no registry serves under these names: the members app/push2/ResponseSender uses.
package app.content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentCompat {
    ClipData getClip2();

    int getSource2();

    int getFlags2();

    ContentInfo getContentInfo();
}
