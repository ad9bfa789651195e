/*
 * Adapts single call sites in camera, player, location, subtitle and platform-channel code onto
 * one class. It implements a dozen callback interfaces and does each job by casting the stored
 * target to the type that job expects. Where one interface is reached with several targets, the
 * integer mode picks the branch, so a given instance is only meaningful for the calls its mode was
 * built for. Camera shutdown chains two instances: mode 1 releases every camera in the repository
 * and waits on a deinit future, and mode 7 supplies that future's completer back to the
 * repository.
 */
package app.camera;

import extractor.SensorSession;
import extractor.TimestampConverter;

import cameracore.CameraTask;
import cameracore.CameraX;
import cameracore.PendingSurface;
import cameracore.QueuedImageReader;
import cameracore.SurfaceRequestHandler;

import player.MediaDetails;
import player.PlaybackException;
import player.PlaybackSettings;
import player.PlayerListener;
import player.TrackDetails;

import cameraimpl.CameraInstance;
import cameraimpl.CameraRepository;
import cameraimpl.ImageAvailableListener;
import cameraimpl.ImageSource;

import graph.GraphNode;

import decoding.DecoderInfo;
import decoding.DecoderQueryException;
import codec.ScoreProvider;

import tasks.DirectExecutor;
import app.parcel.FutureAdapters;
import app.parcel.Logger2;
import app.parcel.ThreadChecks;

import playback.CameraHolder;

import analytics.EventTime;
import analytics.MetricsListener;

import source.MediaLoadData;

import input.CleanupStep;

import decoder.SyncLock;

import android.location.Location;
import android.util.Log;

import loading.LoadInfo;

import com.google.common.collect.ImmutableList;

import futures.Completer;
import concurrent.CompleterFuture;
import concurrent.Resolver;

import callbacks.ItemConsumer;
import util.ListenerEvent;

import encoding.CueEncoding;

import functions.Mapper;

import com.google.common.util.concurrent.Futures;

import geo.ServiceCheck;
import geo.SettingsCheck;

import com.google.common.util.concurrent.ListenableFuture;

import location.PositionCallback;

import channel.MessageChannel.Reply;

import preview.PreviewHost;

import settings.SettingsResponse;
import settings.SettingsStates;

import status.ErrorCodes;

import subtitle.EncodedSample;
import subtitle.SubtitleWriter;
import subtitle.TimedCues;

import surface.SettableSurface;
import surface.SurfaceOutputImpl;

import tasks.CompleteListener;
import inject.FailureListener;
import tasks.SuccessListener;
import tasks.Task;

import text.CueSet;

import util.Constants;

import java.io.IOException;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

import media.TrackFormat;

public final class ActionAdapter implements Resolver, SurfaceRequestHandler, ImageAvailableListener, TimestampConverter, Reply, CompleteListener, SuccessListener, FailureListener, Mapper, ListenerEvent, ScoreProvider, ItemConsumer {
    /**
     * Object every callback casts and acts on; its runtime type has to match what the chosen mode
     * or interface method expects, or a ClassCastException follows.
     */
    public final Object target;
    /**
     * Branch key read by invoke, attachCompleter, closeImage, accept and onSuccess; values those
     * switches don't list fall to each default branch.
     */
    public final int mode;

    /**
     * Only singleGroup is kept; the fixed mode 27 is not a listed case in invoke, so that instance
     * lands in its default branch and records the load data type as an I/O error type.
     */
    public ActionAdapter(EventTime holder, LoadInfo track, MediaLoadData singleGroup, IOException value, boolean completed) {
        this.mode = 27;
        this.target = singleGroup;
    }

    public ActionAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public ActionAdapter(EventTime holder, Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Pushes one change to a listener: player listeners get details, track details, cues or
     * playback settings, while metrics listeners get fields written directly.
     */
    @Override
    public void invoke(Object listener) {
        switch (mode) {
            case 18:
                ((PlayerListener) listener).onDetailsChanged((MediaDetails) target);
                return;
            case 19:
                ((PlayerListener) listener).onTrackDetailsChanged((TrackDetails) target);
                return;
            case 20:
                ((PlayerListener) listener).onCues((CueSet) target);
                return;
            case 21:
                ((PlayerListener) listener).onDetailsChanged(((CameraHolder) target).owner.mediaDetails);
                return;
            case 22:
                ((PlayerListener) listener).onPlaybackSettingsChanged((PlaybackSettings) target);
                return;
            case 25:
                ((MetricsListener) listener).pendingError = (PlaybackException) target;
                return;
            // Adds to the running totals rather than replacing them, so two counter snapshots of 3
            // and 2 dropped frames leave droppedFrames 5 higher.
            case 26: {
                MetricsListener metrics = (MetricsListener) listener;
                int dropped = metrics.droppedFrames;
                SyncLock counters = (SyncLock) target;
                metrics.droppedFrames = dropped + counters.droppedCount;
                metrics.playedFrames += counters.renderedCount;
                return;
            }
            default: {
                MetricsListener metrics = (MetricsListener) listener;
                metrics.ioErrorType = ((MediaLoadData) target).dataType;
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        boolean successful = task.isSuccessful();
        ServiceCheck result = (ServiceCheck) target;
        if (!successful) {
            ErrorCodes e = ErrorCodes.locationServicesDisabled;
            String details = e.toString();
            String message = e.toDescription();
            result.listener.error(details, message, null);
            return;
        }
        SettingsResponse response = (SettingsResponse) task.getResult();
        if (response != null) {
            SettingsStates settings = response.result.states;
            // A missing states object counts as neither provider usable, so the listener gets
            // false rather than an exception.
            boolean gpsUsable = settings != null && settings.gpsUsable;
            boolean networkUsable = settings != null && settings.networkUsable;
            Boolean usable = gpsUsable || networkUsable;
            result.listener.success(usable);
            return;
        }
        // A successful task with a null result is reported the same way as a failed task.
        ErrorCodes error = ErrorCodes.locationServicesDisabled;
        String details = error.toString();
        String message = error.toDescription();
        result.listener.error(details, message, null);
    }

    @Override
    public Object attachCompleter(Completer completer) {
        switch (mode) {
            case 0: {
                CaptureNode callback = (CaptureNode) target;
                callback.completer = completer;
                return "RequestCompleteListener[" + callback + "]";
            }
            case 1: {
                CameraX cameraX = (CameraX) target;
                // Shutdown begins by stopping the tracker, then releases every camera before the
                // completer is resolved.
                cameraX.tracker.stop();
                CameraRepository repository = cameraX.cameraRepository;
                ListenableFuture repositoryFuture;
                synchronized (repository.lock) {
                    // With no cameras left, a deinit that is still pending is reused, otherwise an
                    // already-finished future is used.
                    if (repository.cameras.isEmpty()) {
                        repositoryFuture = repository.deinitFuture;
                        if (repositoryFuture == null) {
                            repositoryFuture = Futures.immediateFuture(null);
                        }
                    } else {
                        CompleterFuture deinitFuture = repository.deinitFuture;
                        if (deinitFuture == null) {
                            // The mode-7 adapter hands this future's completer to
                            // repository.deinitCompleter, so the future finishes only when the
                            // repository completes it.
                            deinitFuture = FutureAdapters.getFuture(new ActionAdapter(repository, 7));
                            repository.deinitFuture = deinitFuture;
                        }
                        // Cameras are listed as releasing before their release calls start, so
                        // each release listener (CameraTask mode 8) can find its own entry.
                        repository.releasingCameras.addAll(repository.cameras.values());
                        for (CameraInstance camera : (Collection<CameraInstance>) repository.cameras.values()) {
                            camera.release().addListener(new CameraTask(repository, camera, 8), DirectExecutor.INSTANCE);
                        }
                        // Clearing under the lock means a second shutdown sees an empty repository
                        // and just waits on the same deinit future.
                        repository.cameras.clear();
                        repositoryFuture = deinitFuture;
                    }
                }
                // Finishing the CameraX completer is deferred until the repository future
                // completes and runs on the camera executor.
                repositoryFuture.addListener(new CameraTask(cameraX, completer, 1), cameraX.cameraExecutor);
                return "CameraX shutdownInternal";
            }
            case 7: {
                CameraRepository repository = (CameraRepository) target;
                synchronized (repository.lock) {
                    repository.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            }
            case 28: {
                SettableSurface output = (SettableSurface) target;
                output.completer = completer;
                return "SettableFuture hashCode: " + output.hashCode();
            }
            default: {
                SurfaceOutputImpl output3 = (SurfaceOutputImpl) target;
                output3.closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            }
        }
    }

    @Override
    public Object apply(Object arg) {
        GraphNode typeLibrary = (GraphNode) arg;
        return typeLibrary;
    }

    @Override
    public int matches(Object loggedCall) {
        TrackFormat call = (TrackFormat) target;
        try {
            return ((DecoderInfo) loggedCall).isFormatSupported(call) ? 1 : 0;
        } catch (DecoderQueryException e) {
            return -1;
        }
    }

    @Override
    public void closeImage(ImageSource image) {
        switch (this.mode) {
            case 3:
                QueuedImageReader captureRequest = (QueuedImageReader) target;
                // The counter goes up under the reader's lock before imageIncoming runs, so code
                // reading incomingCount under that lock already sees this image.
                synchronized (captureRequest.lock) {
                    captureRequest.incomingCount = captureRequest.incomingCount + 1;
                }
                captureRequest.imageIncoming(image);
                break;
            default:
                try {
                    // IllegalStateException from acquiring or closing is swallowed; any other
                    // throwable, including a checked one from close, is rethrown unchecked.
                    try {
                        AutoCloseable autoCloseable = image.acquireLatestImage();
                        if (autoCloseable != null) {
                            ThreadChecks.check();
                            Logger2.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + autoCloseable);
                            autoCloseable.close();
                        }
                    }
                    catch (IllegalStateException ex) {
                        // ignored
                    }
                    return;
                }
                catch (Throwable t) {
                    throw rethrow(t);
                }
        }
    }

    @Override
    public void accept(Object getObj) {
        TimedCues sampleHolder = (TimedCues) getObj;
        switch (this.mode) {
            case 13:
                SubtitleWriter coordinator = (SubtitleWriter) target;
                long l2 = sampleHolder.startTimeUs;
                ImmutableList cues = sampleHolder.cues;
                byte[] frame = CueEncoding.encode(sampleHolder.durationUs, cues);
                EncodedSample decodedFrame = new EncodedSample(l2, frame);
                coordinator.samples.add(decodedFrame);
                long l = coordinator.seekTimeUs;
                // The sample always stays in samples, but it is written right away only when
                // seekTimeUs holds the value checked here or the cues start at or after
                // seekTimeUs.
                if (l == -9223372036854775807L || (sampleHolder.startTimeUs >= l)) {
                    coordinator.writeSample(decodedFrame);
                }
                break;
            default:
                ((ImmutableList.Builder) target).add(sampleHolder);
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.mode) {
            case 9:
                SettingsCheck locationState = (SettingsCheck) target;
                locationState.process(locationState.lastResult);
                return;
            default:
                final PositionCallback complete = (PositionCallback) target;
                complete.onPosition((Location) result);
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("Geolocator", "Error trying to get last the last known GPS location");
        ((PositionCallback) target).onError(ErrorCodes.errorWhileAcquiringPosition);
    }

    @Override
    public void dispatch(PendingSurface holder) {
        ((PreviewHost) target).onSurfaceRequested(holder);
    }

    @Override
    public void reply(Object reply) {
        boolean handled = false;
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((CancellationHandler) ((CleanupStep) target).callback).onKeyEventHandled(handled);
    }

    @Override
    public long convertTime(long timeUs) {
        SensorSession session = (SensorSession) this.target;
        // sample index for the given time in microseconds, clamped to the available samples
        return Constants.clamp(timeUs * session.sampleRate / 1000000L, 0L, session.totalSamples - 1L);
    }

    /**
     * Lets a checked throwable pass through code that does not declare it, because T is inferred
     * as an unchecked type at the call site; the return type lets callers write throw rethrow(t)
     * so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        // Cast does not affect bytecode; call will be a CHECKCAST followed by ATHROW.
        throw (T) error;
    }
}
