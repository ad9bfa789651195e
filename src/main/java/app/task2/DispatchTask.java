/*
 * Runs one of many small callbacks, choosing the body from an integer kind fixed at construction
 * and casting the two stored objects to the types that body expects. Most bodies forward a value:
 * they complete or fail a pending platform result, emit to an event sink, report print job status,
 * finish an asynchronous result source, or release a guard after running a wrapped task. Two
 * bodies parse a whole RTSP message given as a list of lines. A status line is matched to a
 * pending request by its CSeq and drives the owning session's state, keep-alive and listeners,
 * while a request line is answered with a 405 reply. The casts are unchecked, so whoever builds a
 * task must pair each kind with the matching target and payload types, or run() throws
 * ClassCastException.
 */
package app.task2;

import activity.ActivityCallback;
import activity.ActivityRef;
import activity.DelegateConfig;

import auth.AuthResultCallback;

import callbacks.MessageCallbacks;

import channels.ChannelSession;

import h5.J_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import core.CompletionSource;

import convert.ParcelConverter;

import channel.EventSink;

import x3.T_2;

import focus.ActivityContext;

import typeface.FontCallback;

import app.holder.PluginHandler;
import Q7.K_2;
import app.holder.TaggedHolder;

import items.ItemList;

import log.PushLogger;

import kotlin.collections.MapsKt;

import I0.G_2;
import video.VideoSize;

import metadata.SourceInfo;

import kotlin.Pair;

import picker.PlaylistItem;

import picking.PickerListener;

import platform.PlatformValue;
import app.platform.ResponseHandle;

import app.device.CompositeHandler;

import player.ConfigEvent;
import player.PlayerHolder;
import player.PlayerState;

import presenter.CameraPresenter;
import presenter.PresenterState;

import preview.TextureInfo;

import printing.PrintJobTask;

import prompt.AuthResult;

import responses.ResponsePayload;

import results.ResultHandler;

import rtsp.ByteSink;
import b1.p_2;
import rtsp.KeepAliveHandler;
import b1.F_2;
import b1.q_2;
import rtsp.RtpInfoParser;
import b1.E_2;
import b1.o_2;
import rtsp.SessionDescriptionParser;
import rtsp.SessionHeader;
import rtsp.TimingRange;
import rtsp.UnsupportedTransportError;

import g4.t_2;
import rtspclient.KeepAliveTask;
import g4.v_2;
import g4.w_2;
import rtspclient.RtpInfoCodec;
import g4.k;
import g4.l_2;
import g4.u_2;
import rtspclient.SdpSessionParser;
import rtspclient.SessionDescription;

import scanner.AlreadyStartedException;
import scanner.CameraOpenException;
import scanner.NoCameraException;
import scanner.ScannerEventSink;
import scanner.ScannerSession;

import seeking.FixedTime;
import app.seek.SeekableMap;

import session.SessionListener;

import settings.SettingItem;

import progressive.MediaPeriodHost;

import util.Assertions;

import com.google.common.base.Joiner;

import tracks.ClientTarget;
import tracks.ResponseInfo;
import tracks.TrackState;

import util.EventConsumer;
import app.receiver.ApiLevel;
import com.google.common.base.Preconditions;

import values.ResultValue;

import work.Guard;
import work.MessageEvent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.print.PrintJob;
import android.util.SparseArray;

import com.google.firebase.messaging.FirebaseMessaging;
import com.xiaomi.push.service.V_2;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runnable whose body is chosen by {@code kind}; {@code target} and {@code payload} carry that body's inputs.
 */
public final class DispatchTask implements Runnable {
    /**
     * Object the chosen body acts on; its concrete type depends on kind, for example a print task
     * for kinds 1 and 2, a byte writer for 16 and 25, or an exception for 12.
     */
    public final Object target;
    /**
     * Input handed to the body: the lines of an RTSP message for kinds 15 and 24, bytes for 16 and
     * 25, an exception for kind 2, or the value that a sink or handle receives.
     */
    public final Object payload;
    /**
     * Selects the branch in run(); values 0 to 28 have their own cases, and any other value falls
     * to the default branch, which replaces a player's video config.
     */
    public final int kind;


    /**
     * Handles one RTSP message given as lines in {@code payload}: a status line answers a pending request,
     * any other message is a request, which is answered with 405.
     */
    private final void handleRtspResponse() {
        MessageCallbacks callbacks = (MessageCallbacks) this.target;
        ImmutableList lines = (ImmutableList) this.payload;
        // The owner of the callbacks is the session whose pending requests, state, URI and sender
        // this method reads and updates throughout.
        o_2 session = (o_2) callbacks.owner;
        // Fails with NullPointerException here when the callbacks have no owner, before any of the
        // message is parsed.
        session.getClass();
        Pattern requestPattern = E_2.requestLinePattern;
        CharSequence firstLine = (CharSequence) lines.get(0);
        Pattern statusPattern = E_2.statusLinePattern;
        // A status line at the top marks the message as a response to one of our requests; any
        // other first line is treated as a request sent by the server.
        boolean matches = statusPattern.matcher(firstLine).matches();
        // The sender is used to re-send requests after a redirect, an authentication challenge or
        // a capabilities reply, and its mode field is raised after an incoming request so the next
        // CSeq stays ahead.
        TaggedHolder sender = session.sender;
        if (matches) {
            Matcher matcher = statusPattern.matcher((CharSequence) lines.get(0));
            // A fresh matcher is built and matched again because groups can only be read from a
            // matcher whose match succeeded; the check cannot fail since the same pattern just
            // matched the same line.
            Preconditions.checkArgument(matcher.matches());
            String statusText = matcher.group(1);
            statusText.getClass();
            // Group 1 is the numeric status; a non-numeric group throws NumberFormatException
            // here, outside the try below, so it escapes this method.
            int status = Integer.parseInt(statusText);
            // The first empty line splits headers from body; for lines [status, "CSeq: 3",
            // "Session: 12", "", "v=0"] the index is 3, header lines are 1 and 2, and the body
            // starts at index 4.
            int separatorIndex = lines.indexOf("");
            // An index of 0 or below means either no blank line (-1) or a blank first line, and
            // both are rejected with IllegalArgumentException.
            Preconditions.checkArgument(separatorIndex > 0);
            List headerLines = lines.subList(1, separatorIndex);
            p_2 builder = new p_2(0);
            builder.addLines(headerLines);
            q_2 headers = new q_2(builder);
            Joiner joiner = Joiner.on(E_2.lineSeparator);
            separatorIndex++;
            // Body lines are rejoined with the protocol line separator; when the blank line is the
            // last line the sublist is empty and the body is the empty string.
            String body = joiner.join((List) lines.subList(separatorIndex, lines.size()));
            // A response without CSeq fails at the getClass check with NullPointerException, since
            // no pending request could be found without it.
            String cSeqText = headers.b("CSeq");
            cSeqText.getClass();
            int cSeq = Integer.parseInt(cSeqText);
            SparseArray pendingRequests = session.f;
            // Responses are matched to requests only by CSeq; a value with no pending entry, such
            // as one already answered, skips all handling and the message is dropped.
            F_2 request = (F_2) pendingRequests.get(cSeq);
            if (request != null) {
                // Removing the entry before handling means a second response carrying the same
                // CSeq finds nothing and is ignored.
                pendingRequests.remove(cSeq);
                SessionListener listener = session.listener;
                int method = request.b;
                Exception error;
                try {
                    // Non-200 codes are sorted in a fixed order: 401, then 461, then redirects 301
                    // and 302, and any other code becomes a generic failure.
                    if (status != 200) {
                        if (status != 401) {
                            if (status != 461) {
                                if (status != 301 && status != 302) {
                                    // Any code besides 200, 401, 461, 301 and 302 ends the
                                    // exchange with an error made of the method name, a space and
                                    // the code, for example the name followed by 404.
                                    o_2.a(session, new K_2(E_2.methodName(method) + " " + status, null));
                                    return;
                                }
                                // A redirect returns the state to 0 unless it is -1, so a session
                                // already in state -1 stays there.
                                if (session.state != -1) {
                                    session.state = 0;
                                }
                                String location = headers.b("Location");
                                // A redirect without a Location header is reported to the listener
                                // and nothing is re-sent.
                                if (location == null) {
                                    listener.onSessionError("Redirection without new location.", null);
                                    return;
                                }
                                Uri uri = Uri.parse(location);
                                // The new URI is stored without its user info, while any
                                // credentials in that user info go to j, which the 401 branch
                                // needs before it will retry.
                                session.uri = E_2.removeUserInfo(uri);
                                session.j = E_2.parseUserInfo(uri);
                                Uri sessionUri = session.uri;
                                String sessionId = session.k;
                                sender.getClass();
                                // Re-issues method 2 against the new URI with the current session
                                // id and an Accept of application/sdp, the same request the
                                // capabilities reply below sends.
                                sender.storeResponse(sender.buildRequest(2, sessionId, ImmutableMap.of("Accept", "application/sdp"), sessionUri));
                                return;
                            }
                            // Status 461 keeps the method name and code as the message, whichever
                            // error type is chosen next.
                            String message = E_2.methodName(method) + " " + status;
                            String transport = request.c.b("Transport");
                            transport.getClass();
                            // Only a method 10 request whose Transport header did not contain
                            // "TCP" turns 461 into UnsupportedTransportError; a Transport of
                            // RTP/AVP;unicast gives that error, while RTP/AVP/TCP;interleaved
                            // gives the generic one.
                            o_2.a(session, method == 10 && !transport.contains("TCP") ? new UnsupportedTransportError(message) : new K_2(message, null));
                            return;
                        }
                        // A 401 is answered only when credentials were taken from a URI and no
                        // retry has happened yet; otherwise it falls to the generic error below.
                        if (session.j != null && !session.authRetried) {
                            // Header names are normalized before lookup, and all values of the
                            // challenge header are returned, one per header line.
                            ImmutableList authHeaders = headers.a.d(q_2.normalizeName("WWW-Authenticate"));
                            if (authHeaders.isEmpty()) {
                                throw G_2.b("Missing WWW-Authenticate header in a 401 response.", null);
                            }
                            // Stops at the first header whose scheme is 2.
                            for (int i = 0; i < authHeaders.size() && (session.n = E_2.parseAuthenticationHeader((String) authHeaders.get(i))).scheme != 2; i++) {}
                            // The loop above leaves n at the first challenge whose scheme is 2, or
                            // at the last challenge when none has it; with three challenges where
                            // only the second qualifies, n ends as the second.
                            sender.handleResponse();
                            // Set after the retry is issued, so a second 401 on this session skips
                            // this branch and ends the exchange with an error.
                            session.authRetried = true;
                            return;
                        }
                        // Reached by a 401 when there are no credentials or a retry was already
                        // made.
                        o_2.a(session, new K_2(E_2.methodName(method) + " " + status, null));
                        return;
                    }
                    // A 200 reply is handled by the method of the request it answers, taken from
                    // the pending entry rather than from the reply.
                    switch (method) {
                        // These methods need no follow-up on success.
                        case 1:
                        case 3:
                        case 7:
                        case 8:
                        case 9:
                        case 11:
                        case 12:
                            return;
                        case 2:
                            // The body of a method 2 reply is parsed as a session description and
                            // handed, with the headers, to the callbacks.
                            callbacks.onDescribeResponse(new ResponsePayload(headers, SessionDescriptionParser.parse(body), 20));
                            return;
                        case 4:
                            {
                                // The Public header lists the methods the server accepts.
                                ImmutableList methods = ImmutableList.copyOf(E_2.parsePublicHeader(headers.b("Public")));
                                // Once a keep-alive handler exists, which the method 6 branch
                                // creates, this reply needs no follow-up.
                                if (session.keepAlive != null) {
                                    return;
                                }
                                // An empty list is taken as no restriction; only a non-empty list
                                // lacking method 2 stops the flow with an error.
                                if (!methods.isEmpty() && !methods.contains(2)) {
                                    listener.onSessionError("DESCRIBE not supported.", null);
                                    return;
                                }
                                Uri sessionUri = session.uri;
                                String sessionId = session.k;
                                sender.getClass();
                                // Requests the session description next, using the current URI and
                                // session id.
                                sender.storeResponse(sender.buildRequest(2, sessionId, ImmutableMap.of("Accept", "application/sdp"), sessionUri));
                                return;
                            }
                        case 5:
                            callbacks.onPauseResponse();
                            return;
                        case 6:
                            {
                                String rangeText = headers.b("Range");
                                // A missing Range header uses the default range, so the start time
                                // falls back to that default.
                                TimingRange range = rangeText == null ? TimingRange.DEFAULT : TimingRange.parse(rangeText);
                                ImmutableList trackTimings;
                                try {
                                    String rtpInfo = headers.b("RTP-Info");
                                    if (rtpInfo == null) {
                                        trackTimings = ImmutableList.of();
                                    } else {
                                        // RTP-Info gives per-track timing resolved against the
                                        // session URI.
                                        trackTimings = RtpInfoParser.parse(session.uri, rtpInfo);
                                    }
                                } catch (G_2 e) {
                                    // A malformed RTP-Info header is not fatal; playback starts
                                    // with no per-track timing instead.
                                    trackTimings = ImmutableList.of();
                                }
                                ImmutableList timings = ImmutableList.copyOf(trackTimings);
                                int state = session.state;
                                // The session must be in state 1 or 2; otherwise
                                // IllegalStateException is thrown, which the catch below does not
                                // handle, so it leaves run().
                                Preconditions.checkState(state == 1 || state == 2);
                                session.state = 2;
                                if (session.keepAlive == null) {
                                    // The keep-alive period is half the session timeout taken from
                                    // the Session header, e.g. a 60000 ms timeout gives a 30000 ms
                                    // period.
                                    long interval = session.timeoutMs / 2L;
                                    KeepAliveHandler keepAlive = new KeepAliveHandler(session, interval);
                                    session.keepAlive = keepAlive;
                                    // The scheduled flag keeps the handler from being posted
                                    // twice.
                                    if (!keepAlive.scheduled) {
                                        keepAlive.scheduled = true;
                                        keepAlive.handler.postDelayed(keepAlive, interval);
                                    }
                                }
                                // Clears any pending seek position back to the marker value, since
                                // playback has now started at the server's range.
                                session.pendingSeekPositionUs = -9223372036854775807L;
                                // The range start is converted with toDuration before the listener
                                // receives it together with the track timings.
                                session.playbackListener.onPlaybackStarted(ApiLevel.toDuration(range.startTimeMs), timings);
                                return;
                            }
                        case 10:
                            {
                                String sessionText = headers.b("Session");
                                String transport = headers.b("Transport");
                                // Both headers are required; the thrown error is caught below and
                                // ends the exchange.
                                if (sessionText == null || transport == null) {
                                    throw G_2.b("Missing mandatory session or transport header", null);
                                }
                                SessionHeader sessionHeader = E_2.parseSessionHeader(sessionText);
                                // A session in state -1 cannot accept a setup reply; the check
                                // throws IllegalStateException, which is not caught here.
                                Preconditions.checkState(session.state != -1);
                                session.state = 1;
                                session.k = sessionHeader.sessionId;
                                // The timeout stored here sets the keep-alive period once the
                                // method 6 reply arrives.
                                session.timeoutMs = sessionHeader.timeoutMs;
                                // Moves to the next setup step only after the session id is
                                // stored, since later requests carry it.
                                session.continueSetup();
                                return;
                            }
                        default:
                            // A method code with no case is a programming error and escapes the
                            // catch below.
                            throw new IllegalStateException();
                    }
                } catch (G_2 e) {
                    error = e;
                } catch (IllegalArgumentException e) {
                    error = e;
                }
                // Only reached through the catches; each branch that succeeds returns before this
                // line.
                o_2.a(session, new K_2(error));
            }
        } else {
            // Server-initiated requests are not supported; the request is parsed only enough to
            // read its CSeq and is then refused.
            CharSequence requestLine = (CharSequence) lines.get(0);
            Matcher matcher = E_2.requestLinePattern.matcher(requestLine);
            // A first line that fits neither the status nor the request pattern fails here with
            // IllegalArgumentException.
            Preconditions.checkArgument(matcher.matches());
            String methodText = matcher.group(1);
            methodText.getClass();
            E_2.parseMethod(methodText);
            String uriText = matcher.group(2);
            uriText.getClass();
            Uri.parse(uriText);
            int separatorIndex = lines.indexOf("");
            // The same header and body split as for responses applies; a request without a blank
            // line is rejected.
            Preconditions.checkArgument(separatorIndex > 0);
            List headerLines = lines.subList(1, separatorIndex);
            p_2 builder = new p_2(0);
            builder.addLines(headerLines);
            q_2 headers = new q_2(builder);
            Joiner joiner = Joiner.on(E_2.lineSeparator);
            separatorIndex++;
            joiner.join((List) lines.subList(separatorIndex, lines.size()));
            String cSeqText = headers.b("CSeq");
            cSeqText.getClass();
            // The reply must echo this CSeq, so a request without one fails with
            // NullPointerException at the check above.
            int cSeq = Integer.parseInt(cSeqText);
            o_2 owner = (o_2) sender.extra;
            // Reply headers are built from the request's CSeq and two values of the owner, with
            // mode 0 as for the parsing builder above.
            p_2 replyBuilder = new p_2(cSeq, owner.c, 0, owner.k);
            // The reply is a 405 with an empty body.
            TaggedHolder reply = new TaggedHolder(405, new q_2(replyBuilder), "", 12);
            q_2 replyHeaders = (q_2) reply.payload;
            // Every serialized reply must carry a CSeq header.
            Preconditions.checkArgument(replyHeaders.b("CSeq") != null);
            ImmutableList.Builder output = ImmutableList.builderWithExpectedSize(4);
            int replyStatus = reply.mode;
            String reason;
            // Maps the status to its reason phrase; a code outside this table throws
            // IllegalArgumentException, e.g. 405 gives "Method Not Allowed".
            switch (replyStatus) {
                case 200:
                    reason = "OK";
                    break;
                case 301:
                    reason = "Move Permanently";
                    break;
                case 302:
                    reason = "Move Temporarily";
                    break;
                case 400:
                    reason = "Bad Request";
                    break;
                case 401:
                    reason = "Unauthorized";
                    break;
                case 404:
                    reason = "Not Found";
                    break;
                case 405:
                    reason = "Method Not Allowed";
                    break;
                case 454:
                    reason = "Session Not Found";
                    break;
                case 455:
                    reason = "Method Not Valid In This State";
                    break;
                case 456:
                    reason = "Header Field Not Valid";
                    break;
                case 457:
                    reason = "Invalid Range";
                    break;
                case 461:
                    reason = "Unsupported Transport";
                    break;
                case 500:
                    reason = "Internal Server Error";
                    break;
                case 505:
                    reason = "RTSP Version Not Supported";
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            int sdkInt = ApiLevel.sdkInt;
            Locale locale = Locale.US;
            // The status line here reads "RTSP/1.0 405 Method Not Allowed".
            output.add("RTSP/1.0 " + replyStatus + " " + reason);
            J_2 replyValues = replyHeaders.a;
            // Each header name is written once per value as "Name: value" with Locale.US, so a
            // name with two values gives two lines.
            Iterator iterator = replyValues.d.keySet().iterator();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                ImmutableList values = replyValues.d(name);
                for (int i = 0; i < values.size(); i++) {
                    Object[] args = {name, values.get(i)};
                    output.add(String.format(Locale.US, "%s: %s", args));
                }
            }
            // A blank line ends the headers, followed by the body, which is empty for this reply.
            output.add("");
            output.add((String) reply.extra);
            ImmutableList message = output.build();
            // Hands the finished lines to the owner's writer for sending.
            owner.i.b(message);
            int lastSequence = sender.mode;
            cSeq++;
            // Keeps the sender's sequence above the server's; with an incoming CSeq of 7 and mode
            // 5 the mode becomes 8, while a mode already at 9 stays 9.
            sender.mode = Math.max(lastSequence, cSeq);
        }
    }


    /**
     * Stores the closeable as the target and the bytes as the payload.
     */
    public DispatchTask(Closeable closeable, byte[] bytes, ImmutableList list, int kind) {
        this.kind = kind;
        this.target = closeable;
        this.payload = bytes;
    }


    /**
     * General constructor; the caller must choose a kind whose branch expects these target and
     * payload types.
     */
    public DispatchTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }


    /**
     * Selects the body by kind; each branch casts the stored objects, does its work and returns
     * without a value.
     */
    @Override
    public final void run() {
        // Starts at 0 and serves as the loop counter for the challenge search in kind 24.
        int index = 0;
        switch (this.kind) {
            case 0:
                {
                    BaseRequest request = (BaseRequest) this.target;
                    // The request decides on its own whether its condition holds; a mismatch sends
                    // a callback message instead of the request.
                    boolean matched = request.isConditionMatched();
                    Context context = (Context) this.payload;
                    if (!matched) {
                        PushLogger.error("BaseStrategy", "exec fail, mismatch condition");
                        MessageEvent message = request.buildCallbackMessage();
                        // A null callback message means nothing is broadcast for the mismatch.
                        if (message != null) {
                            String response = request.serializeMessage(message);

                            try {
                                Intent intent = new Intent();
                                // The broadcast is limited to this app's package through both
                                // category and package, with the method name and serialized
                                // message as extras.
                                intent.addCategory(context.getPackageName());
                                intent.setPackage(context.getPackageName());
                                intent.setAction("com.meizu.flyme.push.intent.MESSAGE");
                                intent.putExtra("method", request.getMethodName());
                                intent.putExtra("messageValue", response);
                                context.sendBroadcast(intent);
                            } catch (Exception e) {
                                PushLogger.error("BaseStrategy", "sendCallbackMessage error " + e.getMessage());
                            }
                        }
                    } else {
                        Intent[] intents = request.buildIntents(context);
                        // Each built intent is redirected to a fixed service package and action
                        // before it is started.
                        if (intents.length > 0) {
                            Intent[] intentArr = intents;
                            int length = intents.length;

                            for (int i = 0; i < length; ++i) {
                                Intent intent = intentArr[i];

                                try {
                                    intent.setPackage("com.meizu.cloud");
                                    intent.setAction("com.meizu.cloud.pushservice.action.PUSH_MANAGER_SERVICE");
                                    context.startService(intent);
                                } catch (Exception e) {
                                    PushLogger.error("BaseStrategy", "sendRequestMessage error " + e.getMessage());
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    PrintJobTask printRequest = (PrintJobTask) this.target;
                    PrintJob printJob = printRequest.printJob;
                    int state;
                    // A task with no print job is treated as state 6, which reports "Unable to
                    // print".
                    if (printJob == null) {
                        state = 6;
                    } else {
                        state = printJob.getInfo().getState();
                    }
                    boolean[] running = (boolean[]) this.payload;
                    PluginHandler plugin = printRequest.plugin;
                    // Uses the platform print job states: 5 is completed, 7 is cancelled and 6 is
                    // failed; only completion reports success.
                    if (state == 5) {
                        plugin.sendCompleted(printRequest, true, null);
                        // Clearing the shared flag tells the polling caller to stop; other states
                        // such as queued or started leave it set so polling goes on.
                        running[0] = false;
                    } else if (state == 7) {
                        plugin.sendCompleted(printRequest, false, null);
                        running[0] = false;
                    } else if (state == 6) {
                        plugin.sendCompleted(printRequest, false, "Unable to print");
                        running[0] = false;
                    }
                    return;
                }
            case 2:
                {
                    PrintJobTask printRequest = (PrintJobTask) this.target;
                    PrintJob printJob = printRequest.printJob;
                    // Reports completion only when a job exists and the platform marks it
                    // completed; the exception message goes along as the error text.
                    boolean completed = printJob != null && printJob.isCompleted();
                    String message = ((Exception) this.payload).getMessage();
                    printRequest.plugin.sendCompleted(printRequest, completed, message);
                    return;
                }
            // Passes the list of results straight to the setting's listener.
            case 3:
                ((SettingItem) this.target).listener.onResult((ArrayList) this.payload);
                return;
            // Looks up the playlist entry registered under the response key and marks it active;
            // an unknown key gives a null entry and NullPointerException.
            case 4:
                {
                    ChannelSession session = ((ClientTarget) this.target).session;
                    ResponseInfo info = (ResponseInfo) this.payload;
                    ((PlaylistItem) ((TrackState) session.state).registry.entries.get(info.key)).setActive(true);
                    return;
                }
            // Busy is cleared before onUriReady runs, so the callback sees the item as free.
            case 5:
                {
                    PlaylistItem playlistItem = (PlaylistItem) this.target;
                    playlistItem.busy = false;
                    playlistItem.onUriReady((Uri) this.payload);
                    return;
                }
            case 6:
                {
                    Set res = new HashSet<>();
                    ItemList cacheList = (ItemList) this.target;
                    if (cacheList != null) {
                        res.addAll(cacheList.items);
                    }
                    ((PresenterState) ((CameraPresenter) this.payload).state).getClass();
                    return;
                }
            case 7:
                {
                    // The target's field b is read as the event sink; when it is null the value is
                    // dropped and nothing is reported.
                    EventSink deviceResult = (EventSink) ((V_2) this.target).b;
                    if (deviceResult != null) {
                        deviceResult.success(this.payload);
                    }
                    return;
                }
            case 8:
                {
                    EventSink deviceResult = (EventSink) ((V_2) this.target).b;
                    if (deviceResult != null) {
                        // Errors go out with a fixed code, the payload string as message and no
                        // details.
                        deviceResult.error("MOBILE_SCANNER_BARCODE_ERROR", (String) this.payload, null);
                    }
                    return;
                }
            case 9:
                {
                    EventSink sink = ((ScannerEventSink) this.target).sink;
                    if (sink != null) {
                        // The platform value is converted before it is emitted, and a null sink
                        // drops it.
                        sink.success(ParcelConverter.convert((PlatformValue) this.payload));
                    }
                    return;
                }
            case 10:
                {
                    ScannerSession scannerSession = (ScannerSession) this.target;
                    ResponseHandle pending = (ResponseHandle) scannerSession.pendingResult;
                    if (pending != null) {
                        // The pending result receives the error only if it exists; the field is
                        // cleared either way so one request gets at most one answer.
                        pending.error("MOBILE_SCANNER_BARCODE_ERROR", (String) this.payload, null);
                    }
                    scannerSession.pendingResult = null;
                    return;
                }
            case 11:
                {
                    // Builds an eight-entry map whose size entry is a nested map, e.g. {textureId:
                    // 5, size: {width: 1280.0, height: 720.0}, naturalDeviceOrientation: ...,
                    // handlesCropAndRotation: ..., sensorOrientation: ..., currentTorchState: ...,
                    // numberOfCameras: ..., cameraDirection: ...}.
                    Pair[] pairs = new Pair[8];
                    Pair[] sizePairs = new Pair[2];
                    TextureInfo info = (TextureInfo) this.payload;
                    Long textureId = info.textureId;
                    Pair texturePair = new Pair("textureId", textureId);
                    Double width = info.width;
                    sizePairs[0] = new Pair("width", width);
                    Double height = info.height;
                    sizePairs[1] = new Pair("height", height);
                    pairs[0] = texturePair;
                    Map size = MapsKt.mapOf(sizePairs);
                    pairs[1] = new Pair("size", size);
                    String orientation = info.naturalDeviceOrientation;
                    pairs[2] = new Pair("naturalDeviceOrientation", orientation);
                    Boolean handlesCropAndRotation = info.handlesCropAndRotation;
                    pairs[3] = new Pair("handlesCropAndRotation", handlesCropAndRotation);
                    Integer sensorOrientation = info.sensorOrientation;
                    pairs[4] = new Pair("sensorOrientation", sensorOrientation);
                    Integer torchState = info.currentTorchState;
                    pairs[5] = new Pair("currentTorchState", torchState);
                    Integer numberOfCameras = info.numberOfCameras;
                    pairs[6] = new Pair("numberOfCameras", numberOfCameras);
                    Integer cameraDirection = info.cameraDirection;
                    pairs[7] = new Pair("cameraDirection", cameraDirection);
                    // Entries keep the order of the pairs array, and null fields of the texture
                    // info are passed into the map as they are.
                    Map result = MapsKt.mapOf(pairs);
                    ((ResponseHandle) this.target).success(result);
                    return;
                }
            case 12:
                {
                    Exception error = (Exception) this.target;
                    // The first matching exception type wins, and any type not listed gets the
                    // generic code and message.
                    boolean alreadyStarted = error instanceof AlreadyStartedException;
                    ResponseHandle handle = (ResponseHandle) this.payload;
                    if (alreadyStarted) {
                        handle.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    } else if (error instanceof CameraOpenException) {
                        handle.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                    } else if (error instanceof NoCameraException) {
                        handle.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                    } else {
                        handle.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                    }
                    return;
                }
            case 13:
                {
                    ScannerSession scannerSession = (ScannerSession) this.target;
                    ResponseHandle pending = (ResponseHandle) scannerSession.pendingResult;
                    if (pending != null) {
                        // The success value is a two-entry map, {"name": "barcode", "data": list
                        // of barcodes}.
                        Pair[] pairs = new Pair[2];
                        pairs[0] = new Pair("name", "barcode");
                        List barcodes = (List) this.payload;
                        pairs[1] = new Pair("data", barcodes);
                        pending.success(MapsKt.mapOf(pairs));
                    }
                    // Cleared after answering so a later result is not sent to the same request.
                    scannerSession.pendingResult = null;
                    return;
                }
            case 14:
                {
                    MediaPeriodHost sequencer = (MediaPeriodHost) this.target;
                    SourceInfo sourceInfo = sequencer.sourceInfo;
                    SeekableMap sample = (SeekableMap) this.payload;
                    // Without source info the supplied seek map is kept; with source info a
                    // fixed-time map built from the same marker value tested below is used
                    // instead.
                    sequencer.timeSample = sourceInfo == null ? sample : new FixedTime(-9223372036854775807L);
                    sequencer.durationUs = sample.getDurationUs();
                    boolean live;
                    // The source counts as live only when its length is -1 and the seek map's
                    // duration equals the marker; a known length of 1000 bytes gives false.
                    if (sequencer.length == -1L && sample.getDurationUs() == -9223372036854775807L) {
                        live = true;
                    } else {
                        live = false;
                    }
                    sequencer.isLive = live;
                    // The data type follows liveness: 7 for live and 1 otherwise.
                    sequencer.dataType = live ? 7 : 1;
                    long durationUs = sequencer.durationUs;
                    boolean seekable = sample.isSeekable();
                    boolean isLive = sequencer.isLive;
                    // The listener is told duration, seekability and liveness before preparation
                    // continues.
                    sequencer.listener.onSourceInfoRefreshed(durationUs, seekable, isLive);
                    // A released period skips the prepare step, though the listener above has
                    // still been notified.
                    if (!sequencer.released) {
                        sequencer.tryFinishPreparing();
                    }
                    return;
                }
            case 15:
                // Parsing and handling of the RTSP message is in handleRtspResponse.
                this.handleRtspResponse();
                return;
            case 16:
                {
                    ByteSink writer = (ByteSink) this.target;
                    byte[] bytes = (byte[]) this.payload;
                    // Fails with NullPointerException for a null writer before any write happens.
                    writer.getClass();
                    try {
                        writer.output.write(bytes);
                    } catch (Exception e) {
                        // A write failure is reported as a session error only while the channel is
                        // open; errors after closing are dropped.
                        if (!((o_2.Channel) writer.owner).closed) {
                            MessageCallbacks callbacks = ((o_2.Channel) writer.owner).listener;
                            o_2.a((o_2) callbacks.owner, new K_2(e));
                        }
                    }
                    return;
                }
            case 17:
                {
                    CompletionSource callback = (CompletionSource) this.payload;
                    com.google.firebase.messaging.q_2 store = FirebaseMessaging.l;
                    FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                    try {
                        // The result source is completed with the call's value or, if the call
                        // throws, with that exception, so every run settles it once.
                        callback.setResult(messaging.a());
                    } catch (Exception e) {
                        callback.setException(e);
                    }
                    return;
                }
            case 18:
                {
                    CompletionSource callback = (CompletionSource) this.payload;
                    com.google.firebase.messaging.k source = (com.google.firebase.messaging.k) this.target;
                    try {
                        // Same completion pattern as kind 17: a value on success, the thrown
                        // exception otherwise.
                        callback.setResult(source.a());
                    } catch (Exception e) {
                        callback.setException(e);
                    }
                    return;
                }
            case 19:
                {
                    ActivityContext activityContext = (ActivityContext) this.target;
                    ActivityRef activityRef = (ActivityRef) this.payload;
                    int mode = DelegateConfig.mode;
                    // Wraps the activity reference and context in a callback registered with the
                    // context's callback list.
                    ActivityCallback callback = new ActivityCallback(activityRef, activityContext);
                    activityContext.callbacks.register(callback);
                    return;
                }
            // Hands the loaded typeface to the font callback.
            case 20:
                ((FontCallback) this.target).onFontLoaded((Typeface) this.payload);
                return;
            // Passes the payload to the consumer unchanged.
            case 21:
                ((EventConsumer) this.target).accept(this.payload);
                return;
            // Hands the result value to its handler.
            case 22:
                ((ResultHandler) this.target).handleResult((ResultValue) this.payload);
                return;
            case 23:
                {
                    PickerListener pickerListener = (PickerListener) this.target;
                    // Busy is cleared before onUriReady runs, as in kind 5.
                    pickerListener.busy = false;
                    pickerListener.onUriReady((Uri) this.payload);
                    return;
                }
            case 24:
                {
                    V_2 holder = (V_2) this.target;
                    ImmutableList lines = (ImmutableList) this.payload;
                    // The holder's field c is read as the client that owns the session state,
                    // pending requests and sender used below.
                    k client = (k) holder.c;
                    client.getClass();
                    Pattern requestPattern = u_2.requestLinePattern;
                    CharSequence firstLine = (CharSequence) lines.get(0);
                    Pattern statusPattern = u_2.statusLinePattern;
                    boolean matches = statusPattern.matcher(firstLine).matches();
                    // The same response and request split as handleRtspResponse, with builder mode
                    // 1 and a different header type and checks.
                    TaggedHolder sender = client.sender;
                    if (matches) {
                        Matcher matcher = statusPattern.matcher((CharSequence) lines.get(0));
                        Assertions.checkArgument(matcher.matches());
                        String statusText = matcher.group(1);
                        statusText.getClass();
                        int status = Integer.parseInt(statusText);
                        int separatorIndex = lines.indexOf("");
                        Assertions.checkArgument(separatorIndex > 0);
                        List headerLines = lines.subList(1, separatorIndex);
                        // Header lines are read the same way as in handleRtspResponse; the split
                        // index must be positive or the check throws.
                        p_2 builder = new p_2(1);
                        builder.addLines(headerLines);
                        l_2 headers = new l_2(builder);
                        String separator = u_2.lineSeparator;
                        Joiner joiner = Joiner.on(separator);
                        separatorIndex++;
                        String body = joiner.join((List) lines.subList(separatorIndex, lines.size()));
                        String cSeqText = headers.b("CSeq");
                        cSeqText.getClass();
                        // A response without CSeq fails with NullPointerException; an unknown or
                        // already answered CSeq is ignored.
                        int cSeq = Integer.parseInt(cSeqText);
                        SparseArray pendingRequests = client.f;
                        v_2 request = (v_2) pendingRequests.get(cSeq);
                        if (request != null) {
                            // Removed before handling so a duplicate response with the same CSeq
                            // finds nothing.
                            pendingRequests.remove(cSeq);
                            CompositeHandler listener = (CompositeHandler) client.listener;
                            // Requests re-sent from here carry no extra headers, unlike
                            // handleRtspResponse, which adds an Accept header.
                            ImmutableMap noHeaders = ImmutableMap.of();
                            int method = request.b;
                            try {
                                // Unlike handleRtspResponse, 461 has no branch here; every code
                                // besides 200, 401, 301 and 302 becomes the generic error.
                                if (status != 200) {
                                    if (status != 401) {
                                        if (status == 301 || status == 302) {
                                            // A redirect returns the state to 0 unless it is -1.
                                            if (client.state != -1) {
                                                client.state = 0;
                                            }
                                            String location = headers.b("Location");
                                            if (location == null) {
                                                listener.setLoadError("Redirection without new location.", null);
                                                return;
                                            }
                                            Uri uri = Uri.parse(location);
                                            // The new URI is stored without user info, and
                                            // credentials from that user info go to j for a later
                                            // 401 retry.
                                            client.h = u_2.removeUserInfo(uri);
                                            client.j = u_2.parseUserInfo(uri);
                                            Uri sessionUri = client.h;
                                            sender.storeLegacyResponse(sender.buildLegacyRequest(2, client.k, noHeaders, sessionUri));
                                            return;
                                        }
                                    } else if (client.j != null && !client.p) {
                                        // Reached only with credentials and no earlier retry; a
                                        // 401 without a challenge header is malformed and caught
                                        // below.
                                        ImmutableList authHeaders = headers.a.d(l_2.normalizeName("WWW-Authenticate"));
                                        if (authHeaders.isEmpty()) {
                                            throw T_2.malformed("Missing WWW-Authenticate header in a 401 response.", null);
                                        }
                                        // Stops at the first header whose scheme is 2.
                                        for (; index < authHeaders.size() && (client.m = u_2.parseAuthenticationHeader((String) authHeaders.get(index))).scheme != 2; index++) {}
                                        // The challenge search above leaves m at the first
                                        // challenge whose scheme is 2, or at the last one if none
                                        // qualifies.
                                        sender.handleResponse();
                                        // Marked after the retry, so a second 401 ends with an
                                        // error instead.
                                        client.p = true;
                                        return;
                                    }
                                    String methodName = u_2.methodName(method);
                                    // The capacity leaves room for a space and the status digits,
                                    // e.g. an 8-character name gives 20.
                                    int capacity = methodName.length() + 12;
                                    String message = new StringBuilder(capacity).append(methodName).append(" ").append(status).toString();
                                    k.b(client, new K_2(message, null));
                                } else {
                                    // As in handleRtspResponse, the method of the pending request
                                    // picks the handling of a 200 reply.
                                    switch (method) {
                                        case 1:
                                        case 3:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 11:
                                        case 12:
                                            break;
                                        case 2:
                                            {
                                                // The session description's range attribute sets the
                                                // period range; without one the default is kept.
                                                SessionDescription description = SdpSessionParser.parse(body);
                                                w_2 range = w_2.DEFAULT;
                                                String rangeText = (String) description.attributes.get("range");
                                                if (rangeText != null) {
                                                    try {
                                                        range = w_2.parse(rangeText);
                                                    } catch (T_2 e) {
                                                        listener.setLoadError("SDP format error.", e);
                                                        break;
                                                    }
                                                }
                                                ImmutableList tracks = k.buildTracks(description, client.h);
                                                // A description yielding no playable track is
                                                // reported, and no periods are added.
                                                if (tracks.isEmpty()) {
                                                    listener.setLoadError("No playable track.", null);
                                                    break;
                                                }
                                                listener.addPeriods(range, tracks);
                                                // Marked only after periods were added for at least
                                                // one track.
                                                client.described = true;
                                                break;
                                            }
                                        case 4:
                                            {
                                                ImmutableList methods = ImmutableList.copyOf(u_2.parsePublicHeader(headers.b("Public")));
                                                // Once a keep-alive task exists, a capabilities
                                                // reply needs no follow-up.
                                                if (client.keepAlive != null) {
                                                    break;
                                                }
                                                // An empty method list is taken as no restriction; a
                                                // non-empty list lacking method 2 stops with an
                                                // error.
                                                if (!methods.isEmpty() && !methods.contains(2)) {
                                                    listener.setLoadError("DESCRIBE not supported.", null);
                                                    break;
                                                }
                                                Uri sessionUri = client.h;
                                                sender.storeLegacyResponse(sender.buildLegacyRequest(2, client.k, noHeaders, sessionUri));
                                                break;
                                            }
                                        case 5:
                                            {
                                                // A pause reply is accepted only in state 2 and
                                                // moves the client to state 1.
                                                Assertions.checkState(client.state == 2);
                                                client.state = 1;
                                                client.pausePending = false;
                                                long pendingSeek = client.pendingSeekPositionUs;
                                                // A seek recorded while pausing restarts playback at
                                                // that position converted to milliseconds; the
                                                // marker value means no seek is waiting.
                                                if (pendingSeek != -9223372036854775807L) {
                                                    client.startPlayback(ApiLevel.usToMs(pendingSeek));
                                                }
                                                break;
                                            }
                                        case 6:
                                            {
                                                String rangeText = headers.b("Range");
                                                // A missing Range uses the default range, and a
                                                // malformed RTP-Info header falls back to no
                                                // per-track timing.
                                                w_2 range = rangeText == null ? w_2.DEFAULT : w_2.parse(rangeText);
                                                ImmutableList trackTimings;
                                                try {
                                                    String rtpInfo = headers.b("RTP-Info");
                                                    if (rtpInfo == null) {
                                                        trackTimings = ImmutableList.of();
                                                    } else {
                                                        trackTimings = RtpInfoCodec.parse(client.h, rtpInfo);
                                                    }
                                                } catch (T_2 e) {
                                                    trackTimings = ImmutableList.of();
                                                }
                                                ImmutableList timings = ImmutableList.copyOf(trackTimings);
                                                Assertions.checkState(client.state == 1 ? true : index != 0);
                                                // The client enters state 2, and a keep-alive task
                                                // is created once for the session.
                                                client.state = 2;
                                                if (client.keepAlive == null) {
                                                    KeepAliveTask keepAlive = new KeepAliveTask(client);
                                                    client.keepAlive = keepAlive;
                                                    if (!keepAlive.scheduled) {
                                                        keepAlive.scheduled = true;
                                                        // The keep-alive period here is a fixed 30000 ms,
                                                        // not derived from the session timeout.
                                                        keepAlive.handler.postDelayed(keepAlive, 30000L);
                                                    }
                                                }
                                                // Clears any recorded seek position now that
                                                // playback has started.
                                                client.pendingSeekPositionUs = -9223372036854775807L;
                                                ((CompositeHandler) client.playbackListener).updateMediaTracks(ApiLevel.toDuration(range.a), timings);
                                                break;
                                            }
                                        case 10:
                                            {
                                                String sessionText = headers.b("Session");
                                                String transport = headers.b("Transport");
                                                if (sessionText == null || transport == null) {
                                                    throw T_2.malformed("Missing mandatory session or transport header", null);
                                                }
                                                // The Session header must match the session pattern;
                                                // group 1 is the id and group 2 an optional timeout.
                                                Matcher sessionMatcher = u_2.sessionHeaderPattern.matcher(sessionText);
                                                if (!sessionMatcher.matches()) {
                                                    throw T_2.malformed(sessionText, null);
                                                }
                                                String sessionId = sessionMatcher.group(1);
                                                sessionId.getClass();
                                                String timeoutText = sessionMatcher.group(2);
                                                if (timeoutText != null) {
                                                    try {
                                                        // A timeout that is present must be an integer, or
                                                        // the header is treated as malformed.
                                                        Integer.parseInt(timeoutText);
                                                    } catch (NumberFormatException e) {
                                                        throw T_2.malformed(sessionText, e);
                                                    }
                                                }
                                                Assertions.checkState(client.state != -1 ? true : index != 0);
                                                client.state = 1;
                                                client.k = sessionId;
                                                // The id is stored before the next setup step runs,
                                                // so later requests carry it.
                                                client.continueSetup();
                                                break;
                                            }
                                        default:
                                            // A method code with no case escapes as
                                            // IllegalStateException, which is not caught here.
                                            throw new IllegalStateException();
                                    }
                                }
                            } catch (T_2 e) {
                                // Malformed headers or descriptions end the exchange with a
                                // session error on the client.
                                k.b(client, new K_2(e));
                            }
                        }
                    } else {
                        // A server request is answered with 405 the same way as in
                        // handleRtspResponse.
                        CharSequence requestLine = (CharSequence) lines.get(0);
                        Matcher matcher = u_2.requestLinePattern.matcher(requestLine);
                        Assertions.checkArgument(matcher.matches());
                        String methodText = matcher.group(1);
                        methodText.getClass();
                        u_2.parseMethod(methodText);
                        String uriText = matcher.group(2);
                        uriText.getClass();
                        Uri.parse(uriText);
                        int separatorIndex = lines.indexOf("");
                        Assertions.checkArgument(separatorIndex > 0);
                        List headerLines = lines.subList(1, separatorIndex);
                        p_2 builder = new p_2(1);
                        builder.addLines(headerLines);
                        l_2 headers = new l_2(builder);
                        String separator = u_2.lineSeparator;
                        // The body is split off only to mirror the response parsing; the reply
                        // does not use it.
                        Joiner.on(separator).join((List) lines.subList(separatorIndex + 1, lines.size()));
                        String cSeqText = headers.b("CSeq");
                        cSeqText.getClass();
                        int cSeq = Integer.parseInt(cSeqText);
                        k owner = (k) sender.extra;
                        String userAgent = owner.c;
                        String sessionId = owner.k;
                        // Reply headers echo the request's CSeq plus the owner's user agent and
                        // session id, built with mode 1.
                        p_2 replyBuilder = new p_2(cSeq, userAgent, 1, sessionId);
                        l_2 builtHeaders = new l_2(replyBuilder);
                        TaggedHolder reply = new TaggedHolder(405, builtHeaders, "", 15);
                        l_2 replyHeaders = (l_2) reply.payload;
                        Assertions.checkArgument(replyHeaders.b("CSeq") != null);
                        ImmutableList.Builder output = ImmutableList.builderWithExpectedSize(4);
                        int replyStatus = reply.mode;
                        String reason;
                        // The reason table matches handleRtspResponse; a status outside it throws
                        // IllegalArgumentException.
                        switch (replyStatus) {
                            case 200:
                                reason = "OK";
                                break;
                            case 301:
                                reason = "Move Permanently";
                                break;
                            case 302:
                                reason = "Move Temporarily";
                                break;
                            case 400:
                                reason = "Bad Request";
                                break;
                            case 401:
                                reason = "Unauthorized";
                                break;
                            case 404:
                                reason = "Not Found";
                                break;
                            case 405:
                                reason = "Method Not Allowed";
                                break;
                            case 454:
                                reason = "Session Not Found";
                                break;
                            case 455:
                                reason = "Method Not Valid In This State";
                                break;
                            case 456:
                                reason = "Header Field Not Valid";
                                break;
                            case 457:
                                reason = "Invalid Range";
                                break;
                            case 461:
                                reason = "Unsupported Transport";
                                break;
                            case 500:
                                reason = "Internal Server Error";
                                break;
                            case 505:
                                reason = "RTSP Version Not Supported";
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                        int sdkInt = ApiLevel.sdkInt;
                        Locale locale = Locale.US;
                        output.add("RTSP/1.0 " + replyStatus + " " + reason);
                        J_2 replyValues = replyHeaders.a;
                        Iterator iterator = replyValues.d.keySet().iterator();
                        while (iterator.hasNext()) {
                            String name = (String) iterator.next();
                            ImmutableList values = replyValues.d(name);
                            for (int i = 0; i < values.size(); i++) {
                                Object[] args = {name, values.get(i)};
                                // Each value of each header becomes its own "Name: value" line,
                                // formatted with Locale.US.
                                output.add(String.format(Locale.US, "%s: %s", args));
                            }
                        }
                        output.add("");
                        output.add((String) reply.extra);
                        ImmutableList message = output.build();
                        // The lines go to the owner's writer, and the sender's mode is raised to
                        // at least the incoming CSeq plus one.
                        owner.i.b(message);
                        int lastSequence = sender.mode;
                        cSeq++;
                        sender.mode = Math.max(lastSequence, cSeq);
                    }
                    return;
                }
            case 25:
                {
                    ByteSink writer = (ByteSink) this.target;
                    byte[] bytes = (byte[]) this.payload;
                    writer.getClass();
                    try {
                        writer.output.write(bytes);
                    } catch (Exception e) {
                        // Write failures are reported to the client only while the channel is
                        // open.
                        if (!((t_2) writer.owner).closed) {
                            V_2 channelListener = (V_2) ((t_2) writer.owner).a;
                            // The channel's field a holds the listener whose field c is the client
                            // receiving the error.
                            k.b((k) channelListener.c, new K_2(e));
                        }
                    }
                    return;
                }
            case 26:
                {
                    // Reads the stored authentication result from the target and delivers it to
                    // the payload callback.
                    AuthResult result = ((io.flutter.plugins.localauth.b_2) this.target).f;
                    ((AuthResultCallback) this.payload).deliver(result);
                    return;
                }
            case 27:
                {
                    Runnable task = (Runnable) this.payload;
                    Guard guard = (Guard) this.target;
                    guard.getClass();
                    try {
                        // Runs the wrapped task on this thread.
                        task.run();
                    } finally {
                        // The guard is released in finally, so an exception from the task still
                        // frees it before it propagates.
                        guard.release();
                    }
                    return;
                }
            // Completes the handle wrapped inside the target with the payload, not the outer
            // handle.
            case 28:
                ((ResponseHandle) ((ResponseHandle) this.target).target).success(this.payload);
                return;
            default:
                {
                    PluginHandler handler = (PluginHandler) this.target;
                    handler.getClass();
                    int sdkInt = ApiLevel.sdkInt;
                    PlayerState player = ((PlayerHolder) handler.state).player;
                    // The payload replaces the player's video config before listeners receive
                    // event 25 carrying it.
                    VideoSize config = player.config = (VideoSize) this.payload;
                    ConfigEvent event = new ConfigEvent(config);
                    player.listeners.sendEvent(25, event);
                    return;
                }
        }
    }


}
