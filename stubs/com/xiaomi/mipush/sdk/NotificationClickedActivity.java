// Stand-in for the Xiaomi push SDK's notification-click activity (no registry serves the SDK).
package com.xiaomi.mipush.sdk;

import android.app.Activity;

public class NotificationClickedActivity extends Activity {
}
