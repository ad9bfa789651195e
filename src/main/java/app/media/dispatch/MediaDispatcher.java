/*
 * Gathers many unrelated helpers into one class, and each instance plays one role. The constructor
 * that builds an instance records the role in kind and puts that role's state into first and
 * second. The roles cover Flutter text-input and platform channels, system UI parsing from JSON,
 * flow collection, sample and cue lookup by time, MPEG-TS PAT parsing, AES string decryption,
 * playlist loaders, codec creation, caption track setup, transport backend lookup, Bluetooth SCO
 * audio routing, and RTSP SDP track handling. Most methods cast first or second to the types their
 * role needs, so calling them on an instance built for another role fails with ClassCastException.
 */
package app.media.dispatch;

import kotlin.collections.ArraysKt;

import audio.AudioRouter;
import audio.DeviceCallback;

import app.bridge2.MultiRoleHelper;

import callbacks.Callback;

import app.camera.Builder;
import app.camera.CancellationHandler;
import app.camera.ThrowingSupplier;

import camera2.SessionController;
import device.UseCaseManager;

import channel.MethodChannel;
import channel.MethodResponder;
import channel.StandardMethodCodec;

import util.Assertions;
import util.Constants;

import codec.CodecFactory;
import codec.CodecRequest;
import codec.CodecWrapper;
import threads.ThreadSupplier;

import com.google.common.collect.ImmutableList;

import app.receiver.ApiLevel;
import com.google.common.base.Preconditions;
import app.receiver.TrackInput;

import compat.ScoRouter;

import kotlin.coroutines.Continuation;

import app.decode.ServiceRegistry;

import encoding.FieldDescriptor;

import exec.TaskExecutor;

import app.bitstream.BitReader;
import extractor.ExtractorOutput;
import extract.TrackWriter;

import flows.ValueFlow;
import flows.ValueCollector;
import streamsupport.CheckedCollector;

import flowops.MappedCollector;

import format.Format;
import format.FormatBuilder;

import transforms.ValueTransform;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import jvm.ResultHolder;

import loading.Loader;

import channel.BinaryMessenger;

import outputs.OutputSink;

import app.parcel.CodecBuffer;
import app.parcel.CodecNames;
import app.parcel.DelayedTask;
import app.parcel.EncodeTarget;
import app.parcel.PickerResults;
import app.parcel.ResultHandle;

import parse.ParseContext;

import parsing.ExceptionUtils;

import app.platform.Brightness;
import platform.SystemUiMode;
import app.platform.SystemUiOverlay;

import app.playlist.MultivariantPlaylist;
import playlist.PlaylistFetcher;
import app.playlist.PlaylistLoaderFactory;
import app.playlist.PlaylistSnapshot;

import plugin.PlatformCallback;

import app.presence.ProxyDelegate;

import quirks.QuirkRegistry;

import reader.PesReader;

import result.Result;

import routing.RoutingRequest;

import rtsp.RtspPlayer;
import rtsp.RtspSession;
import rtsp.RtspTrack;
import rtsp.SdpMedia;
import rtsp.SdpRange;
import rtsp.SdpTrack;
import rtsp.SessionInfo;
import rtsp.TimelineState;
import rtsp.TrackBinding;
import rtsp.TrackFormat;

import kotlin.coroutines.CoroutineContext;

import sei.SeiParser;

import app.callback.SensorPlugin;

import service.ServiceHolder;

import source.SourceFactory;

import stream.Sink;

import tasks.DispatchRunnable;

import text.Caption;
import text.CueSource;

import ts.ElementaryStream;
import ts.PacketSink;
import ts.TsProgram;

import ui.ClientRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util.AppHelpers;

import futures.ResultCallback;

import com.xiaomi.push.service.ByteReader;
import com.xiaomi.push.service.PagedSource;
import com.xiaomi.push.service.PushService;

import io.flutter.plugins.imagepicker.PickerResult;
import io.flutter.plugins.imagepicker.PickerResultCallback;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.HandlerThread;
import android.util.Base64;
import android.util.Log;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import com.alibaba.fastjson.JSON;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.huawei.hiresearch.sensorprosdk.provider.callback.SensorProCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaDispatcher implements ValueFlow, CodecFactory, PacketSink, PlaylistLoaderFactory, PickerResultCallback, CueSource, SensorProCallback, ResultCallback {
    /**
     * Lazily created shared instance that getInstance publishes. It is volatile so the
     * double-checked read outside the lock sees a fully built object.
     */
    public static volatile MediaDispatcher instance;
    // Selects which role this instance plays; each constructor sets it.
    public final int kind;
    /**
     * Role-dependent state, cast at each use. The constructor chosen fixes its type. Some methods
     * replace it lazily, such as the IV cache in decryptString.
     */
    public Object first;
    /**
     * Second role-dependent slot. Several methods fill it on first use: getBackend,
     * routeToBluetoothSco, registerTrackingCallback and decryptString.
     */
    public Object second;

    /**
     * The marker byte only sets this signature apart from the others. Both first and second stay
     * null, which lets decryptString and similar methods load their state lazily.
     */
    public MediaDispatcher(byte marker, int i) {
        this.kind = i;
    }

    public MediaDispatcher(Object obj, int i) {
        this.kind = i;
        this.first = obj;
        this.second = null;
    }

    public MediaDispatcher(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The arguments are stored crosswise, so obj lands in second and obj2 in first. The boolean
     * only sets this overload apart from the three-argument one.
     */
    public MediaDispatcher(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Only the first call uses its context. It wraps the application context, installs it into
     * SecretStore, and only then publishes the instance, so SecretStore has its helper before
     * decryptString can run. Later calls return the same kind-0 instance and ignore the argument.
     */
    public static synchronized MediaDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaDispatcher.class) {
                if (instance == null) {
                    Context context2 = context.getApplicationContext();
                    MediaDispatcher component = new MediaDispatcher((byte) 0, 0);
                    SecretStore.getInstance().setHelper(ContextHelper.wrap(context2));
                    instance = component;
                }
            }
        }
        return instance;
    }

    /**
     * Converts each encoded name to an overlay by its ordinal: 0 adds TOP_OVERLAYS, 1 adds
     * BOTTOM_OVERLAYS, and any other ordinal is skipped. An empty array yields an empty list. The
     * getClass call makes a null component fail with NullPointerException.
     */
    public static ArrayList parseSystemOverlays(MediaDispatcher mediaComponent, JSONArray jSONArray) throws NoSuchFieldException, JSONException {
        mediaComponent.getClass();
        ArrayList rval = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            int ordinal = SystemUiOverlay.fromEncodedName(jSONArray.getString(i)).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    rval.add(SystemUiOverlay.BOTTOM_OVERLAYS);
                }
            } else {
                rval.add(SystemUiOverlay.TOP_OVERLAYS);
            }
        }
        return rval;
    }

    /**
     * Maps the decoded mode by ordinal: 0 to LEAN_BACK, 1 to IMMERSIVE, 2 to IMMERSIVE_STICKY, and
     * 3 or any higher ordinal to EDGE_TO_EDGE.
     */
    public static SystemUiMode parseSystemUiMode(MediaDispatcher mediaComponent, String str) throws NoSuchFieldException {
        mediaComponent.getClass();
        int ordinal = SystemUiMode.fromEncodedName(str).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        return SystemUiMode.EDGE_TO_EDGE;
                    }
                    return SystemUiMode.EDGE_TO_EDGE;
                }
                return SystemUiMode.IMMERSIVE_STICKY;
            }
            return SystemUiMode.IMMERSIVE;
        }
        return SystemUiMode.LEAN_BACK;
    }

    public static ClientRegistry parseSystemUiOverlayStyle(MediaDispatcher mediaComponent, JSONObject jSONObject) throws NoSuchFieldException, JSONException {
        mediaComponent.getClass();
        // org.json's isNull is true both for an absent key and for an explicit JSON null, so
        // either case leaves that style field null in the result.
        Integer numValueOf = !jSONObject.isNull("statusBarColor") ? Integer.valueOf(jSONObject.getInt("statusBarColor")) : null;
        Brightness brightnessFromEncodedName = !jSONObject.isNull("statusBarIconBrightness") ? Brightness.fromEncodedName(jSONObject.getString("statusBarIconBrightness")) : null;
        Boolean boolValueOf = !jSONObject.isNull("systemStatusBarContrastEnforced") ? Boolean.valueOf(jSONObject.getBoolean("systemStatusBarContrastEnforced")) : null;
        Integer numValueOf2 = !jSONObject.isNull("systemNavigationBarColor") ? Integer.valueOf(jSONObject.getInt("systemNavigationBarColor")) : null;
        Brightness brightnessFromEncodedName2 = !jSONObject.isNull("systemNavigationBarIconBrightness") ? Brightness.fromEncodedName(jSONObject.getString("systemNavigationBarIconBrightness")) : null;
        Integer numValueOf3 = !jSONObject.isNull("systemNavigationBarDividerColor") ? Integer.valueOf(jSONObject.getInt("systemNavigationBarDividerColor")) : null;
        Boolean boolValueOf2 = !jSONObject.isNull("systemNavigationBarContrastEnforced") ? Boolean.valueOf(jSONObject.getBoolean("systemNavigationBarContrastEnforced")) : null;
        return new ClientRegistry(numValueOf, brightnessFromEncodedName, boolValueOf, numValueOf2, brightnessFromEncodedName2, numValueOf3, boolValueOf2);
    }

    /**
     * Builds the editing-state map sent over the text-input channel. It holds the text plus
     * selection and composing ranges, filled from the four ints by AppHelpers.putIntPair under the
     * paired key names.
     */
    public static HashMap buildEditingState(int i, int i2, int i3, int i4, String str) {
        HashMap map = new HashMap<>();
        map.put("text", str);
        AppHelpers.putIntPair(i, map, "selectionBase", i2, "selectionExtent");
        AppHelpers.putIntPair(i3, map, "composingBase", i4, "composingExtent");
        return map;
    }

    /**
     * Clears the cancellation handler's closed flag and delegate before the value is emitted, so
     * the handler is reset and reusable by the time the sink sees the value.
     */
    public void resetAndSend(String value) {
        CancellationHandler cancellationToken = (CancellationHandler) this.first;
        cancellationToken.closed = false;
        cancellationToken.delegate = null;
        ((Sink) this.second).emit(value);
    }

    /**
     * A status code of 0 counts as success and posts a DelayedTask carrying the result value. Any
     * other code posts a DispatchRunnable with that code. Both go through the executor, so the
     * service is reached on the executor's thread, not the caller's.
     */
    public void dispatchStatus(Result status) {
        int statusCode = status.code;
        TaskExecutor executor = (TaskExecutor) this.second;
        ServiceHolder service = (ServiceHolder) this.first;
        if (statusCode == 0) {
            executor.execute(new DelayedTask(service, status.value, 21));
        } else {
            executor.execute(new DispatchRunnable(service, statusCode));
        }
    }

    /**
     * Tears down what routeToBluetoothSco set up. On API 31 and above it clears the communication
     * device; below that it stops SCO only if SCO is on. The device callback and receiver are
     * unregistered only when present or registered. Clearing second afterwards makes the next
     * routing request build a fresh router.
     */
    public void stopAudioRouting() {
        AudioRouter audioRouter = (AudioRouter) this.second;
        if (audioRouter != null) {
            int sdkVersion = Build.VERSION.SDK_INT;
            AudioManager audioManager = audioRouter.audioManager;
            if (sdkVersion >= 31) {
                audioManager.clearCommunicationDevice();
            } else if (audioManager.isBluetoothScoOn()) {
                audioManager.stopBluetoothSco();
            }
            DeviceCallback deviceCallback = audioRouter.deviceCallback;
            if (deviceCallback != null) {
                audioManager.unregisterAudioDeviceCallback(deviceCallback);
                audioRouter.deviceCallback = null;
            }
            audioRouter.builder = null;
            audioRouter.scoActive = false;
            if (audioRouter.registered) {
                audioRouter.context.unregisterReceiver(audioRouter);
                audioRouter.registered = false;
            }
        }
        this.second = null;
    }

    /**
     * Creates the map on first use. Later calls replace the handle stored under the EncodeTarget
     * key, so at most one handle is kept.
     */
    public void registerTrackingCallback(ResultHandle handle) {
        if (((HashMap) this.second) == null) {
            this.second = new HashMap<>();
        }
        ((HashMap) this.second).put(EncodeTarget.class, handle);
    }

    /**
     * Failures are ignored; only onSuccess acts.
     */
    @Override
    public void onFailure(Throwable th) {
    }

    @Override
    public Object collect(ValueCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 10:
                ResultHolder resultHolder = new ResultHolder();
                CheckedCollector safeCollector = new CheckedCollector(resultHolder, flowCollector, (CoroutineContext) this.second);
                Object objInvokeSuspend = ((Function2) this.first).invoke(safeCollector, continuation);
                if (objInvokeSuspend != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return objInvokeSuspend;
            default:
                MappedCollector flowWrapper = new MappedCollector(flowCollector, (ValueTransform) this.second, 1);
                Object objCollect = ((ValueFlow) this.first).collect(flowWrapper, continuation);
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return objCollect;
        }
    }

    @Override
    public int findSampleIndex(long timeUs) {
        long[] timesUs = (long[]) this.second;
        int index = Constants.floorIndex(timesUs, timeUs, false);
        return index < timesUs.length ? index : -1;
    }

    @Override
    public long getSampleTime(int index) {
        Assertions.checkArgument(index >= 0);
        long[] timesUs = (long[]) this.second;
        Assertions.checkArgument(index < timesUs.length);
        return timesUs[index];
    }

    @Override
    public void onTrackOutputs(TrackInput trackInput, OutputSink outputSink, ParseContext parseContext) {
    }

    @Override
    public void parsePatSection(ByteReader packet) {
        if (packet.readUnsignedByte() != 0) {
            return;
        }
        if ((packet.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        // Skips the low byte of section_length, transport_stream_id (2 bytes), the version byte,
        // section_number and last_section_number, which leaves the program entries.
        packet.skipBytes(6);
        // Each program entry takes 4 bytes, so 12 remaining bytes give 3 entries. Any trailing
        // bytes under 4 are never read.
        int programCount = packet.bytesLeft() / 4;
        int i = 0;
        while (true) {
            TsProgram tsPayloadReader = (TsProgram) this.second;
            if (i < programCount) {
                BitReader tsScratch = (BitReader) this.first;
                // Copies one entry into the scratch reader's 4-byte buffer and rewinds it. The
                // entry is a 16-bit program_number, 3 reserved bits and a 13-bit PID.
                packet.readBytes(0, 4, tsScratch.data);
                tsScratch.setPosition(0);
                int programNumber = tsScratch.readBits(16);
                tsScratch.skipBits(3);
                // Program number 0 carries a network PID, which is skipped rather than registered.
                if (programNumber == 0) {
                    tsScratch.skipBits(13);
                } else {
                    int pid = tsScratch.readBits(13);
                    // Registers a PES reader for a PID only once, so a repeated PAT does not
                    // replace existing streams or double-count streamCount.
                    if (tsPayloadReader.streams.get(pid) == null) {
                        tsPayloadReader.streams.put(pid, new ElementaryStream(new PesReader(tsPayloadReader, pid)));
                        tsPayloadReader.streamCount++;
                    }
                }
                i++;
            } else {
                // After all entries, the PID 0 stream is removed unless the program's mode is 2,
                // which stops later PAT packets from being parsed again.
                if (tsPayloadReader.mode != 2) {
                    tsPayloadReader.streams.remove(0);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public List getCueList(long timeUs) {
        int cueIndex = Constants.ceilIndex((long[]) this.second, timeUs, false);
        if (cueIndex != -1) {
            Caption cue = ((Caption[]) this.first)[cueIndex];
            if (cue != Caption.EMPTY) {
                return Collections.singletonList(cue);
            }
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public int size() {
        return ((long[]) this.second).length;
    }

    @Override
    public void replyList(ArrayList list) {
        ArrayList arrayList = (ArrayList) this.first;
        arrayList.add(0, list);
        ((MultiRoleHelper) this.second).reply(arrayList);
    }

    @Override
    public void replyWithPickedFiles(PickerResult images) {
        ArrayList filesArrayList = PickerResults.toList(images);
        ((MultiRoleHelper) this.second).reply(filesArrayList);
    }

    /**
     * Decrypts a Base64 (NO_WRAP) string with AES/CBC/PKCS5Padding. The IV comes from first and
     * the key from second, each unmasked into chars and then UTF-8 encoded. The decrypted bytes
     * are read back as UTF-8. Cipher.init throws if the key or IV length does not suit AES, and a
     * bad ciphertext or padding surfaces as BadPaddingException or IllegalBlockSizeException.
     */
    public String decryptString(String value) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] ivBytes;
        synchronized (this) {
            byte[] storedIv = (byte[]) this.first;
            // A missing or empty cached IV is reloaded from SecretStore. Once it is non-empty it
            // stays cached in first for later calls.
            if (storedIv == null || storedIv.length <= 0) {
                this.first = SecretStore.getInstance().loadIv();
            }
            ivBytes = (byte[]) this.first;
        }
        // Stored IV and key bytes are masked with 0x10.
        int length = ivBytes.length;
        char[] cArr = new char[length];
        int i2 = 0;
        for (int i = 0; i < length; i++) {
            cArr[i] = (char) (ivBytes[i] ^ 0x10);
        }
        String str2 = new String(cArr);
        byte[] keyBytes;
        synchronized (this) {
            keyBytes = (byte[]) this.second;
            // The key follows the same rule: loaded from SecretStore only when the cache in second
            // is null or empty.
            if (keyBytes == null || keyBytes.length <= 0) {
                keyBytes = SecretStore.getInstance().loadKey();
                this.second = keyBytes;
            }
        }
        int keyLength = keyBytes.length;
        char[] cArr2 = new char[keyLength];
        for (; i2 < keyLength; i2++) {
            cArr2[i2] = (char) (keyBytes[i2] ^ 0x10);
        }
        String str3 = new String(cArr2);
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        byte[] keyData = str3.getBytes("utf-8");
        SecretKeySpec keySpec = new SecretKeySpec(keyData, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] ivData = str2.getBytes("utf-8");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivData));
        byte[] plain = cipher.doFinal(bytes);
        return new String(plain, "utf-8");
    }

    @Override
    public Loader getLoader() {
        // Builds a PagedSource over a freshly opened source from the factory in first, using the
        // list held in second.
        return new PagedSource(((SourceFactory) this.first).openSource(), (List) this.second, 20, false);
    }

    @Override
    public Loader createLoader(MultivariantPlaylist multivariantPlaylist, PlaylistSnapshot playlistSnapshot) {
        Object defaultSource = PagedSource.DEFAULT;
        ((SourceFactory) this.first).getClass();
        PlaylistFetcher playlistFetcher = new PlaylistFetcher(multivariantPlaylist, playlistSnapshot);
        List list = (List) this.second;
        return new PagedSource(playlistFetcher, list, 20, false);
    }

    @Override
    public void onResponse(int errorCode, Object message) {
        byte[] imageBytes = errorCode == 0 ? (byte[]) message : null;
        HashMap params = new HashMap<>();
        params.put("code", errorCode);
        params.put("data", imageBytes);
        ((SensorPlugin) this.second).resultSender.sendSuccess((MethodResponder) this.first, JSON.toJSONString(params));
    }

    @Override
    public void onSuccess(Object obj) {
        ((UseCaseManager) this.second).pendingCaptures.remove((SessionController) this.first);
        int ordinal = ((UseCaseManager) this.second).state.ordinal();
        if (ordinal != 1 && ordinal != 5) {
            if (ordinal != 6 && (ordinal != 7 || ((UseCaseManager) this.second).retries == 0)) {
                return;
            }
            ((UseCaseManager) this.second).log("Camera reopen required. Checking if the current camera can be closed safely.");
        }
        // The camera is closed and its reference cleared only once no captures remain pending, so
        // an in-flight capture keeps it open.
        if (((UseCaseManager) this.second).pendingCaptures.isEmpty()) {
            UseCaseManager manager = (UseCaseManager) this.second;
            if (manager.camera != null) {
                manager.log("closing camera");
                ((UseCaseManager) this.second).camera.close();
                ((UseCaseManager) this.second).camera = null;
            }
        }
    }

    /**
     * Appends an entry joining the name, "=", and the value's string form into the list that
     * toString prints. For example, value 3 with name width adds width=3.
     */
    public void appendParam(Object obj, String str) {
        String strConcat = AppHelpers.concat3(str, "=", String.valueOf(obj));
        ((ArrayList) this.first).add(strConcat);
    }

    /**
     * Copies the map before wrapping it as unmodifiable. A later registerTrackingCallback
     * therefore does not change a descriptor already returned, and a never-created map yields an
     * empty one.
     */
    public FieldDescriptor toRequest() {
        Map unmodifiableMap;
        if (((HashMap) this.second) == null) {
            unmodifiableMap = Collections.EMPTY_MAP;
        } else {
            Map map = (HashMap) this.second;
            unmodifiableMap = Collections.unmodifiableMap(new HashMap<>(map));
        }
        return new FieldDescriptor((String) this.first, unmodifiableMap);
    }

    public void parseHeaderBox(long j, ByteReader byteReader) {
        // Needs at least 9 bytes: two ints and one byte. Shorter payloads are ignored.
        if (byteReader.bytesLeft() < 9) {
            return;
        }
        int i = byteReader.readInt();
        int i2 = byteReader.readInt();
        int unsignedByte = byteReader.readUnsignedByte();
        // Only a payload whose first int is 434, whose second int matches the fixed identifier and
        // whose next byte is 3 reaches SeiParser. It goes there together with the caption outputs
        // that initCaptionTracks filled.
        if (i == 434) {
            if (i2 != 1195456820 || unsignedByte != 3) {
                return;
            }
            SeiParser.parse(j, byteReader, (TrackWriter[]) this.second);
        }
    }

    @Override
    public CodecWrapper createCodec(CodecRequest request) throws IOException {
        String str = request.info.name;
        CodecWrapper codecAdapter = null;
        MediaCodec mediaCodec = null;
        try {
            String strValueOf = String.valueOf(str);
            Assertions.beginSection(strValueOf.length() != 0 ? "createCodec:".concat(strValueOf) : new String("createCodec:"));
            mediaCodec = MediaCodec.createByCodecName(str);
            codecAdapter = new CodecWrapper(mediaCodec, (HandlerThread) ((ThreadSupplier) this.first).get(), (HandlerThread) ((ThreadSupplier) this.second).get());
            Assertions.endSection();
            CodecWrapper.configure(codecAdapter, request.format, request.surface, request.crypto);
            return codecAdapter;
        } catch (Exception e) {
            // On any failure, the wrapper is released if it was already built, and otherwise the
            // bare codec is released. The exception is then rethrown, so no codec leaks from a
            // failed attempt.
            if (codecAdapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codecAdapter.release();
            }
            throw e;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.second.getClass().getSimpleName());
                sb.append('{');
                ArrayList arrayList = (ArrayList) this.first;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Creates one track output per caption format, in list order. Each output gets the next id
     * from the generator and track type 3, and is stored at the same index in second for
     * SeiParser.
     */
    public void initCaptionTracks(ExtractorOutput extractorOutput, ParseContext idGenerator) {
        for (int i = 0; i < ((TrackWriter[]) this.second).length; i++) {
            idGenerator.advance();
            idGenerator.readHeader();
            TrackWriter trackOutput = extractorOutput.track(idGenerator.trackId, 3);
            Format captionFormat = (Format) ((List) this.first).get(i);
            String mimeType = captionFormat.sampleMimeType;
            boolean isCaptionType = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            String strValueOf = String.valueOf(mimeType);
            // Any format whose MIME type is not CEA-608 or CEA-708 stops setup with
            // IllegalStateException naming the type.
            Assertions.checkState(strValueOf.length() != 0 ? "Invalid closed caption mime type provided: ".concat(strValueOf) : new String("Invalid closed caption mime type provided: "), isCaptionType);
            FormatBuilder builder = new FormatBuilder();
            idGenerator.readHeader();
            // The language comes from the id generator after readHeader, while the role,
            // selection, channel and label flags are copied from the given format.
            builder.language = (String) idGenerator.language;
            builder.sampleMimeType = mimeType;
            builder.roles = captionFormat.roles;
            builder.selections = captionFormat.selections;
            builder.channel = captionFormat.channel;
            builder.label = captionFormat.label;
            trackOutput.format(new Format(builder));
            ((TrackWriter[]) this.second)[i] = trackOutput;
        }
    }

    /**
     * Finds a transport backend factory by name. The name-to-class map is built once from the
     * manifest metadata of the TransportBackendDiscovery service and cached in second. If the
     * metadata is missing, the empty map is cached too, so later calls do not retry.
     */
    public CctBackendFactory getBackend(String str) {
        if (((Map) this.second) == null) {
            Context applicationContext = (Context) this.first;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // The flag 128 is PackageManager.GET_META_DATA, without which the service's
                    // metaData bundle is not filled.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(applicationContext, (Class<?>) TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map hashMap = bundle == null ? Collections.EMPTY_MAP : new HashMap<>();
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            } else {
                for (String str2 : bundle.keySet()) {
                    Object obj = bundle.get(str2);
                    // Only string values under keys starting with backend: count. Each
                    // comma-separated, trimmed name maps to the key's text after that 8-character
                    // prefix. For example, backend:Foo with value "a, b" maps a and b to Foo, and
                    // empty pieces are skipped.
                    if ((obj instanceof String) && str2.startsWith("backend:")) {
                        for (String str3 : ((String) obj).split(",", -1)) {
                            String strTrim = str3.trim();
                            if (!strTrim.isEmpty()) {
                                hashMap.put(strTrim, str2.substring(8));
                            }
                        }
                    }
                }
            }
            this.second = hashMap;
        }
        // An unknown name returns null. A known class is instantiated through its no-argument
        // constructor, and every reflection failure is logged and turned into null.
        String str4 = (String) ((Map) this.second).get(str);
        if (str4 == null) {
            return null;
        }
        try {
            return Class.forName(str4).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e2) {
            Log.w("BackendRegistry", "Class " + str4 + " is not found.", e2);
            return null;
        } catch (IllegalAccessException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + str4 + ".", e3);
            return null;
        } catch (InstantiationException e4) {
            Log.w("BackendRegistry", "Could not instantiate " + str4 + ".", e4);
            return null;
        } catch (NoSuchMethodException e5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str4), e5);
            return null;
        } catch (InvocationTargetException e6) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str4), e6);
            return null;
        }
    }

    /**
     * A disabled request completes at once. A preferred device that is not of type 7 (Bluetooth
     * SCO) tears routing down and completes. When a router already exists, the call only
     * completes. Otherwise a new router is built and registered before looking for an SCO input.
     */
    public void routeToBluetoothSco(RoutingRequest routingRequest, Callback unpinResult) {
        if (!routingRequest.enabled) {
            unpinResult.complete();
            return;
        }
        AudioDeviceInfo preferredDevice = routingRequest.device;
        if (preferredDevice != null && preferredDevice.getType() != 7) {
            stopAudioRouting();
            unpinResult.complete();
            return;
        }
        if (((AudioRouter) this.second) == null) {
            AudioRouter rtcAudioManager = new AudioRouter((Context) this.first);
            this.second = rtcAudioManager;
            Builder callback = new Builder(unpinResult, 16);
            IntentFilter intentFilter = rtcAudioManager.intentFilter;
            rtcAudioManager.context.registerReceiver(rtcAudioManager, intentFilter);
            rtcAudioManager.registered = true;
            rtcAudioManager.builder = callback;
            DeviceCallback deviceCallback = rtcAudioManager.deviceCallback = new DeviceCallback(rtcAudioManager, 0);
            AudioManager audioManager = rtcAudioManager.audioManager;
            audioManager.registerAudioDeviceCallback(deviceCallback, null);
            HashSet hashSet = rtcAudioManager.devices;
            // Collects the current input devices into the router's device set, which the device
            // callback registered above can also update.
            AudioDeviceInfo[] devices = audioManager.getDevices(1);
            Intrinsics.checkNotNullExpressionValue(devices, "getDevices(...)");
            Iterable iterable = (Iterable) ArraysKt.asIterable(devices);
            ArrayList inputDevices = new ArrayList<>();
            for (Object device : iterable) {
                AudioDeviceInfo info = (AudioDeviceInfo) device;
                // Inputs only, without telephony, remote submix and echo reference.
                if (info.isSource() && info.getType() != 18 && info.getType() != 25 && info.getType() != 28) {
                    inputDevices.add(device);
                }
            }
            hashSet.addAll(inputDevices);
            boolean empty = hashSet.isEmpty();
            Callback onDone = (Callback) callback.target;
            if (!empty) {
                Iterator it = hashSet.iterator();
                // Searches the devices for one of type 7. If none is found, the request completes
                // and routing stays as it is.
                do {
                    if (!it.hasNext()) {
                        onDone.complete();
                        return;
                    }
                } while (((AudioDeviceInfo) it.next()).getType() != 7);
                if (audioManager.isBluetoothScoAvailableOffCall()) {
                    if (audioManager.isBluetoothScoAvailableOffCall()) {
                        // On API 31 and above, the first available SCO communication device is
                        // selected. scoActive is set and the request completes even when no such
                        // device is found.
                        if (Build.VERSION.SDK_INT >= 31) {
                            for (AudioDeviceInfo info : audioManager.getAvailableCommunicationDevices()) {
                                if (info.getType() == 7) {
                                    ScoRouter.setCommunicationDevice(audioManager, info);
                                    rtcAudioManager.scoActive = true;
                                    onDone.complete();
                                    return;
                                }
                            }
                            rtcAudioManager.scoActive = true;
                            onDone.complete();
                            return;
                        }
                        // Below API 31, SCO is started if it is off and the method returns without
                        // completing. The callback stays held by the Builder stored on the router.
                        if (!audioManager.isBluetoothScoOn()) {
                            audioManager.startBluetoothSco();
                        }
                    }
                    return;
                }
            }
            // Reached when no devices were found or SCO is unavailable off call, so the request
            // still completes.
            onDone.complete();
            return;
        }
        unpinResult.complete();
    }

    public void handleSdpTracks(MultiRoleHelper response) {
        SdpRange range = SdpRange.DEFAULT;
        // A missing range attribute keeps SdpRange.DEFAULT. A malformed one fails the session with
        // "SDP format error." before any track is added.
        String str = (String) ((SdpMedia) response.secondary).attributes.get("range");
        RtspPlayer player = (RtspPlayer) this.second;
        if (str != null) {
            try {
                range = SdpRange.parse(str);
            } catch (ExceptionUtils parserException) {
                ((RtspSession) player.listener.target).fail("SDP format error.", parserException);
                return;
            }
        }
        Uri connectionUri = player.uri;
        Preconditions.checkArgument(4 >= 0, "initialCapacity");
        Object[] supportedTracks = new Object[4];
        int i = 0;
        int count = 0;
        while (true) {
            ImmutableList mediaTracks = ((SdpMedia) response.secondary).tracks;
            if (i >= mediaTracks.size()) {
                break;
            }
            SdpTrack baseTrack = (SdpTrack) mediaTracks.get(i);
            // Only tracks whose normalized encoding is in this list become RtspTrack objects.
            // Others are dropped silently.
            String encoding = CodecNames.normalize(baseTrack.rtpMap.encodingName);
            switch (encoding) {
                case "MPEG4-GENERIC":
                case "L8":
                case "AC3":
                case "AMR":
                case "L16":
                case "VP8":
                case "VP9":
                case "H264":
                case "H265":
                case "OPUS":
                case "PCMA":
                case "PCMU":
                case "MP4A-LATM":
                case "AMR-WB":
                case "MP4V-ES":
                case "H263-1998":
                case "H263-2000": {
                    RtspTrack track = new RtspTrack((SessionInfo) response.primary, baseTrack, connectionUri);
                    int length = supportedTracks.length;
                    int newCount = count + 1;
                    // The capacity is computed as length + length/2 + 1 and is never below count +
                    // 1. For length 4 that is 7, so the array is copied whenever this exceeds the
                    // current length.
                    int capacity = Math.max(length + (length >> 1) + 1, newCount);
                    if (capacity > supportedTracks.length) {
                        supportedTracks = Arrays.copyOf(supportedTracks, capacity);
                    }
                    supportedTracks[count] = track;
                    count = newCount;
                    break;
                }
                default:
                    break;
            }
            i++;
        }
        ImmutableList playableTracks = ImmutableList.copyOf(Arrays.copyOf(supportedTracks, count));
        boolean empty = playableTracks.isEmpty();
        Builder listener = player.listener;
        // With no supported track left, the session fails with "No playable track." and the player
        // is not marked ready.
        if (empty) {
            ((RtspSession) listener.target).fail("No playable track.", null);
            return;
        }
        int i2 = 0;
        RtspSession session;
        while (true) {
            int trackCount = playableTracks.size();
            session = (RtspSession) listener.target;
            if (i2 >= trackCount) {
                break;
            }
            RtspTrack track = (RtspTrack) playableTracks.get(i2);
            // Each playable track is bound with its position as index and configured with the
            // session's sample offset before the timeline is updated.
            TrackBinding trackBinding = new TrackBinding(session, track, i2, session.sessionId);
            session.tracks.add(trackBinding);
            TrackFormat format = trackBinding.track.format;
            trackBinding.output.configure(format, session.sampleOffset, 0);
            i2++;
        }
        ProxyDelegate proxy = session.proxy;
        long startUs = range.startUs;
        long endUs = range.endUs;
        long duration = ApiLevel.toDuration(endUs - startUs);
        TimelineState timeline = (TimelineState) proxy.ref;
        timeline.durationUs = duration;
        // An end of Long.MIN_VALUE + 1 marks the timeline live and not seekable. Any other end
        // makes it seekable and not live.
        timeline.seekable = !(endUs == -9223372036854775807L);
        timeline.live = endUs == -9223372036854775807L;
        timeline.placeholder = false;
        timeline.refresh();
        // The player is marked ready only after every track is bound and the timeline is
        // refreshed.
        player.ready = true;
    }

    /**
     * Requires the player to be in state 2, else Preconditions throws IllegalStateException. It
     * moves the player to state 1 and clears loading. A seek time other than Long.MIN_VALUE + 1 is
     * replayed in milliseconds.
     */
    public void resumeLoading() {
        RtspPlayer player = (RtspPlayer) this.second;
        boolean z = false;
        if (player.state == 2) {
            z = true;
        }
        Preconditions.checkState(z);
        player.state = 1;
        player.loading = false;
        long seekTimeUs = player.seekTimeUs;
        if (seekTimeUs != -9223372036854775807L) {
            player.seekTo(ApiLevel.usToMs(seekTimeUs));
        }
    }

    /**
     * Keeps the context in first for the methods that read a Context from there, such as
     * getBackend and routeToBluetoothSco. second is filled lazily by those methods.
     */
    public MediaDispatcher(Context context) {
        this.kind = 9;
        Intrinsics.checkNotNullParameter(context, "context");
        this.first = context;
    }

    /**
     * Keeps the player in second for handleSdpTracks and resumeLoading.
     */
    public MediaDispatcher(RtspPlayer rtspClient) {
        this.kind = 20;
        this.second = rtspClient;
        this.first = ApiLevel.create(null);
    }

    /**
     * The 4-byte scratch reader matches the size of one PAT program entry read in parsePatSection.
     */
    public MediaDispatcher(TsProgram tsProgram) {
        this.kind = 16;
        this.second = tsProgram;
        this.first = new BitReader(new byte[4], 4, 1, (byte) 0);
    }

    /**
     * The owner's class name prefixes toString, and the empty list in first collects the entries
     * from appendParam.
     */
    public MediaDispatcher(Object owner) {
        this.kind = 5;
        ArrayList arrayList = new ArrayList<>();
        this.second = owner;
        this.first = arrayList;
    }

    /**
     * ServiceRegistry.initialize runs on every construction of this role, not just once.
     */
    public MediaDispatcher(PushService pushService) {
        this.kind = 18;
        this.second = new CodecBuffer();
        this.first = pushService;
        ServiceRegistry.initialize();
    }

    /**
     * The outputs array matches the format list in size. Its slots stay null until
     * initCaptionTracks fills them.
     */
    public MediaDispatcher(List list) {
        this.kind = 12;
        this.first = list;
        this.second = new TrackWriter[list.size()];
    }

    /**
     * Looks up the quirk once from QuirkRegistry and wraps the string in a ThrowingSupplier.
     */
    public MediaDispatcher(String str) {
        this.kind = 1;
        this.first = (ExtraSupportedOutputSizeQuirk) QuirkRegistry.INSTANCE.getQuirk(ExtraSupportedOutputSizeQuirk.class);
        this.second = new ThrowingSupplier(str, 0);
    }

    /**
     * The animator is placed into a new AnimatorSet held in second.
     */
    public MediaDispatcher(Animator animator) {
        this.kind = 3;
        this.first = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.second = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * Both thread suppliers share the same argument and differ only in their second value.
     * createCodec passes first's thread before second's.
     */
    public MediaDispatcher(int i) {
        this.kind = 14;
        ThreadSupplier threadSupplier = new ThreadSupplier(i, 0);
        ThreadSupplier threadSupplier2 = new ThreadSupplier(i, 1);
        this.first = threadSupplier;
        this.second = threadSupplier2;
    }

    /**
     * The formats are copied into an immutable list, while the int array is stored as given.
     */
    public MediaDispatcher(ImmutableList formats, int[] iArr) {
        this.kind = 11;
        this.first = ImmutableList.copyOf(formats);
        this.second = iArr;
    }

    /**
     * The kind comes from the argument. Kind 7 opens the text-input channel with a ServiceHolder
     * handler, and any other value opens the platform channel with a PlatformCallback. Each
     * handler is given this instance and is registered before the constructor returns.
     */
    public MediaDispatcher(BinaryMessenger binaryMessenger, int i) {
        this.kind = i;
        switch (i) {
            case 7:
                ServiceHolder delegate = new ServiceHolder(this, 10);
                MethodChannel methodChannel = new MethodChannel(binaryMessenger, "flutter/textinput", StandardMethodCodec.INSTANCE, null);
                this.first = methodChannel;
                methodChannel.setMethodCallHandler(delegate);
                return;
            default:
                PlatformCallback delegate2 = new PlatformCallback(this, 9);
                MethodChannel methodChannel2 = new MethodChannel(binaryMessenger, "flutter/platform", StandardMethodCodec.INSTANCE, null);
                this.first = methodChannel2;
                methodChannel2.setMethodCallHandler(delegate2);
                return;
        }
    }
}
