// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: the app's receiver
// of push messages and status results.
package callback;

import android.content.Context;

import converter.MessageConverter;

import status.PushSwitchStatus;
import status.RegisterStatus;
import status.SubAliasStatus;
import status.SubTagsStatus;
import status.UnRegisterStatus;

public interface PushMessageCallback {

    void onMessage(Context context, String message, String extra);

    void onNotificationArrived(Context context, MessageConverter.PushMessage message);

    void onNotificationClicked(Context context, MessageConverter.PushMessage message);

    void onPushStatus(Context context, PushSwitchStatus status);

    void onRegisterStatus(Context context, RegisterStatus status);

    void onSubAliasStatus(Context context, SubAliasStatus status);

    void onSubTagsStatus(Context context, SubTagsStatus status);

    void onUnRegisterStatus(Context context, UnRegisterStatus status);
}
