/*
 * Lets one class fill several roles by giving delegate a different type in each: a synchronized
 * list of futures for capture-request tracking, an Observer for relaying responses, a
 * CancellationSignal for cancel, and an EventCallbackBuilder for key-event replies. The closed
 * flag acts as whatever state flag each role needs. Every method casts delegate without checking,
 * so each method must be called only on an instance set up for that role.
 */
package app.camera;

import keyevents.EventCallbackBuilder;

import app.parcel.SchedulerUtils;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import adapters.FunctionAdapter;

import compat.CharacteristicsCompat;

import concurrent.CompleterFuture;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import futures.ListFuture;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

import retrofit2.HttpException;
import retrofit2.Response;

import tasks.DirectExecutor;

import shared.ComboCaptureCallback;
import shared.KeyboardHandler;

public final class CancellationHandler implements Observer {
    public boolean closed;
    public Object delegate;

    public CancellationHandler() {
    }

    public CancellationHandler(boolean closed) {
        // Here closed turns tracking on for wrapCaptureCallback, and the synchronized list is what
        // combineFutures and cancelPending later read.
        this.delegate = Collections.synchronizedList(new ArrayList());
        this.closed = closed;
    }

    public static boolean hasExternalFlashAeMode(CharacteristicsCompat characteristicsCompat) {
        // Returns true only above API level 34 and only when the available AE modes include 6; a
        // null mode list gives false.
        if (Build.VERSION.SDK_INT <= 34) {
            return false;
        }
        int[] availableAeModes = (int[]) characteristicsCompat.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (availableAeModes != null) {
            int length = availableAeModes.length;
            for (int i = 0; i < length; ++i) {
                if (availableAeModes[i] == 6) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onError(Throwable e) {
        // Once closed is set, for example by an HTTP error in onNext, a later error goes to
        // reportUncaught wrapped in an AssertionError instead of reaching the delegate.
        if (!this.closed) {
            ((Observer) this.delegate).onError(e);
            return;
        }
        AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
        assertionError.initCause(e);
        SchedulerUtils.reportUncaught(assertionError);
    }

    public void cancel() {
        CancellationSignal signal;
        // The flag is set under the lock so only the first call cancels. The signal is cancelled
        // outside the lock, and waiters are notified whether or not cancel throws.
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            signal = (CancellationSignal) this.delegate;
        }
        if (signal != null) {
            try {
                signal.cancel();
            } catch (Throwable e) {
                synchronized (this) {
                    this.notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            this.notifyAll();
        }
    }

    @Override
    public void onComplete() {
        // Completion is dropped after closed is set, so the downstream observer never sees both an
        // error and a completion.
        if (!this.closed) {
            ((Observer) this.delegate).onComplete();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        ((Observer) this.delegate).onSubscribe(disposable);
    }

    /**
     * Wraps the given callback together with a new tracked request listener when enabled.
     *
     * @param capture the [CameraCaptureSession.CaptureCallback] to be wrapped.
     */
    public CameraCaptureSession.CaptureCallback wrapCaptureCallback(CameraCaptureSession.CaptureCallback capture) {
        // When tracking is off, the caller's callback is returned unchanged.
        if (!this.closed) {
            return capture;
        }
        CaptureNode initialResult = new CaptureNode(0);
        final List list = (List) this.delegate;
        final CompleterFuture completer = (CompleterFuture) initialResult.future;
        // The new node's future is added to the tracked list and given a CompletionAction in mode
        // 0 on the direct executor; the combined callback delivers events to both the node and
        // capture.
        list.add(completer);
        CompletionAction action = new CompletionAction(this, initialResult, completer, 0);
        completer.delegate.addListener(action, DirectExecutor.INSTANCE);
        return new ComboCaptureCallback(Arrays.asList(new CameraCaptureSession.CaptureCallback[]{initialResult, capture}));
    }

    /**
     * Combines all the futures stored in the list into one.
     */
    public ListenableFuture combineFutures() {
        List list = (List) (this.delegate);
        // An empty list gives an already-completed future holding null.
        if (list.isEmpty()) {
            return Futures.immediateFuture(null);
        }
        // Copying the list first means futures added later are not part of this combination.
        ArrayList la = new ArrayList(list);
        ListFuture futureCombined = new ListFuture(new ArrayList(la), false, DirectExecutor.INSTANCE);
        CaseDispatcher cd = new CaseDispatcher(0);
        // Cancelling the returned future does not cancel the tracked request futures.
        return Futures.nonCancellationPropagating(Futures.transform(futureCombined, new FunctionAdapter(cd, 17), DirectExecutor.INSTANCE));
    }

    public void onKeyEventHandled(boolean handled) {
        // Each instance accepts one reply. The builder's pendingCount drops by one and handled is
        // ORed in; for example, with pendingCount 2 and both replies false, the count reaches 0
        // and the event goes to onUnhandled.
        if (!closed) {
            closed = true;
        } else {
            throw new IllegalStateException("The onKeyEventHandledCallback should be called exactly once.");
        }

        EventCallbackBuilder delegateCallback = (EventCallbackBuilder) delegate;

        int pendingCalls = delegateCallback.pendingCount;
        delegateCallback.pendingCount = pendingCalls - 1;
        delegateCallback.handled = delegateCallback.handled | handled;

        if (delegateCallback.pendingCount == 0 && !delegateCallback.handled) {
            ((KeyboardHandler) delegateCallback.handler).onUnhandled((KeyEvent) delegateCallback.keyEvent);
        }
    }

    /**
     * Cancels all [ListenableFuture] in the List.
     */
    public void cancelPending() {
        // Futures are polled from a snapshot queue and each is cancelled with interruption; a null
        // entry makes requireNonNull throw NullPointerException.
        for (LinkedList queue = new LinkedList(((List) (this.delegate))); !queue.isEmpty(); ((ListenableFuture) Objects.requireNonNull((ListenableFuture) queue.poll())).cancel(true)) {
        }
    }

    @Override
    public void onNext(Object result) {
        Response response = (Response) result;
        okhttp3.Response rawResponse = response.raw();
        // Any 2xx code is success; every other code closes this observer and is sent as an
        // HttpException ("HTTP <code> <message>").
        boolean status = 200 <= rawResponse.code() && rawResponse.code() <= 299;
        Observer errorListener = (Observer) this.delegate;
        if (status) {
            errorListener.onNext(response.body());
            return;
        }
        // closed is set before onError is called, so any later onComplete is dropped and any later
        // onError is reported as uncaught.
        this.closed = true;
        HttpException error = new HttpException(response);
        try {
            errorListener.onError(error);
            return;
        } catch (Throwable errorListenerException) {
            // Fatal throwables are rethrown; others are reported together with the HTTP error as a
            // CompositeException.
            Exceptions.throwIfFatal(errorListenerException);
            SchedulerUtils.reportUncaught(new CompositeException(error, errorListenerException));
        }
    }
}
