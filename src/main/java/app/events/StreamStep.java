/*
 * Turns one object into many different callbacks. It holds three untyped slots and an integer
 * kind, and each interface method casts the slots to the types it needs. Only applySwitch and
 * accept branch on kind; every other method reads the slots the same way whatever kind was set.
 * The work covers describing capture surfaces, handling location-settings failures, replying to a
 * sensor call, opening a camera capture session, storing and reading events and drop metrics in
 * SQLite, chaining upload steps, saving a messaging token and forwarding a discarded-load notice.
 * execute builds a kind-6 instance and passes it to the store's inTransaction, and the kind-6
 * branch of applySwitch expects an SQLiteDatabase as its input.
 */
package app.events;

import app.decode.LogUtil;
import app.decode.RequestBuilder;

import app.parcel.Logger2;
import app.parcel.TaskResults;

import app.drm.DrmEventDispatcher;

import app.receiver.ListenerEvent;

import apierror.ApiError;
import apierror.ResolvableError;

import taskrunner.DeferredTask;
import async.TaskCallback;
import async.TaskResult;

import camera.CameraSessionState;
import camera.CaptureSession;
import camera.CaptureState;
import camera.ConfigStep;
import camera.SessionOpener;
import camera.SessionStep;
import camera.SessionStepBase;
import cameracore.Tags;
import capture.DeferredSurface;

import cameraconfig.CaptureOptions;

import checks.Checks;

import compat.InputSetup;
import compat.OutputSetup;
import compat.SessionSetup;

import futures.ListFuture;
import completer.SessionListener;
import config.SurfaceConfig;

import app.core.AppInstance;

import embedding.HostActivity;

import app.format.PayloadEncoding;

import eventstore.EventStoreListener;
import eventstore.PersistedEvent;
import eventstore.SqliteEventStore;
import eventstore.StoreLimits;

import executor.SerialExecutorState;

import io.reactivex.functions.Function;
import app.function.ResultConsumer;

import guard.StoreCallback;

import com.google.common.util.concurrent.ListenableFuture;

import location.LocationClient;

import locationerror.ErrorCallback;
import status.ErrorCodes;

import logevents.ClientMetrics;
import logevents.DropCount;
import logevents.DropReason;
import logevents.GlobalLogState;
import logevents.LogEventGroup;
import logevents.StorageMetrics;
import logevents.StorageStats;

import mapping.Mapper;

import source.MediaItemKey;
import source.MediaSourceEventListener;

import source.MediaLoadData;

import metrics.MetricsBuilder;

import priority.PriorityMapping;

import runnables.RunnableTask;

import scheduling.EventScheduler;

import app.callback.SensorPlugin;

import tasks.PendingTask;
import tasks.TaskListener;
import tasks.ValueListener;

import transport.EventPayload;
import transport.EventRecord;
import transport.TransportContext;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.common.api.Status;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.hiresearch.bridge.adapter.UploadProgressListener;
import com.huawei.hiresearch.bridge.model.dataupload.BinaryCompressResultInfo;
import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;
import com.huawei.hiresearch.bridge.model.response.bridge.ScheduleStrategyResp;
import com.huawei.hiresearch.bridge.model.response.bridge.TopicInfoResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AssumedInfoResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AssumedResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.AttatchmentFieldLocalResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.DataUploadResultResp;
import com.huawei.hiresearch.bridge.model.response.dataupload.UploadFileResp;
import com.huawei.hiresearch.bridge.service.upload.AttatchmentMetaDataService;
import com.huawei.hiresearch.bridge.service.upload.BaseFileUploadService;
import com.huawei.hiresearch.bridge.service.upload.BatchUploadAttachmentService;
import com.huawei.hiresearch.bridge.service.upload.CommonMetadataService;
import com.huawei.hiresearch.bridge.service.upload.DeprecatedUploadService;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.model.metadata.AttatchmentFieldLocalInfo;
import com.huawei.hiresearch.common.model.metadata.HiResearchMetadataInfo;
import com.huawei.hiresearch.common.model.metadata.health.ExaminationReport;
import com.huawei.hiresearch.research.ScheduleManager;
import com.huawei.hiresearch.research.config.ScheduleConfig;
import com.huawei.hiresearch.sensorprosdk.datatype.device.SensorProDeviceInfo;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * Callback object that captures up to three values; {@link #kind} selects
 * which behaviour a shared callback method runs.
 */
public final class StreamStep
    implements SessionListener,
               TaskListener,
               ValueListener,
               ResultConsumer,
               ListenerEvent,
               StoreCallback,
               EventStoreListener,
               SensorProCallback,
               TaskCallback,
               Function {

    /**
     * Primary slot; most methods cast it to the service, store, session or client that does the
     * work.
     */
    public final Object first;
    /**
     * Secondary slot; its type depends on the method called and, for applySwitch and accept, on
     * kind.
     */
    public final Object second;
    /**
     * Third slot; the two explicit constructors fill it in different parameter orders, so check
     * which one built the instance before reading it.
     */
    public final Object third;
    /**
     * Only applySwitch and accept read this value; the other methods ignore it, so a mismatched
     * kind shows up only as a ClassCastException in those two.
     */
    public final int kind;

    /**
     * Builds the callback used by describeSurfaces, filling the slots in parameter order;
     * describeSurfaces never checks the kind of 0.
     */
    public StreamStep(ListFuture holder, SerialExecutorState executor, List list) {
        kind = 0;
        first = holder;
        second = executor;
        third = (List) list;
    }

    /**
     * Puts attachments into third and collected into second, the reverse of the parameter order;
     * applySwitch kind 14 reads third as the attachment list and second as the collected
     * ArrayList, so the two stay in step.
     */
    public StreamStep(BatchUploadAttachmentService service, List attachments, ArrayList collected) {
        kind = 14;
        first = service;
        third = attachments;
        second = collected;
    }

    /**
     * The caller must choose a kind whose branch casts the slots to the types passed here,
     * otherwise the cast fails when the callback runs.
     */
    public StreamStep(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Attaches two listeners on the serial executor from the second slot, then returns a text
     * label for the surface list held in third.
     */
    @Override
    public Object describeSurfaces(SurfaceConfig config) {
        ListFuture holder = (ListFuture) first;
        RunnableTask task = new RunnableTask(holder, 11);
        SerialExecutorState executor = (SerialExecutorState) second;
        ListenableFuture hook = config.registry;
        // The registry future may be absent; in that case only the holder listener below is added.
        if (hook != null) {
            hook.addListener(task, executor);
        }
        Mapper mapper = new Mapper(config, 14);
        // Runs on the same serial executor as the registry task, so the two never run at the same
        // time.
        holder.addListener(new DeferredTask(holder, mapper, 0), executor);
        List list = (List) third;
        // Uses the list's own toString, so a list of a and b gives "surfaceList[[a, b]]".
        return "surfaceList[" + list + "]";
    }

    /**
     * Splits failures into resolvable and plain ones; every non-resolvable exception is cast to
     * ApiError, so any other exception type throws here.
     */
    @Override
    public void onFailure(Exception e) {
        LocationClient client = (LocationClient) first;
        boolean resolvable = e instanceof ResolvableError;
        ErrorCallback callback = (ErrorCallback) third;
        if (!resolvable) {
            int statusCode = ((ApiError) e).status.a;
            // Code 8502 re-issues the update request with the client's stored settings request
            // instead of reporting an error; any other code reports locationServicesDisabled.
            if (statusCode == 8502) {
                client.requestUpdates(client.settingsRequest);
            } else {
                callback.onError(ErrorCodes.locationServicesDisabled);
            }
        } else {
            // The host activity may be null, and without it the resolution cannot be shown, so the
            // error is reported.
            Activity activity = (HostActivity) second;
            if (activity == null) {
                callback.onError(ErrorCodes.locationServicesDisabled);
            } else {
                Status status = ((ResolvableError) e).status;
                // Status code 6 carries an intent that lets the user resolve the problem.
                if (status.a == 6) {
                    try {
                        // The client's request code is passed so the activity result can be
                        // matched to this request.
                        int requestCode = client.requestCode;
                        PendingIntent resolution = status.c;
                        // When the status carries no PendingIntent, nothing is started and the
                        // callback is not called.
                        if (resolution != null) {
                            Checks.checkNotNull(resolution);
                            // Passes no fill-in intent and zero flag masks, so the resolution
                            // intent is sent exactly as the status supplied it.
                            activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
                        }
                    } catch (IntentSender.SendIntentException sendException) {
                        // A failed send falls back to the same error as an unresolvable status.
                        callback.onError(ErrorCodes.locationServicesDisabled);
                    }
                } else {
                    callback.onError(ErrorCodes.locationServicesDisabled);
                }
            }
        }
    }

    /**
     * Ignores result; records the device info on the plugin, then replies with JSON holding only
     * the code, so i = 0 sends {"code":0} through the responder handle held in third.
     */
    @Override
    public void onResponse(int i, Object result) {
        SensorProDeviceInfo deviceInfo = (SensorProDeviceInfo) second;
        SensorPlugin plugin = (SensorPlugin) first;
        // Set before the reply is sent, so the plugin already holds the device info when the
        // caller sees success.
        plugin.deviceInfo = deviceInfo;
        HashMap map = new HashMap();
        map.put("code", Integer.valueOf(i));
        String json = JSON.toJSONString(map);
        channel.MethodResponder handle = (channel.MethodResponder) third;
        plugin.resultSender.sendSuccess(handle, json);
    }

    /**
     * Opens a camera capture session once the deferred surfaces have resolved into the input list.
     * Failures come back as TaskResult values, not thrown exceptions, except for errors other than
     * CameraAccessException during the build.
     */
    @Override
    public ListenableFuture apply(Object input) {
        List list = (List) input;
        CaptureSession session = (CaptureSession) this.first;
        CaptureRequestHolder holder = (CaptureRequestHolder) second;
        CameraDevice device = (CameraDevice) this.third;
        // The whole check-configure-open sequence runs under the session lock, so the state cannot
        // change between the ordinal check and setState(OPENING).
        synchronized (session.lock) {
            // The switch depends on the declaration order of the state enum; reordering its
            // constants silently changes which states open, cancel or fail.
            int ordinal = session.state.ordinal();

            int action;
            switch (ordinal) {
                case 0:
                case 2:
                case 7:
                    // Ordinals 0, 2 and 7 give an IllegalStateException result, ordinal 3
                    // proceeds, and every other ordinal gives a CancellationException result.
                    action = 0;
                    break;
                case 1:
                case 4:
                case 5:
                case 6:
                default:
                    action = 1;
                    break;
                case 3:
                    action = 2;
                    break;
            }

            switch (action) {
                case 0:
                    String s = "openCaptureSession() should not be possible in state: " + session.state;
                    IllegalStateException e = new IllegalStateException(s);
                    return new TaskResult(e, 1);
                default:
                    String message = "openCaptureSession() not execute in state: " + session.state;
                    CancellationException cancellation = new CancellationException(message);
                    return new TaskResult(cancellation, 1);
                case 2:
                    session.configuredSurfaces.clear();
                    // Pairs index by index: the surface at list position k is bound to
                    // sessionSurfaces position k, so both lists must share order, and the input
                    // list must not be longer.
                    for (int index = 0; index < list.size(); index++) {
                        session.configuredSurfaces.put((DeferredSurface) session.sessionSurfaces.get(index), (Surface) list.get(index));
                    }
                    // Marked OPENING before the open call, so any later call sees the new state
                    // instead of ordinal 3 and cannot open twice.
                    session.setState(CaptureState.OPENING);
                    Logger2.debug("CaptureSession");
                    // Combines the session's own state callback with the holder's callbacks, so
                    // both see every session state change.
                    SessionStep callbacks = new SessionStep(Arrays.asList(new SessionStepBase[]{session.stateCallback, new SessionStep(holder.stateCallbacks, 1)}), 2);
                    Object baseOption = CaptureOptions.BASE_OPTION;
                    CaptureConfig captureConfig = holder.captureConfig;
                    OptionsBundle configOptions = captureConfig.options;
                    Mapper mapper = new CaptureOptions(configOptions, 3);
                    Set set = new HashSet();
                    MutableOptionsBundle.create();
                    ArrayList callbackList = new ArrayList();
                    MutableTags.create();
                    // The HashSet drops duplicate surfaces but does not keep their order in the
                    // rebuilt config.
                    set.addAll(captureConfig.surfaces);
                    MutableOptionsBundle options = MutableOptionsBundle.from(captureConfig.options);
                    int template = captureConfig.template;
                    callbackList.addAll(captureConfig.callbacks);
                    boolean repeating = captureConfig.repeating;
                    ArrayMap map = new ArrayMap();
                    Tags tags = captureConfig.tags;
                    // Copies the tags into a fresh ArrayMap, so the rebuilt config does not share
                    // its tag map with the original.
                    Iterator iterator = tags.values.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        map.put(key, tags.values.get(key));
                    }

                    MutableTags tagCopy = new MutableTags(map);
                    Map groupedOutputs = new HashMap<>();
                    // Grouped outputs are used only when the session enables them and the device
                    // runs API level 35 or higher; otherwise the map stays empty and every output
                    // is built one by one below.
                    if (session.groupedOutputsEnabled) {
                        if (Build.VERSION.SDK_INT >= 35) {
                            groupedOutputs = CaptureSession.createGroupedOutputs(CaptureSession.collectGroupInfo(holder.outputs), session.configuredSurfaces);
                        }
                    }

                    ArrayList outputSetups = new ArrayList();
                    ConfigOption cameraIdOption = CaptureOptions.CAMERA_ID_OPTION;
                    Object source = mapper.source;
                    ConfigSource lookup = (ConfigSource) source;
                    // Reads the camera id through the mapper's option source, with null as the
                    // default when the option is missing.
                    String cameraId = (String) lookup.retrieveOption(cameraIdOption, null);
                    Iterator<OutputSurfaceConfig> outputs = holder.outputs.iterator();
                    while (true) {
                        if (outputs.hasNext() == false) break;

                        OutputSurfaceConfig next = outputs.next();
                        OutputSetup setup = null;
                        if (session.groupedOutputsEnabled) {
                            if (Build.VERSION.SDK_INT >= 35) {
                                setup = (OutputSetup) groupedOutputs.get(next);
                            }
                        }

                        // Falls back when no grouped setup exists for this output; only setups
                        // built here get a stream use case, and only when one is registered for
                        // the output's surface.
                        if (setup == null) {
                            setup = session.createOutputSetup(next, session.configuredSurfaces, cameraId);
                            if (session.streamUseCases.containsKey(next.surface)) {
                                long longValue = (Long) session.streamUseCases.get(next.surface);
                                setup.impl.setStreamUseCase(longValue);
                            }
                        }

                        outputSetups.add(setup);
                    }

                    // Removes duplicate setups before they reach the session setup.
                    ArrayList uniqueOutputs = CaptureSession.uniqueOutputs(outputSetups);
                    SessionOpener opener = session.opener;
                    int sessionType = holder.sessionType;
                    // The opener's callback is replaced on every open, so only the most recent
                    // session's callbacks receive events.
                    opener.sessionCallback = callbacks;
                    ConfigStep configStep = new ConfigStep(opener, 1);
                    SerialExecutorState openerExecutor = opener.executor;
                    SessionSetup sessionSetup = new SessionSetup(sessionType, uniqueOutputs, openerExecutor, configStep);
                    // Only capture template 5 with an input configuration present adds an input to
                    // the session.
                    if (captureConfig.template == 5) {
                        InputConfiguration inputConfiguration = holder.inputConfiguration;
                        if (inputConfiguration != null) {
                            InputSetup inputSetup = InputSetup.wrap(inputConfiguration);
                            sessionSetup.impl.setInputConfiguration(inputSetup);
                        }
                    }

                    try {
                        Object defaultOption = CaptureConfig.DEFAULT_OPTION;
                        Tags emptyTags = Tags.empty;
                        ArrayMap tagValues = new ArrayMap();
                        for (String key : (Set<String>) tagCopy.values.keySet()) {
                            tagValues.put(key, tagCopy.values.get(key));
                        }
                        // The request is built from new lists made from the copies, so the request
                        // and holder.captureConfig do not share collection objects.
                        captureConfig = new CaptureConfig(new ArrayList<>(set), OptionsBundle.from(options), template, new ArrayList<>(callbackList), repeating, new Tags(tagValues), null);
                        CaptureRequest build = RequestBuilder.build(captureConfig, device, session.templateOverrides);
                        // Session parameters are set only when the builder returns a request; a
                        // null request leaves the setup without them.
                        if (build != null) {
                            sessionSetup.impl.setSessionParameters(build);
                        }

                        // The opener's future is returned directly, so its success or failure
                        // becomes this method's result.
                        return session.opener.openSession(device, sessionSetup, session.sessionSurfaces);
                    } catch (CameraAccessException accessException) {
                        // A camera access failure becomes a failed result, like the state checks
                        // above.
                        return new TaskResult(accessException, 1);
                    }
            }
        }
    }

    /**
     * Dispatches on kind: 6 to 8 work on the event store, 11 to 16 hand the slots and input to an
     * upload step, and every other kind falls through to the default upload branch.
     */
    @Override
    public Object applySwitch(Object input) {
        Object secondValue = this.second;
        Object firstValue = this.first;
        Object thirdValue = this.third;

        switch (this.kind) {
            case 6: {
                // Stores one event; payloads above the blob limit go to event_payloads in chunks.
                SQLiteDatabase database = (SQLiteDatabase) input;
                SqliteEventStore store = (SqliteEventStore) firstValue;
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // Used space is pages times page size, so 1000 pages of 4096 bytes is 4,096,000
                // bytes, compared against the store's own limit.
                long usedBytes = pageCount * pageSize;
                StoreLimits limits = store.limits;
                long maxBytes = limits.maxStorageBytes;
                EventRecord event = (EventRecord) secondValue;
                String transportName = event.transportName;
                Long result;
                long contextId;
                // At or above the limit the event is not written: one drop is recorded as
                // CACHE_FULL and -1 is returned.
                if (usedBytes >= maxBytes) {
                    store.recordDropped(1L, DropReason.CACHE_FULL, transportName);
                    result = -1L;
                } else {
                    TransportContext context = (TransportContext) thirdValue;
                    // Reuses an existing transport-context row, otherwise inserts a new one with
                    // next_request_ms of 0.
                    Long existingId = SqliteEventStore.getTransportContextId(database, context);
                    if (existingId != null) {
                        contextId = existingId;
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", context.backendName);
                        values.put("priority", Integer.valueOf(PriorityMapping.toValue(context.priority)));
                        values.put("next_request_ms", Integer.valueOf(0));
                        byte[] extras = context.extras;
                        if (extras != null) {
                            // Extras are stored as Base64 text with default flags only when
                            // present; without them the column is left unset.
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }
                        contextId = database.insert("transport_contexts", null, values);
                    }

                    EventPayload payload = event.payload;
                    byte[] bytes = payload.bytes;
                    int length = bytes.length;
                    boolean inline = false;
                    int maxBlob = limits.maxBlobBytes;
                    // A payload fits inline when its length is at most maxBlob, so an empty
                    // payload is always inline.
                    if (length <= maxBlob) {
                        inline = true;
                    }
                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextId));
                    values.put("transport_name", transportName);
                    values.put("timestamp_ms", Long.valueOf(event.eventMillis));
                    values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                    values.put("payload_encoding", payload.encoding.name);
                    values.put("code", event.code);
                    values.put("num_attempts", Integer.valueOf(0));
                    values.put("inline", Boolean.valueOf(inline));
                    // Chunked events keep an empty array in payload; readers must look at the
                    // inline flag and load event_payloads instead.
                    values.put("payload", inline ? bytes : new byte[0]);

                    long insert = database.insert("events", null, values);
                    if (!inline) {
                        // With a 2500-byte payload and maxBlob 1000, ceil(2.5) gives 3 chunks
                        // covering bytes 0 to 1000, 1000 to 2000 and 2000 to 2500, numbered 1 to
                        // 3.
                        int chunkCount = (int) Math.ceil((double) bytes.length / maxBlob);
                        for (int chunk = 1; chunk <= chunkCount; chunk++) {
                            byte[] chunkBytes = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlob, Math.min(chunk * maxBlob, bytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(insert));
                            chunkValues.put("sequence_num", Integer.valueOf(chunk));
                            chunkValues.put("bytes", chunkBytes);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }

                    // Writes one event_metadata row per metadata entry, each keyed by the new
                    // event id.
                    for (Map.Entry<String, String> entry : ((Map<String, String>) Collections.unmodifiableMap(event.metadata)).entrySet()) {
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(insert));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }

                    // On success the result is the new events row id, which callers can tell apart
                    // from the -1 that marks a full store.
                    result = insert;
                }
                return result;
            }

            case 7: {
                // Reads every event row of the cursor into the list held in second.
                Cursor cursor = (Cursor) input;
                // Expects cursor columns in this order: id, transport name, event time, uptime,
                // encoding, payload, code and inline flag.
                SqliteEventStore store = (SqliteEventStore) firstValue;

                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    CameraSessionState builder = new CameraSessionState();
                    builder.metadata = new HashMap<>();
                    String transportName = cursor.getString(1);
                    // A row without a transport name throws and stops the loop, so rows after it
                    // are not read.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }

                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A missing encoding name falls back to the store's default encoding.
                        PayloadEncoding payloadEncoding = encodingName == null ? SqliteEventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new EventPayload(payloadEncoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        PayloadEncoding payloadEncoding = encodingName == null ? SqliteEventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        // Chunks are ordered by sequence_num, so joining them in cursor order
                        // rebuilds the original bytes.
                        Cursor payloadCursor = store.getDatabase()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            ArrayList chunks = new ArrayList();
                            int totalLength = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] chunk = payloadCursor.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }

                            // Two passes: first sum the chunk lengths, then copy each chunk at a
                            // running offset, so chunks of 1000, 1000 and 500 fill a 2500-byte
                            // array at offsets 0, 1000 and 2000.
                            bytes = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                byte[] chunk = (byte[]) chunks.get(index);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // The chunk cursor is closed even when reading a blob throws.
                            payloadCursor.close();
                        }
                        builder.payload = new EventPayload(payloadEncoding, bytes);
                    }

                    // The code is set only when the column is non-null, so events stored without a
                    // code rebuild without one.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }

                    EventRecord event = builder.build();
                    // Every row read from this cursor is tagged with the single context in the
                    // third slot.
                    TransportContext context = (TransportContext) thirdValue;
                    PersistedEvent persisted = new PersistedEvent(eventId, context, event);
                    ((ArrayList) secondValue).add(persisted);
                }

                // Returns null; the result is the list in the second slot, which this branch
                // appends to.
                return null;
            }

            case 8: {
                // Groups dropped-event counts by log source and builds the client metrics.
                Cursor cursor = (Cursor) input;
                // Expects cursor columns log source, reason number and count; groups is the map
                // passed in second and is filled in place.
                SqliteEventStore store = (SqliteEventStore) firstValue;
                HashMap groups = (HashMap) secondValue;

                while (cursor.moveToNext()) {
                    String logSource = cursor.getString(0);
                    int reasonNumber = cursor.getInt(1);
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    // A reason number that matches no known reason is logged and kept as
                    // REASON_UNKNOWN, so the row is still counted.
                    if (reasonNumber != reason.getNumber()) {
                        if (reasonNumber == DropReason.MESSAGE_TOO_OLD.getNumber()) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonNumber == DropReason.CACHE_FULL.getNumber()) {
                            reason = DropReason.CACHE_FULL;
                        } else if (reasonNumber == DropReason.PAYLOAD_TOO_BIG.getNumber()) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonNumber == DropReason.MAX_RETRIES_REACHED.getNumber()) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonNumber == DropReason.INVALID_PAYLOD.getNumber()) {
                            reason = DropReason.INVALID_PAYLOD;
                        } else if (reasonNumber == DropReason.SERVER_ERROR.getNumber()) {
                            reason = DropReason.SERVER_ERROR;
                        } else {
                            LogUtil.log("SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonNumber);
                        }
                    }

                    long count = cursor.getLong(2);
                    // Creates the list on first sight of a source, so counts for each source stay
                    // in cursor order.
                    if (!groups.containsKey(logSource)) {
                        groups.put(logSource, new ArrayList<>());
                    }

                    ((List) groups.get(logSource)).add(new DropCount(count, reason));
                }

                // Iterates a HashMap, so the order of the groups added to the builder is not
                // fixed.
                Iterator iterator = groups.entrySet().iterator();
                MetricsBuilder builder = (MetricsBuilder) thirdValue;
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    int defaultCount = LogEventGroup.DEFAULT_COUNT;
                    new ArrayList<>();
                    String logSource = (String) entry.getKey();
                    List counts = Collections.unmodifiableList((List) entry.getValue());
                    LogEventGroup group = new LogEventGroup(logSource, counts);
                    ((ArrayList) builder.groups).add(group);
                }

                // The time window runs from the stored last metrics upload time to the store
                // clock's current time.
                long now = store.clock.getTime();
                SQLiteDatabase db = store.getDatabase();
                // The global state is read inside its own transaction, which is marked successful
                // only after the cursor is read and closed.
                db.beginTransaction();

                GlobalLogState timeWindow;
                try {
                    Cursor stateCursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastUpload = stateCursor.getLong(0);
                        timeWindow = new GlobalLogState(lastUpload, now);
                    } finally {
                        stateCursor.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                builder.timeWindow = timeWindow;
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // The reported capacity comes from the default limits, while the kind-6 branch
                // compares against the store's own limits.
                long maxBytes = StoreLimits.DEFAULT.maxStorageBytes;
                StorageMetrics storageMetrics = new StorageMetrics(usedBytes, maxBytes);
                builder.storage = new StorageStats(storageMetrics);
                builder.appNamespace = (String) store.packageName.get();
                // The group list is wrapped unmodifiable, so callers of the returned metrics
                // cannot change the builder's list through it.
                return new ClientMetrics((GlobalLogState) builder.timeWindow, Collections.unmodifiableList((ArrayList) builder.groups),
                        (StorageStats) builder.storage, (String) builder.appNamespace);
            }

            case 11:
                // Kinds 11 to 16 each pass the three slots plus the input straight to one upload
                // step and return its result.
                return ((AttatchmentMetaDataService) firstValue).onZipCompressResponse(
                        (AttatchmentFieldLocalResp) secondValue, (AttatchmentFieldLocalInfo) thirdValue, (UploadFileResp) input);

            case 12:
                return BaseFileUploadService.resumableUploadStep((BaseFileUploadService) firstValue,
                        (LocalUploadFileMetadata) secondValue, (UploadProgressListener) thirdValue, (AssumedResp) input);

            case 13:
                return BaseFileUploadService.metadataFieldsStep((BaseFileUploadService) firstValue, (Class) secondValue,
                        (HiResearchMetadataInfo) thirdValue, (TopicInfoResp) input);

            case 14:
                // Reads third as the attachment list and second as the collected list, matching
                // the slot placement of the kind-14 constructor.
                return ((BatchUploadAttachmentService) firstValue).finishAttachmentUpload(
                        (List) thirdValue, (ArrayList) secondValue, (List) input);

            case 15:
                return CommonMetadataService.uploadReportFileStep((CommonMetadataService) firstValue, (LocalUploadFileMetadata) secondValue,
                        (ExaminationReport) thirdValue, (AssumedInfoResp) input);

            case 16:
                return DeprecatedUploadService.onBinaryCompressResult((DeprecatedUploadService) firstValue,
                        (LocalUploadFileMetadata[]) secondValue, (BinaryCompressResultInfo) thirdValue,
                        (BinaryCompressResultInfo) input);

            default:
                // Any kind not matched above lands here, so a wrong kind fails with a
                // ClassCastException instead of an unknown-kind error.
                return DeprecatedUploadService.onBinaryUploaded((DeprecatedUploadService) firstValue, (PackagingEncrypteInfo[]) secondValue,
                        (BinaryCompressResultInfo) thirdValue, (DataUploadResultResp) input);
        }
    }

    /**
     * Stores one event for a transport context and then asks the scheduler to run work for that
     * context; it always returns null.
     */
    @Override
    public Object execute() {
        EventScheduler scheduler = (EventScheduler) this.first;
        SqliteEventStore store = (SqliteEventStore) scheduler.eventStore;
        TransportContext context = (TransportContext) this.second;
        EventRecord event = (EventRecord) this.third;
        if (Log.isLoggable(LogUtil.tag("SQLiteEventStore"), 3)) {
            new StringBuilder("Storing event with priority=").append(context.priority);
        }

        // Slot order store, event, context matches the casts in the kind-6 branch; the store runs
        // that branch inside its transaction.
        store.inTransaction(new StreamStep(store, event, context, 6));
        // Scheduling is requested only after the insert call returns, so the event is written
        // before the scheduler is asked to run.
        scheduler.workScheduler.schedule(context, 1, false);
        return null;
    }

    /**
     * Saves a newly obtained token with its time and app version, broadcasts it when it differs
     * from the cached one, and returns it as a completed task.
     */
    @Override
    public PendingTask then(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.first;
        String entity = (String) second;
        com.google.firebase.messaging.p_2 cachedToken = (com.google.firebase.messaging.p_2) this.third;
        String token = (String) result;
        com.google.firebase.messaging.q_2 tokenStore = FirebaseMessaging.c(messaging.b);
        AppInstance app = messaging.a;
        app.checkState();
        // The default app uses an empty key prefix, any other app uses its persistence key, so
        // default app with entity abc writes under "|T|abc|*".
        String prefix = "[DEFAULT]".equals(app.name) ? "" : app.persistenceKey();

        String appVersion = messaging.i.b();
        // Locks the token store object, so this write is serialized with other code that locks the
        // same object.
        synchronized (tokenStore) {
            long now = System.currentTimeMillis();
            String encoded = com.google.firebase.messaging.p_2.a(now, token, appVersion);
            // If the encoded entry comes back null, nothing is saved, but the token is still
            // compared and returned.
            if (encoded != null) {
                SharedPreferences preferences = (SharedPreferences) tokenStore.b;
                SharedPreferences.Editor edit = preferences.edit();
                String key = prefix + "|T|" + entity + "|*";
                edit.putString(key, encoded);
                // Uses commit, so the entry is written synchronously before the broadcast below.
                edit.commit();
            }
        }

        // With no cached token, any token counts as new.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            AppInstance currentApp = messaging.a;
            currentApp.checkState();
            // Only the default app instance broadcasts the new-token intent; other instances only
            // save the token.
            if ("[DEFAULT]".equals(currentApp.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    currentApp.checkState();
                }

                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new com.google.firebase.messaging.i_2(messaging.b).c(intent);
            }
        }
        // Returns an already completed task, so the next step in the chain gets the token right
        // away.
        return TaskResults.completed(token);
    }

    @Override
    public void accept(Object value) {
        // Kind 3 passes the schedule response on to the schedule manager; every other kind treats
        // the value as a media source listener.
        switch (this.kind) {
            case 3: {
                ScheduleStrategyResp strategyresp = (ScheduleStrategyResp) value;
                // The manager, context and config in the slots are passed together with the
                // received response.
                ScheduleManager.initFromResponse((ScheduleManager) this.first, (Context) this.second, (ScheduleConfig) this.third, strategyresp);
                return;
            }
            default: {
                MediaSourceEventListener listener = (MediaSourceEventListener) value;
                DrmEventDispatcher dispatcher = (DrmEventDispatcher) this.first;
                int windowIndex = dispatcher.windowIndex;
                MediaLoadData toSkip = (MediaLoadData) this.third;
                // Uses the dispatcher's window index, with second as the media item key and third
                // as the discarded load data.
                listener.onUpstreamDiscarded(windowIndex, (MediaItemKey) this.second, toSkip);
                return;
            }
        }
    }
}
