// Stand-in for the vivo push SDK's NotifyGuideListener (no registry serves it): the callbacks app/push/task/PushCommandTask makes.
package push;

import android.content.Context;

import model.PushMessage;

public interface NotifyGuideListener {
    void onTransmissionMessage(Context context, PushMessage message);

    void onTransmissionMessageExpired(PushMessage message);

    void onNotifyGuideDialogResult(int resultCode);
}
