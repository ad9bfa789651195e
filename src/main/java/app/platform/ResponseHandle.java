/*
 * One MethodResponder whose behavior is picked by kind, which is fixed at construction. Kind 0
 * treats handler as a RestorationState and target as a byte array. Kind 1 treats handler as a
 * ChannelHolder and target as a ByteReply, and encodes replies with the channel's codec. Any other
 * kind posts work to the Handler held in handler. The wrapping constructor sets kind 2 with a
 * main-looper Handler.
 */
package app.platform;

import binary.ByteReply;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.ArgsRunnable;
import app.holder.ChannelHolder;
import channel.MethodChannel;
import channel.MethodResponder;
import channels.RestorationState;
import app.task2.DispatchTask;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.F_2;

import java.nio.ByteBuffer;

/**
 * Result callback that, depending on its kind, stores restoration data, encodes a binary reply,
 * or hands the result over to the main thread.
 */
public final class ResponseHandle implements MethodResponder {

    /**
     * Kinds 0 and 1 have their own branches and every other value takes the posting branch, so
     * handler and target must have the types that branch casts them to, or a ClassCastException
     * follows.
     */
    public final int kind;

    public final Object handler;
    public final Object target;
    private void release() {
    }

    @Override
    public void success(Object result) {

        switch (this.kind) {
            case 0:
                ((RestorationState) this.handler).restorationData = (byte[]) this.target;
                break;
            case 1:
                // The ChannelHolder's channel must be a MethodChannel, whose codec turns the
                // result into the reply bytes.
                final ByteBuffer replyBuf = ((MethodChannel)((ChannelHolder) this.handler).channel).codec.encodeSuccess(result);
                ((ByteReply) this.target).reply(replyBuf);
                break;
            default:
                ((Handler) this.handler).post(new DispatchTask(this, result, 28));
                break;
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        switch (this.kind) {
            case 0:
                final String errorMessageDetails =
                        "Error "
                                + errorCode
                                + " while sending restoration data to framework: "
                                + errorMessage;
                // For kind 0, errors are only logged; errorDetails is dropped and nothing is
                // stored.
                Log.e("RestorationChannel", errorMessageDetails);
                break;
            case 1:
                final ByteBuffer reply = ((MethodChannel)((ChannelHolder) this.handler).channel).codec.encodeError(errorCode, errorMessage, errorDetails);
                ((ByteReply) this.target).reply(reply);
                break;
            default:
                // Throws if errorCode is null, before anything is posted.
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                ((Handler) this.handler).post(new ArgsRunnable(7, this, errorCode, errorMessage, errorDetails));
                break;
        }
    }

    @Override
    public void notImplemented() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                ((ByteReply) this.target).reply(null);
                break;
            default:
                ((Handler) this.handler).post(new F_2(this, 16));
                break;
        }
    }

    public ResponseHandle(Object handling, Object reply, int number) {
        this.kind = number;
        this.handler = handling;
        this.target = reply;
    }

    // Wraps another handle and delivers its results on the main thread.
    public ResponseHandle(ResponseHandle platformMessageHandler) {
        this.kind = 2;
        this.target = platformMessageHandler;
        // Because the Handler is bound to the main looper, posted tasks run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
