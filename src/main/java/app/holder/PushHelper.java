/*
 * Static helpers for the push service: a system UI metadata value cached for a day, receiver
 * registration that branches on API level, a state bitmask for a push request, Thrift conversion
 * to and from byte arrays, performance reporting, and unpacking of framed, optionally
 * GZIP-compressed packets plus AES/CBC decryption with a fixed IV. The battery query in
 * getPushFlags and registerNetworkReceiver both register through registerReceiverCompat.
 * reportMessage and reportByType turn a request action or message type into a numeric code and
 * pass it with a size to reportPerformance, which drops non-positive codes and sizes. Shared
 * static state includes the lastCheckTime/pushVersionCode cache, the lazily created
 * receiverHandler and NetworkTypeCache.networkType, which reportPerformance fills on first use.
 */
package app.holder;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.ActivityLogger;
import stats.StatEvent;

/**
 * 推送辅助工具类
 *
 * 说明：
 * - 核心方法为静态工具函数，聚焦于：
 *   1) 系统UI版本查询 2) PUSH 标志位生成 3) Thrift 序列化/反序列化 4) 广播注册兼容 5) 解包与解密。
 */
public abstract class PushHelper {

    /** 用于网络广播接收器的Handler（惰性初始化）。 */
    public static volatile Handler receiverHandler;
    public static volatile Handler backgroundHandler;
    public static int cachedValue;
    /** 缓存系统UI支持推送的最小VersionCode。 */
    public static int pushVersionCode;
    /** 上次检查系统UI版本的时间戳。 */
    public static long lastCheckTime;
    public static final Object lock = new Object();

    /** AES 解密向量（IV）。 */
    public static final byte[] iv = new byte[]{
            100, 23, 84, 114, 72, 0, 4, 97,
            73, 97, 2, 52, 84, 102, 18, 32
    };

    /**
     * 获取系统UI支持推送的版本（元数据 SupportForPushVersionCode）。
     *
     * 缓存策略：每天最多查询一次（86,400,000ms）。异常时返回旧值。
     */
    public static int getSystemUiPushVersion(Context context) {
        try {
            if (context != null) {
                long now = System.currentTimeMillis();
                // Because lastCheckTime starts at 0, the first call with any real clock value
                // queries; Math.abs also forces a refresh if the clock moves back by more than a
                // day.
                if (Math.abs(now - lastCheckTime) > 86400000L) {
                    ApplicationInfo appInfo = context.getPackageManager()
                            .getApplicationInfo("com.android.systemui", PackageManager.GET_META_DATA);
                    if (appInfo != null && appInfo.metaData != null) {
                        pushVersionCode = appInfo.metaData.getInt("SupportForPushVersionCode");
                        // The timestamp advances only when metadata exists, so a package without
                        // metadata is queried again on every call; a missing key gives Bundle's
                        // default of 0.
                        lastCheckTime = now;
                    }
                }
            }
        } catch (Throwable t) {
            // Throwable also covers the package not being found; the cached value is kept, so the
            // method returns 0 until one lookup succeeds.
            ActivityLogger.warn("exception occurred in getting systemui support version, exception: " + t);
        }
        // A null context skips the lookup but still returns the cached value.
        return pushVersionCode;
    }

    /**
     * 兼容注册广播接收器。
     * Android 13+ 使用带 flags 的版本，旧版本使用不带 flags 的版本。
     */
    public static Intent registerReceiverCompat(Context ctx, BroadcastReceiver receiver, IntentFilter filter,
                                                String permission, android.os.Handler handler, int flags) {
        // Without a context or filter nothing is registered and null is returned, which
        // getPushFlags treats as no battery information.
        if (ctx == null || filter == null) return null;
        // Only API 33 and later receive the flags argument; on older versions it is dropped.
        if (Build.VERSION.SDK_INT >= 33) {
            return ctx.registerReceiver(receiver, filter, permission, handler, flags);
        } else {
            return ctx.registerReceiver(receiver, filter, permission, handler);
        }
    }

    /**
     * 计算并返回 PUSH 标志位短整型，按位叠加：
     * - 应用状态值（由 AppInfoManager.getStatus(...).value() 提供）
     * - 充电状态：0x04（从广播 ACTION_BATTERY_CHANGED 获取 status）
     * - 锁屏状态：0x08（KeyguardManager.inKeyguardRestrictedInputMode）
     * - 0x10（com.xiaomi.push.service.H_2.o 为真时）
     * - Android 8.0+ 通知渠道重要性：0x20/0x40（由 H_2 判断）
     *   - Importance != 0 -> 0x20
     *   - 否则 -> 0x40
     */
    public static short getPushFlags(Context ctx, PushRequest pushRequest) {
        // 解析渠道ID（来自 pushRequest.metaInfo.extra 的 Map）
        String channelId = null;
        if (pushRequest.metaInfo != null && pushRequest.metaInfo.extra != null) {
            // channelId stays null when there is no meta info or no "channel_id" entry, and that
            // null is passed on to the channel lookup below.
            channelId = (String) pushRequest.metaInfo.extra.get("channel_id");
        }

        // 0) 应用状态值
        String appPackage = pushRequest.packageName;
        // The application status value is the base, and every later bit is added to it.
        int flags = AppInfoManager.getStatus(ctx, appPackage, false).value();

        // 1) 充电状态标志（sticky broadcast）
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        Intent stickyIntent = null;
        try {
            // A null receiver registers nothing and only returns the current sticky battery
            // intent; any exception is swallowed and leaves the charging bit at 0.
            stickyIntent = registerReceiverCompat(ctx, null, filter, null, null, 2);
        } catch (Exception ignored) {
        }
        boolean isCharging = false;
        if (stickyIntent != null) {
            // A missing extra gives -1, which counts as not charging.
            int status = stickyIntent.getIntExtra("status", -1);
            if (status == 2 || status == 5) {
                isCharging = true; // 充电或已充满
            }
        }
        short chargeBit = isCharging ? (short) 0x04 : 0;

        // 2) 锁屏标志
        boolean inLockScreen = false;
        try {
            // A null manager or any failure is logged and treated as not locked.
            KeyguardManager km = (KeyguardManager) ctx.getSystemService("keyguard");
            inLockScreen = km.inKeyguardRestrictedInputMode();
        } catch (Exception t) {
            ActivityLogger.logThrowable(t);
        }
        short lockBit = inLockScreen ? (short) 0x08 : 0;

        // 3) H_2.o() 标志
        com.xiaomi.push.service.H_2.m(ctx);
        boolean serviceFlag = com.xiaomi.push.service.H_2.o();
        short saveBit = serviceFlag ? (short) 0x10 : 0;

        // 4) 通知渠道重要性（Android 8.0+）
        short channelBit = (short) 0;
        // The channel bit needs API 26+, a context and a non-empty package, and stays 0 when no
        // channel is found.
        if (Build.VERSION.SDK_INT >= 26) {
            if (ctx != null && !TextUtils.isEmpty(appPackage)) {
                com.xiaomi.push.service.H_2 ch = com.xiaomi.push.service.H_2.d(ctx, appPackage);
                String key = ch.f(channelId);
                NotificationChannel notificationChannel = ch.b(key);
                if (notificationChannel != null) {
                    // Importance 0 is NotificationManager.IMPORTANCE_NONE, so a blocked channel
                    // yields 0x40 and any other found channel yields 0x20.
                    channelBit = notificationChannel.getImportance() != 0 ? (short) 0x20 : (short) 0x40;
                }
            }
        }

        // Example: a status value of 1 while charging and locked, with the other conditions false,
        // gives 1 + 0x04 + 0x08 = 13.
        return (short) (flags + chargeBit + lockBit + saveBit + channelBit);
    }

    /**
     * 从 byte[] 反序列化成 ThriftMessage。
     */
    public static void deserialize(ThriftMessage msg, byte[] data) throws ThriftException {
        // Null is rejected, but an empty array is accepted and reaches msg.read.
        if (data == null) {
            throw new ThriftException("the message byte is empty.");
        }
        int length = data.length;
        ByteArrayTransport transport = new ByteArrayTransport();
        ThriftProtocol protocol = new ThriftInputProtocol(transport);

        // The read-length check is enabled only for non-empty input, with the whole array length
        // as the limit.
        if (length != 0) {
            protocol.readLength = length;
            protocol.checkReadLength = true;
        }

        int readLength = data.length;
        // The transport reads the caller's array directly, from offset 0 up to its full length.
        transport.buffer = data;
        transport.offset = 0; // offset
        transport.limit = readLength; // len

        // The message is filled in place, and any ThriftException from parsing reaches the caller.
        msg.read(protocol);
    }

    /**
     * 注册网络状态广播接收器到系统（兼容低版本），首次调用时创建 handler。
     */
    public static void registerNetworkReceiver(Context ctx, NetworkStatusReceiver receiver, IntentFilter filter) {
        // Double-checked locking on the volatile field creates a single "handle_receiver" thread,
        // so every network receiver's callbacks run on its looper rather than the main thread.
        if (receiverHandler == null) {
            synchronized (PushHelper.class) {
                if (receiverHandler == null) {
                    HandlerThread ht = new HandlerThread("handle_receiver");
                    ht.start();
                    receiverHandler = new android.os.Handler(ht.getLooper());
                }
            }
        }

        // Every call registers on the same shared handler.
        registerReceiverCompat(ctx, receiver, filter, null, receiverHandler, 2);
    }

    /**
     * 性能上报：基于网络类型估算传输后字节大小，投递到 StatManager。
     */
    public static void reportPerformance(Context context, String s, int i, int i2) {
        // Callers pass -1 when no code applies, so those cases end here without reporting.
        if (i <= 0 || i2 <= 0) {
            return;
        }
        // 估算实际传输（字节）= sizeBytes * (networkType == 0 ? 13 : 11) / 10，网络类型未知时为 -1
        if (NetworkTypeCache.networkType == -1) {
            // 读取当前网络类型
            android.net.NetworkInfo networkInfo = NetworkManager.getActiveNetwork();
            // The network type is cached after the first successful read; with no active network
            // it stays -1 and is read again on the next call.
            NetworkTypeCache.networkType = networkInfo == null ? -1 : networkInfo.getType();
        }
        int netValue = NetworkTypeCache.networkType;
        // Example: 1000 bytes on type 0 (mobile) gives 1300, and on any other known type gives
        // 1100.
        int estimated = -1 == netValue ? -1 : i2 * (netValue == 0 ? 13 : 11) / 10;

        // UploadTinyData 类型不上报
        if (i != StatTypeHelper.toCode(StatType.UploadTinyData)) {
            // UploadTinyData codes are never reported, whatever the size.
            StatManager statManager = StatManager.getInstance(context.getApplicationContext());
            long value = estimated;
            // An unknown network makes the estimate -1, so nothing is sent in that case.
            if (i >= 0 && value >= 0L) {
                StatEvent event = new StatEvent();
                // Each event carries fixed product, report-type and interface values, the code in
                // i, a count of 1 and the estimated byte size.
                event.production = 1000;
                event.reportType = 1000;
                event.clientInterfaceId = "P100000";
                event.code = i;
                event.count = 1L;
                event.value = value;
                event.packageName = s;
                event.sdkVersion = "6_0_1-C";
                statManager.report(event);
            }
        }
    }

    /**
     * PushRequest 维度的性能上报。
     */
    public static void reportMessage(String s, Context context, PushRequest pushRequest, int i) {
        // The report needs the request's action, because the code is derived from it.
        if (context == null || pushRequest.action == null) {
            return;
        }

        int type = -1;
        int base = pushRequest.action.getValue();
        if (base > 0) {
            // Example: an action value of 5 becomes code 1005, while a non-positive value stays -1
            // and is later dropped.
            type = base + 1000;
        }
        int size = i;
        // Without a size from the caller, the request is serialized to measure it; a failed
        // serialization gives 0, which reportPerformance drops.
        if (i <= 0) {
            byte[] bytes = serialize(pushRequest);
            size = bytes == null ? 0 : bytes.length;
        }

        reportPerformance(context, s, type, size);
    }

    /**
     * ThriftMessage 的具体消息体分流上报。
     */
    public static void reportByType(String s, Context context, ThriftMessage thriftMessage, MessageType messageType, int i) {
        // Types not listed in the switch keep -1 and are therefore not reported.
        int reportType = -1;
        switch (messageType) {
            case Registration:
            case UnRegistration:
            case Subscription:
            case UnSubscription:
            case SendMessage:
            case AckMessage:
            case SetConfig:
            case ReportFeedback:
            case MultiConnectionBroadcast:
            case MultiConnectionResult: {
                int base = messageType.getValue();
                if (base > 0) {
                    // Plain types use the same value + 1000 mapping as reportMessage.
                    reportType = base + 1000;
                }
                break;
            }
            case Notification: {
                int base = messageType.getValue();
                if (base > 0) {
                    base += 1000;
                } else {
                    base = -1;
                }
                reportType = base;

                try {
                    if (thriftMessage != null) {
                        if (thriftMessage instanceof NotificationMessage) {
                            NotificationMessage m = (NotificationMessage) thriftMessage;
                            // A notification whose type string maps to a known stat code replaces
                            // the generic 1000+ code with that code.
                            if (!TextUtils.isEmpty(m.type)
                                    && StatTypeHelper.toCode(StatTypeHelper.fromName(m.type)) != -1) {
                                reportType = StatTypeHelper.toCode(StatTypeHelper.fromName(m.type));
                            }
                        } else if (thriftMessage instanceof RevokeMessage) {
                            RevokeMessage rm = (RevokeMessage) thriftMessage;
                            if (!TextUtils.isEmpty(rm.type)) {
                                if (StatTypeHelper.toCode(StatTypeHelper.fromName(rm.type)) != -1) {
                                    reportType = StatTypeHelper.toCode(StatTypeHelper.fromName(rm.type));
                                }
                                // 特例：UploadTinyData 投递到 -1
                                if (StatType.UploadTinyData.equals(StatTypeHelper.fromName(rm.type))) {
                                    reportType = -1;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // If type mapping fails, the generic notification code is kept.
                    ActivityLogger.warn("PERF_ERROR : parse Notification type error");
                }
                break;
            }
            case Command: {
                int base = messageType.getValue();
                if (base > 0) {
                    base += 1000;
                } else {
                    base = -1;
                }
                reportType = base;
                try {
                    if (thriftMessage != null) {
                        if (thriftMessage instanceof CommandMessage) {
                            CommandMessage cm = (CommandMessage) thriftMessage;
                            // A command string with a known mapping overrides the generic command
                            // code; unknown commands keep it.
                            if (!TextUtils.isEmpty(cm.command) && CommandTypeMapper.toCode(cm.command) != -1) {
                                reportType = CommandTypeMapper.toCode(cm.command);
                            }
                        } else if (thriftMessage instanceof CommandMessageV2) {
                            CommandMessageV2 cmV2 = (CommandMessageV2) thriftMessage;
                            if (!TextUtils.isEmpty(cmV2.command) && CommandTypeMapper.toCode(cmV2.command) != -1) {
                                reportType = CommandTypeMapper.toCode(cmV2.command);
                            }
                        }
                    }
                } catch (Exception e) {
                    ActivityLogger.warn("PERF_ERROR : parse Command type error");
                }
                break;
            }
            default:
                break;
        }
        // Unlike reportMessage, a non-positive size is not computed here, so such calls are
        // dropped.
        reportPerformance(context, s, reportType, i);
    }

    /**
     * 将 ThriftMessage 序列化成二进制 byte[]。
     */
    public static byte[] serialize(ThriftMessage msg) {
        // Both a null message and a Thrift write failure (which is logged) result in null, and
        // reportMessage counts that as size 0.
        if (msg == null) return null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ByteOutputTransport transport = new ByteOutputTransport();
            transport.outputStream = out;
            ThriftProtocol protocol = new ThriftProtocol(transport);
            out.reset();
            // The protocol writes through the transport into out, which then holds the full
            // encoding.
            msg.write(protocol);
            return out.toByteArray();
        } catch (ThriftException t) {
            ActivityLogger.logError("convertThriftObjectToBytes catch TException.", t);
            return null;
        }
    }

    /**
     * 解包：帧头校验后解析 PacketFrame；必要时进行 GZIP 解压。
     */
    public static byte[] decodePacket(byte[] raw) {
        // In every case that is not a valid frame, the input array itself is returned, so callers
        // always get usable bytes back.
        if (raw.length < 4) return raw;
        // 前缀不匹配 -> 直接返回原始数据
        for (int i = 0; i < 4; ++i) {
            // The first four bytes must equal PacketFrame.header.
            if (PacketFrame.header[i] != raw[i]) return raw;
        }
        // 帧结构：int、short、压缩类型(byte)、原始大小(int)、负载长度(int)、负载
        ByteBuffer buffer = ByteBuffer.wrap(raw).order(ByteOrder.BIG_ENDIAN);
        // 15 bytes is the fixed header: a 4-byte int, a 2-byte short, a 1-byte compression type
        // and two 4-byte ints.
        if (buffer.remaining() < 15) return raw;
        // The first int is the header bytes already compared above, and the short is skipped
        // unread.
        buffer.getInt();
        buffer.getShort();
        byte compression = buffer.get();
        int originalSize = buffer.getInt();
        int bodyLength = buffer.getInt();
        // A negative or oversized body length returns the input unchanged; bytes after the body
        // are ignored.
        if (bodyLength < 0 || bodyLength > buffer.remaining()) return raw;
        byte[] body = new byte[bodyLength];
        buffer.get(body);
        PacketFrame frame = new PacketFrame(compression, originalSize, body);
        byte[] payload = frame.payload;
        if (frame.compression == 0) return payload; // 未压缩
        if (frame.compression != 2) return payload; // 非压缩型

        // GZIP 展开
        GZIPInputStream gzipInputStream = null;
        // This length limits how many bytes are read from the GZIP stream, and a negative value
        // returns the compressed payload.
        int uncompressedSize = frame.length; // 解压后的原始大小
        if (uncompressedSize < 0) return payload;
        try {
            gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(payload));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int remaining = uncompressedSize;
            // Reads stop at the declared size or at end of stream; example: 20000 bytes arrive as
            // 8192, 8192 and 3616, and a size of 0 gives an empty array.
            while (remaining > 0) {
                int n = gzipInputStream.read(chunk, 0, Math.min(chunk.length, remaining));
                if (n < 0) break;
                out.write(chunk, 0, n);
                remaining -= n;
            }
            return out.toByteArray();
        } catch (IOException ignored) {
            return payload;
        } finally {
            // The stream is closed on every path, and any error while closing is ignored.
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 使用固定 IV 的 AES/CBC/PKCS5 解密。
     */
    public static byte[] decryptAes(byte[] key, byte[] raw) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key must be a valid AES length (16, 24 or 32 bytes), or init throws
        // InvalidKeyException; because the IV is fixed, the same key and ciphertext always give
        // the same output, and a wrong key usually ends in BadPaddingException from doFinal.
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        return c.doFinal(raw);
    }
}
