/*
 * Handles incoming push commands, with the kind of command fixed by an integer chosen at
 * construction. Tag and alias results update the cached tag JSON and the stored alias. Bind and
 * unbind results go to the client manager. Notification arrival, undo and transparent messages are
 * checked against an RSA signature before anything is shown or cancelled, and dispatcher and cache
 * commands write preferences. execute switches on commandType, casts the command to the class that
 * branch expects, and hands follow-up work to tasks posted through PushHandler. verifySignature is
 * shared by the arrival, undo and message paths, and guideListener must be set before message or
 * guide commands run.
 */
package app.push.task;

import app.util.AppHelpers;

import push.NotifyGuideListener;

import app.bridge2.BindCallbackTask;

import app.parcel.ReceiverUtil;
import app.parcel.StatisticsReporter;
import app.parcel.NotifyItemUtil;
import app.parcel.DelayedTask;

import display.NotifyShowTask;

import taskrunner.DeferredTask;

import registry.ClientRegistry;

import client.PushClientManager;
import client.PushCommand;
import client.PushHandler;

import command.ReceivedMessageEvent;
import command.AppSubscribeResult;
import command.DispatcherCommand;
import command.PushInitCommand;
import command.NotifyEvent;
import command.MessageCommand;
import command.NotifyCommand;
import command.NotifyArrivedCommand;
import command.GuideResultCommand;
import command.OpenCommand;
import command.TagsCommand;
import command.UndoMsgCommand;
import command.ReportEvent;

import cache.PushCache;

import holder.ClientHolder;

import common.PrefsUtil;
import common.ClientInfoUtil;
import log.PushLogger;
import common.SpHelper;
import common.NotificationHelper;

import model.PushTarget;
import model.NotifyContent;
import model.PushMessage;

import androidx.datastore.preferences.protobuf.k;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles one command kind. commandType is fixed, while guideListener is assigned by
 * the caller and resultCode is written while a message command runs.
 */
public final class PushCommandTask extends PushCommand {

    /**
     * Values 0 to 14 select a branch in execute. Any other value, including negatives, falls to
     * the default branch, which treats the command as an OpenCommand.
     */
    public final int commandType;
    /**
     * Receives transparent messages (type 11) and guide dialog results (type 14). Type 11 calls it
     * without a null check, so it must be assigned before such a command runs. Type 13 copies it
     * into the task it creates.
     */
    public NotifyGuideListener guideListener;
    /**
     * Set to 0 here and otherwise written only by type 11: 0 when the message reaches the
     * listener, 1021 when the signature fails and 2807 when the message is null.
     */
    public int resultCode;

    /**
     * Passes the command to PushCommand and starts resultCode at 0. The type is kept for execute's
     * switch.
     */
    public PushCommandTask(k command, int type) {
        super(command);
        resultCode = 0;
        commandType = type;
    }

    /**
     * Lets a notification through three checks in order: the foreground receiver or target flag,
     * then the signature, then the presence of a target. Display is handed to NotifyShowTask only
     * when all three pass. A null command is logged and dropped.
     */
    private void handleNotifyArrived(k obj) {
        if (obj == null) {
            PushLogger.error("OnNotificationArrivedTask", "command is null");
            return;
        }
        NotifyArrivedCommand cmd = (NotifyArrivedCommand) obj;
        Context ctx = context;
        // The receiver lookup result is used twice: here to decide whether the message may be
        // shown, and later as an argument to NotifyShowTask.
        boolean hasShowOnForegroundReceiver = ReceiverUtil.hasReceiver(ctx, ctx.getPackageName(), "com.vivo.pushservice.action.RECEIVE");
        ClientRegistry registry = ClientHolder.registry;
        // Drops the message only when the app has no such receiver and the target is missing or
        // not marked showOnForeground. For example, with no receiver and showOnForeground false,
        // it reports 2101 and returns. With a receiver present, it continues whatever the flag
        // says.
        if (!hasShowOnForegroundReceiver && (cmd.target == null || !cmd.target.showOnForeground)) {
            // The report carries messageID and, when one is cached, remoteAppId. This is the same
            // shape buildMessageParams builds, minus clientsdkver.
            ReportEvent reportEvent = new ReportEvent(2101L);
            HashMap report = new HashMap<>();
            report.put("messageID", String.valueOf(cmd.messageId));
            PushCache cache = (PushCache) registry.getPushCache();
            String remoteAppId = cache.getRemoteAppId();
            if (!TextUtils.isEmpty(remoteAppId)) report.put("remoteAppId", remoteAppId);
            reportEvent.params = report;
            PushClientManager.getInstance().post(reportEvent);
            PushLogger.info("OnNotificationArrivedTask", "PushMessageReceiver " + ctx.getPackageName()
                + " isMsgNoShowOnForeground :" + cmd.messageId);
            return;
        }
        // The received event is posted before verification, so a message that later fails the
        // signature check has still been counted as received.
        PushClientManager.getInstance().post(new ReceivedMessageEvent(String.valueOf(cmd.messageId)));
        PushClientManager.getInstance().getClass();
        PublicKey key = ClientInfoUtil.getPublicKey(ctx);
        // The signed text is the command's own content when non-empty. Otherwise it is the string
        // form of the target, or null when both are missing. Null makes verifySignature return
        // false unless verification is unsupported.
        String content = TextUtils.isEmpty(cmd.content) ? (cmd.target == null ? null : NotifyItemUtil.getContentString(cmd.target)) : cmd.content;
        if (!verifySignature(content, cmd.signature, key)) {
            ReportEvent reportEvent = new ReportEvent(1021L);
            HashMap report = new HashMap<>();
            report.put("messageID", String.valueOf(cmd.messageId));
            PushCache cache = (PushCache) registry.getPushCache();
            String remoteAppId = cache.getRemoteAppId();
            if (!TextUtils.isEmpty(remoteAppId)) report.put("remoteAppId", remoteAppId);
            reportEvent.params = report;
            PushClientManager.getInstance().post(reportEvent);
            PushLogger.info("OnNotificationArrivedTask", "vertifyMsg not match =" + cmd.messageId);
            return;
        }
        // Display is posted rather than run inline. When PushHandler.handler is null, the
        // notification is skipped with no report.
        if (cmd.target != null) {
            PushLogger.info("OnNotificationArrivedTask", "targetType is " + cmd.target.targetType + " ; target is " + cmd.target.target);
            Handler handler = PushHandler.handler;
            if (handler != null) {
                handler.post(new NotifyShowTask(this, cmd.target, cmd, hasShowOnForegroundReceiver));
            }
            return;
        }
        // Reached only after the signature passed with no target. The user sees a toast and the
        // message is reported with 1027.
        PushLogger.error("OnNotificationArrivedTask", "notify is null");
        PushLogger.showToast(ctx, "通知内容为空，" + cmd.messageId);
        StatisticsReporter.report(cmd.messageId, 1027L);
    }

    /**
     * Each branch casts incoming to one concrete command class. A command whose class does not
     * match the commandType fails with ClassCastException at the cast.
     */
    @Override
    public final void execute(k incoming) {
        // commandType selects which push command this task handles
        switch (commandType) {
            // Entries carry a prefix: "ali/" for aliases and "tag/" for tags. The prefix is
            // stripped, and entries with neither prefix are ignored. succeedAliases and failTags0
            // collect tag names, while succeedAlias and failAlias collect alias names. For
            // example, ["ali/a1", "tag/news", "x"] gives succeedAlias [a1] and succeedAliases
            // [news], and x is dropped.
            case 0: {
                TagsCommand cmd0 = (TagsCommand) incoming;
                List succeedTags = cmd0.succeedTags;
                List failTags = cmd0.failTags;
                ArrayList<String> succeedAliases = new ArrayList<>();
                ArrayList<String> succeedAlias = new ArrayList<>();
                ArrayList<String> failTags0 = new ArrayList<>();
                ArrayList<String> failAlias = new ArrayList<>();
                int errorCode = cmd0.errorCode;
                PushLogger.debug("OnSetTagsTask", "doTask,删除成功的标签 = " + succeedTags + " 删除失败的= " + failTags + " 错误码= " + errorCode);
                String reports = cmd0.requestId;
                if (succeedTags != null) {
                    for (String tag : (List<String>) succeedTags) {
                        if (tag.startsWith("ali/")) {
                            succeedAlias.add(tag.replace("ali/", ""));
                        } else if (tag.startsWith("tag/")) {
                            succeedAliases.add(tag.replace("tag/", ""));
                        }
                    }
                }
                if (failTags != null) {
                    for (String tag : (List<String>) failTags) {
                        if (tag.startsWith("ali/")) {
                            failAlias.add(tag.replace("ali/", ""));
                        } else if (tag.startsWith("tag/")) {
                            failTags0.add(tag.replace("tag/", ""));
                        }
                    }
                }
                // Successful tags are merged into the APP_TAGS JSON object, each mapped to the
                // current time in milliseconds. For example, stored {"a":100} plus success [b] at
                // time 200 gives {"a":100,"b":200}. A tag already present gets its timestamp
                // refreshed.
                if (succeedAliases.size() > 0 || failTags0.size() > 0) {
                    PushLogger.debug("OnSetTagsTask", "doTask1,订阅成功的标签 = " + succeedAliases + " 订阅失败的标签= " + failTags0 + " 错误码= " + errorCode);
                    if (succeedAliases.size() > 0) {
                        ClientRegistry registry = ClientHolder.registry;
                        PushClientManager.getInstance();
                        try {
                            if (succeedAliases.size() > 0) {
                                PushCache cache = (PushCache) registry.getPushCache();
                                String queryStr = cache.store.getString("APP_TAGS", null);
                                // A missing or empty stored value starts from an empty object.
                                // Stored text that is not valid JSON throws JSONException, and the
                                // catch below clears the whole cache, not just the APP_TAGS key.
                                JSONObject obj = TextUtils.isEmpty(queryStr) ? new JSONObject() : new JSONObject(queryStr);
                                for (String tag : succeedAliases) {
                                    obj.put(tag, System.currentTimeMillis());
                                }
                                String json = obj.toString();
                                if (TextUtils.isEmpty(json)) {
                                    PushCache cache2 = (PushCache) registry.getPushCache();
                                    cache2.clear();
                                } else {
                                    PushCache cache2 = (PushCache) registry.getPushCache();
                                    cache2.store.put("APP_TAGS", json);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PushCache cache3 = (PushCache) registry.getPushCache();
                            cache3.clear();
                        }
                    }
                    // Reporting and the SetTagsTask callback run whenever any tag result exists,
                    // even if every tag failed. The last argument is 0 for the tag lists here and
                    // 1 for the alias lists below.
                    PushClientManager.getInstance().reportTagsResult(cmd0.requestId, errorCode);
                    PushHandler.post(new SetTagsTask(this, errorCode, succeedAliases, failTags0, reports, 0));
                }
                // Only the first successful alias is kept, both in PushClientManager.alias and
                // under APP_ALIAS. For example, [a1, a2] stores a1. When a command has both tag
                // and alias results, reportTagsResult is called twice with the same request id.
                if (succeedAlias.size() > 0 || failAlias.size() > 0) {
                    PushLogger.debug("OnSetTagsTask", "doTask1,订阅成功的别名 = " + succeedAliases + " 订阅失败的别名= " + failTags0 + " 错误码= " + errorCode);
                    if (succeedAlias.size() > 0) {
                        PushClientManager.getInstance().alias = succeedAlias.get(0);
                        PushCache cache4 = (PushCache) ClientHolder.registry.getPushCache();
                        cache4.store.put("APP_ALIAS", PushClientManager.getInstance().alias);
                    }
                    PushClientManager.getInstance().reportTagsResult(cmd0.requestId, errorCode);
                    PushHandler.post(new SetTagsTask(this, errorCode, succeedAlias, failAlias, reports, 1));
                }
                break;
            }
            // Unbind result: the manager is told the result and request id without a client token.
            // A DelayedTask built with 26 then follows on the push handler.
            case 1: {
                AppSubscribeResult cmd1 = (AppSubscribeResult) incoming;
                PushLogger.debug("OnUnBindTask", "doTask,解订阅APP结果 = " + cmd1.result + " clientToken= " + cmd1.clientToken);
                PushClientManager client = PushClientManager.getInstance();
                client.notifyBindResult(cmd1.result, cmd1.requestId);
                PushHandler.post(new DelayedTask(this, cmd1, 26, false));
                break;
            }
            // Undo: the signature covers the decimal form of undoMessageId. A value of -1 leaves
            // the signed text null, so verification fails unless it is unsupported.
            case 2: {
                UndoMsgCommand undoCommand = (UndoMsgCommand) incoming;
                PushClientManager.getInstance().getClass();
                Context ctx = context;
                PublicKey key = ClientInfoUtil.getPublicKey(ctx);
                String content = undoCommand.undoMessageId != -1 ? String.valueOf(undoCommand.undoMessageId) : null;
                if (!verifySignature(content, undoCommand.signature, key)) {
                    PushLogger.info("OnUndoMsgTask", " vertify msg is error ");
                    ReportEvent reportEvent = new ReportEvent(1021L);
                    HashMap report = new HashMap<>();
                    report.put("messageID", String.valueOf(undoCommand.messageId));
                    ClientRegistry registry2 = ClientHolder.registry;
                    PushCache cache5 = (PushCache) registry2.getPushCache();
                    String remoteAppId = cache5.getRemoteAppId();
                    if (!TextUtils.isEmpty(remoteAppId)) report.put("remoteAppId", remoteAppId);
                    reportEvent.params = report;
                    PushClientManager.getInstance().post(reportEvent);
                } else {
                    long undoId = undoCommand.undoMessageId;
                    PushClientManager.getInstance().getClass();
                    // The id of the message currently shown is read from preferences, defaulting
                    // to -1. Undo succeeds only when that id equals undoId and a
                    // NotificationManager exists, and it then cancels the fixed notification id
                    // 20000000. For example, showing 55 and undo 55 cancels and reports 1031. Undo
                    // 56 only shows a mismatch toast.
                    long showingId = PrefsUtil.getInstance().getLong(-1L, "com.vivo.push.notify_key");
                    boolean undoSuccess = false;
                    if (showingId == undoId) {
                        PushLogger.info("NotifyManager", "undo showed message " + undoId);
                        PushLogger.showInfoToast(ctx, "回收已展示的通知： " + undoId);
                        NotificationHelper.init(ctx);
                        NotificationManager manager = NotificationHelper.notificationManager;
                        if (manager != null) {
                            manager.cancel(20000000);
                            undoSuccess = true;
                        }
                    } else {
                        PushLogger.info("NotifyManager", AppHelpers.newBuilderWithLong(showingId, "current showing message id ", " not match ").append(undoId).toString());
                        PushLogger.showInfoToast(ctx, "与已展示的通知" + showingId + "与待回收的通知" + undoId + "不匹配");
                    }
                    PushLogger.info("OnUndoMsgTask", "undo message " + undoCommand.undoMessageId + ", " + undoSuccess);
                    if (undoSuccess) {
                        PushLogger.showDebugToast(ctx, "回收client通知成功, 上报埋点 1031, messageId = " + undoCommand.undoMessageId);
                        StatisticsReporter.report(undoCommand.undoMessageId, 1031L);
                    } else {
                        PushLogger.info("OnUndoMsgTask", "undo message fail，messageId = " + undoCommand.undoMessageId);
                        PushLogger.showToast(ctx, "回收client通知失败，messageId = " + undoCommand.undoMessageId);
                    }
                }
                break;
            }
            // Click handled inside the app: the command's package must equal this app's package.
            // On a match, the fixed notification is cancelled and a 1030 report with type "2" is
            // posted before any launch.
            case 3: {
                NotifyCommand cmd4 = (NotifyCommand) incoming;
                if (cmd4 == null) {
                    PushLogger.info("NotifyInnerClientTask", "current onNotifyArrivedCommand is null");
                } else {
                    PushTarget target = cmd4.target;
                    if (target == null) {
                        PushLogger.info("NotifyInnerClientTask", "current notification item is null");
                    } else {
                        NotifyContent content2 = NotifyItemUtil.toNotifyContent(target);
                        String pkgName = cmd4.packageName;
                        Context ctx = context;
                        boolean isSamePkg = ctx.getPackageName().equals(pkgName);
                        // A mismatched package leaves the notification in place, logs, and ends
                        // the branch without reporting.
                        if (isSamePkg) {
                            NotificationHelper.init(ctx);
                            NotificationManager manager = NotificationHelper.notificationManager;
                            if (manager != null) {
                                manager.cancel(20000000);
                            }
                        }
                        if (!isSamePkg) {
                            PushLogger.error("NotifyInnerClientTask", "notify is " + content2 + " ; isMatch is " + isSamePkg);
                            break;
                        } else {
                            ReportEvent reportEvent = new ReportEvent(1030L);
                            HashMap report = new HashMap();
                            report.put("type", "2");
                            report.put("messageID", String.valueOf(cmd4.messageId));
                            report.put("platform", ctx.getPackageName());
                            ClientRegistry registry = ClientHolder.registry;
                            String remoteAppId = ((PushCache) registry.getPushCache()).getRemoteAppId();
                            if (!TextUtils.isEmpty(remoteAppId)) report.put("remoteAppId", remoteAppId);
                            reportEvent.params = report;
                            PushClientManager.getInstance().post(reportEvent);
                            PushLogger.info("NotifyInnerClientTask", "notification is clicked by skip type[" + content2.skipType + "]");
                            PushLogger.info("NotifyInnerClientTask", "notification is clicked by skip content[" + content2.skipContent + "]");
                            try {
                                Intent intent;
                                if (content2.skipType == 2) {
                                    String skipContent = content2.skipContent;
                                    if (TextUtils.isEmpty(skipContent)) break;
                                    String lower = skipContent.toLowerCase();
                                    if (lower.startsWith("http://") || lower.startsWith("https://")) {
                                        Uri uri = Uri.parse(skipContent);
                                        Intent intent2 = new Intent("android.intent.action.VIEW", uri);
                                        intent2.setFlags(268435456);
                                        intent = intent2;
                                    } else {
                                        break;
                                    }
                                    intent.putExtras(cmd4.getExtras());
                                    ctx.startActivity(intent);
                                    break;
                                } else {
                                    // Other skip types build the intent from the command's action
                                    // and, when both names are set, an explicit component. A
                                    // component in another package aborts the launch.
                                    Intent intent3 = new Intent(cmd4.action);
                                    if (!TextUtils.isEmpty(cmd4.componentPackage) && !TextUtils.isEmpty(cmd4.componentClass)) {
                                        intent3.setComponent(new ComponentName(cmd4.componentPackage, cmd4.componentClass));
                                    }
                                    String componentPkg = null;
                                    if (intent3.getComponent() != null) {
                                        componentPkg = intent3.getComponent().getPackageName();
                                    }
                                    if (!TextUtils.isEmpty(componentPkg) && !ctx.getPackageName().equals(componentPkg)) {
                                        PushLogger.error("NotifyInnerClientTask", "inner activity component error : local pkgName is " + ctx.getPackageName() + "; but remote pkgName is " + componentPkg);
                                        break;
                                    } else {
                                        Uri uri2 = cmd4.dataUri;
                                        if (uri2 != null) {
                                            intent3.setData(uri2);
                                        }
                                        // Clearing the selector and pinning the package to this
                                        // app make the intent resolve only among this app's
                                        // activities.
                                        intent3.setSelector(null);
                                        intent3.setPackage(ctx.getPackageName());
                                        intent3.addFlags(335544320);
                                        ActivityInfo activityInfo = intent3.resolveActivityInfo(ctx.getPackageManager(), 65536);
                                        // An unexported activity is only logged here, and the
                                        // launch still goes ahead.
                                        if (activityInfo != null && !activityInfo.exported) {
                                            PushLogger.info("NotifyInnerClientTask", "activity is not exported : " + activityInfo.toString());
                                        }
                                        intent = intent3;
                                        intent.putExtras(cmd4.getExtras());
                                        ctx.startActivity(intent);
                                        break;
                                    }
                                }
                            } catch (Exception e0) {
                                e0.printStackTrace();
                                break;
                            }
                        }
                    }
                }
                break;
            }
            // Open handled by the client: it uses the same package check, cancel and 1030 report
            // as type 3, then skipType from NotifyContent picks the action. Types 1 to 4 then post
            // a DelayedTask built with 27 when the handler exists. Type 4 skips that post when it
            // returns early for an unexported activity.
            case 4: {
                NotifyCommand cmd5 = (NotifyCommand) incoming;
                PushTarget target2 = cmd5.target;
                if (target2 == null) {
                    PushLogger.info("NotifyOpenClientTask", "current notification item is null");
                } else {
                    NotifyContent content3 = NotifyItemUtil.toNotifyContent(target2);
                    String pkgName = cmd5.packageName;
                    Context ctx = context;
                    boolean isSamePkg = ctx.getPackageName().equals(pkgName);
                    if (isSamePkg) {
                        NotificationHelper.init(ctx);
                        NotificationManager manager = NotificationHelper.notificationManager;
                        if (manager != null) {
                            manager.cancel(20000000);
                        }
                    }
                    if (!isSamePkg) {
                        PushLogger.error("NotifyOpenClientTask", "notify is " + content3 + " ; isMatch is " + isSamePkg);
                        break;
                    } else {
                        ReportEvent reportEvent2 = new ReportEvent(1030L);
                        HashMap report2 = new HashMap();
                        report2.put("type", "2");
                        report2.put("messageID", String.valueOf(cmd5.messageId));
                        report2.put("platform", ctx.getPackageName());
                        PushCache cache6 = (PushCache) ClientHolder.registry.getPushCache();
                        String remoteAppId2 = cache6.getRemoteAppId();
                        if (!TextUtils.isEmpty(remoteAppId2)) report2.put("remoteAppId", remoteAppId2);
                        reportEvent2.params = report2;
                        PushClientManager.getInstance().post(reportEvent2);
                        PushLogger.info("NotifyOpenClientTask", "notification is clicked by skip type[" + content3.skipType + "]");
                        switch (content3.skipType) {
                            case 1:
                                // Type 1 starts a DeferredTask with the extras on a new thread and
                                // also posts the follow-up task.
                                new Thread(new DeferredTask(this, ctx, content3.extras)).start();
                                Handler handler1 = PushHandler.handler;
                                if (handler1 != null) {
                                    handler1.post(new DelayedTask(this, content3, 27, false));
                                    break;
                                }
                                break;
                            case 2:
                                String skipContent = content3.skipContent;
                                if (skipContent.startsWith("http://") || skipContent.startsWith("https://")) {
                                    Uri uri = Uri.parse(skipContent);
                                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                                    intent.setFlags(268435456);
                                    // Extras are copied through putExtrasFromMap, so each value in
                                    // the map must be a String.
                                    putExtrasFromMap(intent, content3.extras);
                                    try {
                                        ctx.startActivity(intent);
                                    } catch (Exception e) {
                                        PushLogger.error("NotifyOpenClientTask", "startActivity error : " + String.valueOf(uri));
                                    }
                                } else {
                                    PushLogger.error("NotifyOpenClientTask", "url not legal");
                                }
                                Handler handler2 = PushHandler.handler;
                                if (handler2 != null) {
                                    handler2.post(new DelayedTask(this, content3, 27, false));
                                    break;
                                }
                                break;
                            // Type 3 launches nothing; only the follow-up task is posted.
                            case 3:
                                Handler handlerSkip = PushHandler.handler;
                                if (handlerSkip != null) {
                                    handlerSkip.post(new DelayedTask(this, content3, 27, false));
                                    break;
                                }
                                break;
                            case 4:
                                String contentStr = content3.skipContent;
                                try {
                                    // Type 4 parses skipContent as an intent URI. Both the
                                    // explicit package and the component's package must be empty
                                    // or equal to this app's package before anything is launched.
                                    Intent intent4 = Intent.parseUri(contentStr, 1);
                                    String pkg1 = intent4.getPackage();
                                    if (!TextUtils.isEmpty(pkg1) && !ctx.getPackageName().equals(pkg1)) {
                                        PushLogger.error("NotifyOpenClientTask", "open activity error : local pkgName is " + ctx.getPackageName() + "; but remote pkgName is " + intent4.getPackage());
                                        break;
                                    } else {
                                        String componentPkg2 = null;
                                        if (intent4.getComponent() != null) {
                                            componentPkg2 = intent4.getComponent().getPackageName();
                                        }
                                        if (!TextUtils.isEmpty(componentPkg2) && !ctx.getPackageName().equals(componentPkg2)) {
                                            PushLogger.error("NotifyOpenClientTask", "open activity component error : local pkgName is " + ctx.getPackageName() + "; but remote pkgName is " + intent4.getPackage());
                                            break;
                                        } else {
                                            // Even when the URI named no package, pinning it here
                                            // keeps resolution inside this app.
                                            intent4.setSelector(null);
                                            intent4.setPackage(ctx.getPackageName());
                                            intent4.addFlags(335544320);
                                            putExtrasFromMap(intent4, content3.extras);
                                            ActivityInfo activityInfo2 = intent4.resolveActivityInfo(ctx.getPackageManager(), 65536);
                                            // When no activity resolves and the info is null,
                                            // startActivity is still tried, and its failure is
                                            // caught below.
                                            if (activityInfo2 == null || activityInfo2.exported) {
                                                ctx.startActivity(intent4);
                                            } else {
                                                PushLogger.error("NotifyOpenClientTask", "activity is not exported : " + activityInfo2.toString());
                                                // This return leaves execute entirely, so no
                                                // follow-up DelayedTask is posted for an unexported
                                                // activity.
                                                return;
                                            }
                                        }
                                    }
                                } catch (Exception e2) {
                                    // Parse or launch failures are logged together with the URI
                                    // text, and the follow-up task is still posted after the
                                    // catch.
                                    PushLogger.errorWithThrowable("NotifyOpenClientTask", "open activity error : " + contentStr, e2);
                                }
                                Handler handlerOpenAct = PushHandler.handler;
                                if (handlerOpenAct != null) {
                                    handlerOpenAct.post(new DelayedTask(this, content3, 27, false));
                                    break;
                                }
                                break;
                            // Unknown skip types are only logged, and no follow-up task is posted.
                            default:
                                PushLogger.error("NotifyOpenClientTask", "illegitmacy skip type error : " + content3.skipType);
                                break;
                        }
                    }
                }
                break;
            }
            // Bind result: unlike unbind, the client token is passed to both the manager and
            // BindCallbackTask.
            case 5: {
                AppSubscribeResult cmd6 = (AppSubscribeResult) incoming;
                String clientToken = cmd6.clientToken;
                PushLogger.info("OnBindTask", "doTask,订阅APP结果 = " + cmd6.result + " clientToken= " + clientToken);
                PushClientManager.getInstance().notifyBindResult(cmd6.result, cmd6.requestId, clientToken);
                PushHandler.post(new BindCallbackTask(this, clientToken, cmd6, 4));
                break;
            }
            // Removes every entry in the push cache SharedPreferences file through one editor,
            // committed through PrefsUtil.applyEditor.
            case 6: {
                Context ctx = context;
                PushLogger.info("OnClearCacheTask", "delete push info " + ctx.getPackageName());
                SharedPreferences.Editor editor = SpHelper.of(ctx).context.getSharedPreferences("com.vivo.push.cache", 0).edit();
                if (editor != null) {
                    editor.clear();
                    PrefsUtil.applyEditor(editor);
                }
                PushLogger.info("SpCache", "system cache is cleared");
                PushLogger.info("SystemCache", "sp cache is cleared");
                break;
            }
            // Delete result, parsed with the same prefix rules as type 0. Successfully deleted
            // tags are removed from APP_TAGS. For example, stored {"a":1,"b":2} with deleted [a]
            // gives {"b":2}, and removing a tag that is not stored changes nothing.
            case 7: {
                ClientRegistry regDel = ClientHolder.registry;
                TagsCommand cmdDel = (TagsCommand) incoming;
                List delSuccess = cmdDel.succeedTags;
                List delFail = cmdDel.failTags;
                ArrayList<String> delSucAliases = new ArrayList<>();
                ArrayList<String> delSucAlias = new ArrayList<>();
                ArrayList<String> delFailTags = new ArrayList<>();
                ArrayList<String> delFailAlias = new ArrayList<>();
                int delError = cmdDel.errorCode;
                PushLogger.debug("OnDelTagsTask", "doTask,删除成功的标签 = " + delSuccess + " 删除失败的= " + delFail + " 错误码= " + delError);
                String delReports = cmdDel.requestId;
                if (delSuccess != null) {
                    for (String tag : (List<String>) delSuccess) {
                        if (tag.startsWith("ali/")) {
                            delSucAlias.add(tag.replace("ali/", ""));
                        } else if (tag.startsWith("tag/")) {
                            delSucAliases.add(tag.replace("tag/", ""));
                        }
                    }
                }
                if (delFail != null) {
                    for (String tag : (List<String>) delFail) {
                        if (tag.startsWith("ali/")) {
                            delFailAlias.add(tag.replace("ali/", ""));
                        } else if (tag.startsWith("tag/")) {
                            delFailTags.add(tag.replace("tag/", ""));
                        }
                    }
                }
                if (delSucAliases.size() > 0 || delFailTags.size() > 0) {
                    PushLogger.debug("OnDelTagsTask", "doTask1,删除成功的别名 = " + delSucAliases + " 删除失败的别名= " + delFailTags + " 错误码= " + delError);
                    if (delSucAliases.size() > 0) {
                        PushClientManager.getInstance();
                        try {
                            if (delSucAliases.size() > 0) {
                                PushCache pc = (PushCache) regDel.getPushCache();
                                String stored = pc.store.getString("APP_TAGS", null);
                                JSONObject tagsObj = TextUtils.isEmpty(stored) ? new JSONObject() : new JSONObject(stored);
                                for (String tag : (ArrayList<String>) delSucAliases) {
                                    tagsObj.remove(tag);
                                }
                                String updated = tagsObj.toString();
                                if (TextUtils.isEmpty(updated)) {
                                    PushCache pc2 = (PushCache) regDel.getPushCache();
                                    pc2.clear();
                                } else {
                                    PushCache pc2 = (PushCache) regDel.getPushCache();
                                    pc2.store.put("APP_TAGS", updated);
                                }
                            }
                        } catch (JSONException e3) {
                            // Stored text that cannot be parsed clears the whole push cache, as in
                            // the type 0 branch.
                            e3.printStackTrace();
                            PushCache pc3 = (PushCache) regDel.getPushCache();
                            pc3.clear();
                        }
                    }
                    PushClientManager.getInstance().reportTagsResult(cmdDel.requestId, delError);
                    PushHandler.post(new DelTagsTask(this, delError, delSucAliases, delFailTags, delReports, 0));
                }
                // The stored alias is cleared only if the deleted list contains the current alias.
                // For example, with current a1 and deleted [a2], both the field and APP_ALIAS stay
                // as they are.
                if (delSucAlias.size() > 0 || delFailAlias.size() > 0) {
                    PushLogger.debug("OnDelTagsTask", "doTask1,删除成功的标签 = " + delSucAliases + " 删除失败的标签= " + delFailTags + " 错误码= " + delError);
                    if (delSucAlias.size() > 0) {
                        PushClientManager delClient = PushClientManager.getInstance();
                        if (delSucAlias.contains(delClient.alias)) {
                            delClient.alias = null;
                            PushCache pc4 = (PushCache) regDel.getPushCache();
                            pc4.store.remove("APP_ALIAS");
                        }
                    }
                    PushClientManager.getInstance().reportTagsResult(cmdDel.requestId, delError);
                    PushHandler.post(new DelTagsTask(this, delError, delSucAlias, delFailAlias, delReports, 1));
                }
                break;
            }
            // Environment and area are stored as ints under dispatch preference keys without any
            // range check.
            case 8: {
                DispatcherCommand dispatcherCommand = (DispatcherCommand) incoming;
                int environment = dispatcherCommand.environment;
                int area = dispatcherCommand.area;
                PrefsUtil.getInstance().putInt("key_dispatch_environment", environment);
                PrefsUtil.getInstance().putInt("key_dispatch_area", area);
                PushLogger.info("OnDispatcherReceiveTask", "environment  and area=" + environment + "  ; " + area);
                break;
            }
            // Init commands are not handled inline: they are wrapped in a DeferredTask with 28 and
            // posted.
            case 9: {
                PushInitCommand initCommand = (PushInitCommand) incoming;
                PushHandler.post(new DeferredTask(this, initCommand, 28, false));
                break;
            }
            // Notify events are wrapped in a DelayedTask with 28 and posted rather than handled
            // here.
            case 10: {
                NotifyEvent notifyEvent = (NotifyEvent) incoming;
                PushHandler.post(new DelayedTask(this, notifyEvent, 28, false));
                break;
            }
            // Transparent message: the received event is posted only for message type 0, and
            // before verification. The signature covers getSignContent() of the message. A null
            // message gives null text, which fails verification, so a null message yields 1021
            // when verification is supported and 2807 only when it is unsupported.
            case 11: {
                MessageCommand cmdMsg = (MessageCommand) incoming;
                PushMessage msg = cmdMsg.message;
                if (msg != null && msg.type == 0) {
                    ReceivedMessageEvent msgEvent = new ReceivedMessageEvent(String.valueOf(cmdMsg.messageId));
                    PushClientManager.getInstance().post(msgEvent);
                }
                PushClientManager.getInstance().getClass();
                Context ctx = context;
                PublicKey pk = ClientInfoUtil.getPublicKey(ctx);
                PushMessage pushMsg = cmdMsg.message;
                String signContent = pushMsg == null ? null : pushMsg.getSignContent();
                if (!verifySignature(signContent, cmdMsg.signature, pk)) {
                    this.resultCode = 1021;
                } else if (msg != null) {
                    // Type 1 marks an expired message and goes to onTransmissionMessageExpired.
                    // Every other type goes to onTransmissionMessage with the context.
                    if (msg.type == 1) {
                        PushLogger.info("OnMessageTask", "tragetType is Expired msg =" + msg.messageId);
                        guideListener.onTransmissionMessageExpired(msg);
                        this.resultCode = 0;
                    } else {
                        PushLogger.info("OnMessageTask", "tragetType is " + msg.targetType + " ; messageId is " + msg.messageId);
                        guideListener.onTransmissionMessage(ctx, msg);
                        this.resultCode = 0;
                    }
                } else {
                    this.resultCode = 2807;
                    PushLogger.error("OnMessageTask", " message is null");
                }
                break;
            }
            // Arrival handling lives in handleNotifyArrived so that its early returns end only
            // that path.
            case 12:
                handleNotifyArrived(incoming);
                break;
            // Routes a click by receiver presence: with the receiver, it runs a type 4 task;
            // without it, a type 3 task. The new task shares guideListener and runs synchronously
            // on the same command. Its resultCode is not copied back.
            case 13: {
                boolean hasShowOnForegroundReceiver = ReceiverUtil.hasReceiver(context, context.getPackageName(), "com.vivo.pushclient.action.RECEIVE");
                if (hasShowOnForegroundReceiver) {
                    PushCommandTask task = new PushCommandTask(incoming, 4);
                    task.guideListener = guideListener;
                    task.execute(incoming);
                } else {
                    PushCommandTask task2 = new PushCommandTask(incoming, 3);
                    task2.guideListener = guideListener;
                    task2.execute(incoming);
                }
                break;
            }
            // The local resultCode shadows the field, so the field is left untouched. With no
            // listener set, the result is dropped.
            case 14: {
                int resultCode = ((GuideResultCommand) incoming).resultCode;
                NotifyGuideListener notifyGuideListener = guideListener;
                if (notifyGuideListener != null) {
                    notifyGuideListener.onNotifyGuideDialogResult(resultCode);
                }
                break;
            }
            // Any other commandType is treated as an OpenCommand and posted inside a DeferredTask
            // with 26.
            default: {
                OpenCommand command = (OpenCommand) incoming;
                PushHandler.post(new DeferredTask(this, command, 26, false));
                break;
            }
        }
    }

    /**
     * Builds report parameters: messageID as a string, remoteAppId only when cached and non-empty,
     * and clientsdkver read for this app's own package. For example, id 42 with no remote app id
     * gives messageID "42" plus clientsdkver.
     */
    public final HashMap buildMessageParams(long messageId) {
        HashMap report = new HashMap<>();
        report.put("messageID", String.valueOf(messageId));
        ClientRegistry registry = ClientHolder.registry;
        PushCache cache = (PushCache) registry.getPushCache();
        String remoteAppId = cache.getRemoteAppId();
        if (!TextUtils.isEmpty(remoteAppId)) report.put("remoteAppId", remoteAppId);
        Context ctx = context;
        report.put("clientsdkver", String.valueOf(ClientInfoUtil.getSdkVersion(ctx, ctx.getPackageName())));
        return report;
    }

    /**
     * A null map adds nothing, and entries with a null key are skipped. Each value is cast to
     * String, so a non-String value throws ClassCastException, while a null value is stored as a
     * null String extra.
     */
    public static void putExtrasFromMap(Intent intent, HashMap extras) {
        if (extras != null && extras.entrySet() != null) {
            for (Map.Entry entry : (Set<Map.Entry<String, Object>>) extras.entrySet()) {
                if (entry != null && entry.getKey() != null) {
                    intent.putExtra((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
    }

    /**
     * costom is the signed text and content is the Base64 signature. The checks run in order.
     * Verification unsupported, or a null manager context, returns true. A null key, empty text or
     * empty signature returns false. Otherwise it verifies MD5withRSA over the UTF-8 bytes. The
     * support check also writes manager.supportVerify as a side effect.
     */
    public final boolean verifySignature(String costom, String content, PublicKey publicKey) {
        PushClientManager manager = PushClientManager.getInstance();
        boolean supported = false;
        if (manager.context == null) {
            PushLogger.info("PushClientManager", "support:context is null");
        } else {
            supported = manager.checkSupportVerify();
            manager.supportVerify = supported;
        }
        if (!supported) {
            PushLogger.info("OnVerifyCallBackCommand", "vertify is not support , vertify is ignore");
            return true;
        }
        if (publicKey == null) {
            PushLogger.info("OnVerifyCallBackCommand", "vertify key is null");
            return false;
        }
        if (TextUtils.isEmpty(costom)) {
            PushLogger.info("OnVerifyCallBackCommand", "contentTag is null");
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            PushLogger.info("OnVerifyCallBackCommand", "vertify id is null");
            return false;
        }
        try {
            // Only the hash code of the signed text is logged here, next to the signature string.
            PushLogger.info("OnVerifyCallBackCommand", costom.hashCode() + " = " + content);
            byte[] srcBytes = costom.getBytes("UTF-8");
            byte[] sinBytes = Base64.decode(content, 2);
            Signature md5Alg = Signature.getInstance("MD5withRSA");
            md5Alg.initVerify(publicKey);
            md5Alg.update(srcBytes);
            // A signature that decodes but does not match lands on the failure branch below. A
            // malformed Base64 string or an unusable key throws instead, and the catch returns
            // false.
            boolean valid = md5Alg.verify(sinBytes);
            if (valid) {
                PushLogger.info("OnVerifyCallBackCommand", "vertify id is success");
                return true;
            }
            // A mismatch is both logged and shown as a toast with the signed text, then reported
            // to the caller as false.
            PushLogger.info("OnVerifyCallBackCommand", "vertify fail srcDigest is " + costom);
            PushLogger.showToast(context, "vertify fail srcDigest is " + costom);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            PushLogger.info("OnVerifyCallBackCommand", "vertify exception");
            return false;
        }
    }
}
