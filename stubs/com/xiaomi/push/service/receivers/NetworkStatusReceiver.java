// Stand-in for the Xiaomi push SDK's network-status receiver (no registry serves the SDK): the type only.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;

public abstract class NetworkStatusReceiver extends BroadcastReceiver {
}
