/*
 * Adapts one object to many callback and accessor interfaces: each instance holds a `target`, and
 * every method casts it to the type it expects (message payload, notification Bundle, sorted list
 * of timed cue groups, task state, event router, surface holder, WebView boundary or loader
 * owner), so a caller must only use the methods that match the constructor it used, or the cast
 * throws ClassCastException. `kind` is fixed at construction and picks the branch taken in the
 * load callbacks and `toString`. The notification helpers resolve a key through `getRawValue`,
 * which the typed readers and `getLocalizedString` build on. The cue methods share
 * `findIndexAfter` and assume the list stays sorted by start time, which `insertCue` keeps.
 */
package app.push2;

import app.aspects.SignaturePart;
import app.boundary.BoundaryProxy;
import app.buffers.PacketBuffer;
import app.cache.PoolSettings;
import app.camera.CaseDispatcher;
import app.camera.TaskRunnable;
import app.cameradevice.DeviceWrapperBase;
import app.cameradevice.DeviceWrapperV28;
import channel.EventSink;
import channel.MethodResponder;
import app.clock.ClockFactory;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.UnmodifiableIterator;
import app.content.ContentCompat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import dash.DashSource;
import compat.CompatDelegate;
import app.device.CompositeHandler;
import app.dispatch.MainThreadCall;
import app.errors.ErrorListener;
import executor.SerialExecutorState;
import extractor.InputSource;
import app.factory.ArgumentFactory;
import app.fetch.FetchSource;
import app.fetch.FetchTask;
import flows.ValueCollector;
import flows.ValueFlow;
import app.format.StringFormat;
import app.holder.CompositeFactory;
import app.holder.PluginHandler;
import app.initializer.InitializerFactory;
import app.inject.LazyProvider;
import app.instance.InstanceFactory;
import kotlin.Unit;
import app.links.LinkPair;
import upstream.LoadCallback;
import loading.Loader;
import mediautil.MediaLog;
import app.media.dispatch.MediaDispatcher;
import app.mediameta.FlagSetBuilder;
import app.mediameta.MediaMetadata;
import app.menu.MenuCallback;
import n.m_2;
import app.menu.MenuPresenterCallback;
import app.menuhost.MenuProviderEntry;
import app.metadata.TagDecoder;
import app.operators.ForwardingCollector;
import app.parcel.ActionInfo;
import app.parcel.ApsInfo;
import app.parcel.CategoryInfo;
import app.parcel.ContentDetails;
import app.parcel.ExtraInfo;
import app.parcel.ImageInfo;
import app.parcel.KeyValueParcel;
import app.parcel.LightOptions;
import app.parcel.MessagePayload;
import app.parcel.ParcelableRecord;
import app.parcel.SettingsParcel;
import app.parcel.ShareRequestParcel;
import app.parcel.UrlInfo;
import app.payload.PayloadSource;
import app.platform.ResponseHandle;
import app.playback.PlaybackLoader;
import app.provide.ValueProvider;
import media.ByteReader;
import com.google.common.base.Preconditions;
import org.aspectj.lang.reflect.MethodSignature;
import app.render.SurfaceCallback;
import app.render.SurfaceHolderState;
import app.results.ActionResult;
import app.results.AlertResult;
import app.results.ExtraResult;
import app.results.ImageResult;
import app.results.LightResult;
import app.results.NotifyInfo;
import loadactions.RetryDecision;
import app.schema.SchemaFactory;
import app.scheduling.SchedulerFactory;
import eventrouting.EventRouter;
import events.LoadEvent;
import app.streaming.ChunkLoadable;
import app.streaming.ChunkSource;
import subtitle.TimedCues;
import app.sync.LoadGate;
import app.tasks.TaskState;
import app.text.CueStore;
import app.toolbar.ToolbarMenuListener;
import app.transport.ExecutorModule;
import app.transport.RuntimeComponent;
import upstream.LoadTask;
import app.upstream.LoaderCallback;
import upstream.ParsingTask;
import app.util.AppHelpers;
import app.webkit.ProviderFactory;
import app.widget.ClientRegistry;
import app.widget.MenuItemClickHandler;
import app.widget.TripleFactory;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.xiaomi.push.service.V_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;

public final class ResponseSender implements LoadCallback, PayloadSource, LoaderCallback, ContentCompat, CueStore, MenuPresenterCallback, MenuCallback, ProviderFactory, ValueFlow, SurfaceCallback, SignaturePart {
    /**
     * Fixed branch selector read by the int constructor, the load callbacks and `toString`; values
     * in use here are 2, 4, 5, 7, 10, 16, 18, 21, 25, 27, 28 and 29.
     */
    public final int kind;
    /**
     * The only state methods act on; its runtime type must match each calling method's cast.
     */
    public Object target;

    /**
     * Leaves `target` null and ignores `z`, so only `buildFactory` handles this state, throwing
     * IllegalStateException.
     */
    public ResponseSender(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Also checks the same flag under the long prefix, "gcm.notification.e"; a missing key
     * compares as not equal to "1", so the result is false.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    private void ignoreEvent(LoadTask loadable, long startTime, long endTime, boolean complete) {}

    /**
     * Drops the six characters of "gcm.n.", e.g. "gcm.n.title" becomes "title"; other keys,
     * including "gcm.notification." ones, are returned unchanged.
     */
    public static String stripGcmPrefix(String s) {
        return s.startsWith("gcm.n.") ? s.substring(6) : s;
    }

    @Override
    public String getTitle() {
        return ((MessagePayload) this.target).title;
    }

    @Override
    public ClientRegistry getAps() {
        // Returns null when the payload has no record; each present start or end setting becomes a
        // kind-1 sender whose target is that setting's path string, and a missing one stays null.
        ParcelableRecord parcelableRecord = ((MessagePayload) this.target).record;
        ResponseSender endSender = null;
        if (parcelableRecord == null) {
            return null;
        }
        SettingsParcel startSettings = parcelableRecord.start;
        ResponseSender startSender;
        if (startSettings == null) {
            startSender = null;
        } else {
            String path = startSettings.path;
            startSender = new ResponseSender(path, 1);
        }
        SettingsParcel endSettings = parcelableRecord.end;
        if (endSettings != null) {
            String path = endSettings.path;
            endSender = new ResponseSender(path, 1);
        }
        String summary = parcelableRecord.summary;
        String description = parcelableRecord.description;
        String location = parcelableRecord.location;
        String organizer = parcelableRecord.organizer;
        String status = parcelableRecord.status;
        return new ClientRegistry(summary, description, location, organizer, status, startSender, endSender);
    }

    @Override
    public int getPriority() {
        return ((MessagePayload) this.target).priority;
    }

    @Override
    public Point[] getCorners() {
        return ((MessagePayload) this.target).corners;
    }

    @Override
    public ImageResult getImage() {
        ImageResult imageResult;
        // Copies the image fields into a new result, or null when the payload carries no image.
        ImageInfo imageInfo = ((MessagePayload) this.target).image;
        if (imageInfo != null) {
            String primary = imageInfo.primary;
            imageResult = new ImageResult(imageInfo.kind, imageInfo.target, primary, imageInfo.secondary);
        } else {
            imageResult = null;
        }
        return imageResult;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public LightResult getLight() {
        LightResult lightResult;
        LightOptions lightOptions = ((MessagePayload) this.target).light;
        if (lightOptions != null) {
            lightResult = new LightResult(lightOptions.kind, lightOptions.target);
        } else {
            lightResult = null;
        }
        return lightResult;
    }

    @Override
    public PluginHandler getVibration() {
        PluginHandler pluginHandler;
        KeyValueParcel keyValueParcel = ((MessagePayload) this.target).vibration;
        if (keyValueParcel != null) {
            // The 20 is passed through to PluginHandler unchanged; a missing vibration parcel
            // gives null.
            pluginHandler = new PluginHandler(keyValueParcel.key, keyValueParcel.value, 20);
        } else {
            pluginHandler = null;
        }
        return pluginHandler;
    }

    @Override
    public void setSurface(io.flutter.embedding.engine.renderer.l_2 renderer) {
        // On the renderer being replaced, `g` is called with the holder's listener before the
        // swap; the new renderer is not given the listener here, as that happens in `showSurface`.
        SurfaceHolderState holder = (SurfaceHolderState) this.target;
        io.flutter.embedding.engine.renderer.l_2 previous = holder.renderer;
        if (previous != null) {
            previous.g(holder.listener);
        }
        holder.renderer = renderer;
    }

    @Override
    public NotifyInfo getCategory() {
        NotifyInfo notifyInfo;
        CategoryInfo categoryInfo = ((MessagePayload) this.target).category;
        if (categoryInfo != null) {
            notifyInfo = new NotifyInfo(categoryInfo.networkName, categoryInfo.password, categoryInfo.encryption);
        } else {
            notifyInfo = null;
        }
        return notifyInfo;
    }

    /**
     * Removes cue groups that can no longer be shown at `timeUs`, keeping the latest group that
     * starts at or before it if it is still running. Example with starts 0, 5, 10 and the group at
     * 5 ending at 8: timeUs 7 gives index 2, end 8 is not below 7, so only the group at 0 is
     * removed; timeUs 9 removes both. An end of -9223372036854775807 is treated as open, so that
     * group is kept.
     */
    @Override
    public void discardBefore(long timeUs) {
        List toRemove;
        int index = findIndexAfter(timeUs);
        if (index == 0) {
            return;
        }
        ArrayList cueGroups = (ArrayList) this.target;
        long endTimeUs = ((TimedCues) cueGroups.get(index - 1)).endTimeUs;
        if (endTimeUs != -9223372036854775807L && endTimeUs < timeUs) {
            toRemove = cueGroups.subList(0, index);
        } else {
            toRemove = cueGroups.subList(0, index - 1);
        }
        toRemove.clear();
    }

    /**
     * Only the first completion counts: once `done` is set, later error or result calls are
     * ignored. `notifyAll` wakes threads waiting on the lock, and completion dispatch runs while
     * the lock is still held.
     */
    public void completeExceptionally(Exception error) {
        TaskState state = (TaskState) this.target;
        synchronized (state.lock) {
            if (!state.done) {
                state.done = true;
                state.error = error;
                state.lock.notifyAll();
                state.dispatchCompletion();
            }
        }
    }

    /**
     * Mirrors `completeExceptionally` but stores a result; whichever of the two runs first decides
     * the outcome.
     */
    public void completeWith(Object result) {
        TaskState state = (TaskState) this.target;
        synchronized (state.lock) {
            if (!state.done) {
                state.done = true;
                state.result = result;
                state.lock.notifyAll();
                state.dispatchCompletion();
            }
        }
    }

    /**
     * Only `true` records `i` in the builder; `false` leaves it unchanged.
     */
    public void setProgress(int i, boolean z) {
        FlagSetBuilder flagSetBuilder = (FlagSetBuilder) this.target;
        if (z) {
            flagSetBuilder.add(i);
        } else {
            flagSetBuilder.getClass();
        }
    }

    @Override
    public ClientRegistry getNotificationPayload() {
        // Returns null without a share parcel. Null array entries are skipped, and a missing array
        // yields an empty list. The mime types become a fixed-size list backed by the parcel's
        // array, not a copy.
        ShareRequestParcel shareRequestParcel = ((MessagePayload) this.target).share;
        if (shareRequestParcel == null) {
            return null;
        }
        ApsInfo apsInfo = shareRequestParcel.file;
        ClientRegistry nameRegistry;
        if (apsInfo == null) {
            nameRegistry = null;
        } else {
            nameRegistry = new ClientRegistry(apsInfo.fullName, apsInfo.phoneticName, apsInfo.prefix, apsInfo.givenName, apsInfo.middleName, apsInfo.familyName, apsInfo.suffix);
        }
        ArrayList actions = new ArrayList();
        ActionInfo[] actionInfos = shareRequestParcel.files;
        int i = 0;
        if (actionInfos != null) {
            for (int j = 0; j < actionInfos.length; j++) {
                ActionInfo actionInfo = actionInfos[j];
                if (actionInfo != null) {
                    actions.add(new ActionResult(actionInfo.value, actionInfo.type));
                }
            }
        }
        ArrayList images = new ArrayList();
        ImageInfo[] imageInfos = shareRequestParcel.items;
        if (imageInfos != null) {
            for (int j = 0; j < imageInfos.length; j++) {
                ImageInfo imageInfo = imageInfos[j];
                if (imageInfo != null) {
                    images.add(new ImageResult(imageInfo.kind, imageInfo.target, imageInfo.primary, imageInfo.secondary));
                }
            }
        }
        String[] mimeTypes = shareRequestParcel.mimeTypes;
        List mimeTypeList = mimeTypes != null ? Arrays.asList(mimeTypes) : new ArrayList();
        ArrayList extras = new ArrayList();
        ExtraInfo[] extraInfos = shareRequestParcel.extras;
        if (extraInfos != null) {
            // Reuses `i`, which is still 0 from its declaration because the earlier loops use
            // their own `j`.
            for (; i < extraInfos.length; i++) {
                ExtraInfo extraInfo = extraInfos[i];
                if (extraInfo != null) {
                    extras.add(new ExtraResult(extraInfo.kind, extraInfo.values));
                }
            }
        }
        return new ClientRegistry(nameRegistry, shareRequestParcel.text, shareRequestParcel.subject, actions, images, mimeTypeList, extras);
    }

    /**
     * Requires a Context target and wires the component in order: the context factory must exist
     * before the clock factories, and the single store provider is shared by the triple factory,
     * scheduler, uploader and initializer, each passed in several argument slots. Providers are
     * wrapped with `LazyProvider.of` before they are stored.
     */
    public RuntimeComponent buildFactory() {
        Context context = (Context) this.target;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        RuntimeComponent component = new RuntimeComponent();
        component.executorProvider = LazyProvider.of(ExecutorModule.INSTANCE);
        InstanceFactory contextFactory = new InstanceFactory(context);
        component.contextFactory = contextFactory;
        ClockFactory firstClock = new ClockFactory(contextFactory, 0);
        component.registryProvider = LazyProvider.of(new ArgumentFactory(contextFactory, firstClock, 24));
        InstanceFactory clockContext = component.contextFactory;
        component.clockFactory = new ClockFactory(clockContext, 1);
        ValueProvider schemaProvider = LazyProvider.of(new com.google.firebase.messaging.q_2(clockContext, 14));
        ClockFactory secondClock = component.clockFactory;
        ValueProvider storeProvider = LazyProvider.of(new V_2(secondClock, schemaProvider, 27));
        component.storeProvider = storeProvider;
        SchemaFactory schemaFactory = new SchemaFactory(14);
        InstanceFactory uploaderContext = component.contextFactory;
        TripleFactory tripleFactory = new TripleFactory(uploaderContext, storeProvider, schemaFactory);
        ValueProvider executorProvider = component.executorProvider;
        ValueProvider registryProvider = component.registryProvider;
        SchedulerFactory schedulerFactory = new SchedulerFactory(executorProvider, registryProvider, tripleFactory, storeProvider, storeProvider, 16);
        ClientRegistry uploader = new ClientRegistry(uploaderContext, registryProvider, storeProvider, tripleFactory, executorProvider, storeProvider, storeProvider);
        InitializerFactory initializerFactory = new InitializerFactory(executorProvider, storeProvider, tripleFactory, storeProvider);
        component.runtimeProvider = LazyProvider.of(new CompositeFactory(schedulerFactory, uploader, initializerFactory, 28));
        return component;
    }

    /**
     * True for "1" or any casing of "true"; a missing key gives null, which `parseBoolean` treats
     * as false.
     */
    public boolean getBoolean(String str) {
        String rawValue = getRawValue(str);
        return "1".equals(rawValue) || Boolean.parseBoolean(rawValue);
    }

    /**
     * Linear scan returning the first index whose group starts strictly after `timeUs`, or the
     * size if none does. With starts 0, 5, 10: timeUs -1 gives 0, timeUs 5 gives 2, timeUs 12
     * gives 3. Callers use index-1 as the latest group started by then.
     */
    public int findIndexAfter(long timeUs) {
        for (int i = 0; i < ((ArrayList) this.target).size(); i++) {
            if (timeUs < ((TimedCues) ((ArrayList) this.target).get(i)).startTimeUs) {
                return i;
            }
        }
        return ((ArrayList) this.target).size();
    }

    /**
     * Returns null for a missing or empty value and for text that is not an int, logging the key
     * without its "gcm.n." prefix.
     */
    public Integer getInt(String str) {
        String rawValue = getRawValue(str);
        Integer num = null;
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                num = Integer.parseInt(rawValue);
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + rawValue + ") into an int");
            }
        }
        return num;
    }

    /**
     * Returns null for a missing or empty value or malformed JSON; callers use null to fall back
     * to defaults.
     */
    public JSONArray getJsonArray(String str) {
        String rawValue = getRawValue(str);
        JSONArray jsonArray = null;
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                jsonArray = new JSONArray(rawValue);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + rawValue + ", falling back to default");
            }
        }
        return jsonArray;
    }

    /**
     * A literal value wins. Otherwise "<key>_loc_key" names a string resource in `packageName`,
     * and "<key>_loc_args" may hold a JSON array of format arguments. An unknown resource
     * (identifier 0) or too few arguments for the format returns null, so the caller keeps its
     * default.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String rawValue = getRawValue(key);
        if (!TextUtils.isEmpty(rawValue)) {
            return rawValue;
        }
        String locKey = getRawValue(key + "_loc_key");
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        JSONArray jsonArray = getJsonArray(key + "_loc_args");
        String[] args = null;
        if (jsonArray != null) {
            int length = jsonArray.length();
            args = new String[length];
            for (int i = 0; i < length; i++) {
                // `optString` turns non-string elements into text, so numbers in the array still
                // format.
                args[i] = jsonArray.optString(i);
            }
        }
        // Without an argument array the resource is returned unformatted.
        if (args == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * Looks a key up as given, and if it is absent and has the "gcm.n." prefix, retries it as
     * "gcm.notification.". For example, a missing "gcm.n.body" with a present
     * "gcm.notification.body" returns the latter; if neither is present, the original lookup
     * yields null.
     */
    public String getRawValue(String str) {
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String altKey;
            if (!str.startsWith("gcm.n.")) {
                altKey = str;
            } else {
                altKey = str.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(altKey)) {
                str = altKey;
            }
        }
        return bundle.getString(str);
    }

    /**
     * Delivers the three strings through `result.error`. On the main thread it calls directly and
     * logs and swallows any exception; on any other thread it posts a MainThreadCall with mode 2
     * to the router's main handler.
     */
    public void sendMethodResult(ResponseHandle result, String taskId, String action, String paramsJson) {
        EventRouter serviceHolder = (EventRouter) this.target;
        serviceHolder.getClass();
        if (Looper.getMainLooper().isCurrentThread()) {
            try {
                result.error(taskId, action, paramsJson);
                return;
            } catch (Exception e) {
                Log.e("HW-SDK", AppHelpers.concat4("callmethod 发送消息给Flutter Main发生错误,", taskId, action, paramsJson), e);
                return;
            }
        }
        serviceHolder.mainHandler.post(new MainThreadCall(serviceHolder, result, taskId, action, paramsJson, 2));
    }

    /**
     * Same thread handling as `sendMethodResult`, but it sends through the event sink's `error`
     * and posts with mode 3.
     */
    public void sendEvent(EventSink sink, String payload, String action, String extra) {
        EventRouter serviceHolder = (EventRouter) this.target;
        serviceHolder.getClass();
        if (Looper.getMainLooper().isCurrentThread()) {
            try {
                sink.error(payload, action, extra);
                return;
            } catch (Exception e) {
                Log.e("HW-SDK", AppHelpers.concat4("EventSink 发送消息给Flutter Main发生错误,", payload, action, extra), e);
                return;
            }
        }
        serviceHolder.mainHandler.post(new MainThreadCall(serviceHolder, sink, payload, action, extra, 3));
    }

    /**
     * Passes the suspend marker through so the caller suspends; any other outcome returns
     * Unit.INSTANCE.
     */
    @Override
    public Object collect(ValueCollector collector, Continuation continuation) {
        Object collected = ((MediaDispatcher) this.target).collect(new ForwardingCollector(collector, 1), continuation);
        if (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collected;
        }
        return Unit.INSTANCE;
    }

    @Override
    public ImmutableList getChunk(long startTime) {
        int index = findIndexAfter(startTime);
        if (index == 0) {
            UnmodifiableIterator emptyIterator = ImmutableList.of().iterator();
            return ImmutableList.of();
        }
        TimedCues timedCues = (TimedCues) ((ArrayList) this.target).get(index - 1);
        long endTimeUs = timedCues.endTimeUs;
        if (endTimeUs == -9223372036854775807L || startTime < endTimeUs) {
            return timedCues.cues;
        }
        UnmodifiableIterator emptyIterator = ImmutableList.of().iterator();
        return ImmutableList.of();
    }

    /**
     * Unlike the other senders, an outer catch also logs any failure to post to the main handler,
     * so no exception escapes this method.
     */
    public void sendResult(EventSink result, Serializable content) {
        EventRouter serviceHolder = (EventRouter) this.target;
        serviceHolder.getClass();
        try {
            if (Looper.getMainLooper().isCurrentThread()) {
                try {
                    result.success(content);
                } catch (Exception e) {
                    Log.e("HW-SDK", "EventSink 发送消息给Flutter Main发生错误", e);
                }
            } else {
                serviceHolder.mainHandler.post(new TaskRunnable(serviceHolder, result, content));
            }
        } catch (Exception e) {
            Log.e("HW-SDK", "EventSink 发送消息给Flutter发生错误", e);
        }
    }

    @Override
    public void setMenu(m_2 menu, boolean allMenusAreClosing) {
        ((CompatDelegate) this.target).handleMenuClosed(menu);
    }

    /**
     * Successful method reply: it runs directly on the main thread, with exceptions logged, or is
     * posted as a TaskRunnable otherwise.
     */
    public void sendSuccess(MethodResponder task, Serializable content) {
        EventRouter serviceHolder = (EventRouter) this.target;
        serviceHolder.getClass();
        if (Looper.getMainLooper().isCurrentThread()) {
            try {
                task.success(content);
                return;
            } catch (Exception e) {
                Log.e("HW-SDK", "callmethod 发送消息给Flutter Main发生错误", e);
                return;
            }
        }
        serviceHolder.mainHandler.post(new TaskRunnable(serviceHolder, task, content));
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void clear() {
        ((ArrayList) this.target).clear();
    }

    @Override
    public String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public void hideSurface() {
        // Fades the view out fully, calls `g` with the listener on the current renderer and drops
        // it, so a later `showSurface` does nothing until `setSurface` supplies a renderer.
        SurfaceHolderState holder = (SurfaceHolderState) this.target;
        holder.view.setAlpha(0.0f);
        io.flutter.embedding.engine.renderer.l_2 renderer = holder.renderer;
        if (renderer != null) {
            renderer.g(holder.listener);
        }
        holder.renderer = null;
    }

    /**
     * Returns a copy holding only "from" and keys that start with "google.c.a.". It iterates the
     * original's keys while removing from the copy, so the key set being walked is never changed.
     */
    public Bundle stripExtras() {
        Bundle bundle = new Bundle((Bundle) this.target);
        Iterator<String> it = ((Bundle) this.target).keySet().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (!next.startsWith("google.c.a.") && !next.equals("from")) {
                bundle.remove(next);
            }
        }
        return bundle;
    }

    @Override
    public ActionResult getEntry() {
        ActionResult actionResult;
        // Copies the action fields, or returns null when the payload has none.
        ActionInfo actionInfo = ((MessagePayload) this.target).action;
        if (actionInfo != null) {
            actionResult = new ActionResult(actionInfo.value, actionInfo.type);
        } else {
            actionResult = null;
        }
        return actionResult;
    }

    /**
     * Peeks the consecutive ID3v2 tags at the start of the input without consuming them, decoding
     * only the first and skipping the rest. It stops at end of input or at the first header
     * without the marker, then leaves the peek position just past all tags. Example: tags with
     * sizes 100 and 40 give frame lengths 110 and 50, so the peek position ends at 160.
     */
    public MediaMetadata parseId3Tag(InputSource input, CaseDispatcher caseDispatcher) {
        ByteReader scratch = (ByteReader) this.target;
        MediaMetadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // peekFully may throw EOFException without declaring it
                if (false) {
                    throw (EOFException) null;
                }
                // Reads the 10-byte tag header into the scratch buffer, which the int constructor
                // sizes to 10 for kind 16.
                input.peekFully(scratch.data, 0, 10, false);
            } catch (EOFException unused) {
                break;
            }
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the two version bytes and the flags byte that follow the marker.
            scratch.skipBytes(3);
            // The tag size is a synch-safe integer (7 bits per byte) and excludes the 10-byte
            // header, hence the +10 on the next line.
            int tagLength = scratch.readSynchSafeInt();
            int frameLength = tagLength + 10;
            if (metadata == null) {
                byte[] frame = new byte[frameLength];
                System.arraycopy(scratch.data, 0, frame, 0, 10);
                input.peekFully(frame, 10, tagLength, false);
                // The full frame, header plus body, is decoded once, so later tags cannot
                // overwrite the first result.
                metadata = new TagDecoder(caseDispatcher).decode(frameLength, frame);
            } else {
                input.advancePeekPosition(tagLength, false);
            }
            peekedBytes += frameLength;
        }
        // Resets the peek position and then advances past the counted tags, because the failed
        // peek that ended the loop may have moved the position.
        input.peekPosition = 0;
        input.advancePeekPosition(peekedBytes, false);
        return metadata;
    }

    @Override
    public int getCode() {
        return ((MessagePayload) this.target).code;
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // The raw statics object is converted to the boundary interface through BoundaryProxy
        // before it is returned.
        return (StaticsBoundaryInterface) BoundaryProxy.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public LinkPair getUrl() {
        LinkPair linkPair;
        // A missing URL gives null; otherwise the title and link are wrapped with the fixed 1.
        UrlInfo urlInfo = ((MessagePayload) this.target).url;
        if (urlInfo != null) {
            linkPair = new LinkPair(urlInfo.title, urlInfo.link, 1);
        } else {
            linkPair = null;
        }
        return linkPair;
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryProxy.castTo(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    @Override
    public long getNextSampleTime(long timeUs) {
        if (((ArrayList) this.target).isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (timeUs < ((TimedCues) ((ArrayList) this.target).get(0)).startTimeUs) {
            return ((TimedCues) ((ArrayList) this.target).get(0)).startTimeUs;
        }
        for (int i = 1; i < ((ArrayList) this.target).size(); i++) {
            TimedCues timedCues = (TimedCues) ((ArrayList) this.target).get(i);
            if (timeUs < timedCues.startTimeUs) {
                long previousEndUs = ((TimedCues) ((ArrayList) this.target).get(i - 1)).endTimeUs;
                long startTimeUs = timedCues.startTimeUs;
                // An earlier end wins only if it is bounded, still ahead of `timeUs` and before
                // the next start.
                if (previousEndUs != -9223372036854775807L && previousEndUs > timeUs && previousEndUs < startTimeUs) {
                    return previousEndUs;
                }
                return startTimeUs;
            }
        }
        ArrayList cueGroups = (ArrayList) this.target;
        long lastEndUs = ((TimedCues) Iterables.getLast(cueGroups)).endTimeUs;
        if (lastEndUs == -9223372036854775807L || timeUs >= lastEndUs) {
            return Long.MIN_VALUE;
        }
        return lastEndUs;
    }

    @Override
    public boolean openMenu(m_2 menu) {
        Window.Callback callback = ((CompatDelegate) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
            return true;
        }
        return true;
    }

    @Override
    public boolean insertCue(TimedCues timedCues, long timeUs) {
        long startTimeUs = timedCues.startTimeUs;
        // A group without a start time is rejected with IllegalArgumentException before the list
        // is touched.
        Preconditions.checkArgument(startTimeUs != -9223372036854775807L);
        boolean isActive;
        if (startTimeUs <= timeUs) {
            long endTimeUs = timedCues.endTimeUs;
            if (endTimeUs == -9223372036854775807L || timeUs < endTimeUs) {
                isActive = true;
            } else {
                isActive = false;
            }
        } else {
            isActive = false;
        }
        ArrayList cueGroups = (ArrayList) this.target;
        for (int i = cueGroups.size() - 1; i >= 0; i--) {
            if (startTimeUs >= ((TimedCues) cueGroups.get(i)).startTimeUs) {
                cueGroups.add(i + 1, timedCues);
                return isActive;
            }
            // The group at index i starts after the new one; if it has already begun by `timeUs`,
            // it takes over from the new group.
            if (((TimedCues) cueGroups.get(i)).startTimeUs <= timeUs) {
                isActive = false;
            }
        }
        cueGroups.add(0, timedCues);
        return isActive;
    }

    @Override
    public void showSurface() {
        // Calls `a` with the holder's listener only when a renderer is set, so it is a no-op after
        // `hideSurface`.
        SurfaceHolderState holder = (SurfaceHolderState) this.target;
        io.flutter.embedding.engine.renderer.l_2 renderer = holder.renderer;
        if (renderer != null) {
            renderer.a(holder.listener);
        }
    }

    @Override
    public boolean handleMenuItem(m_2 menu, MenuItem menuItem) {
        MenuItemClickHandler clickHandler = ((ActionMenuView) this.target).z;
        if (clickHandler != null) {
            for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) ((Toolbar) ((ToolbarMenuListener) clickHandler).toolbar).G.c) {
                if (entry.provider.onMenuItemSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void notifyMenuClosed(m_2 menu) {
        CompositeHandler handler = (CompositeHandler) ((ActionMenuView) this.target).u;
        if (handler != null) {
            handler.n(menu);
        }
    }

    @Override
    public void onLoadCompleted(LoadTask loadable, long startTime, long endTime) {
        switch (this.kind) {
            case 2: {
                ChunkLoadable chunkLoadable = (ChunkLoadable) loadable;
                return;
            }
            default: {
                PlaybackLoader playbackLoader = (PlaybackLoader) this.target;
                boolean enabled;
                synchronized (LoadGate.LOCK) {
                    enabled = LoadGate.enabled;
                }
                if (!enabled) {
                    ((ErrorListener) playbackLoader.listener).onError(new IOException(new ConcurrentModificationException()));
                    return;
                } else {
                    playbackLoader.onLoadFinished();
                    return;
                }
            }
        }
    }

    @Override
    public AlertResult getAlertInfo() {
        ContentDetails contentDetails = ((MessagePayload) this.target).alertInfo;
        if (contentDetails == null) {
            return null;
        }
        String birthDate = contentDetails.birthDate;
        String issuingCountry = contentDetails.issuingCountry;
        String documentType = contentDetails.documentType;
        String firstName = contentDetails.firstName;
        String middleName = contentDetails.middleName;
        String lastName = contentDetails.lastName;
        String gender = contentDetails.gender;
        String street = contentDetails.street;
        String city = contentDetails.city;
        String state = contentDetails.state;
        String zip = contentDetails.zip;
        String licenseNumber = contentDetails.licenseNumber;
        String issueDate = contentDetails.issueDate;
        String expiryDate = contentDetails.expiryDate;
        AlertResult alertResult = new AlertResult(documentType, firstName, middleName, lastName, gender, street, city, state, zip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry);
        return alertResult;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public RetryDecision onLoadError(LoadTask loadable, long startTime, long endTime, IOException err, int errorCount) {
        switch (this.kind) {
            case 2: {
                ChunkLoadable chunkLoadable = (ChunkLoadable) loadable;
                if (!((ChunkSource) this.target).released) {
                    MediaDispatcher dispatcher = ((ChunkSource) this.target).dispatcher;
                }
                break;
            }
            default:
                ((ErrorListener) ((PlaybackLoader) this.target).listener).onError(err);
                break;
        }
        return Loader.DEFAULT_ACTION;
    }

    @Override
    public String getCollapseKey() {
        return ((MessagePayload) this.target).collapseKey;
    }

    @Override
    public void onLoadCanceled(LoadTask loadable, long startTime, long endTime, boolean released) {
        switch (this.kind) {
            case 4: {
                ParsingTask task = (ParsingTask) loadable;
                DashSource dashSource = (DashSource) this.target;
                dashSource.getClass();
                Object idCounter = LoadEvent.idCounter;
                long loadTaskId = task.loadTaskId;
                Uri uri = task.dataSource.lastOpenedUri;
                LoadEvent loadInfo = new LoadEvent();
                dashSource.errorPolicy.getClass();
                dashSource.eventDispatcher.loadCanceled(loadInfo, task.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
                return;
            }
            default: {
                FetchTask fetchTask = (FetchTask) loadable;
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 18:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            case 29: {
                StringFormat format = StringFormat.SHORT;
                return new StringBuffer().append("method-execution".substring(7)).append("(").append(((MethodSignature) this.target).toShortString()).append(")").toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void onLoadStarted(LoadTask loadable, long startTime, long endTime, boolean released) {
        switch (this.kind) {
            case 2:
                ChunkLoadable chunkLoadable = (ChunkLoadable) loadable;
                return;
            default:
                return;
        }
    }

    @Override
    public void onManifestLoaded(LoadTask loadable, long startTime, long endTime) {
        switch (this.kind) {
            case 4: {
                ParsingTask task = (ParsingTask) loadable;
                DashSource dashSource = (DashSource) this.target;
                dashSource.getClass();
                Object idCounter = LoadEvent.idCounter;
                long loadTaskId = task.loadTaskId;
                Uri uri = task.dataSource.lastOpenedUri;
                LoadEvent loadInfo = new LoadEvent();
                dashSource.errorPolicy.getClass();
                dashSource.eventDispatcher.loadCompleted(loadInfo, task.type);
                dashSource.elapsedRealtimeOffsetMs = ((Long) task.result).longValue() - startTime;
                dashSource.processManifest(true);
                return;
            }
            default: {
                FetchTask fetchTask = (FetchTask) loadable;
                return;
            }
        }
    }

    @Override
    public Rect getBoundingRect() {
        MessagePayload messagePayload = (MessagePayload) this.target;
        if (messagePayload.corners != null) {
            int left = Integer.MAX_VALUE;
            int right = Integer.MIN_VALUE;
            int top = Integer.MAX_VALUE;
            int bottom = Integer.MIN_VALUE;
            for (int i = 0; i < messagePayload.corners.length; i++) {
                Point point = messagePayload.corners[i];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
            }
            return new Rect(left, top, right, bottom);
        }
        return null;
    }

    @Override
    public RetryDecision onManifestError(LoadTask loadable, IOException error, int errorCount) {
        switch (this.kind) {
            case 4: {
                ParsingTask task = (ParsingTask) loadable;
                DashSource dashSource = (DashSource) this.target;
                dashSource.getClass();
                Object idCounter = LoadEvent.idCounter;
                long loadTaskId = task.loadTaskId;
                Uri uri = task.dataSource.lastOpenedUri;
                LoadEvent loadInfo = new LoadEvent();
                dashSource.eventDispatcher.loadError(loadInfo, task.type, error, true);
                dashSource.errorPolicy.getClass();
                MediaLog.warn("DashMediaSource", "Failed to resolve time offset.", error);
                dashSource.processManifest(true);
                break;
            }
            default: {
                FetchTask fetchTask = (FetchTask) loadable;
                FetchSource fetchSource = (FetchSource) this.target;
                if (!fetchSource.released) {
                    V_2 source = fetchSource.source;
                }
                break;
            }
        }
        return Loader.DEFAULT_ACTION;
    }

    @Override
    public long getAdjustedTime(long timeUs) {
        if (!((ArrayList) this.target).isEmpty() && timeUs >= ((TimedCues) ((ArrayList) this.target).get(0)).startTimeUs) {
            for (int i = 1; i < ((ArrayList) this.target).size(); i++) {
                long startTimeUs = ((TimedCues) ((ArrayList) this.target).get(i)).startTimeUs;
                if (timeUs == startTimeUs) {
                    return startTimeUs;
                }
                if (timeUs < startTimeUs) {
                    TimedCues previous = (TimedCues) ((ArrayList) this.target).get(i - 1);
                    long previousEndUs = previous.endTimeUs;
                    return (previousEndUs == -9223372036854775807L || previousEndUs > timeUs) ? previous.startTimeUs : previousEndUs;
                }
            }
            ArrayList cueGroups = (ArrayList) this.target;
            TimedCues last = (TimedCues) Iterables.getLast(cueGroups);
            long lastEndUs = last.endTimeUs;
            if (lastEndUs != -9223372036854775807L && timeUs >= lastEndUs) {
                return lastEndUs;
            }
            return last.startTimeUs;
        }
        return -9223372036854775807L;
    }

    @Override
    public byte[] getData() {
        return ((MessagePayload) this.target).data;
    }

    /**
     * General constructor: the caller chooses a kind and a target whose type matches the methods
     * it will call.
     */
    public ResponseSender(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Sets kind 25 with a fresh counter starting at 0; the executor argument is not stored.
     */
    public ResponseSender(SerialExecutorState serialExecutor) {
        this.kind = 25;
        this.target = new AtomicInteger(0);
    }

    /**
     * Builds the default target for each kind: an empty cue list for 10, the 10-byte scratch used
     * by `parseId3Tag` for 16, a task state for the completion methods for 21, and the flag
     * builder used by `setProgress` for 28. Kind 7 gets a packet buffer, and any other kind gets
     * pool settings.
     */
    public ResponseSender(int i) {
        this.kind = i;
        switch (i) {
            case 7:
                this.target = new PacketBuffer();
                return;
            case 10:
                this.target = new ArrayList();
                return;
            case 16:
                this.target = new ByteReader(10);
                return;
            case 21:
                this.target = new TaskState();
                return;
            case 28:
                this.target = new FlagSetBuilder(1);
                return;
            default:
                this.target = new PoolSettings(5, 1.0f, false, 1);
                return;
        }
    }

    /**
     * Keeps its own copy of the bundle, so the caller's later changes to theirs are not seen by
     * the notification readers.
     */
    public ResponseSender(Bundle bundle) {
        this.kind = 5;
        this.target = new Bundle(bundle);
    }

    /**
     * On API 28 and later a null camera device is rejected at once; older versions wrap the device
     * together with the handler instead.
     */
    public ResponseSender(CameraDevice cameraDevice, Handler handler) {
        this.kind = 27;
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new DeviceWrapperV28(Objects.requireNonNull(cameraDevice), null);
        } else {
            this.target = new DeviceWrapperBase(cameraDevice, new com.google.firebase.messaging.q_2(handler, 19));
        }
    }

    /**
     * `getClass` throws NullPointerException here on a null argument, rather than later; kind 18
     * is the case `toString` formats.
     */
    public ResponseSender(ContentInfo contentInfo) {
        this.kind = 18;
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }
}
