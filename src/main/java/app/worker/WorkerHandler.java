/*
 * One Handler class serves several unrelated jobs, chosen by the kind fixed at construction, while
 * target holds the object that kind works on and is cast on each message. Kind 2 overrides
 * dispatchMessage to retry pending token syncs under a per-key attempt limit; every other kind
 * reaches handleMessage through normal Handler dispatch. Kinds 1 and 3 feed input buffers or
 * parameters to a MediaCodec on the looper thread, park any failure in the wrapper's pending
 * reference, and return buffer descriptors to a shared pool. Kind 0 runs a task when a timer key
 * is still registered, and kinds 4 to 7 finish jobs, answer service requests, forward dialog
 * clicks and hand command intents to an executor.
 */
package app.worker;

import app.bridge2.MultiRoleHelper;
import app.bridge2.PushAction;
import bridge.PushManager;
import app.bridge2.PushParamsBuilder;
import app.bridge2.PushPlatform;

import app.holder.JobHelper;
import app.holder.PluginHandler;

import app.media.dispatch.ExecutorHolder;
import log.PushLogger;

import taskrunner.DeferredTask;

import codec.CodecInputBuffer;
import codec.CodecWrapper;

import mediacodec.CryptoCodecWrapper;
import mediacodec.CryptoInputBuffer;

import push.PushWorker;

import message.CommandMessage;

import logging.ActivityLogger;

import diagnostics.ErrorLogger;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.c_2;
import com.xiaomi.push.service.k0_2;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class WorkerHandler extends Handler {

    /**
     * Final, so a handler never changes role; kinds without a branch fall through to plain Handler
     * behaviour.
     */
    public final int kind;
    /**
     * The object the kind works on: the PluginHandler for 0, a codec wrapper for 1 and 3, a
     * PushManager for 2, the service for 5, a WeakReference to a dialog for 6 and a PushWorker for
     * 7; a wrong type fails with ClassCastException on the first message.
     */
    public Object target;

    /**
     * Uses the calling thread's Looper through the no-argument Handler constructor, so that thread
     * must have one; target stays null here and must be assigned before a kind-6 message arrives.
     */
    public WorkerHandler() {
        super();
        kind = 6;
    }

    /**
     * Target is left null, so it must be set before the first kind-4 message is handled.
     */
    public WorkerHandler(Looper looper) {
        super(looper);
        kind = 4;
    }

    /**
     * The only constructor that sets both target and kind; RequestTimer builds its kind-0 handler
     * through it.
     */
    public WorkerHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Like the no-argument form, this binds to the constructing thread's Looper.
     */
    public WorkerHandler(XMPushService service) {
        super();
        kind = 5;
        target = service;
    }

    @Override
    public void dispatchMessage(Message message) {
        switch (kind) {
            case 2:
                // Retries a pending third-party push sync for the given key
                if (message.what == 19) {
                    String key = (String) message.obj;
                    int actionOrdinal = message.arg1;
                    // Holding the class lock makes the count check, the resend and the increment
                    // one step against any other block that locks the same class, so two messages
                    // for one key cannot both pass the limit.
                    synchronized (MultiRoleHelper.class) {
                        PushManager manager = (PushManager) target;
                        // A key with no stored entry is ignored, so removing the entry stops
                        // further retries.
                        if (MultiRoleHelper.getInstance(manager.context).hasEntry(key)) {
                            // Attempts are capped at ten: with a count of 9 the sync is resent and
                            // the count becomes 10; the next message for that key skips the resend
                            // and removes the entry.
                            if (MultiRoleHelper.getInstance(manager.context).getCount(key) < 10) {
                                // Stays empty when the message carries no data bundle; with a
                                // bundle lacking the key, getString can yield null instead.
                                String reason = "";
                                if (message.getData() != null) {
                                    reason = message.getData().getString("third_sync_reason");
                                }
                                // A branch fires only when arg1 names the action and that action's
                                // stored extra is still "syncing"; enable and disable resend with
                                // true and no parameters, the token uploads with false and
                                // parameters built for their platform.
                                if (PushAction.DISABLE_PUSH.ordinal() == actionOrdinal
                                        && "syncing".equals(MultiRoleHelper.getInstance(manager.context).getExtra(PushAction.DISABLE_PUSH))) {
                                    manager.syncToken(key, PushAction.DISABLE_PUSH, true, null);
                                } else if (PushAction.ENABLE_PUSH.ordinal() == actionOrdinal
                                        && "syncing".equals(MultiRoleHelper.getInstance(manager.context).getExtra(PushAction.ENABLE_PUSH))) {
                                    manager.syncToken(key, PushAction.ENABLE_PUSH, true, null);
                                } else if (PushAction.UPLOAD_HUAWEI_TOKEN.ordinal() == actionOrdinal
                                        && "syncing".equals(MultiRoleHelper.getInstance(manager.context).getExtra(PushAction.UPLOAD_HUAWEI_TOKEN))) {
                                    HashMap params = PushParamsBuilder.build(manager.context, PushPlatform.ASSEMBLE_PUSH_HUAWEI);
                                    params.put("third_sync_reason", reason);
                                    manager.syncToken(key, PushAction.UPLOAD_HUAWEI_TOKEN, false, params);
                                } else if (PushAction.UPLOAD_FCM_TOKEN.ordinal() == actionOrdinal
                                        && "syncing".equals(MultiRoleHelper.getInstance(manager.context).getExtra(PushAction.UPLOAD_FCM_TOKEN))) {
                                    // This upload passes the built parameters without adding the
                                    // sync reason.
                                    manager.syncToken(key, PushAction.UPLOAD_FCM_TOKEN, false,
                                            PushParamsBuilder.build(manager.context, PushPlatform.ASSEMBLE_PUSH_FCM));
                                } else if (PushAction.UPLOAD_COS_TOKEN.ordinal() == actionOrdinal
                                        && "syncing".equals(MultiRoleHelper.getInstance(manager.context).getExtra(PushAction.UPLOAD_COS_TOKEN))) {
                                    HashMap params = PushParamsBuilder.build(manager.context, PushPlatform.ASSEMBLE_PUSH_COS);
                                    params.put("third_sync_reason", reason);
                                    manager.syncToken(key, PushAction.UPLOAD_COS_TOKEN, false, params);
                                } else if (PushAction.UPLOAD_FTOS_TOKEN.ordinal() == actionOrdinal
                                        && "syncing".equals(MultiRoleHelper.getInstance(manager.context).getExtra(PushAction.UPLOAD_FTOS_TOKEN))) {
                                    HashMap params = PushParamsBuilder.build(manager.context, PushPlatform.ASSEMBLE_PUSH_FTOS);
                                    params.put("third_sync_reason", reason);
                                    manager.syncToken(key, PushAction.UPLOAD_FTOS_TOKEN, false, params);
                                }
                                // The count rises even when no branch matched, so a message for an
                                // action that is no longer syncing still uses one of the ten
                                // attempts.
                                MultiRoleHelper.getInstance(manager.context).incrementCount(key);
                            } else {
                                MultiRoleHelper.getInstance(manager.context).removeEntry(key);
                            }
                        }
                    }
                }
                return;
            default:
                super.dispatchMessage(message);
                return;
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (kind) {
            case 0:
                {
                    int what = message.what;
                    // The message code is the timer key looked up in the PluginHandler's
                    // concurrent map.
                    PluginHandler holder = (PluginHandler) target;
                    // A key missing from the map produces no task, so deleting a key before its
                    // message is handled keeps that task from running.
                    if (((ConcurrentHashMap) holder.target).containsKey(what)) {
                        if (((ConcurrentHashMap) holder.target).remove(Integer.valueOf(what)) == null) {
                            throw new ClassCastException();
                        }
                        // Each key found and removed starts one RunnableTask on the shared
                        // executor, off this handler's thread.
                        ExecutorHolder.executor.execute(new RunnableTask(0));
                    }
                    return;
                }
            case 1:
                {
                    // Codes: 0 queues a plain input buffer, 1 a secure one with crypto info, 2
                    // signals the wrapper's worker, and any other code is recorded as an
                    // IllegalStateException whose message is that code.
                    CodecWrapper wrapper = (CodecWrapper) target;
                    int what = message.what;
                    CodecInputBuffer buffer = null;
                    if (what != 0) {
                        if (what != 1) {
                            if (what != 2) {
                                // Errors are parked in pending instead of thrown, so the looper
                                // thread keeps running; the spin ends once e is stored into an
                                // empty slot or another error already occupies it.
                                AtomicReference pending = wrapper.pending;
                                IllegalStateException e = new IllegalStateException(String.valueOf(message.what));
                                // keep only the first recorded error
                                while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                            } else {
                                wrapper.worker.signal();
                            }
                        } else {
                            buffer = (CodecInputBuffer) message.obj;
                            int index = buffer.index;
                            MediaCodec.CryptoInfo cryptoInfo = buffer.cryptoInfo;
                            long timeUs = buffer.timeUs;
                            int flags = buffer.flags;
                            try {
                                // Secure queueing takes the wrapper's static lock, shared by every
                                // instance, while the plain queueing path below takes none.
                                synchronized (CodecWrapper.lock) {
                                    // The offset passed is always 0; a size from the descriptor is
                                    // used only on the plain path.
                                    wrapper.mediaCodec.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
                                }
                            } catch (RuntimeException e) {
                                AtomicReference pending = wrapper.pending;
                                while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                            }
                        }
                    } else {
                        buffer = (CodecInputBuffer) message.obj;
                        int index = buffer.index;
                        int size = buffer.size;
                        long timeUs = buffer.timeUs;
                        int flags = buffer.flags;
                        try {
                            wrapper.mediaCodec.queueInputBuffer(index, 0, size, timeUs, flags);
                        } catch (RuntimeException e) {
                            AtomicReference pending = wrapper.pending;
                            while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                        }
                    }
                    // return the buffer descriptor to the shared pool
                    if (buffer != null) {
                        // The descriptor is returned after the queue attempt even when it failed;
                        // the signal and error paths carry no buffer, so nothing is returned for
                        // them. The pool is static and shared, hence the lock.
                        ArrayDeque pool = CodecWrapper.pool;
                        synchronized (pool) {
                            pool.add(buffer);
                        }
                    }
                    return;
                }
            case 3:
                {
                    // Same scheme as kind 1 shifted by one: 1 plain, 2 secure, 3 signal, 4
                    // setParameters with a Bundle in obj; there is no code 0, so what 0 records an
                    // IllegalStateException "0".
                    CryptoCodecWrapper wrapper = (CryptoCodecWrapper) target;
                    int what = message.what;
                    CryptoInputBuffer buffer = null;
                    if (what != 1) {
                        if (what != 2) {
                            if (what != 3) {
                                if (what != 4) {
                                    AtomicReference pending = wrapper.pending;
                                    IllegalStateException e = new IllegalStateException(String.valueOf(message.what));
                                    // keep only the first recorded error
                                    while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                                } else {
                                    Bundle parameters = (Bundle) message.obj;
                                    try {
                                        // A rejected parameter bundle is parked in pending like a
                                        // queueing failure rather than thrown.
                                        wrapper.mediaCodec.setParameters(parameters);
                                    } catch (RuntimeException e) {
                                        AtomicReference pending = wrapper.pending;
                                        while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                                    }
                                }
                            } else {
                                wrapper.worker.signal();
                            }
                        } else {
                            buffer = (CryptoInputBuffer) message.obj;
                            int index = buffer.index;
                            MediaCodec.CryptoInfo cryptoInfo = buffer.cryptoInfo;
                            long timeUs = buffer.timeUs;
                            int flags = buffer.flags;
                            try {
                                synchronized (CryptoCodecWrapper.lock) {
                                    wrapper.mediaCodec.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
                                }
                            } catch (RuntimeException e) {
                                AtomicReference pending = wrapper.pending;
                                while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                            }
                        }
                    } else {
                        buffer = (CryptoInputBuffer) message.obj;
                        int index = buffer.index;
                        int size = buffer.size;
                        long timeUs = buffer.timeUs;
                        int flags = buffer.flags;
                        try {
                            wrapper.mediaCodec.queueInputBuffer(index, 0, size, timeUs, flags);
                        } catch (RuntimeException e) {
                            AtomicReference pending = wrapper.pending;
                            while (!pending.compareAndSet(null, e) && pending.get() == null) {}
                        }
                    }
                    // return the buffer descriptor to the shared pool
                    if (buffer != null) {
                        // Like kind 1, descriptors go back to this class's own static pool under
                        // its lock.
                        ArrayDeque pool = CryptoCodecWrapper.pool;
                        synchronized (pool) {
                            pool.add(buffer);
                        }
                    }
                    return;
                }
            case 4:
                // Only what 1 is handled; obj holds the JobParameters reported finished with false
                // as the second argument.
                if (message.what == 1) {
                    JobParameters params = (JobParameters) message.obj;
                    ActivityLogger.debug("Job finished " + params.getJobId());
                    ((c_2) target).jobFinished(params, false);
                    // Only job id 1 clears the JobHelper running flag; other ids leave it
                    // unchanged.
                    if (params.getJobId() == 1) {
                        JobHelper.setRunning(false);
                    }
                }
                return;
            case 5:
                // Handler's own handleMessage does nothing, so this call adds no work before the
                // branches below.
                super.handleMessage(message);
                if (message != null) {
                    int what = message.what;
                    XMPushService service = (XMPushService) target;
                    try {
                        // Code 17 restarts work through onStart with the Intent in obj and start
                        // id 1; a message with null obj is skipped.
                        if (what != 17) {
                            if (what == 18) {
                                // Code 18 answers through message.replyTo with a message whose
                                // what is also 18 and whose data bundle carries the string
                                // computed from the application context.
                                Message reply = Message.obtain(null, 0);
                                reply.what = 18;
                                Bundle bundle = new Bundle();
                                bundle.putString("xmsf_region", k0_2.a(service.getApplicationContext()).b());
                                reply.setData(bundle);
                                // A null replyTo or a failing send throws, and the catch below
                                // swallows that along with any other Throwable, so the request
                                // gets no answer.
                                message.replyTo.send(reply);
                            }
                        } else {
                            Object obj = message.obj;
                            if (obj != null) {
                                service.onStart((Intent) obj, 1);
                            }
                        }
                    } catch (Throwable e) {
                        // failures while serving the request are ignored
                    }
                }
                return;
            case 6:
                {
                    int what = message.what;
                    // Codes -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
                    // BUTTON_NEUTRAL; the listener in obj receives the dialog from the weak
                    // reference, which is null once that dialog has been collected.
                    if (what != -3 && what != -2 && what != -1) {
                        // Code 1 dismisses the dialog carried in obj; any other code is ignored.
                        if (what == 1) {
                            ((DialogInterface) message.obj).dismiss();
                        }
                    } else {
                        ((DialogInterface.OnClickListener) message.obj)
                                .onClick((DialogInterface) ((WeakReference) target).get(), message.what);
                    }
                    return;
                }
            case 7:
                {
                    PushWorker worker = (PushWorker) target;
                    Intent intent = (Intent) message.obj;
                    // A null intent or a worker without context only writes a log line, and the
                    // intent is not processed.
                    if (intent != null && (Context) worker.context != null) {
                        // The intent becomes the payload of a new CommandMessage with empty text,
                        // which the log line and the deferred task both use.
                        CommandMessage command = new CommandMessage(0);
                        command.text = "";
                        command.payload = intent;
                        // If building the log text throws, the error is logged and the return
                        // skips scheduling, so that intent is never processed.
                        try {
                            PushLogger.log("CommandWorker", "received msg : ".concat(String.valueOf(command.toLogString())));
                        } catch (Exception e) {
                            ErrorLogger.logError(e, new StringBuilder("handle message err : "), "CommandWorker");
                            return;
                        }
                        // The command is processed later by a DeferredTask bound to this worker on
                        // the shared executor, keeping the handler thread free.
                        ExecutorHolder.executor.execute(new DeferredTask(worker, command, 4, false));
                    } else {
                        PushLogger.log("CommandWorker",
                                " handleMessage error: intent : " + intent + ", mContext: " + (Context) worker.context);
                    }
                    return;
                }
            default:
                // Kinds without a branch here, kind 2 among them, fall back to Handler's
                // handleMessage, which does nothing with the message.
                super.handleMessage(message);
                return;
        }
    }
}
