// Stand-in for the vivo push SDK's NotifyGuideListener (no registry serves it): the callbacks app/push/task/PushCommandTask makes.
package push;

import android.content.Context;

import java.util.List;

import model.PushMessage;

public interface NotifyGuideListener {
    void onTransmissionMessage(Context context, PushMessage message);

    void onTransmissionMessageExpired(PushMessage message);

    void onNotifyGuideDialogResult(int resultCode);

    void onPublish(Context context, int resultCode, String content);

    void onListTags(Context context, int resultCode, List<String> tags, String content);
}
