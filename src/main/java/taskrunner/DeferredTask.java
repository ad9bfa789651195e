/*
 * Runs one of many unrelated deferred jobs, chosen by the integer kind fixed at construction, so
 * that a single Runnable type can be handed to executors, listeners and handlers. The fields arg
 * and context carry the payload for that job as untyped objects, and run casts them to whatever
 * that kind expects, so a kind built with the wrong payload types fails with a ClassCastException
 * when it runs. Kind 0 is the completion step that Futures.addCallbackInternal registers on a
 * future, while most other kinds deliver results to listeners, start services, or forward push,
 * stats and binding events. Any kind without its own case, including 28 and above, runs the
 * default branch.
 */
package taskrunner;

import com.google.common.base.Preconditions;

import common.ClientInfoUtil;
import log.PushLogger;

import bridge.ActivityTracker;
import bridge.AppRegistration;
import bridge.ClientLookup;
import bridge.LifecycleTask;
import app.bridge2.MultiRoleHelper;
import bridge.PeriodicTask;
import bridge.PushManager;

import holder.BinderHelper;
import holder.BindingConnection;
import holder.BindingSession;
import holder.EventStat;
import app.holder.MessageType;
import holder.PerfStat;
import app.holder.PreferenceHolder;
import holder.ReportEntry;
import holder.ReportScheduler;
import app.holder.RevokeMessage;
import holder.StatStore;
import app.holder.StatType;
import app.holder.TaggedHolder;

import cache.CacheHolder;
import cache.TokenCache;

import app.parcel.LogEventTask;
import app.parcel.BarcodeDetector;
import app.parcel.BuildType;
import parcel.OptionsHolder;
import parcel.PushReceiverHelper;
import parcel.StatKeyUtil;
import app.parcel.EventType;

import env.ServiceEnv;
import env.ServiceHandler;

import events.EventBus;

import com.xiaomi.push.service.V_2;

import registry.ClientRegistry;

import holder.ClientHolder;

import command.OpenCommand;
import command.PushCommandBase;
import command.PushInitCommand;

import app.push.task.PushCommandTask;

import push.NotifyGuideListener;
import push.PushWorker;

import app.push2.ResponseSender;

import app.callback2.CallBackResult;

import decode.DecodeLogger;
import decode.ValueParser;

import app.camera.QuirkFlags;

import message.CommandMessage;

import chain.ChainNode;
import chain.CheckNode;
import chain.IpcNode;
import chain.StageNode;

import connection.ConnectionController;
import connection.FlushTask;

import stats.StatEvent;

import logging.ActivityLogger;

import tasks.ConnectTask;
import tasks.ServiceConnectionHolder;

import client.ClientCallback;
import client.PushClientManager;
import client.UriHolder;

import concurrency.CleanupRef;
import concurrency.SerialExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import futures.ResultCallback;

import config.SurfaceConfig;

import values.ValueHolder;
import values.ValueListener;

import upload.StatUploader;

import recreate.StopActivityInvoker;
import recreate.ValueBox;

import rpc.CallbackHolder;
import rpc.CompleteListener;
import rpc.ExponentialBackoff;
import core.CompletionSource;
import tasks.PendingTask;
import rpc.SettableResult;
import tasks.SuccessListener;
import rpc.WrappedException;

import scanner.ConfigUtil;
import scanner.Function;

import pushservice.AppContextHolder;
import pushservice.PushService;

import params.ParamHolder;

import pushcallback.PushCallback;

import java.util.function.Consumer;

import com.heytap.msp.push.service.DataMessageCallbackService;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

public final class DeferredTask implements Runnable {
  /**
   * Selects the branch of run; final, so one instance always performs the same job.
   */
  public final int kind;
  /**
   * First payload slot; its expected type depends entirely on kind, and it is public and mutable,
   * so it can be set after construction.
   */
  public Object arg;
  public Object context;

  /**
   * Kind 11 with both payloads null, so run skips the upload, logs, and stores no timestamp
   * because null matches neither instanceof test.
   */
  public DeferredTask() {
    this.kind = 11;
  }

  public DeferredTask(Object arg, Object context, int kind) {
    this.kind = kind;
    this.arg = arg;
    this.context = context;
  }

  // Same as above, with the two payload arguments in the opposite order.
  public DeferredTask(Object context, Object arg, int kind, boolean swapped) {
    // The boolean only selects this overload; its value is not stored.
    this.kind = kind;
    this.context = context;
    this.arg = arg;
  }

  /**
   * Always builds kind 27; appContext becomes arg and extras becomes context, which is what the
   * launch-intent branch of run reads.
   */
  public DeferredTask(PushCommandTask task, Context appContext, HashMap extras) {
    this.kind = 27;
    this.arg = appContext;
    this.context = extras;
  }

  @Override
  public String toString() {
    // Only kind 0 shows its callback; every other kind uses Object.toString.
    switch (this.kind) {
      case 0:
          return DeferredTask.class.getSimpleName() + "," + ((ResultCallback) this.context);
      default:
          return super.toString();
    }
  }

  @Override // java.lang.Runnable
  public final void run() {
    // Each case reads arg and context with the casts it needs; a payload of the wrong type throws
    // ClassCastException here.
    switch (this.kind) {
      case 0: {
          ResultCallback callback = (ResultCallback) this.context;
          Object value;
          try {
              // getDone throws IllegalStateException if the future is not yet done, which lands in
              // the RuntimeException branch below and reaches onFailure.
              value = Futures.getDone((ListenableFuture) this.arg);
          } catch (ExecutionException e) {
              Throwable cause = e.getCause();
              // An ExecutionException with no cause is passed to onFailure itself, so the callback
              // never receives null.
              if (cause == null) {
                  callback.onFailure(e);
                  return;
              }
              callback.onFailure(cause);
              return;
          } catch (RuntimeException | Error e) {
              // Also catches the CancellationException that a cancelled future throws from get.
              callback.onFailure(e);
              return;
          }
          // Called outside the try, so an exception thrown by onSuccess propagates instead of also
          // triggering onFailure.
          callback.onSuccess(value);
          return;
      }
      case 1: {
          ServiceConnectionHolder holder = (ServiceConnectionHolder) this.arg;
          IBinder binder = (IBinder) this.context;

          // The holder's monitor is held for the whole setup, so other code locking the holder
          // sees client and state change together.
          synchronized (holder) {
              if (binder == null) {
                  holder.fail("Null service connection");
                  return;
              }

              try {
                  // Wrapping the binder can throw RemoteException; the holder is then failed with
                  // its message and no connect task is scheduled.
                  holder.client = new MultiRoleHelper(binder);
              } catch (RemoteException e) {
                  holder.fail(e.getMessage());
                  return;
              }

              // State 2 is set before the ConnectTask is submitted, so the task runs with the
              // client and state already in place.
              holder.state = 2;
              ((ScheduledExecutorService) holder.owner.executor).execute(new ConnectTask(holder, 1));

              return;
          }
      }
      case 2: {
          Context appContext = (Context) this.arg;
          String packageName = appContext.getPackageName();
          QuirkFlags flags = (QuirkFlags) this.context;
          boolean agreed = flags.autoFlashCaptureFails;
          String[] columns = ClientInfoUtil.columns;
          String agreeFlag;
          // The query's second selection argument is "1" or "0", taken from the
          // autoFlashCaptureFails flag.
          if (agreed) {
              agreeFlag = "1";
          }
          else {
              agreeFlag = "0";
          }

          Cursor cursor = null;
          try {
              // Queries with the package name and the flag as selection arguments; a null cursor
              // is only logged.
              cursor = ClientInfoUtil.query(UriHolder.PRIVACY_URI, new String[]{packageName, agreeFlag}, appContext);
              if (cursor == null) {
                  PushLogger.warn("Utility", "cursor is null");
                  return;
              }
              if (cursor.moveToFirst()) {
                  Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("agreePrivacyStatement")));
              }
          }
          catch (Exception e) {
              PushLogger.error("Utility", "syncAgreePrivacyStatement", e);
          }
          finally {
              // Closing happens in finally whether or not the query threw, and a close failure is
              // logged separately instead of propagating.
              if (cursor != null) {
                  try {
                      cursor.close();
                  }
                  catch (Exception e) {
                      PushLogger.error("Utility", "close", e);
                  }
              }
          }
          return;
      }
      case 3: {
          ValueHolder holder = (ValueHolder) this.arg;
          ValueListener listener = (ValueListener) this.context;
          Object value = holder.value;
          // A null value is skipped, so the listener is only called with a non-null value.
          if (value != null) {
              listener.onValue(value);
              return;
          }

          return;
      }
      case 4: {
          ClientRegistry registry = ClientHolder.registry;
          PushWorker worker = (PushWorker) this.context;
          // The registry and the client manager are both initialised with the worker's context
          // before the node chain is built.
          registry.init((Context) worker.context);
          CommandMessage message = (CommandMessage) this.arg;
          PushLogger.info("CommandWorker", " handleMessage type: " + String.valueOf(message.getType()));
          PushClientManager.getInstance().init((Context) worker.context);
          V_2 service = (V_2) registry.value;
          EventBus bus = (EventBus) registry.bus;
          // A fresh worker of kind 1 carries the service environment, handler and event bus that
          // each node of the chain receives.
          PushWorker nodeWorker = new PushWorker(1);
          nodeWorker.context = (ServiceEnv) service.b;
          nodeWorker.handler = (ServiceHandler) service.c;
          nodeWorker.extra = bus;
          IpcNode ipcNode = new IpcNode("IPCNode", message, nodeWorker);
          ipcNode.startTime = 0L;
          long now = SystemClock.elapsedRealtime();
          // Example: now 5000 ms and ipc_start_time 4200 ms give startTime 800; a missing extra
          // (0) or a start time not earlier than now leaves startTime at 0.
          long ipcStartTime = ((Intent) message.payload).getLongExtra("ipc_start_time", 0L);
          if (ipcStartTime > 0L && now > ipcStartTime) {
              ipcNode.startTime = now - ipcStartTime;
          }

          Object sentinel = CheckNode.sentinel;
          // Chain: IPC -> check -> init -> client dispatch.
          ChainNode checkNode = new CheckNode("CheckNode", message, nodeWorker);
          ChainNode initNode = new StageNode("InitNode", message, nodeWorker, 1);
          StageNode dispatchNode = new StageNode("ClientDispatchNode", message, nodeWorker, 0);
          ipcNode.next = checkNode;
          checkNode.next = initNode;
          initNode.next = dispatchNode;
          nodeWorker.primary = ipcNode;
          // Starts the chain at the IPC node, which is set as the worker's primary node.
          ipcNode.proceed();
          return;
      }
      case 5:
          // A cancelled input cancels the transform future without interrupting it, an execution
          // failure hands its cause to the listener, and the finally block drops the task
          // reference whatever the outcome.
          try {
              ListenerFuture future = (TransformFuture) this.context;
              // Blocks until the input is done and keeps waiting across interrupts, restoring the
              // interrupt flag afterwards.
              Object value = Futures.getUninterruptibly((ListenableFuture) this.arg);
              SurfaceConfig listener = future.listener;
              if (listener != null) {
                  listener.onSuccess(value);
              }
          }
          catch (CancellationException e) {
              ((TransformFuture) this.context).cancel(false);
          }
          catch (ExecutionException e) {
              ListenerFuture future = (TransformFuture) this.context;
              Throwable cause = e.getCause();
              SurfaceConfig listener = future.listener;
              if (listener != null) {
                  listener.onFailure(cause);
              }
          }
          finally {
              ((TransformFuture) this.context).task = null;
          }
          return;
      case 6: {
          ConnectionController controller = (ConnectionController) this.context;
          PerfStat stats = controller.statsHolder;
          // Without a stats holder the event is dropped and no flush is scheduled.
          if (stats == null) {
              return;
          }

          StatEvent event = (StatEvent) this.arg;
          if (stats.statMap != null) {
              // Merge with an already pending event of the same key.
              String groupKey = String.valueOf(event.category) + "#" + event.name;
              String eventKey = StatKeyUtil.keyOf(event);
              HashMap group = (HashMap) stats.statMap.get(groupKey);
              // The first event of a category#name key gets a new group, which is put into statMap
              // below.
              if (group == null) {
                  group = new HashMap<>();
              }
              StatEvent previous = (StatEvent) group.get(eventKey);
              if (previous != null) {
                  // Example: a pending event with count 2 and total 30 plus a new one with count 1
                  // and total 10 leaves the new event stored with count 3 and total 40, replacing
                  // the old one.
                  event.count += previous.count;
                  event.total += previous.total;
              }
              group.put(eventKey, event);
              stats.statMap.put(groupKey, group);
          }

          // At 10 or more pending items the controller flushes immediately and schedules a report;
          // below that only a delayed flush is scheduled.
          if (controller.getCount() >= 10) {
              controller.flush();
              ReportScheduler.getInstance(controller.key).schedule("100889");
              return;
          }

          FlushTask flushTask = new FlushTask(controller, 1);
          // The delayed FlushTask (kind 1) runs after ConnectionController.reportInterval.
          ReportScheduler.getInstance(controller.key).scheduleDelayed(flushTask, ConnectionController.reportInterval);
          return;
      }
      case 7:
          try {
              ((Context) this.arg).startService((Intent) this.context);
          }
          catch (Exception e) {
              // Failures from startService are logged as warnings and not rethrown.
              ActivityLogger.warn(e.getMessage());
              return;
          }
          return;
      case 8: {
          CommandMessage message = (CommandMessage) this.context;
          ((ArrayList) message.value).add((ReportEntry) this.arg);
          // Only the first entry starts the periodic task; later entries are just appended to the
          // list it drains, since message.future stays set here.
          if (((ScheduledFuture) message.future) == null) {
              // Fixed rate with a 1000 ms initial delay and a 1000 ms period.
              message.future = ((ScheduledThreadPoolExecutor) message.payload).scheduleAtFixedRate((PeriodicTask) message.task, 1000L, 1000L, TimeUnit.MILLISECONDS);
              return;
          }

          return;
      }
      case 9: {
          String msgId = (String) this.arg;
          LifecycleTask lifecycleTask = (LifecycleTask) this.context;
          Context appContext = lifecycleTask.context;
          ActivityTracker tracker = lifecycleTask.tracker;
          tracker.getClass();
          try {
              // An empty msgId or package name stops before the map entry is removed, so those
              // holders stay in lifecycleMap.
              if (TextUtils.isEmpty(msgId)) {
                  ActivityLogger.warn("msgId is null when report activity lifecycle");
                  return;
              }

              String packageName = appContext.getPackageName();
              if (TextUtils.isEmpty(packageName)) {
                  ActivityLogger.warn("pkg is null when report activity lifecycle");
                  return;
              }

              // Removing the entry means a second task for the same msgId finds nothing and sends
              // nothing.
              Map lifecycleHolders = (Map) tracker.lifecycleMap.remove(msgId);
              if (lifecycleHolders != null && !lifecycleHolders.isEmpty()) {
                  String appId = ((AppRegistration) ClientLookup.get(appContext).client).appId;
                  RevokeMessage lifecycleMessage = new RevokeMessage(msgId, false);
                  lifecycleMessage.type = StatType.SDK_START_ACTIVITY_LIFECYCLE.value;
                  lifecycleMessage.appId = appId;
                  lifecycleMessage.packageName = packageName;
                  lifecycleMessage.extras = new HashMap<>();
                  lifecycleMessage.extras.putAll(lifecycleHolders);
                  // Sends the collected holders as extras of a notification-type message for this
                  // package and app id.
                  PushManager.getInstance(appContext).dispatch(lifecycleMessage, MessageType.Notification, false, false, null, true, packageName, appId, true, false, "com.xiaomi.push.SDK_START_ACTIVITY_EVENT_MSG");
                  return;
              }
          }
          catch (Throwable e) {
              // Any Throwable, including a failing client lookup, is logged and swallowed.
              ActivityLogger.error("an error occurred in send lifecycle event : " + e);
          }
          return;
      }
      case 10:
          try {
              ((BindingSession) ((BindingConnection) this.context).session).binder = BinderHelper.wrap((IBinder) this.arg);
              // The binder is released right after the wrapped form is stored in the session.
              BinderHelper.release((IBinder) this.arg);
          }
          catch (Exception e) {
          }
          finally {
              // Always unbind and wake up threads waiting for the binding result.
              BindingSession session = (BindingSession) ((BindingConnection) this.context).session;
              BindingConnection connection = (BindingConnection) session.connection;
              try {
                  // Unbinding happens even when wrapping failed; unbind errors are ignored.
                  session.context.unbindService(connection);
              }
              catch (Exception e) {
              }
              // State 2 is written before notifyAll under the session lock, so woken waiters see
              // the finished state.
              session.state = 2;
              synchronized (session.lock) {
                  try {
                      session.lock.notifyAll();
                  }
                  catch (Exception e) {
                  }
              }
          }
          return;
      case 11:
          try {
              if (this.arg != null) {
                  ((StatUploader) this.arg).upload();
              }

              ActivityLogger.info("begin read and send perf / event");
              // The timestamp key depends on the runtime type of arg; it is written only after
              // upload returns without throwing.
              if (this.arg instanceof EventStat) {
                  StatStore.getInstance((Context) this.context).putLong("event_last_upload_time", System.currentTimeMillis());
                  return;
              }

              if (this.arg instanceof PerfStat) {
                  StatStore.getInstance((Context) this.context).putLong("perf_last_upload_time", System.currentTimeMillis());
                  return;
              }

          }
          catch (Exception e) {
              ActivityLogger.logError(e);
              return;
          }
          return;
      case 12: {
          // commit writes synchronously, unlike apply, so td_key is persisted by the time run
          // returns.
          SharedPreferences.Editor editor = ((Context) ((PreferenceHolder) this.context).context).getSharedPreferences("mipush", 4).edit();
          editor.putString("td_key", (String) this.arg);
          editor.commit();
          return;
      }
      case 13: {
          ReferenceQueue queue = (ReferenceQueue) this.arg;
          // Drain the queue until every registered reference has been released.
          do {
              // Exits only once the set is empty; until then each pass blocks for the next
              // enqueued reference.
              if (((Set) this.context).isEmpty()) {
                  break;
              }

              // An interrupt while waiting is swallowed and the loop waits again.
              try {
                  CleanupRef ref = (CleanupRef) queue.remove();
                  // A reference no longer in its registry is skipped; only one that was still
                  // registered is cleared.
                  if (!ref.registry.remove(ref)) {
                      continue;
                  }

                  ref.clear();
                  ref.target.getClass();
              } catch (InterruptedException e) {
              }
          }
          while (true);

          return;
      }
      case 14: {
          Function scanner = (Function) this.arg;
          CompletionSource source = (CompletionSource) this.context;
          // Each call consumes one pending slot; checkState throws IllegalStateException if more
          // calls arrive than were counted.
          int remaining = ((AtomicInteger) scanner.pendingCount).decrementAndGet();
          Preconditions.checkState(remaining >= 0);
          // Only the call that brings the count to zero flushes the logger, marks the scanner
          // closed, logs the close event and clears the flushing flag.
          if (remaining == 0) {
              synchronized (scanner) {
                  scanner.logger.flush();
                  Function.closed = true;
                  o.w1_2 registry = new o.w1_2();
                  // The build type in the logged event follows the scanner's thick flag.
                  BuildType buildType = scanner.thick ? BuildType.TYPE_THICK : BuildType.TYPE_THIN;
                  BarcodeDetector detector = scanner.detector;
                  registry.value = buildType;
                  CommandMessage options = new CommandMessage(11);
                  options.value = ConfigUtil.build(scanner.config);
                  registry.extra = new OptionsHolder(options);
                  TaggedHolder holder = new TaggedHolder(registry, 0);
                  EventType reason = EventType.ON_DEVICE_BARCODE_CLOSE;
                  String token = detector.getToken();
                  // The close event is logged on the shared serial executor with the detector's
                  // token.
                  SerialExecutor.INSTANCE.execute(new LogEventTask(detector, holder, reason, token, 0));
              }
              ((AtomicBoolean) scanner.flushing).set(false);
          }
          // Both caches are cleared on every call, not only the last, and the source then
          // completes with null.
          CacheHolder.entries.clear();
          TokenCache.entries.clear();
          source.setResult(null);
          return;
      }
      // Stores context as the box's value.
      case 15:
          ((ValueBox) this.arg).value = this.context;
          return;
      case 16:
          try {
              // Uses the three-argument stop method when it was found, otherwise the two-argument
              // one; both pass FALSE as the second argument.
              Method stopWithReason = StopActivityInvoker.stopWithReason;
              Object token = this.context;
              Object activityThread = this.arg;
              if (stopWithReason != null) {
                  stopWithReason.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                  return;
              }
              StopActivityInvoker.stop.invoke(activityThread, token, Boolean.FALSE);
          }
          catch (RuntimeException e) {
              // Only a plain RuntimeException (not a subclass) whose message starts with "Unable
              // to stop" is rethrown; other runtime exceptions are ignored.
              if (e.getClass() == RuntimeException.class && e.getMessage() != null
                      && e.getMessage().startsWith("Unable to stop")) {
                  throw e;
              }
          }
          catch (Throwable e) {
              // Other throwables, such as reflection failures, are only logged.
              Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
          }
          return;
      case 17:
          // A cancelled antecedent task cancels the result without running the continuation.
          if (((SettableResult) (PendingTask) this.arg).canceled) {
              ((ExponentialBackoff) this.context).result.setCanceled();
          } else {
              Object value;
              try {
                  value = ((ExponentialBackoff) this.context).continuation.then((PendingTask) this.arg);
              } catch (WrappedException e) {
                  // A WrappedException is unwrapped when its cause is an Exception; otherwise the
                  // wrapper itself becomes the result's exception.
                  if (e.getCause() instanceof Exception) {
                      ((ExponentialBackoff) this.context).result.setException((Exception) e.getCause());
                      return;
                  }
                  ((ExponentialBackoff) this.context).result.setException(e);
                  return;
              } catch (Exception e) {
                  ((ExponentialBackoff) this.context).result.setException(e);
                  return;
              }
              ((ExponentialBackoff) this.context).result.set(value);
          }
          return;
      case 18:
          // The listener runs while the holder's lock is held, so it is serialised with other code
          // using that lock.
          synchronized (((CallbackHolder) this.context).lock) {
              ((CompleteListener) ((CallbackHolder) this.context).listener).onComplete((PendingTask) this.arg);
              return;
          }
      case 19:
          synchronized (((CallbackHolder) this.context).lock) {
              SuccessListener listener = (SuccessListener) ((CallbackHolder) this.context).listener;
              // Checked under the lock, so a listener cleared under the same lock is not called.
              // getResult is read only when a listener exists.
              if (listener != null) {
                  Object value = ((PendingTask) this.arg).getResult();
                  listener.onSuccess(value);
              }
              return;
          }
      case 20: {
          SettableResult result = (SettableResult) this.arg;
          try {
              // The callable's return value, null included, becomes the result.
              result.set(((Callable) this.context).call());
          } catch (Exception e) {
              result.setException(e);
              return;
          } catch (Throwable e) {
              // Non-Exception throwables such as Errors are wrapped in RuntimeException before
              // being stored.
              result.setException(new RuntimeException(e));
              return;
          }
          return;
      }
      case 21: {
          PushService pushService = AppContextHolder.instance;
          ((ParamHolder) this.context).getClass();
          CallBackResult result = (CallBackResult) this.arg;
          // Without a service or a callback the result is only logged and dropped.
          if (pushService == null) {
              DecodeLogger.warn("pushService is null , please check param of parseCommandMessage(2)");
              return;
          }

          PushCallback pushCallback = pushService.callback;
          if (pushCallback == null) {
              DecodeLogger.warn("pushService.getPushCallback() is null , please check param of parseCommandMessage(2)");
              return;
          }

          // Each recognised command code is routed to its own callback method; unlisted codes end
          // without a callback.
          switch (result.command) {
              case 12287: {
                  pushCallback.onError(result.responseCode, result.content, result.appPackage, result.miniProgramPkg);
                  return;
              }
              case 12289: {
                  // The registration id is stored only when responseCode is 0, and before
                  // onRegister runs.
                  if (result.responseCode == 0) {
                      pushService.regId = result.content;
                  }

                  pushCallback.onRegister(result.responseCode, result.content, result.appPackage, result.miniProgramPkg);
                  return;
              }
              case 12290: {
                  pushCallback.onUnRegister(result.responseCode, result.appPackage, result.miniProgramPkg);
                  return;
              }
              case 12298: {
                  pushCallback.onSetPushTime(result.responseCode, result.content);
                  return;
              }
              case 12306: {
                  pushCallback.onGetPushStatus(result.responseCode, ValueParser.parse(result.content));
                  return;
              }
              case 12309: {
                  pushCallback.onGetNotificationStatus(result.responseCode, ValueParser.parse(result.content));
                  return;
              }
              case 12318: {
                  try {
                      Integer.parseInt(result.content);
                  } catch (Exception e) {
                  }

                  return;
              }
              default: {
                  return;
              }
          }
      }
      // Passes context to the consumer held in arg.
      case 22:
          ((Consumer) this.arg).accept(this.context);
          return;
      case 23: {
          PushService pushService = AppContextHolder.instance;
          DataMessageCallbackService service = (DataMessageCallbackService) this.context;
          Context appContext = service.getApplicationContext();
          // The push service is initialised with the application context before the intent is
          // handled.
          pushService.init(appContext);
          Context handlerContext = service.getApplicationContext();
          Intent intent = (Intent) this.arg;
          PushReceiverHelper.handle(handlerContext, intent, service);
          return;
      }
      case 24: {
          ClientCallback clientCallback = ((PushClientManager) this.context).getCallback((String) this.arg);
          if (clientCallback != null) {
              // A callback registered under the key in arg is completed with code 1003; no
              // callback means nothing happens.
              clientCallback.onResult(1003);
              return;
          }
          return;
      }
      case 25: {
          ResponseSender sender = (ResponseSender) this.arg;
          try {
              // A normal return completes the sender with the value; any Exception completes it
              // exceptionally.
              sender.completeWith(((Callable) this.context).call());
          } catch (Exception e) {
              sender.completeExceptionally(e);
              return;
          }
          return;
      }
      case 26: {
          PushCommandTask commandTask = (PushCommandTask) this.context;
          NotifyGuideListener guideListener = commandTask.guideListener;
          Context appContext = commandTask.context;
          PushCommandBase command = (OpenCommand) this.arg;
          // Forwards the open command's result code and content to the guide listener with the
          // task's context.
          guideListener.onPublish(appContext, command.resultCode, command.content);
          return;
      }
      case 27: {
          Context appContext = (Context) this.arg;
          // getLaunchIntentForPackage returns null when the package has no launchable activity;
          // that case is only logged.
          Intent launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
          if (launchIntent != null) {
              // Replaces the launch intent's flags with this fixed value before the extras are
              // added.
              launchIntent.setFlags(268435456);
              // The extras map from the kind 27 constructor is copied onto the launch intent.
              PushCommandTask.putExtrasFromMap(launchIntent, (HashMap) this.context);
              appContext.startActivity(launchIntent);
              return;
          }
          PushLogger.warn("NotifyOpenClientTask", "LaunchIntent is null");
          return;
      }
      // Handles every kind with no case above and reports the init command's result code, tags and
      // content to the guide listener.
      default: {
          PushCommandTask commandTask = (PushCommandTask) this.context;
          NotifyGuideListener guideListener = commandTask.guideListener;
          Context appContext = commandTask.context;
          PushInitCommand command = (PushInitCommand) this.arg;
          guideListener.onListTags(appContext, command.resultCode, command.tags, command.content);
          return;
      }
    }
  }
}
