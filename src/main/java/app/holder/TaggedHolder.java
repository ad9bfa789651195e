/*
 * Holds one of many unrelated state machines in three untyped fields, `mode`, `payload` and
 * `extra`, and `kind` records which constructor filled them. Each method casts those fields to the
 * types its own constructor stored, so a method must only be called on a holder built for it;
 * otherwise a cast fails. The roles include scanning a packet buffer for a seek target, running a
 * handler thread, choosing a device id source, building interleaved key/value arrays and
 * CSeq-numbered requests, tinting an image view, toggling view content sensitivity and encoding a
 * log event. The request path is buildRequest, then storeResponse, then handleResponse to resend
 * with a new sequence number.
 */
package app.holder;

import Q7.K_2;
import W4.L8_2;
import W4.d8_2;
import W4.e8_2;
import W4.p6_2;
import W4.w5_2;
import app.id.EmptyIdProvider;
import app.log.IdLog;
import app.reflect.ReflectIdProvider;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TaggedHolder
implements IdProvider,
C3.e_2,
o7.h_2 {
    /**
     * Meaning depends on the constructor: thread priority for `b`, entry count for the array
     * builders, current span index for `findValue`, next CSeq for the request builders, view id
     * for content sensitivity, status code for `toString`, and the chosen id source type for the
     * context constructor.
     */
    public int mode;
    public Object payload;
    public Object extra;
    public int kind;
    /**
     * Volatile so that the double-checked locking in `getInstance` never exposes a half-built
     * holder to another thread.
     */
    public static volatile TaggedHolder instance;

    /**
     * Reads a window of up to 112800 bytes (600 packets of 188 bytes) from the seeker's current
     * position and walks its packets in order. If the first timestamped packet is already past the
     * target, it returns type -1 with that time. If a later packet passes the target, it returns
     * the last packet at or below it. If the window runs out, it returns type -2 with the last
     * time seen. With no timestamps at all it returns `C3.d_2.d`. Requires a holder from the
     * kind-3 constructor.
     */
    @Override
    public C3.d_2 V(C3.h_2 seeker, long targetTimestampUs) {
        long startOffset = seeker.d;
        // Never reads past the seeker's end: `seeker.c - seeker.d` is the number of bytes left.
        // When fewer than 112800 remain, only those are scanned.
        int searchLength = (int) Math.min(112800, seeker.c - startOffset);
        com.xiaomi.push.service.Y_2 buffer = (com.xiaomi.push.service.Y_2) this.extra;
        buffer.H(searchLength);
        seeker.u(buffer.a, 0, searchLength, false);
        int limit = buffer.c;
        long lastPacketEnd = -1L;
        long lastSyncBefore = -1L;
        // -9223372036854775807 marks "no timestamp yet" and is also compared against what `w5_2.a`
        // returns for a packet without one.
        long nearestSyncAfter = -9223372036854775807L;
        // Continues only while `buffer.f()` reports at least one full 188-byte packet. A trailing
        // fragment shorter than a packet is never parsed.
        while (buffer.f() >= 188) {
            byte[] data = buffer.a;
            int packetStart;
            // Advance to the next sync byte (0x47).
            for (packetStart = buffer.b; packetStart < limit && data[packetStart] != 71; packetStart++) {
            }
            int endOfPacket = packetStart + 188;
            // A sync byte found too close to the end cannot start a whole packet, so scanning
            // stops there rather than reading past `limit`.
            if (endOfPacket > limit) {
                break;
            }
            long packetTimestamp = w5_2.a(buffer, packetStart, this.mode);
            if (packetTimestamp != -9223372036854775807L) {
                // The raw packet timestamp is mapped to microseconds through the adjuster stored
                // by the kind-3 constructor.
                long timeUs = ((x4.r_2) this.payload).b(packetTimestamp);
                if (timeUs > targetTimestampUs) {
                    if (nearestSyncAfter == -9223372036854775807L) {
                        // The very first timestamped packet already lies after the target. The
                        // caller is told so, with that packet's time and the window's start
                        // offset.
                        return new C3.d_2(-1, timeUs, startOffset);
                    }
                    // An earlier packet was at or below the target and this one is above it, so
                    // the earlier packet's offset, saved at `lastSyncBefore`, is returned as the
                    // position.
                    return new C3.d_2(0, -9223372036854775807L, startOffset + lastSyncBefore);
                }
                nearestSyncAfter = timeUs;
                // Accepts a packet that is within 100000 µs below the target. For example, with a
                // target of 5,000,000, a packet at 4,950,000 gives 5,050,000 > 5,000,000 and is
                // returned at once. A packet at 4,800,000 gives 4,900,000, so it is only
                // remembered and the scan goes on.
                if (100000L + nearestSyncAfter > targetTimestampUs) {
                    return new C3.d_2(0, -9223372036854775807L, startOffset + packetStart);
                }
                lastSyncBefore = packetStart;
            }
            // Moves the buffer's read position past this packet, so the next sync search starts
            // after it. `lastPacketEnd` is kept relative to the window start for the -2 result.
            buffer.K(endOfPacket);
            lastPacketEnd = endOfPacket;
        }
        // Every timestamp in the window was at or below the target, so the caller learns the last
        // time seen and the offset just after the last whole packet.
        if (nearestSyncAfter != -9223372036854775807L) {
            return new C3.d_2(-2, nearestSyncAfter, startOffset + lastPacketEnd);
        }
        return C3.d_2.d;
    }

    @Override
    public boolean isReady() {
        // Delegates to the vendor provider chosen by the context constructor, so its answer
        // depends on which id source was selected.
        return ((IdProvider) this.payload).isReady();
    }

    /**
     * Starts a `HandlerThread` named "Sqflite" whose priority is `mode`, then binds a `Handler` to
     * its looper in `extra`. `d` needs `b` to have run and `c` not to have run since, because
     * `extra` is null otherwise.
     */
    @Override
    public void b() {
        Thread thread = new HandlerThread("Sqflite", this.mode);
        this.payload = thread;
        thread.start();
        this.extra = new Handler(((HandlerThread) this.payload).getLooper());
    }

    @Override
    public void c() {
        HandlerThread thread = (HandlerThread) this.payload;
        if (thread != null) {
            thread.quit();
            this.payload = null;
            this.extra = null;
        }
    }

    @Override
    public void d(o7.f_2 task) {
        ((Handler) this.extra).post(task.b);
    }

    /**
     * A null map is left alone. The OAID key is added only when `getOaid` returns a non-empty
     * value, and an unavailable id yields "" and so no key. `oaid_type` is always written as the
     * decimal string of `mode`, which the context constructor sets to the selected source's type.
     */
    public void fillIdentifiers(AbstractMap map) {
        if (map == null) {
            return;
        }
        if (!TextUtils.isEmpty(null)) {
            map.put("udid", null);
        }
        String oaid = getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            map.put("oaid", oaid);
        }
        if (!TextUtils.isEmpty(null)) {
            map.put("vaid", null);
        }
        if (!TextUtils.isEmpty(null)) {
            map.put("aaid", null);
        }
        map.put("oaid_type", String.valueOf(this.mode));
    }

    /**
     * Double-checked locking builds the holder once, from the application context. Later calls
     * return the same instance and ignore their argument.
     */
    public static TaggedHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (TaggedHolder.class) {
                if (instance == null) {
                    instance = new TaggedHolder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Works on the kind-19 holder's `ImageView`. The tint in `extra` is applied only when the view
     * has a drawable and a tint has been stored; a null tint leaves the drawable as it is.
     */
    public void applyTint() {
        ImageView imageView = (ImageView) this.payload;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            o.o0_2.a(drawable);
        }
        if (drawable != null) {
            U9.l_2 tint = (U9.l_2) this.extra;
            if (tint != null) {
                o.r_2.d(drawable, tint, imageView.getDrawableState());
            }
        }
    }

    /**
     * Creates a kind-16 splitter whose matcher is built from `separator`. `split` then uses the
     * strategy held in `extra`.
     */
    public static TaggedHolder ofChar(char separator) {
        g5.c_2 matcher = new g5.c_2(separator);
        return new TaggedHolder(new S2.a_2(matcher, 29));
    }

    /**
     * `extra` holds a pending duplicate-key error. It is checked before building, and checked
     * again afterwards because this holder is passed into `h5.f0_2.b`, so a value set during that
     * call is also thrown rather than returned as a result.
     */
    public h5.f0_2 build() {
        h5.K_2 duplicate = (h5.K_2) this.extra;
        if (duplicate != null) {
            throw duplicate.a();
        }
        h5.f0_2 result = h5.f0_2.b(this.mode, (Object[]) this.payload, this);
        h5.K_2 duplicateAfterBuild = (h5.K_2) this.extra;
        if (duplicateAfterBuild != null) {
            throw duplicateAfterBuild.a();
        }
        return result;
    }

    /**
     * `mode` is the number of stored pairs, and pair i occupies slots 2i and 2i+1. Growth happens
     * only when the next pair would not fit. For example, 3 pairs in a length-8 array need 8
     * slots, so no copy is made, and the new pair lands at slots 6 and 7.
     */
    public void put(Object key, Object value) {
        int required = (this.mode + 1) * 2;
        Object[] entries = (Object[]) this.payload;
        if (required > entries.length) {
            this.payload = Arrays.copyOf(entries, h5.C_2.e(entries.length, required));
        }
        h5.r_2.c(key, value);
        // Keys and values are stored interleaved.
        Object[] current = (Object[]) this.payload;
        int size = this.mode;
        int index = size * 2;
        current[index] = key;
        current[index + 1] = value;
        this.mode = size + 1;
    }

    /**
     * Same interleaved layout as `put`, but it grows by about half again plus one. If that is
     * still too small, it rounds the needed size up to a power of two. For example, length 8 with
     * 4 pairs needs 10 and gets 13. An empty array needs 2: the 1.5x step gives 1, so it gets 2
     * from highestOneBit(1)*2.
     */
    public void putEntry(String key, D4.c_2 value) {
        int newSize = this.mode + 1;
        Object[] entries = (Object[]) this.payload;
        int length = entries.length;
        int required = newSize + newSize;
        if (required > length) {
            // `newSize + newSize` goes negative only when the pair count overflows int, which is
            // reported as an `AssertionError`.
            if (required < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int newCapacity = length + (length >> 1) + 1;
            if (newCapacity < required) {
                required--;
                int highestOneBit = Integer.highestOneBit(required);
                newCapacity = highestOneBit + highestOneBit;
            }
            // A capacity that overflowed to a negative number is clamped to `Integer.MAX_VALUE`.
            this.payload = Arrays.copyOf(entries, newCapacity < 0 ? Integer.MAX_VALUE : newCapacity);
        }
        Object[] current = (Object[]) this.payload;
        int size = this.mode;
        int index = size + size;
        current[index] = key;
        current[index + 1] = value;
        this.mode = size + 1;
    }

    /**
     * Returns the value of the span with the greatest start key at or below `key`, or the first
     * span when `key` precedes them all. Both branches run the same walk for kinds 9 and 13.
     * Starting from the last index makes nearby lookups cheap. For example, with keys 0, 10 and 20
     * and the index at 2, key 12 steps back to 1 and stays there, because 12 < 20.
     */
    public Object findValue(int key) {
        // Moves the remembered index to the span that contains the key.
        switch (this.kind) {
            case 9: {
                // -1 is the constructors' "no span visited yet" marker. It is reset to the first
                // span before walking. At least one span must exist.
                if (this.mode == -1) {
                    this.mode = 0;
                }
                SparseArray spans;
                while (true) {
                    int index = this.mode;
                    spans = (SparseArray) this.payload;
                    if (index <= 0 || key >= spans.keyAt(index)) {
                        break;
                    }
                    this.mode--;
                }
                while (this.mode < spans.size() - 1 && key >= spans.keyAt(this.mode + 1)) {
                    this.mode++;
                }
                return spans.valueAt(this.mode);
            }
            default: {
                if (this.mode == -1) {
                    this.mode = 0;
                }
                SparseArray spans;
                while (true) {
                    int index = this.mode;
                    spans = (SparseArray) this.payload;
                    if (index <= 0 || key >= spans.keyAt(index)) {
                        break;
                    }
                    this.mode--;
                }
                while (this.mode < spans.size() - 1 && key >= spans.keyAt(this.mode + 1)) {
                    this.mode++;
                }
                return spans.valueAt(this.mode);
            }
        }
    }

    /**
     * Each call takes the current `mode` as the CSeq and then increments it, so consecutive
     * requests on one holder get distinct numbers. When the client has an authenticator, an
     * Authorization header is added. An authentication failure is reported to the client, and the
     * request is still built without that header. Caller headers are added after the fixed ones,
     * and the body is empty.
     */
    public b1.F_2 buildRequest(int method, String sessionId, Map map, Uri uri) {
        b1.o_2 client = (b1.o_2) this.extra;
        String userAgent = client.c;
        int cseq = this.mode++;
        b1.p_2 headers = new b1.p_2(cseq, userAgent, 0, sessionId);
        if (client.n != null) {
            L0.l_2.h(client.j);
            try {
                headers.a("Authorization", client.n.b(client.j, uri, method));
            } catch (I0.G_2 e) {
                b1.o_2.a(client, new K_2(e));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            headers.a((String) entry.getKey(), (String) entry.getValue());
        }
        b1.q_2 builtHeaders = new b1.q_2(headers);
        return new b1.F_2(uri, method, builtHeaders, "");
    }

    /**
     * Mirrors `buildRequest` for the `g4` client and request types, passing 1 instead of 0 to the
     * header builder and reporting authentication failures through `g4.k.b`.
     */
    public g4.v_2 buildLegacyRequest(int method, String sessionId, Map map, Uri uri) {
        g4.k client = (g4.k) this.extra;
        String userAgent = client.c;
        int cseq = this.mode++;
        b1.p_2 headers = new b1.p_2(cseq, userAgent, 1, sessionId);
        if (client.m != null) {
            x4.a_2.l(client.j);
            try {
                headers.a("Authorization", client.m.a(client.j, uri, method));
            } catch (x3.T_2 e) {
                g4.k.b(client, new K_2(e));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            headers.a((String) entry.getKey(), (String) entry.getValue());
        }
        g4.l_2 builtHeaders = new g4.l_2(headers);
        return new g4.v_2(uri, method, builtHeaders, "");
    }

    /**
     * Reads the view's styleable attributes from `i.a_2.f`. A drawable is loaded from index 1 only
     * if the view has none yet. A tint list is applied from index 2 and a tint mode from index 3,
     * each only when present. `p()` runs in `finally`, so the wrapper is finished with even if a
     * step throws.
     */
    public void applyImageAttributes(AttributeSet attributeSet, int defStyleAttr) {
        ImageView imageView = (ImageView) this.payload;
        Context context = imageView.getContext();
        int[] styleable = i.a_2.f;
        o.k1_2 tintArray = o.k1_2.n(context, attributeSet, styleable, defStyleAttr);
        o0.I_2.h(imageView, imageView.getContext(), styleable, attributeSet, (TypedArray) tintArray.b, defStyleAttr);
        try {
            Drawable drawable = imageView.getDrawable();
            TypedArray typedArray = (TypedArray) tintArray.b;
            if (drawable == null) {
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = X4.j_2.b(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                o.o0_2.a(drawable);
            }
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(tintArray.h(2));
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(o.o0_2.c(typedArray.getInt(3, -1), null));
            }
        } finally {
            tintArray.p();
        }
    }

    /**
     * Despite its name, it records an outgoing request. The CSeq header must exist, because
     * `getClass` throws on null, and it must parse as an int. The client's table must not already
     * hold that number. The request is appended under its CSeq, its serialized lines are handed to
     * `client.i`, and it is kept in `payload` for `handleResponse`.
     */
    public void storeResponse(b1.F_2 request) {
        String cseq = request.c.b("CSeq");
        cseq.getClass();
        int cseqValue = Integer.parseInt(cseq);
        b1.o_2 client = (b1.o_2) this.extra;
        L0.l_2.f(client.f.get(cseqValue) == null);
        client.f.append(cseqValue, request);
        h5.a0_2 lines = b1.E_2.g(request);
        client.i.b(lines);
        this.payload = request;
    }

    /**
     * Same recording steps as `storeResponse`, for the `g4` client and request types.
     */
    public void storeLegacyResponse(g4.v_2 request) {
        String cseq = request.c.b("CSeq");
        cseq.getClass();
        int cseqValue = Integer.parseInt(cseq);
        g4.k client = (g4.k) this.extra;
        x4.a_2.k(client.f.get(cseqValue) == null);
        client.f.append(cseqValue, request);
        h5.a0_2 lines = g4.u_2.f(request);
        client.i.b(lines);
        this.payload = request;
    }

    @Override
    public String toString() {
        // Kind 5 prints code, header map and body. Kind 10 prints a status line: code 404 with
        // message "Not Found" gives "HTTP/1.1 404 Not Found". Only `HTTP_1_0` yields "HTTP/1.0";
        // every other protocol prints "HTTP/1.1".
        switch (this.kind) {
            case 5:
                return String.format("resCode = %1$d, headers = %2$s, response = %3$s", Integer.valueOf(this.mode),
                        ((HashMap) this.payload).toString(), (String) this.extra);
            case 10: {
                StringBuilder builder = new StringBuilder();
                if ((okhttp3.Protocol) this.payload == okhttp3.Protocol.HTTP_1_0) {
                    builder.append("HTTP/1.0");
                } else {
                    builder.append("HTTP/1.1");
                }
                String statusLine = builder.append(' ').append(this.mode).append(' ').append((String) this.extra).toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusLine, "StringBuilder().apply(builderAction).toString()");
                return statusLine;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Resends the request last kept in `payload`. It needs a prior `storeResponse` or
     * `storeLegacyResponse`. CSeq, User-Agent, Session and Authorization are dropped because the
     * builder writes fresh ones, using the next sequence number and the client's current session
     * `k`. Every other header is carried over. The new request replaces `payload`, so a repeat
     * call resends the latest copy.
     */
    public void handleResponse() {
        switch (this.kind) {
            case 11: {
                L0.l_2.h((b1.F_2) this.payload);
                h5.J_2 headers = ((b1.F_2) this.payload).c.a;
                HashMap map = new HashMap<>();
                h5.n0_2 iterator = ((h5.d0_2) headers.d.keySet()).i_4();
                while (true) {
                    h5.G_2 names = (h5.G_2) iterator;
                    if (!names.hasNext()) {
                        break;
                    }
                    String name = (String) names.next();
                    if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session")
                            && !name.equals("Authorization")) {
                        map.put(name, (String) h5.r_2.j(headers.d(name)));
                    }
                }
                b1.F_2 request = (b1.F_2) this.payload;
                storeResponse(buildRequest(request.b, ((b1.o_2) this.extra).k, map, request.a));
                return;
            }
            default: {
                x4.a_2.l((g4.v_2) this.payload);
                h5.J_2 headers = ((g4.v_2) this.payload).c.a;
                HashMap map = new HashMap<>();
                h5.n0_2 iterator = ((h5.d0_2) headers.d.keySet()).i_4();
                while (true) {
                    h5.G_2 names = (h5.G_2) iterator;
                    if (!names.hasNext()) {
                        break;
                    }
                    String name = (String) names.next();
                    if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session")
                            && !name.equals("Authorization")) {
                        map.put(name, (String) h5.r_2.j(headers.d(name)));
                    }
                }
                g4.v_2 request = (g4.v_2) this.payload;
                storeLegacyResponse(buildLegacyRequest(request.b, ((g4.k) this.extra).k, map, request.a));
                return;
            }
        }
    }

    /**
     * Kind 2 ties an activity to a view id in `mode`. It also registers this holder on the
     * channel, so the channel can reach it.
     */
    public TaggedHolder(int mode, w8.c_2 activity, A.c_2 channel) {
        this.kind = 2;
        this.payload = activity;
        this.mode = mode;
        this.extra = channel;
        channel.b = this;
    }

    /**
     * On API 35 and later, reads the flag from the view whose id is `mode` and throws if that view
     * is absent. Older releases always get 2.
     */
    public int getContentSensitivity() {
        if (Build.VERSION.SDK_INT >= 35) {
            Activity activity = (w8.c_2) this.payload;
            int viewId = this.mode;
            View view = activity.findViewById(viewId);
            if (view == null) {
                throw new IllegalArgumentException("FlutterView with ID " + viewId + "not found");
            }
            return view.getContentSensitivity();
        }
        return 2;
    }

    @Override
    public String getOaid() {
        // Asks the provider only when `IdUtils` reports ids as available, and maps a null id to ""
        // so callers never see null.
        if (IdUtils.isAvailable((Context) this.extra)) {
            String oaid = ((IdProvider) this.payload).getOaid();
            if (oaid != null) {
                return oaid;
            }
        }
        return "";
    }

    /**
     * Needs a kind-16 holder. The iterator receives both the strategy and this holder. Its pieces
     * are collected in order into a list that callers cannot modify.
     */
    public List split(CharSequence sequence) {
        sequence.getClass();
        S2.a_2 strategy = (S2.a_2) this.extra;
        strategy.getClass();
        g5.j_2 iterator = new g5.j_2(strategy, this, sequence);
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add((String) iterator.next());
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Callers must check support first: below API 35 this throws instead of doing nothing. Setting
     * the value the view already has returns early, so the view is not redrawn needlessly.
     */
    public void setContentSensitivity(int sensitivity) {
        if (Build.VERSION.SDK_INT < 35) {
            throw new IllegalStateException("isSupported() should be called before attempting to set content sensitivity as it is not supported on this device.");
        }
        Activity activity = (w8.c_2) this.payload;
        int viewId = this.mode;
        View view = activity.findViewById(viewId);
        if (view == null) {
            throw new IllegalArgumentException("FlutterView with ID " + viewId + "not found");
        }
        if (view.getContentSensitivity() == sensitivity) {
            return;
        }
        view.setContentSensitivity(sensitivity);
        view.invalidate();
    }

    /**
     * Kind 5 starts with all fields unset, for `toString`. Kind 7 starts an 8-slot interleaved
     * array with zero pairs, for `put` and `putEntry`. Any other kind is turned into a kind-1
     * holder with an empty listener list.
     */
    public TaggedHolder(byte unused, int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                return;
            case 7:
                this.payload = new Object[8];
                this.mode = 0;
                return;
            default:
                // Same state as the listener-list constructor.
                this.kind = 1;
                this.extra = new CopyOnWriteArrayList();
                this.mode = 0;
                this.payload = null;
                return;
        }
    }

    public TaggedHolder(CopyOnWriteArrayList listeners, int mode, Z3.A_2 periodId) {
        this.kind = 1;
        this.extra = listeners;
        this.mode = mode;
        this.payload = periodId;
    }

    public TaggedHolder(N0.g_2 value) {
        this.kind = 6;
        A.k defaultValue = g1.c_2.j;
        this.extra = defaultValue;
        this.payload = value;
        this.mode = 1;
    }

    /**
     * Kind-16 splitter state. `mode` starts at `Integer.MAX_VALUE`, and `payload` holds
     * `g5.d_2.a`, both as passed to the iterator in `split`.
     */
    public TaggedHolder(S2.a_2 strategy) {
        this.kind = 16;
        this.extra = strategy;
        this.payload = g5.d_2.a;
        this.mode = Integer.MAX_VALUE;
    }

    /**
     * Starts an empty span table with the index at -1, the state `findValue` resets on first use.
     * The variant below differs only in kind 13.
     */
    public TaggedHolder(U1.a_2 callback) {
        this.kind = 9;
        this.payload = new SparseArray<>();
        this.extra = callback;
        this.mode = -1;
    }

    public TaggedHolder(U1.a_2 callback, byte unused) {
        this.kind = 13;
        this.payload = new SparseArray<>();
        this.extra = callback;
        this.mode = -1;
    }

    public TaggedHolder(Closeable closeable, int kind) {
        this.kind = kind;
        this.extra = closeable;
    }

    /**
     * The scratch buffer created here is filled by `V` and reset by `r`. `mode` is passed to
     * `w5_2.a` for every packet.
     */
    public TaggedHolder(int mode, x4.r_2 adjuster) {
        this.kind = 3;
        this.mode = mode;
        this.payload = adjuster;
        this.extra = new com.xiaomi.push.service.Y_2((byte) 0, 3);
    }

    /**
     * Kind 20 keeps `value` as a plain number. Any other kind preallocates room for `value`
     * interleaved pairs, so `value` 4 gives an 8-slot array.
     */
    public TaggedHolder(int value, int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                this.mode = value;
                return;
            default:
                this.payload = new Object[value * 2];
                this.mode = 0;
                return;
        }
    }

    public TaggedHolder(I0.p_2 value, int mode, String extra) {
        this.kind = 4;
        this.payload = value;
        this.mode = mode;
        this.extra = extra;
    }

    public TaggedHolder(ImageView imageView) {
        this.kind = 19;
        this.mode = 0;
        this.payload = imageView;
    }

    public TaggedHolder(l1.d_2 owner, Y0.h_2 value, int mode, long timestamp) {
        this.kind = 18;
        this.extra = owner;
        this.payload = value;
        this.mode = mode;
    }

    public TaggedHolder(o.w1_2 target, int mode) {
        this.kind = 8;
        this.extra = new d8_2();
        this.payload = target;
        L8_2.b();
        this.mode = mode;
    }

    public TaggedHolder(okhttp3.Protocol protocol, int code, String message) {
        this.kind = 10;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(protocol, "protocol");
        this.payload = protocol;
        this.mode = code;
        this.extra = message;
    }

    /**
     * Probes the vendor sources in a fixed order: MIUI, then `com.huawei.hwid`,
     * `com.heytap.openid`, the vivo content provider and finally the mdid library. Each probe
     * catches its own exceptions, so a missing package or class simply falls through to the next.
     * `IdState.type` records the winner, and 0 with an empty provider means none matched.
     */
    public TaggedHolder(Context context) {
        this.kind = 0;
        this.extra = context.getApplicationContext();
        Object provider;
        // Picks the first vendor id source available on this device.
        select: {
            if (IdUtils.isMiui()) {
                IdState.type = 1;
                ReflectIdProvider reflectProvider = new ReflectIdProvider(3);
                provider = reflectProvider;
                reflectProvider.getOaidMethod = null;
                reflectProvider.context = context;
                try {
                    Class providerClass = ClassUtils.loadClass(context, "com.android.id.impl.IdProviderImpl");
                    reflectProvider.providerClass = providerClass;
                    reflectProvider.provider = providerClass.newInstance();
                    reflectProvider.getOaidMethod = ((Class) reflectProvider.providerClass).getMethod("getOAID", Context.class);
                } catch (Exception e) {
                    IdLog.error("miui load class error", e);
                }
                break select;
            }
            boolean hmsSystemApp = false;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.hwid", 128);
                // Flag bit 1 is `ApplicationInfo.FLAG_SYSTEM`, so the package is accepted only
                // when it is preinstalled as a system app. Its version only sets the static
                // support flag.
                boolean systemApp = (packageInfo.applicationInfo.flags & 1) != 0;
                VendorIdProvider.hmsSupported = packageInfo.versionCode >= 20602000;
                hmsSystemApp = systemApp;
            } catch (Exception e) {
            }
            if (hmsSystemApp) {
                IdState.type = 2;
                provider = new VendorIdProvider(context, 0);
                break select;
            }
            boolean openIdSystemApp = false;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.heytap.openid", 128);
                if (packageInfo != null) {
                    long versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode()
                            : packageInfo.versionCode;
                    boolean systemApp = (packageInfo.applicationInfo.flags & 1) != 0;
                    VendorIdProvider.openIdSupported = versionCode >= 1L;
                    openIdSystemApp = systemApp;
                }
            } catch (Exception e) {
            }
            if (openIdSystemApp) {
                IdState.type = 4;
                provider = new VendorIdProvider(context, 1);
                break select;
            }
            String providerUri = VivoIdProvider.providerUri;
            boolean vivoSystemProvider = false;
            try {
                ProviderInfo info = context.getPackageManager()
                        .resolveContentProvider(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/")
                        .getAuthority(), 128);
                vivoSystemProvider = info != null && (info.applicationInfo.flags & 1) != 0;
            } catch (Exception e) {
            }
            if (vivoSystemProvider) {
                IdState.type = 5;
                VivoIdProvider vivoProvider = new VivoIdProvider();
                provider = vivoProvider;
                vivoProvider.context = context;
                break select;
            }
            boolean mdidAvailable = false;
            try {
                Class libraryClass = ClassUtils.loadClass(context, "com.bun.miitmdid.core.JLibrary");
                if (libraryClass != null) {
                    if (!ClassUtils.mdidInitialized) {
                        try {
                            // The flag is set before `InitEntry` runs, so a failing initialization
                            // is attempted at most once per process and is not retried by later
                            // holders.
                            ClassUtils.mdidInitialized = true;
                            libraryClass.getDeclaredMethod("InitEntry", Context.class).invoke(libraryClass, context);
                        } catch (Throwable e) {
                            IdLog.debug("mdid:load lib error " + e);
                        }
                    }
                    mdidAvailable = true;
                }
            } catch (Throwable e) {
                IdLog.debug("mdid:check error " + e);
            }
            if (mdidAvailable) {
                IdState.type = 3;
                provider = new MdidIdProvider(context);
                break select;
            }
            IdState.type = 0;
            provider = new EmptyIdProvider(0);
        }
        this.payload = provider;
        // `mode` mirrors the chosen source type so that `fillIdentifiers` can report it as
        // `oaid_type`.
        IdLog.debug("create id manager is: " + (this.mode = IdState.type));
    }

    @Override
    public void r() {
        // Hands the buffer the array `x4.s_2.f` and its length through `I`, replacing whatever `V`
        // last read into it.
        byte[] empty = x4.s_2.f;
        com.xiaomi.push.service.Y_2 buffer = (com.xiaomi.push.service.Y_2) this.extra;
        buffer.getClass();
        buffer.I(empty.length, empty);
    }

    public TaggedHolder(int mode, Object payload, String extra, int kind) {
        this.kind = kind;
        this.mode = mode;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Format 0 encodes as JSON, and any other value uses the `W4.A0_2` encoder built from copies
     * of the registered encoder maps. `h` is true only for format 0, because `format ^ 1` equals 1
     * only when format is 0. The event is attached to the target before encoding.
     */
    public byte[] serializeLog(int format) {
        ((d8_2) this.extra).h = 1 == (format ^ 1);
        d8_2 details = (d8_2) this.extra;
        details.f = Boolean.FALSE;
        e8_2 event = new e8_2(details);
        o.w1_2 target = (o.w1_2) this.payload;
        target.a = event;
        try {
            L8_2.b();
            L8_2 encoders = L8_2.c;
            if (format != 0) {
                p6_2 log = new p6_2(target);
                W4.A0_2 protoBuilder = new W4.A0_2();
                encoders.a(protoBuilder);
                return new W4.A0_2(new HashMap(protoBuilder.a), new HashMap(protoBuilder.b), protoBuilder.c).a(log);
            }
            p6_2 log = new p6_2(target);
            encoding.JsonConfig jsonBuilder = new encoding.JsonConfig();
            encoders.a(jsonBuilder);
            // Null fields are written out explicitly in the JSON form rather than omitted.
            jsonBuilder.serializeNulls = true;
            StringWriter writer = new StringWriter();
            try {
                encoding.JsonValueWriter jsonContext = new encoding.JsonValueWriter(writer, jsonBuilder.objectEncoders, jsonBuilder.valueEncoders, jsonBuilder.fallbackEncoder, jsonBuilder.serializeNulls);
                jsonContext.writeValue(log);
                jsonContext.checkActive();
                // An `IOException` while writing is swallowed, so the bytes returned reflect
                // whatever reached the writer before it.
                jsonContext.jsonWriter.flush();
            } catch (IOException ignored) {
            }
            // The text is turned into UTF-8 bytes. A missing charset is rethrown as
            // `UnsupportedOperationException` by the outer catch.
            return writer.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
