/*
 * Routes one kind of push broadcast, chosen by messageType, from an Intent to a
 * PushMessageCallback. handleIntent runs a fixed sequence: it matches the action and the "method"
 * extra, has the nested handler for that type parse the extras, verifies notification clicks
 * against an RSA-signed payload, records usage tracking through handleMessage, and then passes the
 * parsed object to the callback. Parsing a register or unregister status also saves or clears the
 * push ID and its expiry in PushPreferences. Click verification uses a public key cached in
 * SharedPreferences. When that key fails, it fetches a key from a server and caches it only after
 * it verifies the message.
 */
package flyme.push.message;

import app.holder.PluginHandler;

import cache.CacheManager;

import app.parcel.PushTrackerUtils;
import app.parcel.StreamUtils;
import app.parcel.PushPreferences;

import app.task2.NotificationRemover;

import log.PushLogger;

import notification.NotifyInfo;

import app.error.ErrorCodes;

import status.PushSwitchStatus;
import status.RegisterStatus;
import status.SubAliasStatus;
import status.SubTagsStatus;
import status.UnRegisterStatus;

import callback.PushMessageCallback;

import data.MessageData;

import security.SecurityMessageData;

import crypto.CryptoUtils;

import net.HttpRequest;
import net.HttpResponse;

import converter.MessageConverter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushMessageHandler {
    /**
     * Each of these seven codes selects the expected "method" extra, the parser and the callback
     * method; handleIntent treats any value outside 0–6 as an unregister status.
     */
    private static final int MESSAGE = 0;
    private static final int NOTIFICATION_ARRIVED = 1;
    private static final int NOTIFICATION_CLICKED = 2;
    private static final int PUSH_SWITCH_STATUS = 3;
    private static final int REGISTER_STATUS = 4;
    private static final int SUB_ALIAS_STATUS = 5;
    private static final int SUB_TAGS_STATUS = 6;

    /**
     * Fixed at construction, so one instance handles exactly one kind of message; handleIntent
     * returns false for intents meant for any other kind.
     */
    public final int messageType;

    public PushMessageHandler(final int messageType) {
        this.messageType = messageType;
    }

    // 此处无需额外处理
    public final void prepare(final Context context, final Object message) {
    }

    /**
     * Sends usage tracking only for received pass-through messages (tag "rpe") and clicked
     * notifications (tag "cpm"), passing the package, task ID, sequence ID and timestamp; the
     * other cases are empty. handleIntent calls this after the security check, so a click that
     * fails verification is never tracked. A null message, which is what a failed parse produces,
     * is skipped.
     */
    private void handleMessage(final Context context, final Object message) {
        switch (messageType) {
            case MESSAGE: {
                // The cast relies on handleIntent having parsed a MessageData for the same
                // messageType; getMessage for this type returns MessageData or null.
                final MessageData messageData = (MessageData) message;
                if (messageData != null) {
                    final String messageId = messageData.taskId; // 消息的taskId
                    final String messageSeqId = messageData.seqId; // 消息的seqId
                    final String timestamp = messageData.timestamp; // 消息的发送时间戳

                    PushTrackerUtils.sendUsageTracker(messageData.packageName, messageId, messageSeqId, "rpe", timestamp, context);
                }
            }
            break;

            case NOTIFICATION_ARRIVED: {

            }
            break;

            case NOTIFICATION_CLICKED: {
                final MessageData messageData = (MessageData) message;
                if (messageData != null) {
                    final String messageId = messageData.taskId; // 消息的taskId
                    final String messageSeqId = messageData.seqId; // 消息的seqId
                    final String timestamp = messageData.timestamp; // 消息的发送时间戳

                    PushTrackerUtils.sendUsageTracker(messageData.packageName, messageId, messageSeqId, "cpm", timestamp, context);
                }
            }
            break;

            case PUSH_SWITCH_STATUS: {

            }
            break;

            case REGISTER_STATUS: {

            }
            break;

            case SUB_ALIAS_STATUS: {

            }
            break;

            case SUB_TAGS_STATUS: {

            }
            break;

            default:
                break;
        }
    }

    /**
     * Returns false when the intent is not for this handler's type or when a click fails
     * verification, and true otherwise. That includes the case where parsing produced null,
     * because each callback-forwarding method then skips the callback. For example, a handler
     * built with type 2 accepts only an intent carrying the message action whose "method" extra is
     * "private"; "notification_clicked" would be rejected.
     */
    public final boolean handleIntent(final Context context, final Intent intent, final PushMessageCallback messageCallback) {
        final String action = "com.meizu.flyme.push.intent.MESSAGE";

        final String methodName;
        switch (messageType) {
            case MESSAGE:
                methodName = "message";
                break;

            case NOTIFICATION_ARRIVED:
                methodName = "notification_arrived";
                break;

            case NOTIFICATION_CLICKED:
                // Clicks are matched by the "method" value "private", so the sender must use
                // exactly this string for type 2.
                methodName = "private";
                break;

            case PUSH_SWITCH_STATUS:
                methodName = "push_status";
                break;

            case REGISTER_STATUS:
                methodName = "register_status";
                break;

            case SUB_ALIAS_STATUS:
                methodName = "sub_alias_status";
                break;

            case SUB_TAGS_STATUS:
                methodName = "sub_tags_status";
                break;

            // An unknown messageType expects "un_register_status" and is parsed and delivered as
            // an unregister status in the later switches as well.
            default:
                methodName = "un_register_status";
                break;
        }

        // 判断是否需要处理此消息
        final boolean messageMatch = action.equals(intent.getAction()) && methodName.equals(intent.getStringExtra("method"));

        PushLogger.debug("MessageHandler", "messageMatch result: " + messageMatch);

        // 如果消息不是预期中的消息则忽略掉此消息直接返回
        if (messageMatch == false) {
            return false;
        }

        // The parser is chosen by messageType alone; every parser catches its own exceptions and
        // reports failure as null rather than throwing.
        Object message = null;
        switch (messageType) {
            case MESSAGE:
                // Only pass-through messages, register status and unregister status need the
                // Context: the first records the receiving package name, and the other two write
                // to PushPreferences.
                message = ThroughMessageHandler.getMessage(context, intent);
                break;

            case NOTIFICATION_ARRIVED:
                message = NotificationArrivedHandler.getMessage(intent);
                break;

            case NOTIFICATION_CLICKED:
                message = NotificationClickHandler.getMessage(intent);
                break;

            case PUSH_SWITCH_STATUS:
                message = PushSwitchStatusHandler.getMessage(intent);
                break;

            case REGISTER_STATUS:
                message = RegisterStatusHandler.getMessage(context, intent);
                break;

            case SUB_ALIAS_STATUS:
                message = SubScribeAliasStatusHandler.getMessage(intent);
                break;

            case SUB_TAGS_STATUS:
                message = SubScribeTagsStatusHandler.getMessage(intent);
                break;

            default:
                message = UnRegisterStatusHandler.getMessage(context, intent);
                break;
        }

        // 验证安全性
        final boolean securityCheck;
        // Only notification clicks are verified, because a click is the one type whose handling
        // starts an activity or opens a URL taken from the message; every other type passes
        // unconditionally.
        switch (messageType) {
            case MESSAGE:
                securityCheck = true;
                break;

            case NOTIFICATION_ARRIVED:
                securityCheck = true;
                break;

            case NOTIFICATION_CLICKED:
                final MessageData messageData = (MessageData) message;
                // A null parse result fails the check here, so checkSecurity is called only with a
                // parsed message.
                securityCheck = messageData != null && NotificationClickHandler.checkSecurity(context, messageData);
                break;

            case PUSH_SWITCH_STATUS:
                securityCheck = true;
                break;

            case REGISTER_STATUS:
                securityCheck = true;
                break;

            case SUB_ALIAS_STATUS:
                securityCheck = true;
                break;

            case SUB_TAGS_STATUS:
                securityCheck = true;
                break;

            default:
                securityCheck = true;
                break;
        }

        // 如果消息验证不通过忽略此消息
        if (securityCheck == false) {
            PushLogger.error("MessageHandler", "invalid push message");
            return false;
        }

        // From here on the message is accepted. Tracking runs before the callback, so it is
        // recorded even if the user's callback throws.
        PushLogger.debug("MessageHandler", "current Handler message " + message);

        // 进行消息的埋点信息的统计
        handleMessage(context, message);

        // 将消息发送到用户的代码中
        switch (messageType) {
            // Each cast matches the parser used for the same messageType above, and each receiving
            // method tolerates a null argument.
            case MESSAGE:
                ThroughMessageHandler.onMessage(context, messageCallback, (MessageData) message);
                break;

            case NOTIFICATION_ARRIVED:
                NotificationArrivedHandler.onNotificationArrived(context, messageCallback, (MessageData) message);
                break;

            case NOTIFICATION_CLICKED:
                NotificationClickHandler.onNotificationClicked(context, messageCallback, (MessageData) message);
                break;

            case PUSH_SWITCH_STATUS:
                PushSwitchStatusHandler.onPushStatus(context, messageCallback, (PushSwitchStatus) message);
                break;

            case REGISTER_STATUS:
                RegisterStatusHandler.onRegisterStatus(context, messageCallback, (RegisterStatus) message);
                break;

            case SUB_ALIAS_STATUS:
                SubScribeAliasStatusHandler.onSubAliasStatus(context, messageCallback, (SubAliasStatus) message);
                break;

            case SUB_TAGS_STATUS:
                SubScribeTagsStatusHandler.onSubTagsStatus(context, messageCallback, (SubTagsStatus) message);
                break;

            default:
                UnRegisterStatusHandler.onUnRegisterStatus(context, messageCallback, (UnRegisterStatus) message);
                break;
        }

        // 已经成功处理了此消息
        PushLogger.debug("MessageHandler", "send message end ");

        return true;
    }

    /**
     * A pass-through message arrives as separate extras rather than as one "messageValue" string,
     * so the object is filled field by field with no parse step.
     */
    private final static class ThroughMessageHandler {
        public static MessageData getMessage(final Context context, final Intent intent) {
            final String TAG = ThroughMessageHandler.class.getSimpleName();

            PushLogger.debug(TAG, "getMessage start");

            MessageData messageData = null;

            try {
                // 获取透传消息
                final String messageId = intent.getStringExtra("extra_app_push_task_Id");
                final String messageSeqId = intent.getStringExtra("extra_app_push_seq_Id");
                final String message = intent.getStringExtra("message");
                final String timestamp = intent.getStringExtra("extra_app_push_task_timestamp");

                // This returns a non-null MessageData unless an exception occurs; missing extras
                // just leave the matching fields null.
                messageData = new MessageData();
                messageData.taskId = messageId;
                messageData.seqId = messageSeqId;
                messageData.message = message;
                messageData.timestamp = timestamp;
                // The package name comes from the receiving Context rather than from the intent,
                // so tracking is attributed to the app that received the broadcast.
                messageData.packageName = context.getPackageName();

                PushLogger.debug(TAG, "getMessage success");
            } catch (final Exception e) {
                PushLogger.error(TAG, "getMessage error, " + e.getMessage());
                messageData = null;
            }

            return messageData;
        }

        /**
         * Delivers only non-empty message text, together with a JSON string of the task ID,
         * sequence ID and send timestamp. A null messageData yields null text, which skips the
         * callback, so the repeated null guards below never take their null branch.
         */
        public static void onMessage(final Context context, final PushMessageCallback messageCallback, final MessageData messageData) {
            final String message = messageData != null ? messageData.message : null;

            // 消息
            if (!TextUtils.isEmpty(message)) {

                final String taskId = messageData != null ? messageData.taskId : null; // 消息的taskId
                final String seqId = messageData != null ? messageData.seqId : null; // 消息的seqId
                final String timestamp = messageData != null ? messageData.timestamp : null; // 消息的发送时间戳

                // Null or empty identifiers are replaced with "", so the JSON always carries all
                // three keys with string values.
                String messageId = taskId;

                if (TextUtils.isEmpty(taskId)) {
                    messageId = "";
                }

                String messageSeqId = seqId;

                if (TextUtils.isEmpty(seqId)) {
                    messageSeqId = "";
                }

                String messageTimestamp = timestamp;

                if (TextUtils.isEmpty(timestamp)) {
                    messageTimestamp = "";
                }

                // For example, taskId "t1", a null seqId and an empty timestamp give
                // {"task_id":"t1","seq_id":"","push_timestamp":""}. Key order follows the HashMap
                // and is not fixed.
                final Map<String, String> extraContent = new HashMap<>();
                extraContent.put("task_id", messageId);
                extraContent.put("seq_id", messageSeqId);
                extraContent.put("push_timestamp", messageTimestamp);

                final JSONObject extraJsonObject = new JSONObject(extraContent);
                final String extra = extraJsonObject.toString();

                messageCallback.onMessage(context, message, extra);
            }
        }
    }

    /**
     * An arrival notice comes as one "messageValue" string parsed by MessageData.parse. An empty
     * value, a null parse result and a thrown exception all give null, and nothing is delivered.
     */
    private final static class NotificationArrivedHandler {
        public static MessageData getMessage(final Intent intent) {
            final String TAG = NotificationArrivedHandler.class.getSimpleName();

            PushLogger.debug(TAG, "getMessage start");

            MessageData messageData = null;

            try {
                final String messageValue = intent.getStringExtra("messageValue");

                if (TextUtils.isEmpty(messageValue)) {
                    PushLogger.error(TAG, "getMessage fail, messageValue is empty");
                    return null;
                }

                // 解析消息
                messageData = MessageData.parse(messageValue);

                if (messageData == null) {
                    PushLogger.error(TAG, "getMessage fail, messageData is null");
                    return null;
                }

                PushLogger.debug(TAG, "getMessage success");
            } catch (final Exception e) {
                PushLogger.error(TAG, "getMessage error, " + e.getMessage());
                messageData = null;
            }

            return messageData;
        }

        /**
         * The callback receives the form produced by MessageConverter.convert rather than the
         * internal MessageData.
         */
        public static void onNotificationArrived(final Context context, final PushMessageCallback messageCallback, final MessageData messageData) {
            if (messageData != null) {
                messageCallback.onNotificationArrived(context, MessageConverter.convert(messageData));
            }
        }
    }

    /**
     * Parsing matches the arrival handler. The click-specific work is the signature check in
     * checkSecurity and the launch and cleanup in onNotificationClicked.
     */
    private final static class NotificationClickHandler {
        public static MessageData getMessage(final Intent intent) {
            final String TAG = NotificationClickHandler.class.getSimpleName();

            PushLogger.debug(TAG, "getMessage start");

            MessageData messageData = null;

            try {
                final String messageValue = intent.getStringExtra("messageValue");

                if (TextUtils.isEmpty(messageValue)) {
                    PushLogger.error(TAG, "getMessage fail, messageValue is empty");
                    return null;
                }

                // 解析消息
                messageData = MessageData.parse(messageValue);

                if (messageData == null) {
                    PushLogger.error(TAG, "getMessage fail, messageData is null");
                    return null;
                }

                PushLogger.debug(TAG, "getMessage success");
            } catch (final Exception e) {
                PushLogger.error(TAG, "getMessage error, " + e.getMessage());
                messageData = null;
            }

            return messageData;
        }

        // 检查消息安全性
        public static boolean checkSecurity(final Context context, final MessageData messageData) {
            final String TAG = "MessageHandler";

            final String sign = messageData.notifyInfo.sign;

            if (TextUtils.isEmpty(sign)) {
                PushLogger.error(TAG, "message does not contain signature field");
                return false;
            }

            String publicKey;
            // When no key is cached, the lookup returns an empty string, and that is what triggers
            // the resource fallback below.
            publicKey = context.getSharedPreferences("com.meizu.flyme.push", Context.MODE_PRIVATE).getString("encryption_public_key", "");
            PushLogger.debug(TAG, "local public key is: " + publicKey);

            if (TextUtils.isEmpty(publicKey)) {
                // 资源中内置的公钥
                publicKey = context.getString(2131820843);
                PushLogger.debug(TAG, "resources public key is: " + publicKey);
            }

            if (checkSignature(publicKey, messageData, sign)) {
                PushLogger.debug(TAG, "security check passed");
                return true;
            }

            // 本地公钥校验不通过只进行两次到网络上请求公钥进行点击校验
            String currentPublicKey = null; // 网络上返回的公钥
            // There are at most two fetch attempts. A non-200 response skips parsing and moves on
            // to the next try, and a 200 response without a usable "value" also retries. If both
            // attempts fail, currentPublicKey stays null or empty, and checkSignature rejects it
            // at its empty-key check.
            for (int index = 0; index < 2; index++) {
                final HttpResponse response = requestPublicKey();

                if (response.code != 200) {
                    continue;
                }

                currentPublicKey = parsePublicKey(response.body);

                if (!TextUtils.isEmpty(currentPublicKey)) {
                    break;
                }
            }

            PushLogger.debug(TAG, "network request public key: " + currentPublicKey);

            // 验证使用网络上请求到的公钥进行消息验证
            if (checkSignature(currentPublicKey, messageData, sign)) {
                // 存储到本地，供下次使用
                context.getSharedPreferences("com.meizu.flyme.push", Context.MODE_PRIVATE).edit().putString("encryption_public_key", currentPublicKey).apply();
                PushLogger.debug(TAG, "security check passed");
                return true;
            }

            PushLogger.error(TAG, "security check fail");
            return false;
        }

        // 到服务器上请求公钥
        private static HttpResponse requestPublicKey() {
            // Each attempt is a blocking GET on the calling thread, bounded by a 5000 ms connect
            // timeout and a 5000 ms read timeout.
            final HttpRequest requestBuilder = new HttpRequest("https://api-push.meizu.com/garcia/api/server/getPublicKey");
            requestBuilder.connectTimeout = 5000;
            requestBuilder.readTimeout = 5000;
            // The request is copied from the configured builder, and the connection reads its URL
            // and timeouts from the copy.
            final HttpRequest request = new HttpRequest(requestBuilder);

            HttpURLConnection connection = null;
            InputStream inputStream = null;

            try {
                connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setRequestMethod("GET");

                final int connectTimeout = request.connectTimeout;
                // A timeout of 0 leaves the connection's default in place instead of setting it
                // explicitly.
                if (connectTimeout != 0) {
                    connection.setConnectTimeout(connectTimeout);
                }

                final int readTimeout = request.readTimeout;
                if (readTimeout != 0) {
                    connection.setReadTimeout(readTimeout);
                }

                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(false);

                final int responseCode = connection.getResponseCode();

                // A non-200 body is read from the error stream so the server's error text still
                // reaches the response. checkSecurity looks only at the code for such responses.
                if (responseCode == 200) {
                    inputStream = new BufferedInputStream(connection.getInputStream());
                } else {
                    inputStream = new BufferedInputStream(connection.getErrorStream());
                }

                final String body = StreamUtils.readString(inputStream);

                final HttpResponse responseBuilder = new HttpResponse();
                responseBuilder.request = request;
                responseBuilder.code = responseCode;
                responseBuilder.message = connection.getResponseMessage();
                responseBuilder.body = body;
                responseBuilder.headers = connection.getHeaderFields();
                return new HttpResponse(responseBuilder);
            } catch (final Exception e) {
                e.printStackTrace();

                final HttpResponse responseBuilder = new HttpResponse();
                responseBuilder.exception = e;
                responseBuilder.message = e.getMessage();
                return new HttpResponse(responseBuilder);
            } finally {
                // The connection and the stream are released on both the success and the failure
                // path. An error while closing is printed and swallowed, so it cannot replace the
                // response already being returned.
                if (connection != null) {
                    connection.disconnect();
                }

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // 从服务器返回的内容中取出公钥
        private static String parsePublicKey(final String body) {
            // Returns the "value" field of a JSON body, or null for an empty body, a missing or
            // null "value", or malformed JSON. The "code" and "message" fields do not affect the
            // result. For example, {"code":"200","value":"K"} gives "K", and {"code":"500"} gives
            // null.
            if (TextUtils.isEmpty(body)) {
                return null;
            }

            try {
                final JSONObject object = new JSONObject(body);

                if (!object.isNull("code")) {
                    object.getString("code");
                }

                if (!object.isNull("message")) {
                    object.getString("message");
                }

                if (!object.isNull("value")) {
                    return object.getString("value");
                }

                return null;
            } catch (final JSONException e) {
                PushLogger.error("SecurityMessageData", "covert json error " + e.getMessage());
                return null;
            }
        }

        /**
         * Runs the click in a fixed order: build an Intent from clickType, attach tracking extras,
         * start the activity, invoke the callback, then remove the notification. Failing to build
         * or start an intent is only logged; the callback and the removal still run.
         */
        public static void onNotificationClicked(final Context context, final PushMessageCallback messageCallback, final MessageData messageData) {
            if (messageData == null) {
                return;
            }

            final String TAG = "NotificationClickHandler";

            final String openPackageName; // 要跳转的包名
            openPackageName = messageData.targetPackage;

            // openClassName holds a package name: targetPackage, or the message's own packageName
            // when targetPackage is empty.
            String openClassName = openPackageName;
            if (TextUtils.isEmpty(openPackageName)) {
                openClassName = messageData.packageName;
            }

            PushLogger.debug(TAG, "openClassName is " + openClassName);

            // Click type 0 opens the package's launcher activity, 1 opens an explicit activity,
            // and 2 opens a web URL. Type 3, and any other value, builds no intent, so nothing is
            // started.
            final int clickType = messageData.clickType;
            Intent intent = null;

            if (0 == clickType) {
                final PackageManager packageManage = context.getPackageManager();

                // getLaunchIntentForPackage returns null when the package has no launcher entry or
                // is not installed. In that case no activity starts, but the callback and the
                // notification removal still happen.
                intent = packageManage.getLaunchIntentForPackage(openClassName);

                if (intent != null) {
                    final Map<String, String> extras = messageData.extras;

                    if (extras != null) {
                        for (final Map.Entry<String, String> entry : extras.entrySet()) {
                            PushLogger.debug(TAG, " launcher activity key " + entry.getKey() + " value " + entry.getValue());
                            // 构建Intent的Extra
                            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                                final String key = entry.getKey();
                                final String value = entry.getValue();
                                intent.putExtra(key, value);
                            }
                        }
                    }
                }
            } else if (1 == clickType) {
                intent = new Intent();

                // 构建Intent的Extra
                final Map<String, String> extras = messageData.extras;
                if (extras != null) {
                    for (final Map.Entry<String, String> entry : extras.entrySet()) {
                        PushLogger.debug(TAG, " key " + entry.getKey() + " value " + entry.getValue());

                        if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                            final String key = entry.getKey();
                            final String value = entry.getValue();
                            intent.putExtra(key, value);
                        }
                    }
                }

                // The component is messageData.activity inside the resolved package. The URI
                // string is built only for the debug log.
                intent.setClassName(openClassName, messageData.activity);

                final String intentUri = intent.toUri(Intent.URI_INTENT_SCHEME);
                PushLogger.debug(TAG, intentUri);
            } else if (2 == clickType) {
                final Uri uri = Uri.parse(messageData.webUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);

                final String packageName = messageData.targetPackage;

                // When a target package is set, setPackage restricts which app may handle the URL;
                // without it, any app registered for the URL can open it.
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName);
                    PushLogger.debug(TAG, "set uri package " + packageName);
                }
            } else if (3 == clickType) {
                PushLogger.debug(TAG, "CLICK_TYPE_SELF_DEFINE_ACTION");
            }

            // 设置统计用的参数字段
            if (intent != null) {
                // platform_extra uses the same three-key JSON as the pass-through message, with
                // empty strings for missing values, so the launched activity can read the tracking
                // fields.
                final String taskId = messageData.taskId;

                String pushTaskId = taskId;

                if (TextUtils.isEmpty(taskId)) {
                    pushTaskId = "";
                }

                String pushSeqId = messageData.seqId;

                if (TextUtils.isEmpty(pushSeqId)) {
                    pushSeqId = "";
                }

                String pushTimestamp = messageData.timestamp;

                if (TextUtils.isEmpty(pushTimestamp)) {
                    pushTimestamp = "";
                }

                final Map<String, String> extraContent = new HashMap<>();
                extraContent.put("task_id", pushTaskId);
                extraContent.put("seq_id", pushSeqId);
                extraContent.put("push_timestamp", pushTimestamp);

                final JSONObject extraJsonObject = new JSONObject(extraContent);
                final String extra = extraJsonObject.toString();

                intent.putExtra("platform_extra", extra);
            }

            if (intent != null) {
                // Starting an activity from a Context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK. A failed start is logged and does not stop the steps
                // below.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 新任务栈

                try {
                    context.startActivity(intent);
                } catch (final Exception e) {
                    PushLogger.error(TAG, "Click message StartActivity error " + e.getMessage());
                }
            }

            // 消息
            final boolean message = !TextUtils.isEmpty(messageData.title) && !TextUtils.isEmpty(messageData.content);

            // The user callback fires only when both title and content are non-empty, whether or
            // not an activity was started.
            if (message) {
                messageCallback.onNotificationClicked(context, MessageConverter.convert(messageData));
            }

            // 将通知删除
            final NotifyInfo notifyInfo = messageData.notifyInfo;

            // Removal goes through the remover object held by CacheManager.handler. Every field is
            // assigned on each call, with the unused mode's field set to null, because the same
            // object is reused across clicks. With a notifyKey present, type 2 is sent with the
            // key; otherwise type 1 is sent with the single notifyId.
            if (notifyInfo != null) {
                PushLogger.error("MessageHandler", "delete notifyId " + notifyInfo.notifyId + " notifyKey " + notifyInfo.notifyKey);

                if (!TextUtils.isEmpty(notifyInfo.notifyKey)) {
                    final PluginHandler holder = CacheManager.handler;
                    final String notifyKey = notifyInfo.notifyKey;
                    final NotificationRemover remover = (NotificationRemover) holder.target;
                    remover.removeType = 2;
                    remover.notifyIds = null;
                    remover.notifyKey = notifyKey;
                    remover.execute(context);
                } else {
                    final PluginHandler holder = CacheManager.handler;
                    final int[] notifyIds = {notifyInfo.notifyId};
                    final NotificationRemover remover = (NotificationRemover) holder.target;
                    remover.removeType = 1;
                    remover.notifyIds = notifyIds;
                    remover.notifyKey = null;
                    remover.execute(context);
                }
            }
        }
    }

    /**
     * A status code other than "200" is logged as a warning, but the parsed status is still
     * returned and delivered, leaving the callback to act on the code.
     */
    private final static class PushSwitchStatusHandler {
        public static PushSwitchStatus getMessage(final Intent intent) {
            final String TAG = PushSwitchStatusHandler.class.getSimpleName();

            PushLogger.debug(TAG, "getMessage start");

            // 消息
            PushSwitchStatus pushSwitchStatus = null;

            try {
                final String messageValue = intent.getStringExtra("messageValue");

                if (TextUtils.isEmpty(messageValue)) {
                    PushLogger.error(TAG, "getMessage fail, messageValue is empty");
                    return null;
                }

                // 解析消息
                pushSwitchStatus = PushSwitchStatus.parse(messageValue);

                if (pushSwitchStatus == null) {
                    PushLogger.error(TAG, "getMessage fail, pushSwitchStatus is null");
                    return null;
                }

                final String code = pushSwitchStatus.code;

                if (!"200".equals(code)) {
                    final String warning = "getMessage warn, pushSwitchStatus code: " + code;
                    Log.w(TAG, warning);
                    PushLogger.log("W", TAG, warning);
                } else {
                    PushLogger.debug(TAG, "getMessage success");
                }
            } catch (final Exception e) {
                PushLogger.error(TAG, "getMessage error, " + e.getMessage());
                pushSwitchStatus = null;
            }

            return pushSwitchStatus;
        }

        /**
         * Forwards only a successfully parsed status; a null from getMessage means the callback is
         * not invoked.
         */
        public static void onPushStatus(final Context context, final PushMessageCallback messageCallback, final PushSwitchStatus pushSwitchStatus) {
            if (pushSwitchStatus != null) {
                messageCallback.onPushStatus(context, pushSwitchStatus);
            }
            final int errorCode = ErrorCodes.SUCCESS;
        }
    }

    /**
     * Parses the register status and, when it carries a push ID, saves that ID and its absolute
     * expiry under the status's package name. The status is returned even when the push ID is
     * empty; in that case nothing is saved and only a warning is logged.
     */
    private final static class RegisterStatusHandler {
        public static RegisterStatus getMessage(final Context context, final Intent intent) {
            final String TAG = RegisterStatusHandler.class.getSimpleName();

            PushLogger.debug(TAG, "getMessage start");

            // 消息
            RegisterStatus registerStatus = null;

            try {
                final String messageValue = intent.getStringExtra("messageValue");

                if (TextUtils.isEmpty(messageValue)) {
                    PushLogger.error(TAG, "getMessage fail, messageValue is empty");
                    return null;
                }

                // 解析消息
                registerStatus = RegisterStatus.parse(messageValue);

                if (registerStatus == null) {
                    PushLogger.error(TAG, "getMessage fail, registerStatus is null");
                    return null;
                }

                // 获取Push ID以及Push ID过期时间
                final String pushId;
                final String packageName;
                final int expireTime; // 注册失效时间，格式为unix时间戳
                final int expireSeconds;
                pushId = registerStatus.pushId;

                if (!TextUtils.isEmpty(pushId)) {
                    packageName = registerStatus.packageName;
                    expireSeconds = registerStatus.expireSeconds;
                    // 存储Push ID到本地
                    PushPreferences.saveId(context, packageName, pushId);
                    // The expiry is stored as absolute Unix seconds: the current time in seconds
                    // plus the relative expireSeconds, cast to int. For example, a current time of
                    // 1000 s with expireSeconds 3600 gives 4600.
                    expireTime = (int) (System.currentTimeMillis() / 1000 + expireSeconds);
                    PushPreferences.saveExpireTime(context, packageName, expireTime);
                    PushLogger.debug(TAG, "getMessage warn success, pushId: " + pushId);
                } else {
                    Log.w(TAG, "getMessage warn, pushId is empty");
                    PushLogger.log("W", TAG, "getMessage warn, pushId is empty");
                }
            } catch (final Exception e) {
                PushLogger.error(TAG, "getMessage error, " + e.getMessage());
                registerStatus = null;
            }

            return registerStatus;
        }

        /**
         * The callback runs after getMessage has already persisted the ID, so code inside the
         * callback can read the new ID from PushPreferences.
         */
        public static void onRegisterStatus(final Context context, final PushMessageCallback messageCallback, final RegisterStatus registerStatus) {
            if (registerStatus != null) {
                messageCallback.onRegisterStatus(context, registerStatus);
            }
            final int errorCode = ErrorCodes.SUCCESS;
        }
    }

    /**
     * Handled like the push switch status: a code other than "200" only adds a warning, and the
     * parsed alias status is delivered either way.
     */
    private final static class SubScribeAliasStatusHandler {
        public static SubAliasStatus getMessage(final Intent intent) {
            final String TAG = SubScribeAliasStatusHandler.class.getSimpleName();

            PushLogger.debug(TAG, "getMessage start");

            // 消息
            SubAliasStatus subAliasStatus = null;

            try {
                final String messageValue = intent.getStringExtra("messageValue");

                if (TextUtils.isEmpty(messageValue)) {
                    PushLogger.error(TAG, "getMessage fail, messageValue is empty");
                    return null;
                }

                // 解析消息
                subAliasStatus = SubAliasStatus.parse(messageValue);

                if (subAliasStatus == null) {
                    PushLogger.error(TAG, "getMessage fail, subAliasStatus is null");
                    return null;
                }

                final String code = subAliasStatus.code;

                if (!"200".equals(code)) {
                    final String warning = "getMessage warn, subAliasStatus code: " + code;
                    Log.w(TAG, warning);
                    PushLogger.log("W", TAG, warning);
                } else {
                    PushLogger.debug(TAG, "getMessage success");
                }
            } catch (final Exception e) {
                PushLogger.error(TAG, "return subAliasStatus; error, " + e.getMessage());
                subAliasStatus = null;
            }

            return subAliasStatus;
        }

        public static void onSubAliasStatus(final Context context, final PushMessageCallback messageCallback, final SubAliasStatus subAliasStatus) {
            if (subAliasStatus != null) {
                messageCallback.onSubAliasStatus(context, subAliasStatus);
            }
        }
    }

    /**
     * No code check is made here; any status that parses is returned and delivered.
     */
    private final static class SubScribeTagsStatusHandler {
        public static SubTagsStatus getMessage(final Intent intent) {
            final String TAG = SubScribeTagsStatusHandler.class.getSimpleName();

            PushLogger.debug(TAG, "getMessage start");

            // 消息
            SubTagsStatus subTagsStatus = null;

            try {
                final String messageValue = intent.getStringExtra("messageValue");

                if (TextUtils.isEmpty(messageValue)) {
                    PushLogger.error(TAG, "getMessage fail, messageValue is empty");
                    return null;
                }

                // 解析消息
                subTagsStatus = SubTagsStatus.parse(messageValue);

                if (subTagsStatus == null) {
                    PushLogger.error(TAG, "getMessage fail, subTagsStatus is null");
                    return null;
                }

                PushLogger.debug(TAG, "getMessage success");
            } catch (final Exception e) {
                PushLogger.error(TAG, "SubTagsStatus getMessage error, " + e.getMessage());
                subTagsStatus = null;
            }

            return subTagsStatus;
        }

        public static void onSubTagsStatus(final Context context, final PushMessageCallback messageCallback, final SubTagsStatus subTagsStatus) {
            if (subTagsStatus != null) {
                messageCallback.onSubTagsStatus(context, subTagsStatus);
            }
        }
    }

    /**
     * A successful unregister clears the stored push ID to "" and the expiry to 0 for the status's
     * package. A failed unregister leaves both untouched, and the status is still delivered.
     */
    private final static class UnRegisterStatusHandler {
        public static UnRegisterStatus getMessage(final Context context, final Intent intent) {
            final String TAG = UnRegisterStatusHandler.class.getSimpleName();

            PushLogger.debug(TAG, "getMessage start");

            // 消息
            UnRegisterStatus unRegisterStatus = null;

            try {
                final String messageValue = intent.getStringExtra("messageValue");

                if (TextUtils.isEmpty(messageValue)) {
                    PushLogger.error(TAG, "getMessage fail, messageValue is empty");
                    return null;
                }

                // 解析消息
                unRegisterStatus = UnRegisterStatus.parse(messageValue);

                if (unRegisterStatus == null) {
                    PushLogger.error(TAG, "getMessage fail, unRegisterStatus is null");
                    return null;
                }

                final boolean success = unRegisterStatus.success;

                if (success) {
                    final String packageName = unRegisterStatus.packageName;
                    PushPreferences.saveId(context, packageName, ""); // 清空Push ID
                    PushPreferences.saveExpireTime(context, packageName, 0);
                    PushLogger.debug(TAG, "getMessage success");
                } else {
                    final String warning = "getMessage warn, UnRegister result is false";
                    Log.w(TAG, warning);
                    PushLogger.log("W", TAG, warning);
                }
            } catch (final Exception e) {
                PushLogger.error(TAG, "getMessage error, " + e.getMessage());
                unRegisterStatus = null;
            }

            return unRegisterStatus;
        }

        public static void onUnRegisterStatus(final Context context, final PushMessageCallback messageCallback, final UnRegisterStatus unRegisterStatus) {
            if (unRegisterStatus != null) {
                messageCallback.onUnRegisterStatus(context, unRegisterStatus);
            }
            final int errorCode = ErrorCodes.SUCCESS;
        }
    }

    /**
     * RSA-decrypts the signature with the public key into a JSON payload, then compares it with
     * the message. It returns true only if every check passes: the payload has not expired, title
     * and content match, the signed task ID and click type (when present) match, and the signed
     * parameter fits the click type. An empty key returns false before any decryption.
     */
    public static boolean checkSignature(final String publicKey, final MessageData messageData, final String signature) {
        if (TextUtils.isEmpty(publicKey)) {
            PushLogger.error("MessageHandler", "security check fail, public key is null");
            return false;
        }

        // 先用公钥解密签名
        String decryptSign = null;

        try {
            if (!TextUtils.isEmpty(signature)) {
                // The signature text is decoded to bytes and decrypted under RSA/ECB/PKCS1Padding.
                // Any failure is logged and leaves decryptSign null.
                final byte[] encrypted = CryptoUtils.decode(signature);
                final RSAPublicKey key = CryptoUtils.getPublicKey(publicKey);
                final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, key);
                decryptSign = new String(cipher.doFinal(encrypted), CryptoUtils.CHARSET);
            }
        } catch (final Exception e1) {
            PushLogger.error("RSAUtils", "decrypt " + e1.getMessage());
        }

        PushLogger.debug("MessageHandler", "decrypt sign: " + decryptSign);

        // These defaults mark fields absent from the signed payload: a taskId of "-1" and a
        // clickType of -1 switch off those comparisons below, while title, content and parameter
        // default to "" and then must equal the message's values. If decryption failed, parsing
        // the null string throws into the catch and all defaults remain.
        final SecurityMessageData securityMessageData = new SecurityMessageData(0);
        securityMessageData.taskId = String.valueOf(-1);
        securityMessageData.title = "";
        securityMessageData.content = "";
        securityMessageData.clickType = -1;
        securityMessageData.parameter = "";

        try {
            final JSONObject signature2 = new JSONObject(decryptSign);
            String key;

            key = "tt"; // 消息过期时间
            if (!signature2.isNull(key)) {
                securityMessageData.expireTime = signature2.getInt(key);
            }

            key = "ti"; // 消息ID
            if (!signature2.isNull(key)) {
                securityMessageData.taskId = signature2.getString(key);
            }

            key = "tl"; // 消息标题
            if (!signature2.isNull(key)) {
                securityMessageData.title = signature2.getString(key);
            }

            key = "cont"; // 消息内容
            if (!signature2.isNull(key)) {
                securityMessageData.content = signature2.getString(key);
            }

            key = "ct"; // 1 对应 activities、2 对应 weburl、3 对应 selfDefines
            if (!signature2.isNull(key)) {
                securityMessageData.clickType = signature2.getInt(key);
            }

            key = "pm"; // 消息附带参数
            if (!signature2.isNull(key)) {
                securityMessageData.parameter = signature2.getString(key);
            }
        } catch (final Exception e) {
            PushLogger.error("SecurityMessageData", "parse decryptSign error " + e.getMessage());
        }

        PushLogger.debug("SecurityMessageData", "securityMessageData " + securityMessageData);

        boolean result = false;

        // The do/while(false) block lets each failed check break out with result still false. The
        // checks run in order: expiry, title, content, task ID, click type, then the type-specific
        // parameter.
        do {
            // 消息已经过期
            if ((System.currentTimeMillis() / 1000) > securityMessageData.expireTime) {
                PushLogger.error("SecurityMessageData", "message expire");
                break;
            }

            // 签名中的消息与当前消息标题对应不上
            if (!messageData.title.equals(securityMessageData.title)) {
                PushLogger.error("SecurityMessageData", "invalid title");
                break;
            }

            // 签名中的消息与当前消息内容对应不上
            if (!messageData.content.equals(securityMessageData.content)) {
                PushLogger.error("SecurityMessageData", "invalid content");
                break;
            }

            // 签名中的消息与当前消息ID对应不上
            if (!String.valueOf(-1).equals(securityMessageData.taskId) && !securityMessageData.taskId.equals(messageData.taskId)) {
                PushLogger.error("SecurityMessageData", "invalid taskId");
                break;
            }

            // 签名中的点击类型与当前消息点击类型对应不上
            if (securityMessageData.clickType != -1 && securityMessageData.clickType != messageData.clickType) {
                PushLogger.error("SecurityMessageData", "invalid click type");
                break;
            }

            // Type 1 compares the signed parameter with the activity, type 2 with the web URL, and
            // type 3 checks that the converted message's selfDefines contains it. Any other signed
            // type, for example 0 with a message clickType of 0, passes without a parameter check.
            switch (securityMessageData.clickType) {
                // 签名中没有点击类型
                case -1:
                    PushLogger.error("SecurityMessageData", "invalid click type");
                    break;

                // 点击了Activity
                case 1:
                    if (messageData.activity.equals(securityMessageData.parameter)) {
                        result = true;
                        break;
                    }
                    PushLogger.error("SecurityMessageData", "invalid click activity");
                    break;

                // 点击了WebUrl
                case 2:
                    if (messageData.webUrl.equals(securityMessageData.parameter)) {
                        result = true;
                        break;
                    }
                    PushLogger.error("SecurityMessageData", "invalid web url");
                    break;

                // 自定义参数
                case 3:
                    if (MessageConverter.convert(messageData).selfDefines.contains(securityMessageData.parameter)) {
                        result = true;
                        break;
                    }
                    PushLogger.error("SecurityMessageData", "invalid self define");
                    break;

                // 其他点击类型不校验附带参数
                default:
                    result = true;
                    break;
            }
        } while (false);

        PushLogger.debug("MessageHandler", "check public key result: " + result);

        return result;
    }
}
