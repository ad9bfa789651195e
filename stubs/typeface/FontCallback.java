// Stand-in for AndroidX internals (renamed by the shrinker), which no registry serves under these names: the members app/task2/DispatchTask uses.
package typeface;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontLoaded(Typeface typeface);
}
