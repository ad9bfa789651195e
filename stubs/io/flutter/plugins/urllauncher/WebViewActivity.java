// Stand-in for the Flutter url_launcher plugin's web view activity (not on Maven Central).
package io.flutter.plugins.urllauncher;

import android.app.Activity;

public class WebViewActivity extends Activity {
}
