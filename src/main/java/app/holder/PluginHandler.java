/*
 * Acts as one multi-role object whose constructor picks a role and fills two untyped fields, state
 * and target, with that role's collaborators; every method casts those fields to the types its
 * role expects, so calling a method meant for a different role fails with a ClassCastException.
 * The roles include routing Flutter platform-view calls between two controllers, wrapping a
 * MediaCodec or a MediaPlayer, answering permission and printing method-channel calls, building
 * date-time formatters from a list of printer and parser pairs, and searching a byte window for
 * pack clock references. Only onMethodCall and release branch on kind; all other methods rely on
 * the instance having been built by the matching constructor. Formatter building keeps a cached
 * result in state that every append call clears, so getFormatter must run after the last append.
 * The queue role starts draining in its constructor, and getInstance keeps a single lazily built
 * instance whose context is refreshed on every call.
 */
package app.holder;

import app.bridge2.ActionModeWrapper;
import app.bridge2.MultiRoleHelper;
import app.parcel.DelayedTask;
import app.parcel.Logger2;
import app.parcel.PermissionUtils;
import app.parcel.TargetNames;

import audio.BufferingListener;
import audio.CompletionListener;
import audio.ErrorListener;
import audio.PlayerBackend;
import audio.PreparedListener;
import audio.SeekCompleteListener;
import audio.WrappedPlayer;
import audiocontext.PlaybackContext;
import audiosource.AudioSource;
import bytes.BytePeek;
import callbacks.CallbackRegistry;
import callbacks.CallbackRunnable;
import callbacks.CallbackStore;
import channel.ByteMessageHandler;
import channel.MethodCall;
import channel.MethodChannel;
import channel.MethodHandler;
import channel.MethodResponder;
import channel.MessageReceiver;
import messaging.MessageEncoder;
import kotlin.jvm.internal.Intrinsics;
import callbacks.CloseAction;
import codec.CodecAdapter;
import collections.KeyedMap;
import compat.CompatDelegate;
import compat.FadeOutListener;
import kotlin.coroutines.Continuation;
import corecompat.ActivityHelper;
import app.compat.NotificationBuilder;
import corecompat.NotificationManagerHelper;
import corecompat.NotifyTask;
import corecompat.SideChannelDispatcher;
import crypto.CryptoData;
import datasource.ContextualSource;
import datasource.Source;
import datasource.SourceFactory;
import defaults.BaseStreamFactory;
import defaults.DefaultState;
import usecase.DeferredAction;
import events.PendingEvent;
import extractor.InputSource;
import extractor.TimestampResult;
import extractor.TimestampSearcher;
import files.SharedFileProvider;
import flows.ValueCollector;
import flows.ValueFlow;
import flowops.MappedCollector;
import frames.FrameListenerBridge;
import futures.ResultCallback;
import platformviews.ViewCallHandler;
import android.app.Activity;
import httpsource.HttpSourceFactory;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import loading.LoadTask;
import locationnotify.IconSpec;
import locationnotify.NotificationOptions;
import transforms.ValueTransform;
import menu.MenuModel;
import menu.MenuWrapper;
import push.PushWorker;
import options.PluginOption;
import output.ExtractorSink;
import output.SeekPoints;
import extract.TrackWriter;
import pes.ScrReader;
import permissions.PermissionRequester;
import platformviews.CreationRequest;
import platformviews.ResizeRequest;
import platformviews.ResultRelay;
import platformviews.TouchEvent;
import platformviews.ViewRequestHandler;
import pmflags.ResolveFlags;
import printing.HtmlPageClient;
import printing.JobErrorHandler;
import printing.PrintJobTask;
import progressive.MediaPeriodHost;
import progressive.PeriodTask;
import render.FrameRenderListener;
import binary.ByteReply;
import tasks.DirectExecutor;
import rpc.MessengerRpc;
import rpc.ResponseMapper;
import sample.SampleSink;
import scheduling.ScheduledHandle;
import scheduling.Scheduler;
import stream.StreamFactory;
import stream.StreamOptions;
import stream.StreamRequest;
import stream.StreamSpec;
import support.ActionModeAdapter;
import support.ActionModeBase;
import channel.BinaryMessenger;
import processing.OutputSpec;
import surfaces.ProcessorNode;
import processing.SurfaceOutput;
import tasks.PendingTask;
import tasks.TaskContinuation;
import timing.ByteArrays;
import timing.TimeAdjuster;
import transport.TransportSpec;
import kotlin.Unit;
import util.Checks;
import media.PlatformInfo;
import threading.MainThreadPoster;
import viewcompat.InsetsHelper;
import viewcompat.ViewAnimator;
import viewcompat.ViewHelper;
import viewfactory.ViewFactory;
import work.RasterTask;

import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintAttributes;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTimeFieldType;

// One object serving several plugin and media roles; kind selects the role an instance plays.
public final class PluginHandler implements TaskContinuation, ByteMessageHandler, MethodHandler, PlayerBackend, TimestampSearcher, SourceFactory, ValueFlow, ResultCallback, CodecAdapter, ExtractorSink, StreamFactory, io.flutter.plugin.platform.i_2, ViewRequestHandler {
    /**
     * Lazily built shared instance; volatile so the double-checked read in getInstance sees a
     * fully constructed object.
     */
    public static volatile PluginHandler instance;
    /**
     * Role selector set by each constructor; onMethodCall treats 9 as the permission handler and
     * everything else as printing, and release treats 10 as a MediaPlayer and everything else as a
     * MediaCodec.
     */
    public int kind;
    /**
     * Role-specific collaborator: a Context, MediaPlayer, controller, search buffer or cached
     * formatter, depending on the constructor used.
     */
    public Object state;
    /**
     * Second role-specific collaborator, such as a MediaCodec, method channel, element list, task
     * queue or scheduled handle.
     */
    public Object target;

    /**
     * Sets only the role; the boolean is not read and both fields stay null, so they must be
     * filled before any method that casts them runs.
     */
    public PluginHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Double-checked locking: the first read avoids the lock once an instance exists, and the
     * second read inside the lock stops two threads both constructing; a new instance uses kind 0,
     * which starts the task queue and schedules an immediate drain.
     */
    public static PluginHandler getInstance(Context context) {
        PluginHandler pluginHandler = instance;
        if (pluginHandler == null) {
            synchronized (PluginHandler.class) {
                pluginHandler = instance;
                if (pluginHandler == null) {
                    pluginHandler = new PluginHandler(context, 0);
                    instance = pluginHandler;
                }
            }
        }
        // Runs on every call, outside the lock, so the most recent caller's context replaces the
        // one used at construction.
        pluginHandler.state = context;
        return pluginHandler;
    }

    /**
     * Appends count copies of U+FFFD, the Unicode replacement character; for count 3 the loop
     * appends three times and returns when count reaches 0, and a zero or negative count appends
     * nothing.
     */
    public static void appendReplacementChars(StringBuilder sb, int count) throws IOException {
        while (true) {
            // Computed before the check so the decrement and the exit test use the same starting
            // value.
            int remaining = count - 1;
            if (count <= 0) {
                return;
            }
            sb.append((char) 65533);
            count = remaining;
        }
    }

    /**
     * Compares prefix against text starting at offset, case-sensitively; it returns false at once
     * when fewer than prefix.length() characters remain, e.g. offset 4 in "abcde" with prefix "ef"
     * fails the length test, while offset 2 with "cd" matches.
     */
    public static boolean regionMatches(int offset, String text, String prefix) {
        int length = prefix.length();
        // Length guard keeps charAt from running past the end; an empty prefix passes and returns
        // true whenever offset is at most text.length().
        if (text.length() - offset >= length) {
            for (int index = 0; index < length; index++) {
                if (text.charAt(offset + index) != prefix.charAt(index)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same shape as regionMatches but treats characters as equal when they match after
     * upper-casing, or after upper- then lower-casing, so 'a' against 'A' passes at the first
     * uppercase test.
     */
    public static boolean regionMatchesIgnoreCase(int offset, String text, String prefix) {
        int length = prefix.length();
        if (text.length() - offset >= length) {
            for (int index = 0; index < length; index++) {
                char textChar = text.charAt(offset + index);
                char prefixChar = prefix.charAt(index);
                if (textChar != prefixChar) {
                    char textUpper = Character.toUpperCase(textChar);
                    char prefixUpper = Character.toUpperCase(prefixChar);
                    // Comparing the lower-case forms of the upper-cased characters catches letters
                    // whose upper-case forms differ but fold to the same lower-case form.
                    if (textUpper != prefixUpper
                            && Character.toLowerCase(textUpper) != Character.toLowerCase(prefixUpper)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean A(int viewId) {
        io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.state;
        if (controller.F(viewId) != null) {
            return false;
        }
        return ((io.flutter.plugin.platform.q_2) this.target).A(viewId);
    }

    /**
     * Ends an action mode: the wrapped callback hears onDestroyActionMode first, then the
     * delegate's popup, fade animation, action-mode reference, insets and back callback are
     * updated in that order.
     */
    public void finishActionMode(ActionModeBase mode) {
        ActionModeWrapper wrapper = (ActionModeWrapper) this.target;
        // Wraps the support-library mode so the platform ActionMode.Callback can be given a
        // framework-typed object.
        ActionModeAdapter wrapped = wrapper.wrap(mode);
        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(wrapped);
        CompatDelegate delegate = (CompatDelegate) this.state;
        // Removes the pending popup-show runnable so a popup does not appear after the mode is
        // gone.
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            // A fade still running is cancelled before a new one starts, so only one animator
            // drives the view's alpha at a time.
            ViewAnimator running = delegate.fadeAnimation;
            if (running != null) {
                running.cancel();
            }
            ViewAnimator fadeOut = ViewHelper.animate(delegate.actionModeView);
            fadeOut.alpha(0.0F);
            // Stored on the delegate so a later call can cancel this fade in turn.
            delegate.fadeAnimation = fadeOut;
            fadeOut.setListener(new FadeOutListener(this, 2));
        }
        // Cleared after the fade is set up; refreshBackCallback below then sees no active mode.
        delegate.actionMode = null;
        ViewGroup subDecor = delegate.subDecor;
        InsetsHelper.requestApplyInsets(subDecor);
        delegate.refreshBackCallback();
    }

    @Override
    public long createTextureLayer(CreationRequest request) {
        return ((io.flutter.plugin.platform.q_2) this.target).w_3.createTextureLayer(request);
    }

    /**
     * Reports the end of page rasterisation over the method channel as "onPageRasterEnd"; the
     * "error" key is put only when error is non-null, and no reply handler is passed.
     */
    public void sendPageRasterEnd(PrintJobTask printJob, String error) {
        HashMap map = new HashMap();
        map.put("job", printJob.index);
        if (error != null) {
            map.put("error", error);
        }
        ((MethodChannel) this.target).invokeMethod("onPageRasterEnd", map, null);
    }

    @Override
    public Object then(PendingTask task) {
        MessengerRpc rpc = (MessengerRpc) this.target;
        // getClass here only dereferences rpc, so a null target throws before the task is
        // examined.
        rpc.getClass();
        if (!task.isSuccessful()) {
            return task;
        }
        BaseBundle bundle = (Bundle) task.getResult();
        return bundle != null && bundle.containsKey("google.messenger")
                ? rpc.send((Bundle) this.state).continueWith(DirectExecutor.INSTANCE, ResponseMapper.INSTANCE)
                : task;
    }

    /**
     * Requests insets on the sub-decor, then gives the callback a Menu built for menuModel; each
     * MenuModel's MenuWrapper is created once and cached in the wrapper's menus map for later
     * calls.
     */
    public boolean prepareActionMode(ActionModeBase mode, MenuModel menuModel) {
        ViewGroup subDecor = ((CompatDelegate) this.state).subDecor;
        InsetsHelper.requestApplyInsets(subDecor);
        ActionModeWrapper wrapper = (ActionModeWrapper) this.target;
        ActionModeAdapter wrapped = wrapper.wrap(mode);
        KeyedMap menus = (KeyedMap) wrapper.menus;
        Menu menu = (Menu) menus.get(menuModel);
        if (menu == null) {
            menu = new MenuWrapper((Context) wrapper.context, menuModel);
            menus.put(menuModel, menu);
        }
        return ((ActionMode.Callback) wrapper.callback).onPrepareActionMode(wrapped, menu);
    }

    @Override
    public void resize(ResizeRequest request, ResultRelay onComplete) {
        if (((io.flutter.plugin.platform.p_2) this.state).F(request.viewId) != null) {
            return;
        }
        ((io.flutter.plugin.platform.q_2) this.target).w_3.resize(request, onComplete);
    }

    /**
     * Splits the resolved formatter into a printer and a parser; a d_2 counts as a printer only
     * when its a is non-null and as a parser only when its b is non-null, and the method throws if
     * neither side is usable.
     */
    public org.joda.time.format.b_2 createFormatter() {
        Object formatter = getFormatter();
        org.joda.time.format.w_2 parser = null;
        org.joda.time.format.y_2 printer;
        if (formatter instanceof org.joda.time.format.y_2
                && (!(formatter instanceof org.joda.time.format.d_2) || ((org.joda.time.format.d_2) formatter).a != null)) {
            printer = (org.joda.time.format.y_2) formatter;
        } else {
            printer = null;
        }
        if (formatter instanceof org.joda.time.format.w_2
                && (!(formatter instanceof org.joda.time.format.d_2) || ((org.joda.time.format.d_2) formatter).b != null)) {
            parser = (org.joda.time.format.w_2) formatter;
        }
        if (printer == null && parser == null) {
            throw new UnsupportedOperationException("Both printing and parsing not supported");
        }
        return new org.joda.time.format.b_2(printer, parser);
    }

    @Override
    public void onFailure(Throwable th) {
        int targets = ((OutputSpec) this.target).targets;
        if (targets == 2 && th instanceof CancellationException) {
            Logger2.debug("SurfaceProcessorNode");
            return;
        }
        Logger2.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targets), th);
    }

    /**
     * Returns a parser view of the resolved formatter under the same rule as createFormatter's
     * parser side, throwing when the formatter has no parsing side.
     */
    public org.joda.time.format.x_2 createParser() {
        Object formatter = getFormatter();
        if (formatter instanceof org.joda.time.format.w_2) {
            if (!(formatter instanceof org.joda.time.format.d_2) || ((org.joda.time.format.d_2) formatter).b != null) {
                return org.joda.time.format.x_2.a((org.joda.time.format.w_2) formatter);
            }
        }
        throw new UnsupportedOperationException("Parsing is not supported");
    }

    @Override
    public View F(int viewId) {
        io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.state;
        if (controller.F(viewId) != null) {
            return controller.F(viewId);
        }
        return ((io.flutter.plugin.platform.q_2) this.target).F(viewId);
    }

    /**
     * Rebuilds the notification from options and, when notify is true, posts it with the fixed id
     * 75415, so each call replaces the same notification rather than adding a new one; the
     * constructor calls this with notify false to configure the builder without posting.
     */
    public void updateNotification(NotificationOptions options, boolean notify) {
        IconSpec icon = options.icon;
        String iconName = icon.name;
        String iconType = icon.type;
        Context context = (Context) this.state;
        // Resolves the icon by name and resource type in this app's package; getIdentifier returns
        // 0 when no such resource exists, which triggers the fallback below.
        int identifier = context.getResources().getIdentifier(iconName, iconType, context.getPackageName());
        if (identifier == 0) {
            // Falls back to the launcher mipmap so the notification always has an icon id to set.
            identifier = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        }
        NotificationBuilder builder = (NotificationBuilder) this.target;
        String title = options.title;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.notification.icon = identifier;
        builder.contentText = NotificationBuilder.limitLength(options.text);
        // The app's own launch intent, when one exists, becomes the tap action; without one the
        // content intent is set to null and tapping does nothing.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent activity;
        if (launchIntent != null) {
            launchIntent.setPackage(null);
            launchIntent.setFlags(270532608);
            activity = PendingIntent.getActivity(context, 0, launchIntent, 201326592);
        } else {
            activity = null;
        }
        builder.contentIntent = activity;
        // Flag 2 on the builder follows options.ongoing, set fresh on each call so it can be
        // turned off again.
        builder.setFlag(2, options.ongoing);
        this.target = builder;
        Integer color = options.color;
        // Colour is changed only when supplied; a null colour keeps whatever the builder already
        // had.
        if (color != null) {
            builder.color = color;
            this.target = builder;
        }
        if (notify) {
            NotificationManagerHelper managerHelper = new NotificationManagerHelper(context);
            Notification notification = ((NotificationBuilder) this.target).build();
            BaseBundle extras = notification.extras;
            // When the built notification asks for side-channel delivery, a NotifyTask is handed
            // to the shared dispatcher and the local notification with the same id is cancelled
            // instead of posted.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                NotifyTask task = new NotifyTask(context.getPackageName(), 75415, notification);
                // The static dispatcher is created lazily under the shared lock, so concurrent
                // callers create at most one and it uses the application context.
                synchronized (NotificationManagerHelper.LOCK) {
                    if (NotificationManagerHelper.sideChannel == null) {
                        NotificationManagerHelper.sideChannel = new SideChannelDispatcher(context.getApplicationContext());
                    }
                    NotificationManagerHelper.sideChannel.handler.obtainMessage(0, task).sendToTarget();
                }
                managerHelper.manager.cancel(null, 75415);
                return;
            }
            managerHelper.manager.notify(null, 75415, notification);
        }
    }

    @Override
    public void setSource(AudioSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        reset();
        source.applyTo((MediaPlayer) this.state);
    }

    /**
     * Posts a CallbackRunnable carrying the event to the stored Handler; with no handler the event
     * is silently dropped.
     */
    public void postToHandler(PendingEvent event) {
        Handler handler = (Handler) this.target;
        if (handler != null) {
            handler.post(new CallbackRunnable(this, event, 29));
        }
    }

    @Override
    public void clearFocus(int viewId) {
        io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.state;
        if (controller.F(viewId) != null) {
            controller.q.clearFocus(viewId);
            return;
        }
        ((io.flutter.plugin.platform.q_2) this.target).w_3.clearFocus(viewId);
    }

    @Override
    public void createPlatformViewLayer(CreationRequest request) {
        io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) ((io.flutter.plugin.platform.p_2) this.state).q.b;
        HashMap factories = (HashMap) controller.a.b;
        String viewType = request.viewType;
        ViewFactory factory = (ViewFactory) factories.get(viewType);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
        }
        ByteBuffer params = request.params;
        // Creation params are decoded with the factory's own codec only when present; a null
        // buffer gives the factory null args.
        Object args = params != null ? factory.argsCodec.decodeMessage(params) : null;
        io.flutter.plugin.platform.f_2 platformView = factory.create(controller.c, args);
        View view = platformView.getView();
        if (view == null) {
            // A PlatformView must supply a View; null is rejected so a missing view never gets
            // stored.
            throw new IllegalStateException("PlatformView#getView() returned null, but an Android view reference was expected.");
        }
        view.setLayoutDirection(request.direction);
        // The new view is put under its id in the controller's i map, which later id lookups
        // through F read from.
        controller.i.put(request.viewId, platformView);
    }

    @Override
    public void setOnFrameRenderedListener(FrameRenderListener listener, Handler handler) {
        FrameListenerBridge bridge = new FrameListenerBridge(this, listener, 3);
        ((MediaCodec) this.target).setOnFrameRenderedListener(bridge, handler);
    }

    @Override
    public void detachOutputSurface() {
        ((MediaCodec) this.target).detachOutputSurface();
    }

    /**
     * Calls L on target first and then on the state controller, in that order.
     */
    @Override
    public void L() {
        ((io.flutter.plugin.platform.q_2) this.target).L();
        ((io.flutter.plugin.platform.p_2) this.state).L();
    }

    @Override
    public void onMessage(ByteBuffer byteBuffer, ByteReply reply) {
        PushWorker basicChannel = (PushWorker) this.state;
        try {
            ((MessageReceiver) this.target).receive(((MessageEncoder) basicChannel.context).decodeMessage(byteBuffer), new MultiRoleHelper(this, reply, 7, false));
        } catch (RuntimeException e7) {
            Log.e("BasicMessageChannel#" + (String) basicChannel.extra, "Failed to handle message", e7);
            reply.reply(null);
        }
    }

    @Override
    public Integer getDuration() {
        Integer duration = ((MediaPlayer) this.state).getDuration();
        return duration.intValue() == -1 ? null : duration;
    }

    @Override
    public boolean isLiveStream() {
        Integer duration = getDuration();
        return duration == null || duration.intValue() == 0;
    }

    @Override
    public void setRate(float rate) {
        MediaPlayer player = (MediaPlayer) this.state;
        player.setPlaybackParams(player.getPlaybackParams().setSpeed(rate));
    }

    @Override
    public LoadTask create(StreamSpec spec, StreamOptions options) {
        ((BaseStreamFactory) this.target).getClass();
        StreamRequest request = new StreamRequest(spec, options);
        List filters = (List) this.state;
        return new ListLoadTask(request, filters);
    }

    @Override
    public void updateContext(PlaybackContext options) {
        MediaPlayer player = (MediaPlayer) this.state;
        Intrinsics.checkNotNullParameter(player, "player");
        player.setAudioAttributes(options.buildAttributes());
        if (options.stayAwake) {
            Context context = ((WrappedPlayer) this.target).owner.context;
            // The owner's context is a late-initialised property; reaching here before it is set
            // throws the uninitialised-property exception.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            player.setWakeMode(applicationContext, 1);
        }
    }

    @Override
    public void seekTo(int position) {
        ((MediaPlayer) this.state).seekTo(position);
    }

    @Override
    public void dispose(int viewId) {
        io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.state;
        if (controller.F(viewId) != null) {
            controller.q.dispose(viewId);
            return;
        }
        ((io.flutter.plugin.platform.q_2) this.target).w_3.dispose(viewId);
    }

    // Scans pack headers (start code 0x1BA) for the clock reference closest to the target time.
    @Override
    public TimestampResult searchForTimestamp(InputSource input, long targetTimestamp) {
        // The search window is at most 20000 bytes from the current input position, fewer near the
        // end of input; e.g. position 990000 of a 1000000-byte input gives a 10000-byte window.
        long startPosition = input.position;
        int bytesToSearch = (int) Math.min(20000L, input.length - startPosition);
        com.xiaomi.push.service.Y_2 buffer = (com.xiaomi.push.service.Y_2) this.state;
        buffer.H(bytesToSearch);
        // The window is peeked into the buffer's array after H has been called with the window
        // size.
        input.peekFully(buffer.a, 0, bytesToSearch, false);
        // lastPackEnd and lastScrPosition are buffer offsets, and -9223372036854775807 serves as
        // the "no clock reference yet" marker for both lastScr and readScr's result.
        int lastPackEnd = -1;
        int lastScrPosition = -1;
        long lastScr = -9223372036854775807L;
        while (buffer.f() >= 4) {
            byte[] data = buffer.a;
            // Any 4-byte value other than 442 (0x1BA) leads to L(1) and a retry, so the scan moves
            // through non-pack bytes one step at a time.
            if (BytePeek.peekInt(buffer.b, data) != 442) {
                buffer.L(1);
                continue;
            }
            buffer.L(4);
            // The clock reference is read after the 4-byte start code; packs whose reference reads
            // as the marker are skipped without updating the last-seen values.
            long scr = ScrReader.readScr(buffer);
            if (scr != -9223372036854775807L) {
                long adjusted = ((TimeAdjuster) this.target).adjust(scr);
                // A reference past the target ends the search: with no earlier reference the
                // result has type -1 and carries the adjusted time, otherwise it has type 0 and
                // points at the previous reference's position.
                if (adjusted > targetTimestamp) {
                    if (lastScr == -9223372036854775807L) {
                        return new TimestampResult(-1, adjusted, startPosition);
                    }
                    return new TimestampResult(0, -9223372036854775807L, startPosition + lastScrPosition);
                }
                // A reference at or before the target but within 100000 of it is close enough;
                // e.g. target 5000000 and adjusted 4950000 gives 5050000 > 5000000, so the current
                // offset is returned with type 0, while 4800000 is only remembered.
                if (adjusted + 100000L > targetTimestamp) {
                    long position = startPosition + buffer.b;
                    return new TimestampResult(0, -9223372036854775807L, position);
                }
                // Remembers the latest reference below the target so a later overshoot can point
                // back to it.
                lastScrPosition = buffer.b;
                lastScr = adjusted;
            }
            // The rest of the pack is skipped in the labelled block; each check that finds too few
            // bytes left calls K with the saved value c instead of reading further.
            int limit = buffer.c;
            skipPack: {
                if (buffer.f() < 10) {
                    buffer.K(limit);
                } else {
                    // Nine bytes follow the start-code step before the stuffing byte is read.
                    buffer.L(9);
                    // Only the low three bits of that byte are kept, so the stuffing length is 0
                    // to 7; e.g. 0xFA gives 2.
                    int stuffingLength = buffer.A() & 7;
                    if (buffer.f() < stuffingLength) {
                        buffer.K(limit);
                    } else {
                        buffer.L(stuffingLength);
                        if (buffer.f() >= 4) {
                            byte[] headerData = buffer.a;
                            // An optional block with start code 443 (0x1BB) is stepped over using
                            // the 2-byte length read by F.
                            if (BytePeek.peekInt(buffer.b, headerData) == 443) {
                                buffer.L(4);
                                int headerLength = buffer.F();
                                if (buffer.f() < headerLength) {
                                    buffer.K(limit);
                                    break skipPack;
                                }
                                buffer.L(headerLength);
                            }
                            while (buffer.f() >= 4) {
                                byte[] packetData = buffer.a;
                                int startCode = BytePeek.peekInt(buffer.b, packetData);
                                // Packets are walked while their start code has the 00 00 01
                                // prefix (value >>> 8 == 1); another 442, a 441 or a non-prefixed
                                // value ends the pack.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.L(4);
                                if (buffer.f() < 2) {
                                    buffer.K(limit);
                                    break;
                                }
                                int packetLength = buffer.F();
                                // Each packet is skipped by its 2-byte length, clamped with
                                // Math.min to c so a length running past the window cannot move
                                // beyond it.
                                buffer.K(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        } else {
                            buffer.K(limit);
                        }
                    }
                }
            }
            // Records where the pack ended so a result built after the loop can point there.
            lastPackEnd = buffer.b;
        }
        // Window exhausted without a decision: if any reference was seen the result has type -2,
        // carrying the last reference and the end of the last pack; otherwise there is no result.
        if (lastScr != -9223372036854775807L) {
            return new TimestampResult(-2, lastScr, startPosition + lastPackEnd);
        }
        return TimestampResult.NO_RESULT;
    }

    @Override
    public void onTouch(TouchEvent event) {
        io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.state;
        if (controller.F(event.viewId) != null) {
            controller.q.onTouch(event);
            return;
        }
        ((io.flutter.plugin.platform.q_2) this.target).w_3.onTouch(event);
    }

    @Override
    public void createPlatformView(CreationRequest request) {
        ((io.flutter.plugin.platform.q_2) this.target).w_3.createPlatformView(request);
    }

    @Override
    public void setVolume(float left, float right) {
        ((MediaPlayer) this.state).setVolume(left, right);
    }

    @Override
    public Object collect(ValueCollector collector, Continuation continuation) {
        MappedCollector mappingCollector = new MappedCollector(collector, (ValueTransform) this.state, 3);
        Object outcome = ((ValueFlow) this.target).collect(mappingCollector, continuation);
        // The suspension marker must be returned as is so the coroutine suspends; any other
        // outcome means collection finished and Unit is returned.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void prepare() {
        ((MediaPlayer) this.state).prepareAsync();
    }

    @Override
    public Integer getCurrentPosition() {
        return ((MediaPlayer) this.state).getCurrentPosition();
    }

    @Override
    public void start() {
        setRate(((WrappedPlayer) this.target).rate);
    }

    @Override
    public boolean isSurfaceControlEnabled() {
        FlutterJNI flutterJNI = ((io.flutter.plugin.platform.p_2) this.state).e;
        if (flutterJNI == null) {
            return false;
        }
        return flutterJNI.IsSurfaceControlEnabled();
    }

    @Override
    public void pause() {
        ((MediaPlayer) this.state).pause();
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Looks at the head task without removing it and schedules a drain only when that task reports
     * it is due; an empty queue does nothing.
     */
    public void pollQueue(long delayMillis) {
        QueuedTask queuedTask = (QueuedTask) ((ConcurrentLinkedQueue) this.target).peek();
        if (queuedTask != null && queuedTask.isDue()) {
            scheduleQueueDrain(delayMillis);
        }
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int index;
        do {
            index = ((MediaCodec) this.target).dequeueOutputBuffer(bufferInfo, 0L);
        } while (index == -3);
        return index;
    }

    /**
     * Adds the formatter's a and b as one printer and parser pair; a null formatter is rejected.
     */
    public void appendFormatter(org.joda.time.format.b_2 formatter) {
        if (formatter != null) {
            appendPrinterParser(formatter.a, formatter.b);
            return;
        }
        throw new IllegalArgumentException("No formatter supplied");
    }

    @Override
    public void flush() {
        ((MediaCodec) this.target).flush();
    }

    @Override
    public void endTracks() {
        MediaPeriodHost host = (MediaPeriodHost) this.state;
        host.handler.post(new PeriodTask(host, 0));
    }

    /**
     * A one-element array is added directly as a parser; longer arrays are collected into a g_2,
     * where every entry but the last must be non-null and the last may be null; an empty array
     * fails with an index exception at parsers[index].
     */
    public void appendParsers(org.joda.time.format.x_2[] parsers) {
        int length = parsers.length;
        int index = 0;
        if (length == 1) {
            org.joda.time.format.x_2 parser = parsers[0];
            if (parser == null) {
                throw new IllegalArgumentException("No parser supplied");
            }
            appendPrinterParser(null, parser);
            return;
        }
        org.joda.time.format.w_2[] internalParsers = new org.joda.time.format.w_2[length];
        for (; index < length - 1; index++) {
            org.joda.time.format.x_2 parser = parsers[index];
            // Each x_2 is stored as is in the w_2 array; no wrapping happens on this path.
            org.joda.time.format.w_2 internalParser = parser;
            if (internalParser == null) {
                if (internalParser == null) {
                    internalParser = null;
                } else {
                    internalParser = new org.joda.time.format.s_2(parser);
                }
            }
            internalParsers[index] = internalParser;
            // A null before the last slot aborts the whole call, so nothing is appended for a
            // partly filled array.
            if (internalParser == null) {
                throw new IllegalArgumentException("Incomplete parser array");
            }
        }
        // index equals length - 1 after the loop, so this reads the final entry, which is allowed
        // to be null.
        org.joda.time.format.x_2 lastParser = parsers[index];
        org.joda.time.format.w_2 lastInternalParser = lastParser;
        if (lastInternalParser == null) {
            if (lastInternalParser == null) {
                lastInternalParser = null;
            } else {
                lastInternalParser = new org.joda.time.format.s_2(lastParser);
            }
        }
        internalParsers[index] = lastInternalParser;
        appendPrinterParser(null, new org.joda.time.format.g_2(internalParsers));
    }

    @Override
    public void setVideoScalingMode(int mode) {
        ((MediaCodec) this.target).setVideoScalingMode(mode);
    }

    /**
     * Clears the cached formatter and adds the element twice, so one element fills both the
     * printer and the parser slot of a pair; getFormatter's printer == parser test depends on
     * this.
     */
    public void appendElement(Object element) {
        this.state = null;
        ArrayList elements = (ArrayList) this.target;
        elements.add(element);
        elements.add(element);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return ((MediaCodec) this.target).getOutputFormat();
    }

    /**
     * Adds one pair to the element list, which always grows by two; either side may be null, and
     * the cached formatter is cleared so it is rebuilt on next use.
     */
    public void appendPrinterParser(org.joda.time.format.y_2 printer, org.joda.time.format.w_2 parser) {
        this.state = null;
        ArrayList elements = (ArrayList) this.target;
        elements.add(printer);
        elements.add(parser);
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return ((MediaCodec) this.target).getInputBuffer(index);
    }

    /**
     * Normalises the digit range before building: a maximum below the minimum is raised to it,
     * e.g. (3, 1) becomes (3, 3); a negative minimum or a non-positive maximum is rejected.
     */
    public void appendFraction(DateTimeFieldType fieldType, int minDigits, int maxDigits) {
        if (fieldType == null) {
            throw new IllegalArgumentException("Field type must not be null");
        }
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        // A minimum of 0 or 1 uses o_2 with only the maximum; larger minimums use i_2, which also
        // receives the minimum.
        if (minDigits <= 1) {
            appendElement(new org.joda.time.format.o_2(fieldType, maxDigits, false));
        } else {
            appendElement(new org.joda.time.format.i_2(fieldType, maxDigits, false, minDigits));
        }
    }

    @Override
    public void setOutputSurface(Surface surface) {
        ((MediaCodec) this.target).setOutputSurface(surface);
    }

    /**
     * Fixed width means the same count is passed as both sizes; zero or a negative count throws
     * with the count in the message.
     */
    public void appendFixedNumber(DateTimeFieldType fieldType, int numDigits) {
        if (numDigits > 0) {
            appendElement(new org.joda.time.format.e_2(fieldType, numDigits, false, numDigits));
            return;
        }
        throw new IllegalArgumentException(app.util.AppHelpers.concatLong(numDigits, "Illegal number of digits: "));
    }

    @Override
    public Source createSource() {
        Source baseSource = ((HttpSourceFactory) this.target).createSource();
        Context context = (Context) this.state;
        return new ContextualSource(context, baseSource);
    }

    /**
     * Same digit normalisation as appendFraction, but there is no null check on fieldType before
     * the f_2 is built.
     */
    public void appendNumber(DateTimeFieldType fieldType, int minDigits, int maxDigits) {
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        appendElement(new org.joda.time.format.f_2(fieldType, minDigits, maxDigits));
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return ((MediaCodec) this.target).getOutputBuffer(index);
    }

    public void appendLiteral(char literal) {
        appendElement(new org.joda.time.format.c_2(literal));
    }

    @Override
    public LoadTask createDefault() {
        return new ListLoadTask(((BaseStreamFactory) this.target).createDefault(), (List) this.state);
    }

    /**
     * An empty string appends nothing, a single character becomes a c_2 char literal like
     * appendLiteral, and longer strings become a j_2; a null string throws NullPointerException at
     * length().
     */
    public void appendLiteralString(String str) {
        int length = str.length();
        if (length != 0) {
            if (length != 1) {
                appendElement(new org.joda.time.format.j_2(str));
                return;
            } else {
                appendElement(new org.joda.time.format.c_2(str.charAt(0)));
                return;
            }
        }
    }

    @Override
    public void releaseOutputBuffer(int index, long renderTimeNs) {
        ((MediaCodec) this.target).releaseOutputBuffer(index, renderTimeNs);
    }

    /**
     * Wraps one non-null parser in a g_2 whose array holds the parser and a trailing null.
     */
    public void appendParser(org.joda.time.format.x_2 parser) {
        if (parser != null) {
            org.joda.time.format.w_2[] internalParsers = {parser, null};
            appendPrinterParser(null, new org.joda.time.format.g_2(internalParsers));
        } else {
            throw new IllegalArgumentException("No parser supplied");
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResponder result) {
        switch (this.kind) {
            case 9: {
                String method = call.method;
                // Status codes sent back to the caller: 0 denied, 1 granted, 2 restricted.
                Integer restricted = 2;
                Integer granted = 1;
                Integer denied = 0;
                Context context = (Context) this.state;
                PermissionRequester requester = (PermissionRequester) this.target;
                Object arguments = call.arguments;
                MethodResponder reply = (MethodResponder) result;
                switch (method) {
                    case "checkServiceStatus": {
                        // The argument is parsed from its string form, so a non-numeric value
                        // throws NumberFormatException instead of producing an error reply.
                        int service = Integer.parseInt(arguments.toString());
                        if (context == null) {
                            reply.error("PermissionHandler.ServiceManager", "Android context cannot be null.", null);
                            break;
                        }
                        // Services 3, 4 and 5 fall through to the location check below; 21 reports
                        // the Bluetooth adapter state, 8 runs the phone checks, 16 is always
                        // granted and any other value is restricted.
                        if (service != 3 && service != 4 && service != 5) {
                            if (service == 21) {
                                Integer bluetoothEnabled = ((BluetoothManager) context.getSystemService("bluetooth"))
                                        .getAdapter().isEnabled() ? 1 : 0;
                                reply.success(bluetoothEnabled);
                            } else if (service == 8) {
                                PackageManager packageManager = context.getPackageManager();
                                // Phone service: no telephony feature, no TelephonyManager or a
                                // phone type of 0 gives restricted; e.g. a tablet without
                                // telephony answers 2 without any further checks.
                                if (!packageManager.hasSystemFeature("android.hardware.telephony")) {
                                    reply.success(restricted);
                                } else {
                                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                                    if (telephonyManager != null && telephonyManager.getPhoneType() != 0) {
                                        Intent callIntent = new Intent("android.intent.action.CALL");
                                        callIntent.setData(Uri.parse("tel:123123"));
                                        // API 33 and later use the flags-object overload of
                                        // queryIntentActivities; older versions use the int
                                        // overload with 0.
                                        List handlers = Build.VERSION.SDK_INT >= 33
                                                ? packageManager.queryIntentActivities(callIntent, ResolveFlags.matchDefault())
                                                : packageManager.queryIntentActivities(callIntent, 0);
                                        // No activity can handle a call intent gives restricted; a
                                        // SIM state other than 5 gives denied and only state 5
                                        // gives granted.
                                        if (handlers.isEmpty()) {
                                            reply.success(restricted);
                                        } else if (telephonyManager.getSimState() != 5) {
                                            reply.success(denied);
                                        } else {
                                            reply.success(granted);
                                        }
                                    } else {
                                        reply.success(restricted);
                                    }
                                }
                            } else if (service == 16) {
                                reply.success(granted);
                            } else {
                                reply.success(restricted);
                            }
                            break;
                        }
                        int locationEnabled;
                        // API 28 and later ask LocationManager directly, and a missing manager
                        // counts as disabled.
                        if (Build.VERSION.SDK_INT >= 28) {
                            LocationManager locationManager = context.getSystemService(LocationManager.class);
                            if (locationManager != null) {
                                locationEnabled = locationManager.isLocationEnabled() ? 1 : 0;
                            } else {
                                locationEnabled = 0;
                            }
                        } else {
                            // Older versions read the secure location_mode setting, where any
                            // non-zero value counts as enabled and a missing setting counts as
                            // disabled.
                            try {
                                if (Settings.Secure.getInt(context.getContentResolver(), "location_mode") != 0) {
                                    locationEnabled = 1;
                                } else {
                                    locationEnabled = 0;
                                }
                            } catch (Settings.SettingNotFoundException e7) {
                                e7.printStackTrace();
                                locationEnabled = 0;
                            }
                        }
                        Integer locationStatus = locationEnabled;
                        reply.success(locationStatus);
                        break;
                    }
                    case "shouldShowRequestPermissionRationale": {
                        // Needs a live activity; with none the caller gets an error rather than
                        // false.
                        int permission = Integer.parseInt(arguments.toString());
                        Activity activity = requester.activity;
                        if (activity == null) {
                            reply.error("PermissionHandler.PermissionManager", "Unable to detect current Android Activity.", null);
                            break;
                        }
                        ArrayList permissionGroup = PermissionUtils.getManifestNames(activity, permission);
                        // A permission with no manifest names, or an empty list, answers false;
                        // otherwise only the first manifest name decides the rationale answer.
                        if (permissionGroup == null) {
                            reply.success(Boolean.FALSE);
                        } else if (permissionGroup.isEmpty()) {
                            reply.success(Boolean.FALSE);
                        } else {
                            Boolean showRationale = ActivityHelper.shouldShowRationale(requester.activity, (String) permissionGroup.get(0));
                            reply.success(showRationale);
                        }
                        break;
                    }
                    case "checkPermissionStatus": {
                        Integer status = requester.checkStatus(Integer.parseInt(arguments.toString()));
                        reply.success(status);
                        break;
                    }
                    case "openAppSettings":
                        // Any exception while building or starting the settings intent is reported
                        // as false rather than as an error.
                        if (context == null) {
                            reply.error("PermissionHandler.AppSettingsManager", "Android context cannot be null.", null);
                            break;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            intent.addFlags(268435456);
                            intent.addFlags(1073741824);
                            intent.addFlags(8388608);
                            context.startActivity(intent);
                            reply.success(Boolean.TRUE);
                        } catch (Exception e) {
                            reply.success(Boolean.FALSE);
                        }
                        break;
                    // Accepts one request at a time: a non-zero pendingCount rejects new calls,
                    // and a missing activity is an error; otherwise results and the count are
                    // reset and each permission is sorted into granted, special settings screen,
                    // runtime request or denied.
                    case "requestPermissions": {
                        List permissions = (List) arguments;
                        ResultRelay relay = new ResultRelay(reply, 5);
                        if (requester.pendingCount > 0) {
                            reply.error("PermissionHandler.PermissionManager",
                                    "A request for permissions is already running, please wait for it to finish before doing another request (note that you can request multiple permissions at the same time).",
                                    null);
                            break;
                        }
                        if (requester.activity == null) {
                            reply.error("PermissionHandler.PermissionManager", "Unable to detect current Android Activity.", null);
                            break;
                        }
                        requester.resultCallback = relay;
                        requester.results = new HashMap<>();
                        requester.pendingCount = 0;
                        ArrayList toRequest = new ArrayList<>();
                        for (Integer permission : (List<Integer>) permissions) {
                            // Already-granted permissions are recorded as 1 unless the map already
                            // has an entry for them, and need no request.
                            if (requester.checkStatus(permission.intValue()) == 1) {
                                if (!requester.results.containsKey(permission)) {
                                    requester.results.put(permission, granted);
                                }
                                continue;
                            }
                            ArrayList manifestNames = PermissionUtils.getManifestNames(requester.activity, permission);
                            if (manifestNames != null && !manifestNames.isEmpty()) {
                                int sdk = Build.VERSION.SDK_INT;
                                // Special permissions open their own settings screens, each with
                                // its own request code from 209 to 214; some only do so from a
                                // given SDK level, and below it they fall into the later branches.
                                if (permission.intValue() == 16) {
                                    requester.launchSettings(209, "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                                } else if (sdk >= 30 && permission.intValue() == 22) {
                                    requester.launchSettings(210, "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                                } else if (permission.intValue() == 23) {
                                    requester.launchSettings(211, "android.settings.action.MANAGE_OVERLAY_PERMISSION");
                                } else if (sdk >= 26 && permission.intValue() == 24) {
                                    requester.launchSettings(212, "android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                                } else if (permission.intValue() == 27) {
                                    requester.launchSettings(213, "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                                } else if (sdk >= 31 && permission.intValue() == 34) {
                                    requester.launchSettings(214, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                                } else if (permission.intValue() != 37 && permission.intValue() != 0) {
                                    toRequest.addAll(manifestNames);
                                    int pending = requester.pendingCount;
                                    requester.pendingCount = manifestNames.size() + pending;
                                } else if (requester.hasCalendarPermissions()) {
                                    toRequest.add("android.permission.WRITE_CALENDAR");
                                    toRequest.add("android.permission.READ_CALENDAR");
                                    requester.pendingCount += 2;
                                } else {
                                    requester.results.put(permission, denied);
                                }
                                continue;
                            }
                            // No manifest names means denied, except permission 22 below API 30,
                            // which is recorded as restricted.
                            if (!requester.results.containsKey(permission)) {
                                requester.results.put(permission, denied);
                                if (permission.intValue() == 22 && Build.VERSION.SDK_INT < 30) {
                                    requester.results.put(permission, restricted);
                                    continue;
                                }
                                requester.results.put(permission, denied);
                            }
                        }
                        // All collected names go out in one system request with request code 24.
                        if (toRequest.size() > 0) {
                            String[] names = (String[]) toRequest.toArray(new String[0]);
                            ActivityHelper.requestPermissions(requester.activity, names, 24);
                        }
                        ResultRelay callback = requester.resultCallback;
                        // With nothing pending the results map is sent at once; e.g. requesting
                        // only already-granted permissions replies immediately with each mapped to
                        // 1, while any queued runtime name leaves the reply to resultCallback.
                        if (callback != null && requester.pendingCount == 0) {
                            HashMap results = requester.results;
                            callback.result.success(results);
                        }
                        break;
                    }
                    default:
                        reply.notImplemented();
                        break;
                }
                return;
            }
            default: {
                String method = call.method;
                Context context = (Context) this.state;
                MethodResponder reply = (MethodResponder) result;
                switch (method) {
                    // Converts the page size from points to mils with ×1000/72, e.g. 612 × 792
                    // points becomes 8500 × 11000 mils; a height at least equal to the width
                    // counts as portrait, so a square page is portrait.
                    case "printPdf": {
                        String name = (String) call.argument("name");
                        Double width = (Double) call.argument("width");
                        Double height = (Double) call.argument("height");
                        PrintJobTask job = new PrintJobTask(context, this, (Integer) call.argument("job"));
                        job.documentName = name;
                        PrintAttributes.Builder builder = new PrintAttributes.Builder();
                        int widthMils = Double.valueOf(width.doubleValue() * 1000.0 / 72.0).intValue();
                        int heightMils = Double.valueOf(height.doubleValue() * 1000.0 / 72.0).intValue();
                        boolean portrait = heightMils >= widthMils;
                        ArrayList<PrintAttributes.MediaSize> sizes = new ArrayList<>();
                        sizes.add(PrintAttributes.MediaSize.ISO_A0);
                        sizes.add(PrintAttributes.MediaSize.ISO_A1);
                        sizes.add(PrintAttributes.MediaSize.ISO_A2);
                        sizes.add(PrintAttributes.MediaSize.ISO_A3);
                        sizes.add(PrintAttributes.MediaSize.ISO_A4);
                        sizes.add(PrintAttributes.MediaSize.ISO_A5);
                        sizes.add(PrintAttributes.MediaSize.ISO_A6);
                        sizes.add(PrintAttributes.MediaSize.ISO_A7);
                        sizes.add(PrintAttributes.MediaSize.ISO_A8);
                        sizes.add(PrintAttributes.MediaSize.ISO_A9);
                        sizes.add(PrintAttributes.MediaSize.ISO_A10);
                        sizes.add(PrintAttributes.MediaSize.ISO_B0);
                        sizes.add(PrintAttributes.MediaSize.ISO_B1);
                        sizes.add(PrintAttributes.MediaSize.ISO_B2);
                        sizes.add(PrintAttributes.MediaSize.ISO_B3);
                        sizes.add(PrintAttributes.MediaSize.ISO_B4);
                        sizes.add(PrintAttributes.MediaSize.ISO_B5);
                        sizes.add(PrintAttributes.MediaSize.ISO_B6);
                        sizes.add(PrintAttributes.MediaSize.ISO_B7);
                        sizes.add(PrintAttributes.MediaSize.ISO_B8);
                        sizes.add(PrintAttributes.MediaSize.ISO_B9);
                        sizes.add(PrintAttributes.MediaSize.ISO_B10);
                        sizes.add(PrintAttributes.MediaSize.ISO_C0);
                        sizes.add(PrintAttributes.MediaSize.ISO_C1);
                        sizes.add(PrintAttributes.MediaSize.ISO_C2);
                        sizes.add(PrintAttributes.MediaSize.ISO_C3);
                        sizes.add(PrintAttributes.MediaSize.ISO_C4);
                        sizes.add(PrintAttributes.MediaSize.ISO_C5);
                        sizes.add(PrintAttributes.MediaSize.ISO_C6);
                        sizes.add(PrintAttributes.MediaSize.ISO_C7);
                        sizes.add(PrintAttributes.MediaSize.ISO_C8);
                        sizes.add(PrintAttributes.MediaSize.ISO_C9);
                        sizes.add(PrintAttributes.MediaSize.ISO_C10);
                        sizes.add(PrintAttributes.MediaSize.NA_LETTER);
                        sizes.add(PrintAttributes.MediaSize.NA_GOVT_LETTER);
                        sizes.add(PrintAttributes.MediaSize.NA_LEGAL);
                        sizes.add(PrintAttributes.MediaSize.NA_JUNIOR_LEGAL);
                        sizes.add(PrintAttributes.MediaSize.NA_LEDGER);
                        sizes.add(PrintAttributes.MediaSize.NA_TABLOID);
                        sizes.add(PrintAttributes.MediaSize.NA_INDEX_3X5);
                        sizes.add(PrintAttributes.MediaSize.NA_INDEX_4X6);
                        sizes.add(PrintAttributes.MediaSize.NA_INDEX_5X8);
                        sizes.add(PrintAttributes.MediaSize.NA_MONARCH);
                        sizes.add(PrintAttributes.MediaSize.NA_QUARTO);
                        sizes.add(PrintAttributes.MediaSize.NA_FOOLSCAP);
                        sizes.add(PrintAttributes.MediaSize.ROC_8K);
                        sizes.add(PrintAttributes.MediaSize.ROC_16K);
                        sizes.add(PrintAttributes.MediaSize.PRC_1);
                        sizes.add(PrintAttributes.MediaSize.PRC_2);
                        sizes.add(PrintAttributes.MediaSize.PRC_3);
                        sizes.add(PrintAttributes.MediaSize.PRC_4);
                        sizes.add(PrintAttributes.MediaSize.PRC_5);
                        sizes.add(PrintAttributes.MediaSize.PRC_6);
                        sizes.add(PrintAttributes.MediaSize.PRC_7);
                        sizes.add(PrintAttributes.MediaSize.PRC_8);
                        sizes.add(PrintAttributes.MediaSize.PRC_9);
                        sizes.add(PrintAttributes.MediaSize.PRC_10);
                        sizes.add(PrintAttributes.MediaSize.PRC_16K);
                        sizes.add(PrintAttributes.MediaSize.OM_PA_KAI);
                        sizes.add(PrintAttributes.MediaSize.OM_DAI_PA_KAI);
                        sizes.add(PrintAttributes.MediaSize.OM_JUURO_KU_KAI);
                        sizes.add(PrintAttributes.MediaSize.JIS_B10);
                        sizes.add(PrintAttributes.MediaSize.JIS_B9);
                        sizes.add(PrintAttributes.MediaSize.JIS_B8);
                        sizes.add(PrintAttributes.MediaSize.JIS_B7);
                        sizes.add(PrintAttributes.MediaSize.JIS_B6);
                        sizes.add(PrintAttributes.MediaSize.JIS_B5);
                        sizes.add(PrintAttributes.MediaSize.JIS_B4);
                        sizes.add(PrintAttributes.MediaSize.JIS_B3);
                        sizes.add(PrintAttributes.MediaSize.JIS_B2);
                        sizes.add(PrintAttributes.MediaSize.JIS_B1);
                        sizes.add(PrintAttributes.MediaSize.JIS_B0);
                        sizes.add(PrintAttributes.MediaSize.JIS_EXEC);
                        sizes.add(PrintAttributes.MediaSize.JPN_CHOU4);
                        sizes.add(PrintAttributes.MediaSize.JPN_CHOU3);
                        sizes.add(PrintAttributes.MediaSize.JPN_CHOU2);
                        sizes.add(PrintAttributes.MediaSize.JPN_HAGAKI);
                        sizes.add(PrintAttributes.MediaSize.JPN_OUFUKU);
                        sizes.add(PrintAttributes.MediaSize.JPN_KAHU);
                        sizes.add(PrintAttributes.MediaSize.JPN_KAKU2);
                        sizes.add(PrintAttributes.MediaSize.JPN_YOU4);
                        // Pick the first known paper size within 20 mils of the requested page.
                        PrintAttributes.MediaSize match = null;
                        for (PrintAttributes.MediaSize candidate : sizes) {
                            PrintAttributes.MediaSize oriented;
                            if (portrait) {
                                oriented = candidate.asPortrait();
                            } else {
                                oriented = candidate.asLandscape();
                            }
                            // A candidate matches when both sides, in the page's orientation, are
                            // within 20 mils; the 8500 × 11000 page matches NA_LETTER exactly, and
                            // because the first match wins, list order decides between close
                            // sizes.
                            if (widthMils + 20 >= oriented.getWidthMils() && widthMils - 20 <= oriented.getWidthMils()
                                    && heightMils + 20 >= oriented.getHeightMils()
                                    && heightMils - 20 <= oriented.getHeightMils()) {
                                match = oriented;
                                break;
                            }
                        }
                        // With no match the size falls back to the unknown portrait or landscape
                        // size chosen by the same orientation test.
                        builder.setMediaSize(match == null
                                ? portrait ? PrintAttributes.MediaSize.UNKNOWN_PORTRAIT
                                : PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE : match);
                        PrintAttributes attributes = builder.build();
                        // The job itself is the print adapter handed to the shared print manager,
                        // and its returned print job is kept on the task; the reply of 1 only
                        // means the job was submitted.
                        job.printJob = PrintJobTask.printManager.print(name, job, attributes);
                        reply.success(1);
                        break;
                    }
                    case "convertHtml": {
                        Double width = (Double) call.argument("width");
                        Double height = (Double) call.argument("height");
                        Double marginLeft = (Double) call.argument("marginLeft");
                        Double marginTop = (Double) call.argument("marginTop");
                        Double marginRight = (Double) call.argument("marginRight");
                        Double marginBottom = (Double) call.argument("marginBottom");
                        PrintJobTask job = new PrintJobTask(context, this, (Integer) call.argument("job"));
                        // Margins and page size use the same points-to-mils conversion as
                        // printPdf, with each value truncated by intValue.
                        PrintAttributes.Margins margins = new PrintAttributes.Margins(
                                Double.valueOf(marginLeft.doubleValue() * 1000.0 / 72.0).intValue(),
                                Double.valueOf(marginTop.doubleValue() * 1000.0 / 72.0).intValue(),
                                Double.valueOf(marginRight.doubleValue() * 1000.0 / 72.0).intValue(),
                                Double.valueOf(marginBottom.doubleValue() * 1000.0 / 72.0).intValue());
                        PrintAttributes.MediaSize mediaSize = new PrintAttributes.MediaSize("flutter_printing",
                                "Provided size", Double.valueOf(width.doubleValue() * 1000.0 / 72.0).intValue(),
                                Double.valueOf(height.doubleValue() * 1000.0 / 72.0).intValue());
                        String html = (String) call.argument("html");
                        String baseUrl = (String) call.argument("baseUrl");
                        Context jobContext = job.context;
                        Configuration configuration = jobContext.getResources().getConfiguration();
                        // Font scale is forced to 1.0 in a configuration context so the system
                        // font-size setting does not change the HTML layout.
                        configuration.fontScale = 1.0F;
                        Context scaledContext = jobContext.createConfigurationContext(configuration);
                        WebView webView = new WebView(scaledContext);
                        webView.loadDataWithBaseURL(baseUrl, html, "text/HTML", "UTF-8", null);
                        // The client receives the job, page size, margins and the WebView itself;
                        // the reply of 1 is sent before the page has loaded.
                        webView.setWebViewClient(new HtmlPageClient(job, mediaSize, margins, webView));
                        reply.success(1);
                        break;
                    }
                    case "sharePdf": {
                        byte[] document = (byte[]) call.argument("doc");
                        String name = (String) call.argument("name");
                        String subject = (String) call.argument("subject");
                        String body = (String) call.argument("body");
                        ArrayList emails = (ArrayList) call.argument("emails");
                        try {
                            // The PDF goes into a share folder under the cache directory, which is
                            // created on first use; failure to create it ends in the IOException
                            // handler.
                            File shareDir = new File(context.getCacheDir(), "share");
                            if (!shareDir.exists() && !shareDir.mkdirs()) {
                                throw new IOException("Unable to create cache directory");
                            }
                            File file = new File(shareDir, name);
                            String sharePath = shareDir.getCanonicalPath() + File.separator;
                            // The canonical-path check keeps the file inside the share folder, so
                            // a name such as "../x.pdf" is rejected before anything is written.
                            if (!file.getCanonicalPath().startsWith(sharePath)) {
                                throw new IOException("Invalid document name: " + name);
                            }
                            FileOutputStream stream = new FileOutputStream(file);
                            // The stream is closed in finally so a failed write does not leave the
                            // file handle open.
                            try {
                                stream.write(document);
                            } finally {
                                stream.close();
                            }
                            // The content URI uses the authority built from the app's package name
                            // plus ".flutter.printing", which must match a provider declared for
                            // that authority.
                            Uri uri = SharedFileProvider.getUriForFile(context,
                                    context.getApplicationContext().getPackageName() + ".flutter.printing", file);
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.setType("application/pdf");
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            intent.addFlags(1);
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                            intent.putExtra("android.intent.extra.TEXT", body);
                            intent.putExtra("android.intent.extra.EMAIL",
                                    emails != null ? (String[]) emails.toArray(new String[0]) : null);
                            Intent chooser = Intent.createChooser(intent, null);
                            // Every activity that can answer the chooser is granted access to the
                            // URI before the chooser starts.
                            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(chooser, 65536)) {
                                context.grantUriPermission(info.activityInfo.packageName, uri, 3);
                            }
                            context.startActivity(chooser);
                            // The file is only deleted when the process exits, since receiving
                            // apps read it after this method returns.
                            file.deleteOnExit();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Reached even after an IOException, so the caller gets 1 whether or not
                        // sharing worked.
                        reply.success(1);
                        break;
                    }
                    case "rasterPdf": {
                        byte[] document = (byte[]) call.argument("doc");
                        ArrayList pages = (ArrayList) call.argument("pages");
                        Double scale = (Double) call.argument("scale");
                        PrintJobTask job = new PrintJobTask(context, this, (Integer) call.argument("job"));
                        // Rasterising runs on its own thread; uncaught exceptions there go to the
                        // JobErrorHandler for this job, and the reply is sent before any page is
                        // done.
                        Thread thread = new Thread(new RasterTask(5, job, document, pages, scale));
                        thread.setUncaughtExceptionHandler(new JobErrorHandler(job));
                        thread.start();
                        reply.success(1);
                        break;
                    }
                    case "printingInfo": {
                        // directPrint is reported false, while dynamicLayout, canPrint, canShare
                        // and canRaster are all reported true.
                        HashMap map = new HashMap();
                        map.put("directPrint", Boolean.FALSE);
                        Boolean supported = Boolean.TRUE;
                        map.put("dynamicLayout", supported);
                        map.put("canPrint", supported);
                        map.put("canShare", supported);
                        map.put("canRaster", supported);
                        reply.success(map);
                        break;
                    }
                    case "cancelJob": {
                        // Cancels by building a fresh task for the given job index and calling
                        // cancel with null.
                        new PrintJobTask(context, this, (Integer) call.argument("job")).cancel(null);
                        reply.success(1);
                        break;
                    }
                    default:
                        reply.notImplemented();
                        break;
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        SurfaceOutput output = (SurfaceOutput) value;
        ProcessorNode node = (ProcessorNode) ((com.xiaomi.push.service.J_2) this.state).b;
        if (node.released.get()) {
            output.close();
        } else {
            DeferredAction task = new DeferredAction(node, output, 22);
            node.execute(task, new CloseAction(output, 15));
        }
    }

    @Override
    public int dequeueInputBufferIndex() {
        return ((MediaCodec) this.target).dequeueInputBuffer(0L);
    }

    /**
     * Signed twin of appendFraction with the same digit rules and choice between o_2 and i_2, but
     * with no null check on fieldType.
     */
    public void appendSignedFraction(DateTimeFieldType fieldType, int minDigits, int maxDigits) {
        if (maxDigits < minDigits) {
            maxDigits = minDigits;
        }
        if (minDigits < 0 || maxDigits <= 0) {
            throw new IllegalArgumentException();
        }
        if (minDigits <= 1) {
            appendElement(new org.joda.time.format.o_2(fieldType, maxDigits, true));
        } else {
            appendElement(new org.joda.time.format.i_2(fieldType, maxDigits, true, minDigits));
        }
    }

    @Override
    public TrackWriter track(int id, int type) {
        return (SampleSink) this.target;
    }

    public void appendText(DateTimeFieldType fieldType) {
        appendElement(new org.joda.time.format.k(fieldType, false));
    }

    /**
     * After a seek the search buffer is given the shared zero-length array through I.
     */
    @Override
    public void onSeekFinished() {
        byte[] empty = ByteArrays.EMPTY;
        com.xiaomi.push.service.Y_2 buffer = (com.xiaomi.push.service.Y_2) this.state;
        buffer.I(empty.length, empty);
    }

    @Override
    public void release() {
        switch (this.kind) {
            case 10: {
                MediaPlayer player = (MediaPlayer) this.state;
                player.reset();
                player.release();
                return;
            }
            default: {
                shared.PlaybackContext holder = (shared.PlaybackContext) this.state;
                MediaCodec codec = (MediaCodec) this.target;
                int sdk;
                try {
                    sdk = PlatformInfo.sdkInt;
                    // The codec is stopped before release only on API 30 to 32; other versions
                    // release it directly.
                    if (sdk >= 30 && sdk < 33) {
                        codec.stop();
                    }
                } catch (Throwable th) {
                    if (PlatformInfo.sdkInt >= 35 && holder != null) {
                        holder.removeCodec(codec);
                    }
                    codec.release();
                    throw th;
                }
                // Undoes the registration made by the MediaCodec constructor, on the same API 35
                // and holder condition.
                if (sdk >= 35 && holder != null) {
                    holder.removeCodec(codec);
                }
                codec.release();
                return;
            }
        }
    }

    @Override
    public void reset() {
        ((MediaPlayer) this.state).reset();
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        MediaCodec.CryptoInfo cryptoInfo = cryptoData.frameworkInfo;
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
    }

    /**
     * Only a non-empty queue is scheduled; a QueueDrainTask wrapped in a DelayedTask is posted to
     * the main-thread handler after delayMillis.
     */
    public void scheduleQueueDrain(long delayMillis) {
        if (!((ConcurrentLinkedQueue) this.target).isEmpty()) {
            QueueDrainTask drainTask = new QueueDrainTask(this);
            MainThreadPoster poster = MainThread.POSTER;
            poster.handler.postDelayed(new DelayedTask(poster, drainTask, 9, false), delayMillis);
        }
    }

    @Override
    public void stop() {
        ((MediaPlayer) this.state).stop();
    }

    @Override
    public void setLooping(boolean looping) {
        ((MediaPlayer) this.state).setLooping(looping);
    }

    /**
     * Sets the shared cancelled flag before cancelling the future with interruption, then clears
     * target so a second call does nothing.
     */
    public void cancelScheduledTask() {
        ScheduledHandle handle = (ScheduledHandle) this.target;
        if (handle != null) {
            ((AtomicBoolean) handle.cancelled).set(true);
            ((ScheduledFuture) handle.future).cancel(true);
        }
        this.target = null;
    }

    @Override
    public void dropOutputBuffer(int index) {
        ((MediaCodec) this.target).releaseOutputBuffer(index, false);
    }

    public void clearFields() {
        this.target = null;
        this.state = null;
    }

    @Override
    public void setSynchronizeToNative(boolean value) {
        ((io.flutter.plugin.platform.q_2) ((io.flutter.plugin.platform.q_2) this.target).w_3.b).r = value;
    }

    @Override
    public void w(io.flutter.view.m_2 bridge) {
        ((io.flutter.plugin.platform.q_2) this.target).i.a = bridge;
        ((io.flutter.plugin.platform.p_2) this.state).h.a = bridge;
    }

    @Override
    public void offset(int viewId, double top, double left) {
        if (((io.flutter.plugin.platform.p_2) this.state).F(viewId) != null) {
            return;
        }
        ((io.flutter.plugin.platform.q_2) this.target).w_3.offset(viewId, top, left);
    }

    /**
     * Returns the cached formatter, building it from the element list on first use after any
     * append; e.g. a list holding only [c, c] from appendLiteral yields that c_2 itself, and
     * [null, q] yields q.
     */
    public Object getFormatter() {
        Object formatter = this.state;
        if (formatter == null) {
            ArrayList elements = (ArrayList) this.target;
            // Only a single pair can stand alone: its printer when the parser is the same object
            // or null, or its parser when the printer is null; other single pairs and longer lists
            // fall through to a d_2 over all elements.
            if (elements.size() == 2) {
                Object printer = elements.get(0);
                Object parser = elements.get(1);
                if (printer != null) {
                    if (printer == parser || parser == null) {
                        formatter = printer;
                    }
                } else {
                    formatter = parser;
                }
            }
            if (formatter == null) {
                formatter = new org.joda.time.format.d_2(elements);
            }
            // Cached until the next append clears it.
            this.state = formatter;
        }
        return formatter;
    }

    @Override
    public void setDirection(int viewId, int direction) {
        io.flutter.plugin.platform.p_2 controller = (io.flutter.plugin.platform.p_2) this.state;
        if (controller.F(viewId) != null) {
            controller.q.setDirection(viewId, direction);
        } else {
            ((io.flutter.plugin.platform.q_2) this.target).w_3.setDirection(viewId, direction);
        }
    }

    /**
     * Builds the read-only view once from a copy of the HashMap in target; later changes to that
     * map do not show in the returned map, and synchronized keeps two threads from building it
     * twice.
     */
    public synchronized Map asUnmodifiableMap() {
        if (((Map) this.state) == null) {
            this.state = Collections.unmodifiableMap(new HashMap((HashMap) this.target));
        }
        return (Map) this.state;
    }

    @Override
    public void seekMap(SeekPoints seekPoints) {
    }

    /**
     * Reports job completion over the method channel as "onCompleted"; unlike sendPageRasterEnd,
     * the "error" key is always put, even when null.
     */
    public void sendCompleted(PrintJobTask printJob, boolean completed, String error) {
        HashMap map = new HashMap();
        map.put("completed", Boolean.valueOf(completed));
        map.put("error", error);
        map.put("job", printJob.index);
        ((MethodChannel) this.target).invokeMethod("onCompleted", map, null);
    }

    /**
     * Takes target before state, the opposite order to the four-argument constructor below.
     */
    public PluginHandler(Object target, Object state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    /**
     * Takes state before target; the boolean is not read.
     */
    public PluginHandler(Object state, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    /**
     * Kind 3 keeps the name in state and the transport spec in target; the option is not read.
     */
    public PluginHandler(String name, TransportSpec transportSpec, PluginOption option) {
        this.kind = 3;
        this.state = name;
        this.target = transportSpec;
    }

    /**
     * Kind 16 holds a callback registry and store, 26 the element list used by the append methods
     * and getFormatter, 29 the map read by asUnmodifiableMap; every other kind gets a
     * SparseIntArray with the default state.
     */
    public PluginHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.target = new CallbackRegistry();
                this.state = new CallbackStore();
                return;
            case 26:
                this.target = new ArrayList();
                return;
            case 29:
                this.target = new HashMap();
                return;
            default: {
                DefaultState defaultState = DefaultState.INSTANCE;
                this.target = new SparseIntArray();
                this.state = defaultState;
                return;
            }
        }
    }

    /**
     * Kind 10: the new MediaPlayer's listeners all report to the wrapped player, and its audio
     * attributes come from that player's audio context before any source is set.
     */
    public PluginHandler(WrappedPlayer wrappedPlayer) {
        this.kind = 10;
        Intrinsics.checkNotNullParameter(wrappedPlayer, "wrappedPlayer");
        this.target = wrappedPlayer;
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new PreparedListener(wrappedPlayer));
        mediaPlayer.setOnCompletionListener(new CompletionListener(wrappedPlayer));
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(wrappedPlayer));
        mediaPlayer.setOnErrorListener(new ErrorListener(wrappedPlayer));
        mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(wrappedPlayer));
        mediaPlayer.setAudioAttributes(wrappedPlayer.audioContext.buildAttributes());
        this.state = mediaPlayer;
    }

    /**
     * Kind 9 keeps only the context and the permission requester that onMethodCall reads.
     */
    public PluginHandler(Context context, HostBinding binding, PermissionRequester requester, PluginOption option) {
        this.kind = 9;
        this.state = context;
        this.target = requester;
    }

    /**
     * Kind 8 builds the notification on its fixed channel with priority 1, then configures it
     * through updateNotification without posting it.
     */
    public PluginHandler(Context context, NotificationOptions options) {
        this.kind = 8;
        this.state = context;
        NotificationBuilder builder = new NotificationBuilder(context, "geolocator_channel_01");
        builder.priority = 1;
        this.target = builder;
        updateNotification(options, false);
    }

    /**
     * Kind 12 sets up an HTTP source factory with the application context; every other kind,
     * including the 0 used by getInstance, starts a task queue seeded with InitialTask and
     * schedules a drain with no delay.
     */
    public PluginHandler(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 12: {
                // Same setup as PluginHandler(context, new HttpSourceFactory(2)).
                HttpSourceFactory sourceFactory = new HttpSourceFactory(2);
                // Repeats the kind already set above, matching the dedicated HttpSourceFactory
                // constructor.
                this.kind = 12;
                this.state = context.getApplicationContext();
                this.target = sourceFactory;
                return;
            }
            default: {
                ConcurrentLinkedQueue concurrentLinkedQueue = new ConcurrentLinkedQueue();
                this.target = concurrentLinkedQueue;
                this.state = context;
                concurrentLinkedQueue.add(new InitialTask(this));
                scheduleQueueDrain(0L);
                return;
            }
        }
    }

    public PluginHandler(TimeAdjuster timeAdjuster) {
        this.kind = 11;
        this.target = timeAdjuster;
        // Kind 11 keeps the time adjuster and a fresh search buffer, read by searchForTimestamp
        // and onSeekFinished.
        this.state = new com.xiaomi.push.service.Y_2((byte) 0, 3);
    }

    public PluginHandler(Context context, HttpSourceFactory sourceFactory) {
        this.kind = 12;
        this.state = context.getApplicationContext();
        this.target = sourceFactory;
    }

    public PluginHandler(MediaCodec mediaCodec, shared.PlaybackContext holder) {
        // Kind 19: on API 35 and later with a holder, the codec joins the loudness controller and
        // the holder's codec set, which release later undoes.
        this.kind = 19;
        this.target = mediaCodec;
        this.state = holder;
        if (PlatformInfo.sdkInt >= 35 && holder != null) {
            LoudnessCodecController controller = (LoudnessCodecController) holder.controller;
            // The codec is added to the set when there is no controller or the controller accepts
            // it; checkState fails if the set already held this codec, since HashSet.add returns
            // false for duplicates.
            if (controller == null || controller.addMediaCodec(mediaCodec)) {
                Checks.checkState(((HashSet) holder.codecs).add(mediaCodec));
            }
        }
    }

    public PluginHandler(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 1;
        this.target = cryptoInfo;
        // Kind 1 pairs the CryptoInfo with a Pattern of 0 and 0.
        this.state = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public PluginHandler(BinaryMessenger messageSink) {
        this.kind = 6;
        // Kind 6 listens on the "flutter/platform_views" channel, with incoming calls handled by a
        // ViewCallHandler bound to this instance.
        ViewCallHandler callHandler = new ViewCallHandler(this, 10);
        MethodChannel callChannel = new MethodChannel(messageSink, "flutter/platform_views");
        this.target = callChannel;
        callChannel.setMethodCallHandler(callHandler);
    }

    public PluginHandler(Scheduler scheduler) {
        // Kind 28 starts with no scheduled handle; cancelScheduledTask expects target to hold one
        // once it is set.
        this.kind = 28;
        this.state = scheduler;
        this.target = null;
    }
}
