// Stand-in for the Flutter host's activity (Flutter is not on Maven Central): the type app/events/StreamStep casts to.
package embedding;

import android.app.Activity;

public class HostActivity extends Activity {
}
