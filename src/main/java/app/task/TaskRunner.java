/*
 * Wraps one deferred action as a Runnable. The kind code fixed at construction selects which
 * branch of run executes, and that branch casts target and payload to the types it expects. The
 * branches cover camera-session and playback bookkeeping, analytics events sent through an
 * AnalyticsCollector, node graph updates, one-shot provider delivery, collector buffering, thread
 * setup before a wrapped task, future completion, capture result dispatch, surface and texture
 * release, and surface swapping. The fields are final, so an instance performs the same action
 * each time it runs. Kinds 19, 20, 22 and 23 delegate to private helpers, and any other kind
 * outside 0 to 23 takes the default surface-switch branch.
 */
package app.task;

import app.camera.ActionAdapter;

import analytics.EventTime;

import audio.PlayerAudioSink;

import camera.SurfaceHolder;

import capture.ImageWriterHolder;

import device.CameraCallbackHolder;
import device.CameraException;
import device.CameraSession;
import device.UseCaseManager;

import app.callback.AnalyticsCollector;

import analytics.EventCallback;

import executor.ThreadConfig;

import graph.Graph;
import graph.Node;
import graph.NodeInfo;
import graph.NodeState;

import holder.Listener;

import lazy.Collector;
import lazy.Deferred;

import source.MediaItemKey;
import source.PeriodId;

import model.Session;

import media.PlatformInfo;

import app.holder.PluginHandler;

import inject.ValueSource;

import render.RenderInfo;

import session.CameraSessionState;

import surface.SurfaceSwitcher;

import decoder.SyncLock;

import tasks.CleanupStep;

import capture.CaptureRequestHolder;
import usecase.CaptureSessionError;
import usecase.CaptureSessionSink;
import usecase.UseCaseState;

import wrapper.Holder;

import android.app.job.JobParameters;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.tika.embedder.ExternalEmbedder;
import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

import player.MediaPeriodInfo;
import playback.CameraHolder;
import playback.PeriodHolder;
import playback.PlaybackHolder;
import player.PlaybackUpdate;
import playback.PlayerException;
import playback.PlayerHandle;
import player.PlayerImplInternal;
import playback.PlayerSession;
import playback.TimelineSnapshot;
import player.TimelineWindow;
import player.WindowHolder;

/**
 * Holds no lock of its own; any synchronization comes from the synchronized blocks inside
 * individual branches on target, payload or their members.
 */
public final class TaskRunner implements Runnable {
    
	/**
	 * Object the action works on; its runtime type must match what the branch for kind casts it
	 * to, or run throws ClassCastException.
	 */
	public final Object target;
	/**
	 * Second argument of the action, for example the Session for kind 0, the Runnable to execute
	 * for kind 8, or the new SurfaceTexture for the default branch.
	 */
	public final Object payload;
	/**
	 * Selects the branch of run; values 0 to 23 have dedicated cases and every other value,
	 * including negatives, runs the default branch.
	 */
	public final int kind;


	/**
	 * Always produces kind 0, with the handler as target and the session as payload; the Listener
	 * argument is not stored in any field.
	 */
	public TaskRunner(PluginHandler plugins, Session session, Listener state) {
		this.kind = 0;

		this.target = plugins;
		this.payload = session;
	}

	/**
	 * General form for every kind; callers must pair the target and payload types with the kind as
	 * run expects them.
	 */
	public TaskRunner(Object target, Object payload, int kind) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}
	
	@Override
	public void run(){
		switch(this.kind) {
			case 0: {
				PluginHandler plugins = (PluginHandler) target;
				// getClass acts as a null check: a null handler throws NullPointerException here
				// before any state changes.
				plugins.getClass();

				// value unused; only the read itself is kept
				int level = PlatformInfo.sdkInt;

				final CameraHolder holder = (CameraHolder) plugins.state;
				final Session session = (Session) this.payload;

				// The session is stored on the player before the event is sent, and the event is
				// stamped with the playing period's event time.
				PlayerImplInternal cameraSessionHolder = holder.owner;
				cameraSessionHolder.session = session;

				final AnalyticsCollector messageQueue = cameraSessionHolder.analyticsCollector;
				messageQueue.sendEvent(
						messageQueue.playingPeriodEventTime(),
						1017,
						new EventCallback(21)
				);

				return;
			}
			case 1: {
				PluginHandler pluginHandler = (PluginHandler) target;
				final SyncLock syncLock = (SyncLock) this.payload;

				// getClass throws on a null handler before the lock is touched; the empty
				// synchronized block then blocks until any holder of syncLock releases it and
				// makes writes done under that lock visible here.
				pluginHandler.getClass();

				// waits until the lock is free
				synchronized (syncLock) {}

				final CameraHolder holder = (CameraHolder) pluginHandler.state;

				// value unused; only the read itself is kept
				int level = PlatformInfo.sdkInt;

				final PlayerImplInternal cameraSessionHolder = holder.owner;
				final AnalyticsCollector messageQueue = cameraSessionHolder.analyticsCollector;

				// Unlike kind 0, the event time comes from the scanner's current period, and
				// scanner must be a CameraSessionState or the cast fails.
				final MediaItemKey key = (MediaItemKey) ((CameraSessionState) messageQueue.scanner).currentPeriod;
				final EventTime eventHolder = messageQueue.eventTimeForPeriod(key);
				messageQueue.sendEvent(
						eventHolder,
						1020,
						new ActionAdapter(eventHolder, syncLock, 26)
				);

				// Clears the session only after sendEvent returns, undoing the assignment made by
				// kind 0.
				cameraSessionHolder.session = null;
				return;
			}
			case 2: {
				final Node node = (Node) this.target;
				node.getClass();
				final NodeState state = (NodeState) this.payload;

				// Runs the new state's start action before installing it, then fires onChange, so
				// the change hook sees node.state already set to the new state.
				state.start.run();
				node.state = state;
				node.onChange.run();

				return;
			}
			case 3: {
				final Graph graph = (Graph) this.target;
				final Node node = (Node) this.payload;

				// The whole update holds the graph monitor, so active, pending and index change
				// together for other code that locks the graph.
				synchronized (graph) {
					// Snapshot of pending taken before node is added, so the loop below
					// reprocesses only nodes that were already pending, while node itself is
					// processed once, ahead of them.
					final HashSet<Node> dependencies = new HashSet<Node>(graph.pending);

					graph.active.remove(node);
					graph.pending.add(node);

					final NodeState currentState = node.state;
					// Removes the node's index entry when its key is non-null and it has either no
					// handler or a handler whose NodeInfo is inactive; a null state yields a null
					// key, so nothing is removed.
					if (
							(currentState == null || currentState.handler == null
									|| !((NodeInfo) currentState.handler.target).isActive())
									&&
									(
											(currentState != null ? currentState.key() : null) != null
									)
					) {
						final HashMap index = (HashMap) graph.index;

						final NodeState state = node.state;
						index.remove((state != null ? state.key() : null));
					}
					graph.process(node);

					for (final Node dependency : dependencies) {
						graph.process(dependency);
					}
				}

				return;
			}
			case 4: {
				// Kinds 4, 5 and 10 only unpack target and payload and pass them to static helpers
				// on Apache Tika classes.
				final Process process = (Process) this.target;
				final java.io.InputStream inputStream = (java.io.InputStream) this.payload;

				ExternalParser.b(process, inputStream);

				return;
			}
			case 5: {
				final AsyncProcessor asyncProcessor = (AsyncProcessor) this.target;
				AsyncProcessor.a(asyncProcessor, (TotalCounter) this.payload);

				return;
			}
			case 6: {
				final Deferred deferred = (Deferred) this.target;
				final ValueSource pending = (ValueSource) this.payload;
				// Deferred.EMPTY marks a provider not yet set; a second call finds a real provider
				// and throws before touching the handler.
				if (deferred.provider != Deferred.EMPTY) {
					throw new IllegalStateException("provide() can be called only once.");
				} else {

					final mapping.ErrorCodeMapper handler;


					// The handler swap and provider store happen under the deferred's monitor,
					// while the handler is called after the block, so the callback never runs
					// while holding that lock.
					synchronized (deferred) {
						handler = deferred.handler;
						deferred.handler = null;

						deferred.provider = pending;

					}


					// The waiting handler gets the provider. A null handler fails here with a
					// NullPointerException, and that happens after the provider has already been set.
					handler.handle(pending);

					return;
				}
			}
			case 7: {
				final Collector collector = (Collector) this.target;
				final ValueSource pending = (ValueSource) this.payload;

				// Until values exists, providers are buffered unresolved; once values is set, each
				// provider is resolved at once with get, still under the collector's lock.
				synchronized (collector) {
					if (collector.values == null) {
						collector.pendingItems.add(pending);
					} else {
						final Object value = pending.get();
						collector.values.add(value);
					}
				}

				return;
			}
			case 8: {
				final ThreadConfig configHolder = (ThreadConfig) this.target;
				// Priority and StrictMode policy apply to the thread running this task, so they
				// stay in effect for the wrapped Runnable and for whatever that thread runs
				// afterward, since nothing restores them.
				android.os.Process.setThreadPriority(configHolder.priority);

				final StrictMode.ThreadPolicy threadPolicy = configHolder.threadPolicy;

				// A null policy leaves the thread's current StrictMode policy unchanged.
				if (threadPolicy != null) {
					StrictMode.setThreadPolicy(threadPolicy);
				}

				final Runnable runnable = (Runnable) this.payload;
				runnable.run();

				return;
			}
			case 9: {
				final Callable callable = (Callable) this.target;
				final futures.Completer completer = (futures.Completer) ((Holder) this.payload).promise;
				// Either outcome completes the future, with the callable's return value on success
				// or the thrown exception on failure; Errors are not caught and propagate out of
				// run.
				try {
					completer.set(callable.call());
				} catch (Exception e) {
					completer.setException(e);
				}

				return;
			}
			case 10: {

				final java.io.InputStream inputStream = (java.io.InputStream) this.target;
				final java.io.OutputStream outputStream = (java.io.OutputStream) this.payload;

				ExternalEmbedder.a(inputStream, outputStream);

				return;
			}
			case 11:  {
				// value unused; only the read itself is kept
				int marker = JobInfoSchedulerService.a;

				final JobInfoSchedulerService schedulerService = (JobInfoSchedulerService) this.target;
				final JobParameters jobParameters = (JobParameters) this.payload;

				// Passing false to jobFinished tells the job scheduler the job does not need to be
				// rescheduled.
				schedulerService.jobFinished(jobParameters, false);

				return;
			}
			case 12:  {
				final action.ListenerHolder holder = (action.ListenerHolder) this.target;
				final android.hardware.camera2.TotalCaptureResult totalCaptureResult = (android.hardware.camera2.TotalCaptureResult) this.payload;

				// Listeners whose onResult returns true are gathered here and removed after the
				// loop, because removing from a HashSet while iterating it throws
				// ConcurrentModificationException.
				final java.util.HashSet hashSet = new java.util.HashSet();

				final java.util.HashSet hashSet2 = (java.util.HashSet) holder.listeners;

				for (final capture.CaptureListener listener : (java.util.HashSet<capture.CaptureListener>) hashSet2){
					if(listener.onResult(totalCaptureResult)){
						hashSet.add(listener);
					}
				}

				if( ! hashSet.isEmpty()){
					hashSet2.removeAll(hashSet);
				}

				return;
			}
			case 13: {
				final UseCaseManager useCaseManager = (UseCaseManager) this.target;
				useCaseManager.getClass();

				final String id = (String) this.payload;

				useCaseManager.log("Use case " + id + " INACTIVE");

				final LinkedHashMap map = (LinkedHashMap) useCaseManager.useCases.states;
				// An unknown id is ignored. A known id is marked inactive and dropped from the map
				// only when it is no longer attached, so an attached use case keeps its entry;
				// updateSession runs in every case.
				if (map.containsKey(id)) {
					final UseCaseState useCaseState = (UseCaseState) map.get(id);
					useCaseState.active = false;
					if (!useCaseState.attached) {
						map.remove(id);
					}
				}
				useCaseManager.updateSession();

				return;
			}
			case 14: {
				final CaptureSessionSink captureSession = (CaptureSessionSink) this.target;
				final CaptureRequestHolder request = (CaptureRequestHolder) this.payload;
				// The reported error is fixed, so every request passed this way is reported as
				// needing a surface reset.
				final CaptureSessionError result = CaptureSessionError.SESSION_ERROR_SURFACE_NEEDS_RESET;
				captureSession.onError(request, result);
				
				return;
			}
			// Releases the Surface before the SurfaceTexture that backs it.
			case 15: {
				((android.view.Surface) this.target).release();
				((android.graphics.SurfaceTexture) this.payload).release();

				return;
			}
			case 16:  {
				final presenter.CameraPresenter presenter = (presenter.CameraPresenter) this.target;
				final futures.ResultCallback callback = (futures.ResultCallback) this.payload;

				try {
					final device.CameraManagerWrapper cameraManagerWrapper = (device.CameraManagerWrapper) presenter.cameraManager;
					// Each id is wrapped in a one-element list inside a CameraIdentifier whose
					// second argument is null; for ids "0" and "1" the result holds two
					// identifiers built from ["0"] and ["1"].
					final String[] ids = cameraManagerWrapper.cameraIdList();
					kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ids, "getCameraIdList(...)");
					final ArrayList list = new ArrayList(ids.length);
					final int length = ids.length;
					int counter = 0;
					while (counter < length){
						final String t = ids[counter];
						final String[] strs = new String[1];
						kotlin.jvm.internal.Intrinsics.checkNotNull(strs[0] = t);
						final ArrayList asList = kotlin.collections.CollectionsKt.arrayListOf(strs);
						final camera.CameraIdentifier cameraInfo = new camera.CameraIdentifier(asList,null);
						list.add(cameraInfo);
						counter = counter + 1;
					}
					// The joined string is discarded; only the call is kept.
					kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null);
					// On both paths the presenter is updated before the callback: with the list
					// and no error on success, or with no list and the wrapped error on failure.
					presenter.update(list,null);
					callback.onSuccess(list);
				} catch (CameraException e) {
					Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e);
					final cameracore.CameraPresenterError error = new cameracore.CameraPresenterError(e);
					presenter.update(null,error);
					callback.onFailure(error);
				}

				return;
			}

			// The surface holder is released and the active flag cleared before the writer is
			// closed; a null writer skips the close.
			case 17: {
				((SurfaceHolder) this.target).release();

				final ImageWriterHolder imageWriterHolder = (ImageWriterHolder) this.payload;
				((AtomicBoolean) imageWriterHolder.active).set(false);

				final android.media.ImageWriter imageWriter = (android.media.ImageWriter) imageWriterHolder.writer;
				if(imageWriter != null) {
					imageWriter.close();
				}

				return;
			}
			case 18:  {
				final PlayerImplInternal player = (PlayerImplInternal) this.target;
				final PlaybackUpdate update = (PlaybackUpdate) this.payload;

				// pendingOperations counts operations not yet acknowledged. Subtracting this
				// update's count gives the remainder, for example 3 pending minus 2 leaves 1, and
				// the playback info is applied only when that remainder reaches 0.
				final int pending = player.pendingOperations;
				final int sCount = update.operationCount;

				player.pendingOperations = pending - sCount;
				final boolean hasReason = update.hasReason;
				// A reason is remembered across updates until the batch completes, so an earlier
				// update's reason survives when later ones carry none, while a later reason
				// overwrites it.
				if (hasReason){
					player.pendingReason = update.reason;
					player.hasPendingReason = true;
				}

				final boolean hasChange = update.hasChange;
				if (hasChange){
					player.pendingChange = update.change;
				}

				if( ( pending - sCount) == 0){
					final TimelineWindow timeline = update.info.timeline;
					final boolean wasEmpty = player.playbackInfo.timeline.isEmpty();
					// A timeline that has just become empty resets the pending index to -1 and the
					// pending position to 0.
					if ( ! wasEmpty && timeline.isEmpty()){
						player.pendingIndex = -1;
						player.pendingPosition = 0;
					}
					if ( ! timeline.isEmpty()){
						final List windows = Arrays.asList(((TimelineSnapshot) timeline).windows);

						// Copies each window into the period holder at the same index, which needs
						// equal counts; checkState fails otherwise.
						util.Assertions.checkState(windows.size() == player.periodHolders.size());

						for (int j = 0; j < windows.size(); j = j + 1) {
							((PeriodHolder) player.periodHolders.get(j)).timeline = (TimelineWindow) windows.get(j);
						}

					}

					final boolean hasPendingReason = player.hasPendingReason;
					// unset time
					long value = -9223372036854775807L;

					boolean changed = false;
					// A position is computed only when a reason is pending and either the period
					// id or the requested position differs from the current playback info.
					if (hasPendingReason) {
						boolean periodChanged = !update.info.periodId.equals(player.playbackInfo.periodId);
						if (periodChanged) {
							changed = true;
						} else if (update.info.requestedPosition != player.playbackInfo.positionUs) {
							changed = true;
						} else {
							changed = false;
						}

						if (changed) {
							// For an empty timeline or a nested period id the requested position
							// is used as is; otherwise it is shifted by the period's window
							// offset, for example offset 1000 plus requested 250 gives 1250.
							if (timeline.isEmpty() || update.info.periodId.isNested()){
								value = update.info.requestedPosition;
							} else {
								final MediaPeriodInfo info = update.info;

								final PeriodId pId = info.periodId;
								final long index = info.requestedPosition;

								final Object uid = pId.uid;
								final WindowHolder windowHolder = player.periodWindow;

								timeline.getPeriodByUid(uid, windowHolder);

								long value2 = windowHolder.offset + index;
								value = value2;
							}
						}
					}

					// Cleared before updatePlaybackInfo so the next batch starts without the flag;
					// pendingReason itself keeps its value.
					player.hasPendingReason = false;

					boolean flag = false;

					int max_instant = 1;

					final int i_min1 = -1;

					player.updatePlaybackInfo(update.info, max_instant, player.pendingChange, flag, changed, player.pendingReason, value, i_min1);
				}

				return;
			}
			case 19: deliverMessage(); return;
			case 20:
				reportActiveIndex(); return;
			case 21: {
				final CameraSession cameraSession = (CameraSession) this.target;
				cameraSession.getClass();

				// value unused; only the read itself is kept
				int level = PlatformInfo.sdkInt;

				final int j = 17;

				final PlayerHandle playerHandle = (PlayerHandle) cameraSession.listener;
				final RenderInfo renderInfo = (RenderInfo) this.payload;
				final PlayerImplInternal playerInternal = playerHandle.player;
				playerInternal.getClass();
				final CleanupStep cleanupStep = new CleanupStep(renderInfo, j);
				playerInternal.listeners.queueEvent(
						25,
						cleanupStep
				);

				return;
			}

			case 22: updateTrackFormats(); return;
			case 23: signalSurfaceChange(); return;
			default: {
				// Installs a new Surface over the given texture and hands it to every player
				// listener, and only then releases the previous texture and surface; the first
				// switch finds both null and releases nothing.
				final SurfaceSwitcher switcher = (SurfaceSwitcher) this.target;
				final android.graphics.SurfaceTexture textureObj = switcher.texture;
				final android.view.Surface surfaceObj = switcher.surface;
				final android.graphics.SurfaceTexture st = (android.graphics.SurfaceTexture) this.payload;


				final android.view.Surface s = new Surface(st);
				switcher.texture = st;
				switcher.surface = s;

				// Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
				// during the loop do not disturb it.
				for (PlayerHandle h : (CopyOnWriteArrayList<PlayerHandle>) switcher.listeners) {
					h.player.setSurface(s);
				}

				if(textureObj != null){
					textureObj.release();
				}

				if(surfaceObj != null){
					surfaceObj.release();
				}


			}
		}
	}
	/**
	 * Waits on the holder's monitor, then delivers the message and marks it processed in a finally
	 * block, so a failing handler still gets the message marked; a PlayerException is logged and
	 * rethrown unchecked.
	 */
	private void deliverMessage() {

		final PlaybackHolder holder = ((PlaybackHolder)this.payload);

		((PlayerSession)target).getClass();


		try {

			// waits until the lock is free
			synchronized(holder) {}
			try {
				holder.target.handleMessage(holder.what, holder.payload);
			} finally {
				holder.markProcessed(true);
			}

			return;
		} catch (PlayerException e) {
			Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
			throw new RuntimeException(e);
		}
	}
	/**
	 * Reads networkType under the signal's lock, then reports it after releasing the lock, so the
	 * sink is never called while that lock is held.
	 */
	private void reportActiveIndex() {

		final network.SafeSignal signal = (network.SafeSignal) this.target;
		final int activeIndex;

		synchronized (signal.lock) {
			activeIndex = signal.networkType;
		}

		final PlayerAudioSink playerAudioSink = (PlayerAudioSink) this.payload;
		playerAudioSink.report(activeIndex);
	}
	/**
	 * Follows the same steps as kind 1, but reaches the player through a CameraSession listener,
	 * sends an EventCallback, and leaves the player's session untouched.
	 */
	private void updateTrackFormats() {
		final CameraSession cameraSession = (CameraSession) this.target;

		final SyncLock recorder = (SyncLock) this.payload;

		cameraSession.getClass();

		// waits until the lock is free
		synchronized (recorder) {}

		final PlayerHandle handle = (PlayerHandle) cameraSession.listener;

		// value unused; only the read itself is kept
		int level = PlatformInfo.sdkInt;

		final AnalyticsCollector synchronizer = handle.player.analyticsCollector;
		final MediaItemKey key = (MediaItemKey) ((CameraSessionState) synchronizer.scanner).currentPeriod;

		synchronizer.sendEvent(synchronizer.eventTimeForPeriod(key), 1020, new EventCallback(19));
	}
	
	/**
	 * Like updateTrackFormats, but the listener comes from a CameraCallbackHolder, and a different
	 * event id and callback are sent.
	 */
	private void signalSurfaceChange() {
		final CameraCallbackHolder h = ((CameraCallbackHolder) this.target);

		final SyncLock recorder = (SyncLock) this.payload;

		h.getClass();

		// waits until the lock is free
		synchronized (recorder) {}

		final PlayerHandle handle = (PlayerHandle) h.listener;

		// value unused; only the read itself is kept
		int level = PlatformInfo.sdkInt;

		final AnalyticsCollector synchronizer = handle.player.analyticsCollector;
		final MediaItemKey key = (MediaItemKey) ((CameraSessionState) synchronizer.scanner).currentPeriod;

		synchronizer.sendEvent(
				synchronizer.eventTimeForPeriod(key),
				1013,
				new EventCallback(10)
		);
	}
}
