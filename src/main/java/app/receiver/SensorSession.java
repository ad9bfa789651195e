/*
 * Handles Android broadcasts for several unrelated registrations through one receiver: the kind
 * chosen at construction picks a branch in onReceive, and target holds the object that branch
 * casts and acts on. Two branches classify the active network into a small integer code and pass
 * it to a handler; on newer API levels they hand LTE results to a telephony callback or listener
 * instead. Other branches close an activity, feed decoded intents to a callback, filter Bluetooth
 * discovery results, answer pairing requests with a PIN, or post work to a handler. Kind 9 turns
 * sensor-device broadcasts into maps keyed action, identifier, subAction and data, and sends them
 * to every open event stream through a channel. The receiver holds no state beyond kind and
 * target, and kind 5 is the only branch that clears target and unregisters itself.
 */
package app.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.r_2;
import com.xiaomi.mipush.sdk.NotificationClickedActivity;

import app.callback.AnalyticsCollector;
import channel.ResponseSender;
import app.task2.DeviceCallback;

import protocol.DeviceEvent;
import protocol.DeviceStatus;

import channel.EventSink;
import logging.ActivityLogger;
import decoding.IntentDecoder;
import decoding.ReceiverCallback;
import status.ConnectionState;
import sensor.data.DeviceSensorsProperties;
import sensor.data.DigitalInputChange;
import sensor.data.Identifier;
import sensor.data.SensorReading;
import j8.NonSensorReply;
import actions.SubAction;
import device.DeviceSession;
import bluetooth.BthDeviceHolder;
import threading.MainThreadPoster;
import threading.PostedTask;
import network.Constants;
import network.LegacyPhoneListener;
import network.SafeSignal;
import kotlin.jvm.internal.Intrinsics;

import info.telvavo.api.DeviceProperties;
import info.telvavo.api.DeviceScan;
import info.telvavo.api.PLUXDevice;
import info.telvavo.api.PLUXException;
import info.telvavo.api.bioplux.bth.BTHCommunication;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One receiver class serves many registrations: the int passed to the constructor fixes, for the
 * receiver's whole life, which branch onReceive runs, and target must be an instance of the type
 * that branch casts it to, otherwise the first broadcast that reaches the cast throws
 * ClassCastException.
 */
public final class SensorSession extends BroadcastReceiver {
  // selects which behaviour onReceive runs
  public final int kind;
  // object the selected behaviour acts on
  public Object target;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Each case reads only what its own kind needs; any kind outside 0 to 10 falls to the default
    // network branch, which reports through SafeSignal rather than NetworkStateHandler.
    switch (kind) {
        case 0:
            // classify the active network
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Code map shared by both network branches: 0 unknown or permission denied, 1 no
            // connected network, 2 Wi-Fi or IWLAN, 3 GPRS or EDGE, 4 the listed UMTS-to-TD-SCDMA
            // subtypes, 5 LTE or WiMAX, 6 any other mobile subtype, 7 Ethernet, 8 any other
            // transport, 9 NR. It stays 0 when no ConnectivityManager is returned.
            int connectionType = 0;
            if (cm != null) {
                // getActiveNetworkInfo can throw SecurityException when the network-state
                // permission is missing; the catch maps that to 0 instead of letting the exception
                // escape the receiver.
                try {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    // A network that exists but is not connected counts as no network (1), the
                    // same as having no active network at all.
                    if (activeNetwork == null || !activeNetwork.isConnected()) {
                        connectionType = 1;
                    } else {
                        int type = activeNetwork.getType();
                        switch (type) {
                            case ConnectivityManager.TYPE_WIFI:
                                connectionType = 2;
                                break;
                            case ConnectivityManager.TYPE_MOBILE:
                            case ConnectivityManager.TYPE_MOBILE_DUN:
                            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                // Mobile transports are refined by radio subtype; DUN and HIPRI
                                // use the same mapping as plain mobile.
                                int subType = activeNetwork.getSubtype();
                                switch (subType) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                        connectionType = 3;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                        connectionType = 4;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        connectionType = 5;
                                        break;
                                    // IWLAN arrives as a mobile subtype but is reported as 2, the
                                    // same code as Wi-Fi.
                                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                                        connectionType = 2;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_NR:
                                        // NR only becomes 9 when the stored SDK level is at least
                                        // 29; below that it falls back to 0, the unknown code.
                                        connectionType = ApiLevel.sdkInt >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        // Unlisted subtypes map to 6 rather than 0, so an
                                        // unrecognised mobile radio still counts as a connected
                                        // network.
                                        connectionType = 6;
                                        break;
                                }
                                break;
                            // WiMAX shares code 5 with LTE, so on API 31 and above it also takes
                            // the telephony-callback path below.
                            case ConnectivityManager.TYPE_WIMAX:
                                connectionType = 5;
                                break;
                            case ConnectivityManager.TYPE_ETHERNET:
                                connectionType = 7;
                                break;
                            default:
                                connectionType = 8;
                                break;
                        }
                    }
                } catch (SecurityException se) {
                    connectionType = 0;
                }
            }
            int currentVer = ApiLevel.sdkInt;
            NetworkStateHandler decorator = (NetworkStateHandler) target;

            // On API 31 and above an LTE result (5) is not applied here: a
            // TelephonyCallbackAdapter wrapping the handler is registered on the main executor and
            // then unregistered, and any report on that path comes from the adapter, not from this
            // method.
            if (currentVer >= 31
                    && connectionType == 5) {
                try {
                    TelephonyManager tm =
                            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    TelephonyCallbackAdapter adapter = new TelephonyCallbackAdapter(decorator);
                    //registerTelephonyCallback 可能报错
                    tm.registerTelephonyCallback(context.getMainExecutor(), adapter);
                    tm.unregisterTelephonyCallback(adapter);
                } catch (RuntimeException e) {
                    // If registering the callback throws a RuntimeException, code 5 is applied
                    // directly, so the handler is still told about the connection.
                    NetworkStateHandler.apply(5, decorator);
                }


            } else if (currentVer < 31 || connectionType != 5) {
                // This condition is the exact complement of the one above, so each broadcast takes
                // one of the two branches; for example Wi-Fi on API 33 gives 2, which is applied
                // here directly.
                NetworkStateHandler.apply(connectionType, decorator);
            }
            break;
        case 1:
            final String action = intent.getAction();
            // Only the broadcast whose action is "close action" finishes the web view; any other
            // action delivered to this receiver is ignored.
            if ("close action".equals(action)) {
                ((WebViewActivity) target).finish();
            }
            break;
        case 2:
            // No action check: any broadcast this receiver is registered for logs a line and
            // finishes the activity.
            ActivityLogger.log("clicked activity finish by normal.");
            ((NotificationClickedActivity) target).finish();
            break;
        case 3:
            // isInitialStickyBroadcast is true when the intent is the cached sticky value replayed
            // at registration; skipping it means update only sees broadcasts sent after the
            // receiver was registered.
            if (!isInitialStickyBroadcast()) {
                ReceiverCallback closeFrag = (ReceiverCallback) target;
                // Both configs are read from the callback on every broadcast, so changing them
                // affects all later decodes.
                closeFrag.update(IntentDecoder.decode(context, intent, closeFrag.primaryConfig, closeFrag.secondaryConfig));
            }
            break;
        case 4:
            // The Kotlin null checks throw before any work if a null context or intent is handed
            // in.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");

            String action1 = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action1)) {
                BluetoothDevice foundDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String deviceName = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
                // The filter uses the name from the device object, not the EXTRA_NAME value read
                // above; for a device whose name is not yet known, getName may pass null to
                // testPLUXDevice.
                String deviceName2 = foundDevice.getName();
                String deviceAddress = foundDevice.getAddress();
                Intrinsics.checkNotNullExpressionValue(deviceAddress, "device.address");
                DeviceScan scan = (DeviceScan) target;
                // The found device is forwarded only if testPLUXDevice accepts its name and
                // address and a listener is set; with no listener, matches are dropped.
                if (scan.testPLUXDevice(deviceName2, deviceAddress) && scan.iDeviceFound != null) {
                    scan.iDeviceFound.OnDeviceFound(foundDevice);
                }
            } else if (BluetoothDevice.ACTION_NAME_CHANGED.equals(action1)) {
                String deviceName3 = intent.getStringExtra(BluetoothDevice.EXTRA_NAME);
            }
            break;
      case 5:
        // Runs at most once per receiver: when target is set and its a() returns true, the target
        // goes to FirebaseMessaging.b with a zero argument, this receiver is unregistered through
        // target.c.b, and target is cleared, so later deliveries fail the null check. While a()
        // returns false the receiver stays registered and waits for the next broadcast.
        if (((r_2) target) != null && ((r_2) target).a()) {
            r_2 startWatchingFlags = (r_2) target;
            FirebaseMessaging.b(startWatchingFlags, 0L);
            ((r_2) target).c.b.unregisterReceiver(this);
            target = null;
        }
          break;
      case 6:
          Intrinsics.checkNotNullParameter(context, "context");
          Intrinsics.checkNotNullParameter(intent, "intent");
          String action2 = intent.getAction();
          // Only pairing requests are handled, and only for the device whose MAC address equals
          // the one stored on the communication object; requests for other devices are ignored.
          if(BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action2)) {
              BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE); // Device from where the intent was sent
              if(bluetoothDevice != null) {

                  boolean isRightDevice = Intrinsics.areEqual(bluetoothDevice.getAddress(), ((BTHCommunication)target).getBluetoothDeviceAddress());

                  if (isRightDevice) {
                      String TAG = ((BTHCommunication)target).getTAG();
                      Intrinsics.checkNotNullExpressionValue(TAG, "TAG");
                      Intrinsics.stringPlus(TAG,"[Logger]");
                      try {
                          String tag = ((BTHCommunication)target).getTAG();
                          Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                          Intrinsics.stringPlus("PAIRING_KEY: ", intent.getIntExtra("android.bluetooth.device.extra.PAIRING_KEY", -1));
                          Intrinsics.stringPlus(tag, "[Logger]");
                          String name = bluetoothDevice.getName();
                          Intrinsics.checkNotNullExpressionValue(name, "device.name");
                          Locale locale = Locale.getDefault();
                          Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                          // Lower-casing with the default locale makes the name test
                          // case-insensitive; a null name throws inside the try, is only printed,
                          // and no PIN is set.
                          String lowerName = name.toLowerCase(locale);
                          Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                          String pinCode;
                          // PIN choice: a name containing "muscleban" echoes the PAIRING_KEY extra
                          // (123 if absent), so a request carrying key 4821 is answered with
                          // "4821"; any other device gets "123" on the first request and "1234"
                          // once the flag has been cleared.
                          if (lowerName.contains("muscleban")) {
                              pinCode = String.valueOf(intent.getIntExtra("android.bluetooth.device.extra.PAIRING_KEY", 123));
                          }else if(((BTHCommunication)target).firstPinAttempt){
                              pinCode = "123";
                              ((BTHCommunication)target).firstPinAttempt = false;
                          }else{
                              pinCode = "1234";
                          }
                          Charset charset = StandardCharsets.UTF_8;

                          Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                          // setPin takes bytes, so the PIN is sent as UTF-8 text; "123" becomes
                          // the three bytes of its digits, not the integer 123.
                          byte[] bytes = pinCode.getBytes(charset);

                          Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                          bluetoothDevice.setPin(bytes);

                          // Any exception from setPin or createBond, a SecurityException included,
                          // is caught below and only printed, so the broadcast always completes
                          // without a bond result being reported.
                          bluetoothDevice.createBond();
                          String TAG2 = ((BTHCommunication)target).getTAG();
                          Intrinsics.checkNotNullExpressionValue(TAG2, "TAG");
                          bluetoothDevice.getName();
                          Intrinsics.stringPlus(TAG2,"[Logger]");

                      } catch (Exception e) {
                          e.printStackTrace();
                      }

                  }
              }
          }
          break;
        case 7:
            ((DeviceCallback) target).refresh();
            break;
        case 8:
          Intrinsics.checkNotNullParameter(context, "context");
          Intrinsics.checkNotNullParameter(intent, "intent");
          String action3 = intent.getAction();
          if(BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action3)) {
              BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE); // Device from where the intent was sent
              if(bluetoothDevice != null) {
                  // Same address filter as kind 6, but compared against the address held by the
                  // BthDeviceHolder target.
                  boolean isRightDevice = Intrinsics.areEqual(bluetoothDevice.getAddress(), ((BthDeviceHolder)target).getBluetoothDeviceAddress());

                  if (isRightDevice) {
                      try{
                          // This variant always answers with "1234" and also confirms the pairing;
                          // it has no per-device PIN choice or first-attempt state.
                          String pinCode = String.valueOf(1234);
                          Charset charset = StandardCharsets.UTF_8;
                          Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                          byte[] bytes = pinCode.getBytes(charset);

                          Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

                          bluetoothDevice.setPin(bytes);
                          bluetoothDevice.setPairingConfirmation(true);
                      }catch (Exception e) {
                          e.printStackTrace();
                      }

                  }
              }
          }
          break;
        case 9:
            final String action4 = intent.getAction();
            // The identifier extra is used to look up the devices map and is copied into every
            // event; it may be null, which a HashMap accepts as a key.
            String identifier = intent.getStringExtra("info.telvavo.api.IDENTIFIER");

            // sensorMap is shared by every send in this delivery: each branch adds "data" and
            // usually "subAction" to the action and identifier set here, and the same map instance
            // goes to every stream.
            Map<String, Object> sensorMap = new HashMap<>();
            sensorMap.put("action", action4);
            sensorMap.put("identifier", identifier);

            // Pre-pass run only for known devices: it reads a command reply's payload, and any
            // exception while doing so is logged under BIOSIGNAL-CTRL without stopping the
            // dispatch below.
            if (((HashMap)((AnalyticsCollector) target).devices).containsKey(identifier) &&
                    (DeviceSession)((HashMap)((AnalyticsCollector) target).devices).get(identifier) != null) {
                try {
                    String action5 = intent.getAction();
                    String identifier2 = intent.getStringExtra("info.telvavo.api.IDENTIFIER");
                    String action7 = intent.getAction();
                    if ("info.telvavo.api.ACTION_COMMAND_REPLY".equals(action5) && intent.hasExtra("info.telvavo.api.EXTRA_COMMAND_REPLY") && intent.getParcelableExtra("info.telvavo.api.EXTRA_COMMAND_REPLY") != null) {
                        Parcelable parcelableExtra2 = intent.getParcelableExtra("info.telvavo.api.EXTRA_COMMAND_REPLY");
                        if (parcelableExtra2 != null) {
                            if (parcelableExtra2 instanceof DeviceProperties) {
                                DeviceProperties deviceProperties = (DeviceProperties) intent.getParcelableExtra("info.telvavo.api.EXTRA_COMMAND_REPLY");
                            } else if (parcelableExtra2 instanceof DeviceSensorsProperties) {
                                DeviceSensorsProperties deviceSensorsProperties = (DeviceSensorsProperties) parcelableExtra2;
                            }
                        }
                    }
                } catch (Exception e2) {
                    Log.e("BIOSIGNAL-CTRL", "收到了Receiver消息发生错误", e2);
                }
            }

            // deviceSession stays null for identifiers missing from the devices map; a state
            // change is then still sent to the streams but recorded on no session.
            DeviceSession deviceSession = null;
            if (((HashMap)((AnalyticsCollector) target).devices).containsKey(identifier)) {
                deviceSession = (DeviceSession) ((HashMap)((AnalyticsCollector) target).devices).get(identifier);
            }

            if ("info.telvavo.api.ACTION_STATE_CHANGED".equals(action4)) {
                // The state arrives as a Serializable ConnectionState; a missing extra skips the
                // whole state-change branch.
                ConnectionState parcelableExtra = (ConnectionState) intent.getSerializableExtra("info.telvavo.api.EXTRA_STATE_CHANGED");
                if (parcelableExtra != null) {
                    if (deviceSession != null) {
                        // The new state is stored before teardown, so it is recorded even if
                        // teardown fails.
                        deviceSession.state = parcelableExtra;
                        if (parcelableExtra == ConnectionState.DISCONNECTED) {
                            try {
                                // Teardown order is unregister the receivers, finish, then drop
                                // the reference. If either call throws PLUXException, the
                                // reference is kept and the error only logged; any other exception
                                // propagates out of onReceive.
                                DeviceSession deviceSession3 = deviceSession;
                                if (deviceSession3.communication != null) {
                                    deviceSession3.communication.unregisterReceivers();
                                    deviceSession3.communication.finish();
                                    deviceSession3.communication = null;
                                }
                            } catch (Exception e3) {
                                // the communication calls may throw PLUXException without declaring it
                                if (!(e3 instanceof PLUXException)) {
                                    throw e3;
                                }
                                Log.e("BIOSIGNAL-CTRL", "Failed to destroy communication", e3);
                            }
                        }
                        String.valueOf(parcelableExtra);
                    }
                    // Events are built and sent only when at least one stream is open; with an
                    // empty streams map nothing goes out.
                    if (!((HashMap)((AnalyticsCollector) target).streams).isEmpty()) {

                        parcelableExtra.name();

                        // For a state change, "data" is the enum constant name, such as
                        // "DISCONNECTED", and no subAction is set.
                        sensorMap.put("data", parcelableExtra.name());

                        // Each open stream receives the same map through the channel's sendEvent.
                        for (EventSink deviceReply : (Collection<EventSink>) ((HashMap)((AnalyticsCollector) target).streams).values()) {
                            ((ResponseSender) ((AnalyticsCollector) target).channel).sendEvent(deviceReply, sensorMap);
                        }
                    }
                }
            } else if ("info.telvavo.api.ACTION_COMMAND_REPLY".equals(action4)) {
                // Replies are dispatched on their runtime type; a reply of a type not tested below
                // matches no branch and sends nothing.
                if (intent.hasExtra("info.telvavo.api.EXTRA_COMMAND_REPLY") && intent.getParcelableExtra("info.telvavo.api.EXTRA_COMMAND_REPLY") != null) {

                    Parcelable parcelableExtra3 = (Parcelable) intent.getParcelableExtra("info.telvavo.api.EXTRA_COMMAND_REPLY");
                    if (parcelableExtra3 != null) {
                        if (parcelableExtra3 instanceof DeviceProperties) {
                            final DeviceProperties deviceProperties3 = (DeviceProperties) intent.getParcelableExtra("info.telvavo.api.EXTRA_COMMAND_REPLY");
                            if (!((HashMap)((AnalyticsCollector) target).streams).isEmpty() && deviceProperties3 != null) {
                                // Device properties are flattened into a plain map of firmware,
                                // product, description, hardware, path, memory-size and uid values
                                // before sending, tagged GET_DEVICE_PROPERTY.
                                Map<String, Object> valueMap3 = new HashMap<>();
                                ((HashMap)valueMap3).put("fwVersion", deviceProperties3.fwVersion);
                                ((HashMap)valueMap3).put("productID", deviceProperties3.productID);
                                ((HashMap)valueMap3).put("description", deviceProperties3.getDescription());
                                ((HashMap)valueMap3).put("hwVersion", deviceProperties3.getHwVersion());
                                ((HashMap)valueMap3).put("path", deviceProperties3.getPath());
                                ((HashMap)valueMap3).put("memorySize", deviceProperties3.getMemorySize());
                                ((HashMap)valueMap3).put("uid", deviceProperties3.getUid());

                                sensorMap.put("data", valueMap3);

                                sensorMap.put("subAction",SubAction.GET_DEVICE_PROPERTY.getValue());

                                for (EventSink deviceReply3 : (Collection<EventSink>) ((HashMap)((AnalyticsCollector) target).streams).values()) {
                                    ((ResponseSender) ((AnalyticsCollector) target).channel).sendEvent(deviceReply3, sensorMap);
                                }

                            }
                        } else if (parcelableExtra3 instanceof PLUXDevice) {
                            final PLUXDevice pluxDevice4 = (PLUXDevice) intent.getParcelableExtra("info.telvavo.api.EXTRA_COMMAND_REPLY");
                            if (!((HashMap)((AnalyticsCollector) target).streams).isEmpty() && pluxDevice4 != null) {
                                // Product information is flattened the same way and tagged
                                // GET_PRODUCT_INFO.
                                Map<String, Object> valueMap4 = new HashMap<>();
                                ((HashMap)valueMap4).put("productName", pluxDevice4.productName);
                                ((HashMap)valueMap4).put("firmwareVersion", pluxDevice4.firmwareVersion);
                                ((HashMap)valueMap4).put("hardwareVersion", pluxDevice4.hardwareVersion);
                                ((HashMap)valueMap4).put("description", pluxDevice4.getDescription());
                                ((HashMap)valueMap4).put("productIdentifier", pluxDevice4.productIdentifier);

                                sensorMap.put("subAction",SubAction.GET_PRODUCT_INFO.getValue());
                                sensorMap.put("data",valueMap4);

                                for (EventSink deviceReply4 : (Collection<EventSink>) ((HashMap)((AnalyticsCollector) target).streams).values()) {
                                    ((ResponseSender) ((AnalyticsCollector) target).channel).sendEvent(deviceReply4, sensorMap);
                                }
                            }
                        } else if (parcelableExtra3 instanceof SensorReading) {
                            final SensorReading sensorReading5 = (SensorReading) intent.getParcelableExtra("info.telvavo.api.EXTRA_COMMAND_REPLY");
                            if (sensorReading5 != null) {
                                final String label5 = sensorReading5.label;
                                // A SensorReading is forwarded only for the battery and disconnect
                                // labels; readings with any other label send nothing.
                                if (label5.equals("info.telvavo.api.BATTERY_EVENT")) {
                                    float channel5 = sensorReading5.channel;
                                    // Converts the raw channel value to volts as value * 1.25 *
                                    // 7.98 / 2048; a reading of 800 gives 1000 * 7.98 / 2048,
                                    // about 3.897 V.
                                    float voltage = (channel5 * 1.25f * 7.98f) / 2048.0f;
                                    // piecewise-linear curve from battery voltage to charge percentage
                                    float[] voltages = {4.2f, 4.04f, 3.8f, 3.68f, 3.6f, 3.2f};
                                    float[] levels = {0.0f, 10.0f, 50.0f, 90.0f, 94.0f, 100.0f};
                                    float slope = 1.0f;
                                    float offset;
                                    // Each segment takes the line through two neighbouring points,
                                    // with levels read as percent used. Above 4.2 V, slope 1 and
                                    // offset equal to the voltage make the result exactly 100; at
                                    // or below 3.2 V, offset voltage - 100 makes it exactly 0.
                                    if (voltage > voltages[0]) {
                                        offset = voltage;
                                    } else if (voltage > voltages[1]) {
                                        slope = (voltages[1] - voltages[0]) / (levels[1] - levels[0]);
                                        offset = voltages[1] - levels[1] * slope;
                                    } else if (voltage > voltages[2]) {
                                        slope = (voltages[2] - voltages[1]) / (levels[2] - levels[1]);
                                        offset = voltages[2] - levels[2] * slope;
                                    } else if (voltage > voltages[3]) {
                                        slope = (voltages[3] - voltages[2]) / (levels[3] - levels[2]);
                                        offset = voltages[3] - levels[3] * slope;
                                    } else if (voltage > voltages[4]) {
                                        slope = (voltages[4] - voltages[3]) / (levels[4] - levels[3]);
                                        offset = voltages[4] - levels[4] * slope;
                                    } else if (voltage > voltages[5]) {
                                        slope = (voltages[5] - voltages[4]) / (levels[5] - levels[4]);
                                        offset = voltages[5] - levels[5] * slope;
                                    } else {
                                        offset = voltage - 100.0f;
                                    }
                                    // The result is 100 minus percent used. For 3.897 V the 3.8 to
                                    // 4.04 segment applies: slope = (3.8 - 4.04) / (50 - 10) =
                                    // -0.006, offset = 3.8 - 50 * -0.006 = 4.1, so level = 100 -
                                    // (3.897 - 4.1) / -0.006, about 66. At exactly 3.8 V the next
                                    // segment gives 50, so the curve is continuous.
                                    float level = 100.0f - (voltage - offset) / slope;

                                    sensorMap.put("subAction", SubAction.GET_BATTERY.getValue());

                                    if (!((HashMap)((AnalyticsCollector) target).streams).isEmpty()) {
                                        Map<String, Object> batteryResult = new HashMap<>();
                                        ((HashMap)batteryResult).put("batteryLevel", level);
                                        ((HashMap)batteryResult).put("batteryValue", sensorReading5.channel);
                                        sensorMap.put("data", (Object)batteryResult);
                                        for (EventSink deviceReply5 : (Collection<EventSink>) ((HashMap)((AnalyticsCollector) target).streams).values()) {
                                            ((ResponseSender) ((AnalyticsCollector) target).channel).sendEvent(deviceReply5, sensorMap);
                                        }
                                    }
                                } else if (label5.equals("info.telvavo.api.DISCONNECT_EVENT")) {
                                    // For the disconnect label the cause is read from a separate
                                    // EXTRA_EVENT_DATA extra as a DeviceStatus; if it is missing,
                                    // nothing is sent.
                                    DeviceStatus deviceStatus = (DeviceStatus) intent.getSerializableExtra("info.telvavo.api.EXTRA_EVENT_DATA");
                                    if (!((HashMap)((AnalyticsCollector) target).streams).isEmpty() && deviceStatus != null) {
                                        // The event map carries the label itself as "event", plus
                                        // the status constant name, tagged EVENT_DATA.
                                        sensorMap.put("subAction", SubAction.EVENT_DATA.getValue());
                                        Map<String, Object> event = new HashMap<>();
                                        ((HashMap)event).put("event", label5);
                                        ((HashMap)event).put("disconnectEventType", deviceStatus.name());
                                        sensorMap.put("data", event);

                                        for (final EventSink deviceReply5 : (Collection<EventSink>) ((HashMap)((AnalyticsCollector) target).streams).values()) {
                                            ((ResponseSender) ((AnalyticsCollector) target).channel).sendEvent(deviceReply5, sensorMap);
                                        }
                                    }
                                    String.valueOf(deviceStatus);
                                }
                            }
                        } else if (parcelableExtra3 instanceof Identifier) {
                            // An Identifier reply sends only its value as data, tagged
                            // COMMAND_REPLY.
                            final Identifier identifier4 = (Identifier) parcelableExtra3;

                            if (!((HashMap)((AnalyticsCollector) target).streams).isEmpty()) {
                                sensorMap.put("data", identifier4.value);
                                sensorMap.put("subAction", SubAction.COMMAND_REPLY.getValue());
                                for (EventSink deviceReply11 : (Collection<EventSink>) ((HashMap)((AnalyticsCollector) target).streams).values()) {
                                    ((ResponseSender) ((AnalyticsCollector) target).channel).sendEvent(deviceReply11, sensorMap);
                                }
                            }
                        } else if (parcelableExtra3 instanceof NonSensorReply) {
                            // NonSensorReply is matched here so that it sends no event.
                            ;
                        } else if (parcelableExtra3 instanceof DeviceSensorsProperties) {
                            final DeviceSensorsProperties deviceSensorsProperties5 = (DeviceSensorsProperties) parcelableExtra3;

                            // The sensor list is sent as a JSON string, not a nested map, and only
                            // when it is non-empty; an empty list sends nothing.
                            if (!((HashMap)((AnalyticsCollector) target).streams).isEmpty() && !deviceSensorsProperties5.sensors.isEmpty()) {
                                sensorMap.put("data", JSON.toJSONString(deviceSensorsProperties5.sensors));

                                sensorMap.put("subAction",SubAction.GET_DEVICE_SENSORS.getValue());

                                for (EventSink deviceReply6 : (Collection<EventSink>) ((HashMap)((AnalyticsCollector) target).streams).values()) {
                                    ((ResponseSender) ((AnalyticsCollector) target).channel).sendEvent(deviceReply6, sensorMap);
                                }
                            }
                            deviceSensorsProperties5.sensors.toString();
                        }
                    }
                }
            } else if ("info.telvavo.api.ACTION_EVENT_AVAILABLE".equals(action4)) {
                // Returns from onReceive when the event extra is missing or null; since this is
                // the last branch of kind 9, nothing else is skipped.
                if (!intent.hasExtra("info.telvavo.api.EXTRA_EVENT") || intent.getSerializableExtra("info.telvavo.api.EXTRA_EVENT") == null) {
                    return;
                }
                final DeviceEvent deviceEvent = (DeviceEvent)intent.getSerializableExtra("info.telvavo.api.EXTRA_EVENT");
                if (deviceEvent != null) {
                    deviceEvent.toString();
                    // Most recognised events are matched and send nothing to the streams; an event
                    // matching none of the listed constants is logged as an error under
                    // BIOSIGNAL-SDK.
                    if (DeviceEvent.SENSOR_ID_CHANGE.equals(deviceEvent)) {
                        ;
                    }
                    else if (DeviceEvent.DIGITAL_INPUT_CHANGE.equals(deviceEvent)) {
                        DigitalInputChange digitalInputChange = (DigitalInputChange) intent.getParcelableExtra("info.telvavo.api.EXTRA_EVENT_DATA");
                        if (digitalInputChange != null) {
                            digitalInputChange.toString();
                        }
                    }
                    else if (DeviceEvent.SCHEDULE_CHANGE.equals(deviceEvent)) {
                        ;
                    }
                    else if (DeviceEvent.CLOCK_SYNCHRONIZATION.equals(deviceEvent)) {
                        ;
                    }
                    else if (DeviceEvent.I_2_C_EVENT.equals(deviceEvent)) {
                        ;
                    }
                    else if (DeviceEvent.GESTURE_FEATURES_EVENT.equals(deviceEvent)) {
                        ;
                    }
                    else if (DeviceEvent.DISCONNECT.equals(deviceEvent)) {
                        DeviceStatus deviceStatus2 = (DeviceStatus) intent.getSerializableExtra("info.telvavo.api.EXTRA_EVENT_DATA");
                        String.valueOf(deviceStatus2);
                    }
                    else if (DeviceEvent.ON_BODY_EVENT.equals(deviceEvent)) {
                        ;
                    }
                    else if (DeviceEvent.BATTERY_LEVEL_EVENT.equals(deviceEvent)) {
                        ;
                    }
                    else {
                        Log.e("BIOSIGNAL-SDK", "Unknown event");
                    }
                }
            }
            break;
        case 10:
            MainThreadPoster poster = (MainThreadPoster) target;
            // The work is handed to the poster's handler as a PostedTask with argument 0, so it
            // runs on that handler's thread after onReceive has returned.
            poster.handler.post(new PostedTask(poster, 0));
            break;
        // Same classification as kind 0, used for any kind not listed above, with the SDK level
        // read from Constants and results reported to a SafeSignal.
        default: {
            // classify the active network
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            int networkType = 0;
            if (connectivityManager != null) {
                try {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        networkType = 1;
                    } else {
                        switch (networkInfo.getType()) {
                            case ConnectivityManager.TYPE_WIFI:
                                networkType = 2;
                                break;
                            case ConnectivityManager.TYPE_MOBILE:
                            case ConnectivityManager.TYPE_MOBILE_DUN:
                            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                switch (networkInfo.getSubtype()) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                        networkType = 3;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                        networkType = 4;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        networkType = 5;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                                        networkType = 2;
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_NR:
                                        // As in kind 0, NR maps to 9 only at SDK 29 or above and
                                        // to 0 below it.
                                        networkType = Constants.sdkInt >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                                break;
                            case ConnectivityManager.TYPE_WIMAX:
                                networkType = 5;
                                break;
                            case ConnectivityManager.TYPE_ETHERNET:
                                networkType = 7;
                                break;
                            default:
                                networkType = 8;
                                break;
                        }
                    }
                } catch (SecurityException se) {
                    networkType = 0;
                }
            }
            int sdkVersion = Constants.sdkInt;
            SafeSignal observer = (SafeSignal) target;
            // The telephony path starts at API 29 here, not 31 as in kind 0, and uses
            // TelephonyManager.listen instead of a TelephonyCallback.
            if (sdkVersion >= 29 && networkType == 5) {
                try {
                    TelephonyManager telephonyManager =
                            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    LegacyPhoneListener listener = new LegacyPhoneListener(observer);
                    // 1: service state, 1048576: display info changes
                    if (sdkVersion < 31) {
                        telephonyManager.listen(listener, 1);
                    } else {
                        telephonyManager.listen(listener, 1048576);
                    }
                    // Listening with mask 0 removes the listener right after it was added; the
                    // method then returns without dispatching, so any report on this path comes
                    // from the listener.
                    telephonyManager.listen(listener, 0);
                    return;
                } catch (RuntimeException e) {
                    // fall back to the type detected above
                }
            }
            // Reached for every non-LTE result, below API 29, and when the telephony calls throw;
            // in that last case the code computed above, 5, is dispatched.
            SafeSignal.dispatch(observer, networkType);
            break;
        }
    }
  }

  /**
   * Binds a kind to its target; the pair must match the cast made in the chosen case.
   */
  public SensorSession(Object arg, int n) {
    super();
    this.kind = n;
    this.target = arg;
  }

  /**
   * Kind 5 with a null target: that branch does nothing until target is assigned, which is
   * possible because the field is public and not final.
   */
  public SensorSession() {
    super();
    this.kind = 5;
  }

}
