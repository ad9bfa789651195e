/*
 * Packs one deferred piece of work into a Runnable. A constructor stores an integer kind and up to
 * three captured objects, and run() switches on kind, casts those objects to the types that branch
 * expects, and does the work. The work includes forwarding calls over method channels, completing
 * futures, updating session and timeline state, opening a PDF document and starting camera focus
 * and metering. The three object fields have no fixed type, and kind alone gives them meaning, so
 * a caller must pair each kind with matching argument types or run() fails with
 * ClassCastException. Several branches catch exceptions locally and log or report them to a
 * callback instead of letting them escape run().
 */
package app.camera;

import cameracore.CameraCommand;
import cameracore.CameraPresenterError;
import cameracore.MeteringInput;
import cameracore.SurfaceHolder;

import channel.MethodResponder;

import channel.MethodChannel;
import channel.EventSink;
import channel.MethodCall;
import channel.BinaryMessenger;
import messaging.MessageEncoder;

import capture.ErrorReporter;
import capture.Route;
import capture.StreamStep;
import capture.CaptureRequestBuilder;
import capture.RequestFactory;
import capture.Priority;

import session.CameraSessionManager;

import queue.MessageQueue;

import presenter.CameraPresenter;

import webview.Holder;
import webview.PigeonContext;
import webview.WebViewClientWrapper;
import webview.ResultCallback;

import emoji.InitCallback;
import emoji.FontProviderLoader;

import source.MediaItemKey;
import media.LoadCallback;
import media.MediaLoader;

import mediaevents.MediaEventTask;

import pigeon.PigeonRegistrar;

import channel.MessageChannel;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Rational;
import android.view.Surface;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.lifecycle.C_2;
import androidx.lifecycle.D_2;

import events.SessionManager;
import events.SessionState;
import events.SessionController;
import events.EventPayload;
import events.Entry;
import events.EntryRegistry;
import events.ChannelHolder;

import com.aliyun.ams.push.AliyunPushPlugin;
import com.xiaomi.push.service.J_2;

import records.DataState;
import records.Channel;
import records.EventData;
import records.Record;
import records.Controller;

import com.google.common.collect.ImmutableList;

import pushcontext.MessageContext;
import pushregistry.MessageRegistry;
import pushhelper.MessageHelper;
import pushlog.PushLog;
import pushmethods.MessageMethod;

import core.CompletionSource;

import pdf.PdfRendererHelper;
import pdf.PdfEntry;

import transport.EventHeader;
import transport.EventEncoder;

import dispatch.Dispatcher;

import errors.ErrorCodeMapper;

import java.util.concurrent.ScheduledExecutorService;

import app.callback.AnalyticsCollector;

import emojiinit.EmojiHolder;

import emoji.SensorBase;

import emojitext.FontLoader;
import emojitext.LockedState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;

import session.CameraSessionState;
import camera2.CameraSessionHost;
import camera2.SessionTask;
import camera2.Retry;
import camera2.NoopCallback;
import camera2.CameraController;
import camera2.PreviewBinding;

import player.PlayerHolder;
import player.WindowHolder;
import player.PlayerImplInternal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that performs one of several deferred tasks, chosen by {@code kind},
 * on the objects captured at construction.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch taken by run(). Values 0 through 26 each have their own case, and any
     * other value falls to the default branch that loads the emoji font provider.
     */
    public final int kind;
    /**
     * Main object the task acts on, such as a plugin, controller, dispatcher or state holder. Its
     * runtime type must match what the branch for kind casts it to.
     */
    public final Object target;
    /**
     * First argument for the branch. Depending on kind it is a method name, a command, a callback,
     * a builder or a completer.
     */
    public final Object arg;
    /**
     * Second argument for the branch, often the payload, the completer or the fallback Runnable.
     */
    public final Object extra;

    /**
     * Builds a kind 4 task that sends the method name in arg with the Serializable payload in
     * extra over the bridge's channel.
     */
    public TaskRunnable(bridge.ChannelBridge target, String arg, Serializable serializable) {
        this.kind = 4;
        this.target = target;
        this.arg = arg;
        this.extra = serializable;
    }

    /**
     * Runs exactly one branch chosen by kind and then returns. Nothing is retried, and unless a
     * branch catches its own exceptions, they propagate to whoever runs this task.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Treats the handler's delegate as a List and removes the subscription held in
                // extra from it. getClass() here throws NullPointerException when the handler is
                // null, so a null target fails before the list is touched.
                CancellationHandler cancellationHandler = (CancellationHandler) this.target;
                cancellationHandler.getClass();
                ExtendedSensorFrame frame = (ExtendedSensorFrame) this.arg;
                Objects.toString(frame);
                ((List) cancellationHandler.delegate).remove((futures.Subscription) this.extra);
                return;
            case 1:
                // Invokes the named method with the HashMap payload only while the plugin's
                // channel is non-null. A closed channel gets only a warning log that names the
                // method; the call is dropped and nothing is thrown.
                app.bluetooth.scan.BluetoothPlugin channelHost = (app.bluetooth.scan.BluetoothPlugin) this.target;
                String methodName = (String) this.arg;
                MethodChannel channelHandle = channelHost.channel;
                if (channelHandle != null) {
                    channelHandle.invokeMethod(methodName, (HashMap) this.extra, null);
                    return;
                } else {
                    channelHost.log(app.bluetooth.scan.LogLevel.WARNING, "invokeMethodUIThread: tried to call method on closed channel: " + methodName);
                    return;
                }
            case 2:
                // A non-null error in target takes precedence: the listener gets onError and the
                // list in extra is ignored. Only a null error leads to onResult with that list.
                CameraPresenterError cameraPresenterError = (CameraPresenterError) this.target;
                ErrorReporter errorReporter = (ErrorReporter) this.arg;
                if (cameraPresenterError != null) {
                    errorReporter.listener.onError(cameraPresenterError);
                    return;
                } else {
                    errorReporter.listener.onResult((List) this.extra);
                    return;
                }
            case 3:
                // Finds the first route whose name equals the name in extra. For example, with
                // routes named "a" and "b" and extra "b", the second route matches. areEqual also
                // accepts null names without throwing.
                Iterable routes = (ArrayList) this.target;
                D_2 observer = (D_2) this.arg;
                String routeName = (String) this.extra;
                try {
                    Iterator it = routes.iterator();
                    Object match;
                    while (true) {
                        if (!it.hasNext()) {
                            // Running off the end leaves match null, so an unknown name does
                            // nothing.
                            match = null;
                            break;
                        }
                        match = it.next();
                        if (Intrinsics.areEqual(((Route) match).getName(), routeName)) {
                            break;
                        }
                    }
                    Route route = (Route) match;
                    // The observer is passed on only when a route matched and that route has a
                    // state holder. Otherwise the branch quietly returns.
                    if (route != null) {
                        C_2 stateHolder = route.getStateHolder();
                        if (stateHolder != null) {
                            stateHolder.j(observer);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            case 4:
                // Same forwarding as kind 1 but with a Serializable payload. A null channel just
                // drops the call, with no log.
                MethodChannel channelHandle2 = ((bridge.ChannelBridge) this.target).channel;
                if (channelHandle2 != null) {
                    channelHandle2.invokeMethod((String) this.arg, (Serializable) this.extra, null);
                    return;
                }
                return;
            case 5:
                // Publishes a new list of periods into the session state. The builder in arg is
                // built once into an immutable snapshot, and a copy of it becomes timelines.
                CameraSessionManager cameraSessionManager = (CameraSessionManager) this.target;
                cameraSessionManager.getClass();
                ImmutableList snapshot = ((ImmutableList.Builder) this.arg).build();
                MessageQueue messageQueue = cameraSessionManager.queue;
                PlayerImplInternal owner = messageQueue.holder;
                owner.getClass();
                CameraSessionState cameraSessionState = messageQueue.state;
                cameraSessionState.getClass();
                cameraSessionState.timelines = ImmutableList.copyOf(snapshot);
                // Only a non-empty snapshot moves the periods: its first element becomes
                // activePeriod and extra becomes playingPeriod. getClass() makes a null extra
                // throw here, but only in this non-empty case. An empty snapshot leaves both
                // periods unchanged.
                if (!snapshot.isEmpty()) {
                    cameraSessionState.activePeriod = (MediaItemKey) snapshot.get(0);
                    MediaItemKey request = (MediaItemKey) this.extra;
                    request.getClass();
                    cameraSessionState.playingPeriod = request;
                }
                // currentPeriod is recomputed only when it is still null. It runs after timelines
                // and activePeriod are assigned, so it sees the new list.
                if (((MediaItemKey) cameraSessionState.currentPeriod) == null) {
                    cameraSessionState.currentPeriod = CameraSessionState.findCurrentPeriod(owner, (ImmutableList) cameraSessionState.timelines, (MediaItemKey) cameraSessionState.activePeriod, (WindowHolder) cameraSessionState.period);
                }
                // Always ends by refreshing the state against the owner's current timeline,
                // whether or not the snapshot was empty.
                cameraSessionState.updateTimelines(owner.getCurrentTimeline());
                return;
            case 6:
                // Exactly one of the two Runnables runs: arg when the gate is active, extra
                // otherwise. Both run on the calling thread.
                if (((interop.Gate) this.target).active) {
                    ((Runnable) this.arg).run();
                    return;
                } else {
                    ((Runnable) this.extra).run();
                    return;
                }
            case 7:
                // Applies the command through the gate's control and reports the outcome on the
                // completer: null on success, or the exception. Only RuntimeException is caught,
                // so any other Throwable propagates and leaves the completer unset.
                CameraCommand cameraCommand = (CameraCommand) this.arg;
                Map map = Collections.EMPTY_MAP;
                futures.Completer completer = (futures.Completer) this.extra;
                interop.Gate gate = (interop.Gate) this.target;
                gate.getClass();
                try {
                    gate.control.apply(cameraCommand);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            case 8:
                ((J_2) this.target).S((interop.Key) this.arg, (Map.Entry) this.extra);
                return;
            case 9:
                // Offers the intent to every registered message method in the registry map's
                // iteration order. Each method receives the application context rather than the
                // context passed in arg.
                Intent intent = (Intent) this.extra;
                MessageContext messageContext = (MessageContext) this.target;
                Context context = (Context) this.arg;
                Context applicationContext = context.getApplicationContext();
                MessageRegistry messageRegistry = MessageHelper.registry;
                messageRegistry.getClass();
                PushLog.debug("MessageHelper", "processMessage start");
                try {
                    // Stops at the first method that handles the message.
                    for (Object item : messageRegistry.methods.entrySet()) {
                        Map.Entry methodEntry = (Map.Entry) item;
                        PushLog.debug("MessageHelper", "processMessage, method: " + (String) methodEntry.getKey());
                        if (((MessageMethod) methodEntry.getValue()).handle(applicationContext, intent, messageContext)) {
                            break;
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Any exception thrown by a handler is logged with its message, and the
                    // remaining handlers are skipped for this intent.
                    PushLog.error("MessageHelper", "processMessage error " + e.getMessage());
                    return;
                }
            case 10:
                // Same apply-then-complete sequence as kind 7, but through the presenter's
                // control. A RuntimeException becomes the completer's exception.
                CameraCommand cameraCommand2 = (CameraCommand) this.arg;
                Map map2 = Collections.EMPTY_MAP;
                futures.Completer completer2 = (futures.Completer) this.extra;
                CameraPresenter cameraPresenter = (CameraPresenter) this.target;
                cameraPresenter.getClass();
                try {
                    cameraPresenter.control.apply(cameraCommand2);
                    completer2.set(null);
                } catch (RuntimeException e) {
                    completer2.setException(e);
                }
                return;
            case 11:
                // Like kind 6, the presenter's active flag picks which of the two Runnables runs.
                if (((CameraPresenter) this.target).active) {
                    ((Runnable) this.arg).run();
                    return;
                } else {
                    ((Runnable) this.extra).run();
                    return;
                }
            case 12:
                // Builds the argument list [wrapper, view, request] and sends it over a message
                // channel made from the registrar's messenger and codec. Both arguments are
                // null-checked before anything is sent. The reply is handled by a ResultCallback
                // built with code 12 around a fresh ArgList(4).
                callbacks.ArgList reply = new callbacks.ArgList(4);
                Object[] args = new Object[3];
                WebViewClientWrapper webViewClientWrapper = (WebViewClientWrapper) this.target;
                PigeonContext pigeonContext = webViewClientWrapper.api;
                args[0] = webViewClientWrapper;
                pigeonContext.getClass();
                Intrinsics.checkNotNull(args[1] = (WebView) this.arg, "viewArg");
                Intrinsics.checkNotNull(args[2] = (ClientCertRequest) this.extra, "requestArg");
                PigeonRegistrar registrar = pigeonContext.registrar;
                registrar.getClass();
                MessageEncoder codec = registrar.getCodec();
                new MessageChannel((BinaryMessenger) registrar.messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", codec,
                        null).send(CollectionsKt.listOf(args), new ResultCallback(reply, 12));
                return;
            case 13:
                // Same send sequence as kind 12, but for the request-loading channel: arguments
                // [wrapper, webView, request], with a reply callback code of 13.
                callbacks.ArgList reply2 = new callbacks.ArgList(4);
                Object[] args2 = new Object[3];
                WebViewClientWrapper webViewClientWrapper2 = (WebViewClientWrapper) this.target;
                PigeonContext pigeonContext2 = webViewClientWrapper2.api;
                args2[0] = webViewClientWrapper2;
                pigeonContext2.getClass();
                Intrinsics.checkNotNull(args2[1] = (WebView) this.arg, "webViewArg");
                Intrinsics.checkNotNull(args2[2] = (WebResourceRequest) this.extra, "requestArg");
                PigeonRegistrar registrar2 = pigeonContext2.registrar;
                registrar2.getClass();
                MessageEncoder codec2 = registrar2.getCodec();
                new MessageChannel((BinaryMessenger) registrar2.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                        codec2, null).send(CollectionsKt.listOf(args2), new ResultCallback(reply2, 13));
                return;
            case 14:
                // Hands the loader the task's own index and key along with the callback from
                // extra, so the load is tied to that task's slot.
                MediaEventTask mediaEventTask = (MediaEventTask) this.target;
                int index = mediaEventTask.index;
                Object mediaLoader = this.arg;
                LoadCallback loadCallback = (LoadCallback) this.extra;
                ((MediaLoader) mediaLoader).dispatch(index, (MediaItemKey) mediaEventTask.key, loadCallback);
                return;
            case 15:
                // Names the held session state after arg, then records the payload's entry when
                // there is one.
                Holder holder = ((ChannelHolder) this.target).holder;
                String sessionName = (String) this.arg;
                SessionState sessionState = (SessionState) holder.value;
                sessionState.name = sessionName;
                EventPayload eventPayload = (EventPayload) this.extra;
                Entry entry = eventPayload.getEntry();
                SessionController sessionController = sessionState.controller;
                // The entry is stored in the manager's registry keyed by the payload id, and the
                // controller is marked dirty. A payload without an entry skips this step but still
                // triggers the refresh below.
                if (entry != null) {
                    SessionManager sessionManager = sessionController.manager;
                    int entryId = eventPayload.getId();
                    EntryRegistry entryRegistry = sessionManager.registry;
                    Integer boxedEntryId = entryId;
                    entryRegistry.entries.put(boxedEntryId, entry);
                    sessionController.dirty = true;
                }
                sessionController.refresh();
                return;
            case 16:
                String pushMethod = (String) this.arg;
                // Passes the method name and argument map to the push plugin's static helper a.
                AliyunPushPlugin.a((AliyunPushPlugin) this.target, pushMethod, (Map) this.extra);
                return;
            case 17:
                Intent intent2 = (Intent) this.arg;
                // Runs the intent handler and then completes the completion source with null. The
                // finally block ensures completion even if handleIntent throws, and that exception
                // still propagates afterwards.
                CompletionSource resultCompleter = (CompletionSource) this.extra;
                com.google.firebase.messaging.g_2 intentService = (com.google.firebase.messaging.g_2) this.target;
                intentService.getClass();
                try {
                    intentService.handleIntent(intent2);
                    return;
                } finally {
                    resultCompleter.setResult(null);
                }
            case 18:
                // Mirrors kind 15 for records: it sets the state name, stores any record under the
                // event id, marks the controller dirty and always refreshes.
                Holder holder2 = ((Channel) this.target).holder;
                String stateName = (String) this.arg;
                DataState dataState = (DataState) holder2.value;
                dataState.name = stateName;
                EventData eventData = (EventData) this.extra;
                Record record = eventData.getRecord();
                Controller controller = dataState.controller;
                if (record != null) {
                    records.Manager manager = controller.manager;
                    int recordId = eventData.getId();
                    records.Registry registry = manager.registry;
                    Integer boxedRecordId = recordId;
                    registry.entries.put(boxedRecordId, record);
                    controller.dirty = true;
                }
                controller.refresh();
                return;
            case 19:
                // Opens a PDF from raw bytes and replies with its page count as a string. For
                // example, a 12-page document leads to success("12"). The bytes, document id and
                // password all come from the call's arguments.
                MethodResponder responseHandle = (MethodResponder) this.extra;
                PdfRendererHelper helper = (PdfRendererHelper) this.target;
                helper.getClass();
                MethodCall call = (MethodCall) this.arg;
                byte[] bytes = (byte[]) call.argument("documentBytes");
                String documentId = (String) call.argument("documentID");
                String password = (String) call.argument("password");
                try {
                    // The renderer needs a file descriptor, so the bytes are first written to a
                    // temporary .pdf file in the app's cache directory. The stream is closed by
                    // try-with-resources before the file is opened.
                    File tempFile = File.createTempFile(".syncfusion", ".pdf", helper.context.getCacheDir());
                    try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                        fileOutputStream.write(bytes);
                    }
                    ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(tempFile, 268435456);
                    PdfRenderer renderer;
                    try {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // A password is used only on API level 35 or higher. For example, a device
                        // on level 34 given a password opens the document with the plain
                        // constructor, and on level 35 a null password also uses the plain
                        // constructor.
                        renderer = (sdkInt < 35 || password == null) ? new PdfRenderer(descriptor) : PdfRendererHelper.openWithPassword(descriptor, password);
                    } catch (Exception ex) {
                        // If opening the renderer fails, the temporary file is deleted and the
                        // descriptor closed before the exception is rethrown to the outer
                        // handlers.
                        tempFile.delete();
                        descriptor.close();
                        throw ex;
                    }
                    // Keeps the renderer and its descriptor together under the document id, so
                    // later calls can reach the open document by that id.
                    PdfEntry pdfEntry = new PdfEntry();
                    pdfEntry.renderer = renderer;
                    pdfEntry.descriptor = descriptor;
                    helper.documents.put(documentId, pdfEntry);
                    int pageCount = renderer.getPageCount();
                    // The file can be deleted once the descriptor is open, because the renderer
                    // reads through the descriptor. If an exception occurs before the descriptor is
                    // opened, the temporary file is left in the cache.
                    tempFile.delete();
                    responseHandle.success(String.valueOf(pageCount));
                    return;
                } catch (SecurityException ignored) {
                    responseHandle.error("PASSWORD_ERROR", "Incorrect password or document is encrypted", null);
                    return;
                } catch (Exception e) {
                    // Every other exception, including I/O failures while writing the temporary
                    // file, is reported as PDF_RENDERER_ERROR with the exception message.
                    responseHandle.error("PDF_RENDERER_ERROR", e.getMessage(), null);
                    return;
                }
            case 20:
                // Forwards the stream and metadata to the parser's static helper c.
                ExternalParser.c((ExternalParser) this.target, (InputStream) this.arg, (Metadata) this.extra);
                return;
            case 21:
                // Routes the event to the transport backend registered under the event's backend
                // name.
                EventHeader event = (EventHeader) this.arg;
                String backendName = event.backendName;
                EventEncoder encoder = (EventEncoder) this.extra;
                Dispatcher dispatcher = (Dispatcher) this.target;
                dispatcher.getClass();
                Logger dispatcherLogger = Dispatcher.LOGGER;
                try {
                    transportbackends.TransportBackend backendFactory = dispatcher.backendRegistry.get(backendName);
                    // An unregistered name only logs a warning, and the event is dropped without
                    // being scheduled.
                    if (backendFactory == null) {
                        String exceptionMessage = "Transport backend '" + backendName + "' is not registered";
                        dispatcherLogger.warning(exceptionMessage);
                        new IllegalArgumentException(exceptionMessage);
                    } else {
                        // When a backend is found, the adapter wraps the encoder and a StreamStep
                        // carrying the dispatcher, event and wrapped encoder is handed to the
                        // scheduler. The actual send happens later on that executor.
                        EventEncoder eventEncoder = ((adapters.BackendAdapter) backendFactory).decorate(encoder);
                        scheduling.Scheduler scheduler = dispatcher.scheduler;
                        StreamStep streamStep = new StreamStep(dispatcher, event, eventEncoder, 5);
                        ((executors.Executor) scheduler).execute(streamStep);
                    }
                } catch (Exception e) {
                    // Failures during lookup or scheduling are logged with their message and never
                    // reach the caller.
                    dispatcherLogger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            case 22:
                // Delivers the payload to the event sink. Any exception thrown by the sink is
                // logged under the HW-SDK tag instead of propagating.
                EventSink deviceReply = (EventSink) this.arg;
                Serializable serializable = (Serializable) this.extra;
                eventrouting.EventRouter eventRouter = (eventrouting.EventRouter) this.target;
                eventRouter.getClass();
                try {
                    deviceReply.success(serializable);
                    return;
                } catch (Exception e) {
                    Log.e("HW-SDK", "EventSink 发送消息给Flutter handler发生错误", e);
                    return;
                }
            case 23:
                // Same as kind 22, but the payload is delivered as a method-call result through
                // the responder.
                MethodResponder replySink = (MethodResponder) this.arg;
                Serializable serializable2 = (Serializable) this.extra;
                eventrouting.EventRouter eventRouter2 = (eventrouting.EventRouter) this.target;
                eventRouter2.getClass();
                try {
                    replySink.success(serializable2);
                    return;
                } catch (Exception e) {
                    Log.e("HW-SDK", "callmethod 发送消息给Flutter handler发生错误", e);
                    return;
                }
            case 24:
                // Starts a focus and metering request. The completer in arg is eventually
                // completed by the controller's listener and timers, or failed right away here.
                CameraController cameraController = (CameraController) this.target;
                futures.Completer completer3 = (futures.Completer) this.arg;
                MeteringInput meteringInput = (MeteringInput) this.extra;
                // An inactive camera fails the completer with OperationCanceledException and
                // changes no controller state.
                if (!cameraController.active) {
                    completer3.setException(new exceptions.OperationCanceledException("Camera is not active."));
                } else {
                    Rect cropRect = ((PreviewBinding) cameraController.host.viewport.binding).getCropRect();
                    // Without a stored aspect ratio, the crop rectangle's own proportions are
                    // used. For example, a 1920 by 1080 crop gives Rational 1920/1080.
                    Rational previewAspectRatio = cameraController.aspectRatio;
                    if (previewAspectRatio == null) {
                        Rect fullRect = ((PreviewBinding) cameraController.host.viewport.binding).getCropRect();
                        previewAspectRatio = new Rational(fullRect.width(), fullRect.height());
                    }
                    Rational rational = previewAspectRatio;
                    List afPoints = (List) meteringInput.afPoints;
                    // A camera that does not report its maximum number of AF regions is treated as
                    // supporting 0. The same fallback applies to AE and AWB below.
                    Integer maxAfRegions = (Integer) cameraController.host.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    if (maxAfRegions == null) {
                        maxAfRegions = 0;
                    }
                    List afList = cameraController.toMeteringRectangles(afPoints, maxAfRegions.intValue(), rational, cropRect, 1);
                    List aePoints = (List) meteringInput.aePoints;
                    Integer maxAeRegions = (Integer) cameraController.host.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    if (maxAeRegions == null) {
                        maxAeRegions = 0;
                    }
                    List aeList = cameraController.toMeteringRectangles(aePoints, maxAeRegions.intValue(), rational, cropRect, 2);
                    List awbPoints = (List) meteringInput.awbPoints;
                    Integer maxAwbRegions = (Integer) cameraController.host.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    if (maxAwbRegions == null) {
                        maxAwbRegions = 0;
                    }
                    List awbList = cameraController.toMeteringRectangles(awbPoints, maxAwbRegions.intValue(), rational, cropRect, 4);
                    // If no AF, AE or AWB rectangle survives conversion, the request fails with
                    // IllegalArgumentException before any state is touched. The earlier focus
                    // request is left running.
                    if (afList.isEmpty() && aeList.isEmpty() && awbList.isEmpty()) {
                        completer3.setException(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    } else {
                        // Cancel the previous focus request before starting a new one.
                        SessionTask sessionTask = cameraController.focusListener;
                        // Detaches the old focus listener from the host and fails any pending
                        // focus completer as cancelled, so each caller's future settles exactly
                        // once.
                        HashSet hashSet = (HashSet) cameraController.host.callbacks.listeners;
                        hashSet.remove(sessionTask);
                        futures.Completer completer4 = cameraController.focusCompleter;
                        if (completer4 != null) {
                            completer4.setException(new exceptions.OperationCanceledException("Cancelled by another startFocusAndMetering()"));
                            cameraController.focusCompleter = null;
                        }
                        ((HashSet) cameraController.host.callbacks.listeners).remove(null);
                        // cancel(true) allows the pending auto-cancel task to be interrupted. The
                        // field is cleared so a later call does not cancel it twice.
                        Future future = cameraController.autoCancelFuture;
                        if (future != null) {
                            future.cancel(true);
                            cameraController.autoCancelFuture = null;
                        }
                        // The new completer becomes the pending one, so the next call can cancel
                        // it the same way.
                        cameraController.focusCompleter = completer3;
                        // Converts each list to a typed array. Under the List contract, an empty
                        // list yields the shared zero-length array itself rather than a new one.
                        MeteringRectangle[] emptyRectangles = CameraController.EMPTY_RECTANGLES;
                        MeteringRectangle[] afRectangles = (MeteringRectangle[]) afList.toArray(emptyRectangles);
                        MeteringRectangle[] aeRectangles = (MeteringRectangle[]) aeList.toArray(emptyRectangles);
                        MeteringRectangle[] awbRectangles = (MeteringRectangle[]) awbList.toArray(emptyRectangles);
                        SessionTask sessionTask2 = cameraController.focusListener;
                        CameraSessionHost cameraSessionHost = cameraController.host;
                        HashSet hashSet2 = (HashSet) cameraSessionHost.callbacks.listeners;
                        // Also cancels any pending timeout, so no timer scheduled for an earlier
                        // request can fire after the new rectangles are set.
                        hashSet2.remove(sessionTask2);
                        Future future2 = cameraController.autoCancelFuture;
                        if (future2 != null) {
                            future2.cancel(true);
                            cameraController.autoCancelFuture = null;
                        }
                        Future future3 = cameraController.timeoutFuture;
                        if (future3 != null) {
                            future3.cancel(true);
                            cameraController.timeoutFuture = null;
                        }
                        // All three region arrays are stored on the controller before
                        // updateSession is called.
                        cameraController.afRectangles = afRectangles;
                        cameraController.aeRectangles = aeRectangles;
                        cameraController.awbRectangles = awbRectangles;
                        long sessionUpdateId;
                        // Only a request with AF regions starts focusing and submits a trigger.
                        // For example, AE-only points leave afRectangles empty, so focusComplete
                        // is true at once and no trigger capture is sent.
                        if (afRectangles.length > 0) {
                            cameraController.focusing = true;
                            cameraController.focusComplete = false;
                            sessionUpdateId = cameraSessionHost.updateSession();
                            if (cameraController.active) {
                                // Submits a single capture built from the controller's template.
                                // It sets the AF trigger key and requests the supported AE mode at
                                // required priority, with a no-op callback.
                                SurfaceHolder surfaceHolder = new SurfaceHolder();
                                surfaceHolder.templateType = cameraController.template;
                                surfaceHolder.repeating = true;
                                CaptureRequestBuilder requestBuilder = CaptureRequestBuilder.create();
                                requestBuilder.insert(options.CaptureOptions.createKey(CaptureRequest.CONTROL_AF_TRIGGER), 1);
                                requestBuilder.insertWithPriority(options.CaptureOptions.createKey(CaptureRequest.CONTROL_AE_MODE), Priority.HIGH_PRIORITY_REQUIRED, CameraSessionHost.getSupportedAeMode(cameraController.host.characteristics, 1));
                                surfaceHolder.addOptions(new options.CaptureOptions(RequestFactory.from(requestBuilder), 3));
                                surfaceHolder.addCallback(new NoopCallback());
                                cameraController.host.submitRequests(Collections.singletonList(surfaceHolder.build()));
                            }
                        } else {
                            cameraController.focusing = false;
                            cameraController.focusComplete = true;
                            sessionUpdateId = cameraSessionHost.updateSession();
                        }
                        // Resets the trigger count and registers a fresh SessionTask. The task
                        // records whether the supported AF mode equals 1 and the id returned by
                        // updateSession.
                        cameraController.triggerCount = 0;
                        int afMode = cameraSessionHost.getSupportedAfMode(1);
                        cameraSessionHost.addListener(cameraController.focusListener = new SessionTask(cameraController, afMode == 1, sessionUpdateId));
                        // Each request increments the sequence, and both Retry tasks capture it.
                        // For example, sequence 3 becomes 4 and both timers carry 4.
                        long sequence = cameraController.sequence + 1;
                        cameraController.sequence = sequence;
                        Retry retry = new Retry(cameraController, sequence, 0);
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        ScheduledExecutorService scheduledExecutor = cameraController.executor;
                        // A timeout Retry is always scheduled after 5000 ms, while the auto-cancel
                        // Retry is scheduled only for a positive duration. For example, 3000
                        // schedules it at 3000 ms, and 0 schedules nothing.
                        cameraController.timeoutFuture = scheduledExecutor.schedule(retry, 5000, timeUnit);
                        long autoCancelDuration = meteringInput.autoCancelDuration;
                        if (autoCancelDuration > 0) {
                            cameraController.autoCancelFuture = scheduledExecutor.schedule(new Retry(cameraController, sequence, 1), autoCancelDuration, timeUnit);
                        }
                    }
                }
                return;
            case 25:
                ((compat.StateCallbackAdapter) this.target).callback.onSurfacePrepared((CameraCaptureSession) this.arg, (Surface) this.extra);
                return;
            case 26:
                // Same timeline update as kind 5, but the player and the session state come from
                // the holder's analytics collector.
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                playerHolder.getClass();
                ImmutableList snapshot2 = ((ImmutableList.Builder) this.arg).build();
                AnalyticsCollector analyticsCollector = playerHolder.collector;
                PlayerImplInternal playerImplInternal = (PlayerImplInternal) analyticsCollector.streams;
                playerImplInternal.getClass();
                CameraSessionState cameraSessionState2 = (CameraSessionState) analyticsCollector.scanner;
                cameraSessionState2.getClass();
                cameraSessionState2.timelines = ImmutableList.copyOf(snapshot2);
                // As in kind 5, only a non-empty snapshot sets activePeriod and playingPeriod. A
                // null extra throws only in that case.
                if (!snapshot2.isEmpty()) {
                    cameraSessionState2.activePeriod = (MediaItemKey) snapshot2.get(0);
                    MediaItemKey request2 = (MediaItemKey) this.extra;
                    request2.getClass();
                    cameraSessionState2.playingPeriod = request2;
                }
                // currentPeriod is filled in only while it is still null, and the timelines are
                // refreshed from the player's current timeline afterwards.
                if (((MediaItemKey) cameraSessionState2.currentPeriod) == null) {
                    cameraSessionState2.currentPeriod = CameraSessionState.findCurrentPeriod(playerImplInternal, (ImmutableList) cameraSessionState2.timelines, (MediaItemKey) cameraSessionState2.activePeriod, (WindowHolder) cameraSessionState2.period);
                }
                cameraSessionState2.updateTimelines(playerImplInternal.getCurrentTimeline());
                return;
            default:
                // Loads the emoji font provider and starts font loading on the given executor.
                EmojiHolder emojiHolder = (EmojiHolder) this.target;
                InitCallback initCallback = (InitCallback) this.arg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                emojiHolder.getClass();
                try {
                    SensorBase sensorBase = FontProviderLoader.load(emojiHolder.context);
                    // When a provider is found, the executor is handed to the loader and loading
                    // starts. The executor stays running and passes into the callback instead of
                    // being shut down.
                    if (sensorBase != null) {
                        LockedState lockedState = (LockedState) (FontLoader) sensorBase.loader;
                        // The executor is assigned while holding lockedState.lock.
                        synchronized (lockedState.lock) {
                            lockedState.executor = threadPoolExecutor;
                        }
                        ((FontLoader) sensorBase.loader).load(new emojitext.Callback(initCallback, threadPoolExecutor));
                        return;
                    }
                    // A missing provider is raised as a RuntimeException so that it takes the same
                    // failure path as any load error.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    // Any Throwable, including the missing-provider case, is reported through
                    // onFailed, and the executor is shut down.
                    initCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
        }
    }

/**
 * Builds a kind 7 task: the gate in target, the command in arg and the completer in extra.
 */
public TaskRunnable(interop.Gate gate, CameraCommand command, futures.Completer completer) {
this.kind = 7;
Map map = Collections.EMPTY_MAP;
this.target = gate;
this.arg = command;
this.extra = completer;
}

/**
 * Builds a kind 10 task that applies the command through the presenter and completes the
 * completer.
 */
public TaskRunnable(CameraPresenter presenter, CameraCommand command, futures.Completer completer) {
    this.kind = 10;
    Map map = Collections.EMPTY_MAP;
    this.target = presenter;
    this.arg = command;
    this.extra = completer;
}

/**
 * General constructor: the caller supplies the kind and must match the three objects to that
 * kind's casts. The kind is not checked, so any unknown value runs the default branch.
 */
public TaskRunnable(Object target, Object arg, Object extra, int kind) {
    this.kind = kind;
    this.target = target;
    this.arg = arg;
    this.extra = extra;
}

/**
 * Builds a kind 21 task with the dispatcher in target, the event header in arg and the encoder in
 * extra.
 */
public TaskRunnable(Dispatcher dispatcher, EventHeader eventHeader, ErrorCodeMapper errorCodeMapper, EventEncoder eventEncoder) {
    this.kind = 21;
    this.target = dispatcher;
    this.arg = eventHeader;
    this.extra = eventEncoder;
}

/**
 * Builds a kind 22 task that delivers the payload through the event sink.
 */
public TaskRunnable(eventrouting.EventRouter eventRouter, EventSink deviceReply, Serializable serializable) {
    this.kind = 22;
    this.target = eventRouter;
    this.arg = deviceReply;
    this.extra = serializable;
}

/**
 * Builds a kind 23 task that returns the payload as a method result through the responder.
 */
public TaskRunnable(eventrouting.EventRouter eventRouter, MethodResponder replySink, Serializable serializable) {
    this.kind = 23;
    this.target = eventRouter;
    this.arg = replySink;
    this.extra = serializable;
}
}
