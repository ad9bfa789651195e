// Stand-in for a bundled library's main-thread poster (renamed; its library is not identified): the
// handler its receiver (app/receiver/SensorSession kind 10) posts to.
package threading;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int posted;
}
