// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: a push message,
// parsed from the JSON the push service sends (keys named as the fields).
package data;

import com.google.gson.Gson;

import java.util.Map;

import notification.NotifyInfo;

public class MessageData {

    public String taskId;

    public String seqId;

    public String timestamp;

    public String packageName;

    public String message;

    public String title;

    public String content;

    public int clickType;

    public String activity;

    public String webUrl;

    public String targetPackage;

    public Map<String, String> extras;

    public NotifyInfo notifyInfo;

    public static MessageData parse(String json) {
        return new Gson().fromJson(json, MessageData.class);
    }
}
