/*
 * Base push broadcast receiver whose final onReceive only logs, so subclasses cannot take over
 * broadcast handling there.
 */
package push;

import log.PushLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BasePushMessageReceiver
  extends BroadcastReceiver
  implements NotifyGuideListener {

  public static final String TAG = "PushMessageReceiver";

  @Override
  public final void onReceive(Context context, Intent intent) {
    PushLogger.info(TAG, "not need do something");
  }
}
