/*
 * Base class for per-service Bluetooth device handlers: each instance registers itself with
 * DispatchManager under its service ID, sends commands through HWDeviceMgr and matches replies to
 * waiting callbacks. Callbacks wait in cmdCallback under keys "command_millis", optionally
 * followed by a suffix. receive checks the reply, lets dispatchPassiveData claim unsolicited data
 * and converts the rest through the subclass's convert. procCallback then removes and answers the
 * waiting callback with the smallest key for that command. Entries two minutes old or older are
 * purged whenever a new one is queued, destory fails every pending one, and every access to
 * cmdCallback locks the map itself.
 */
package com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch;

import android.util.Log;

import com.huawei.hiresearch.sensorprosdk.devicemgr.DeviceStatusMonitor;
import com.huawei.hiresearch.sensorprosdk.devicemgr.HWDeviceMgr;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.BTDeviceCommand;
import com.huawei.hiresearch.sensorprosdk.devicemgr.btdatatype.datatype.DeviceInfo;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.UnPackageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Description SensorBaseService
 *
 */
public abstract class SensorBaseService {
    /**
     * Suffix from the last keep-alive send; being static, it is shared by every service instance,
     * and procCallback reads it only for service 10, command 10.
     */
    private static String HR_KEEP_ALIVE = "";
    private static final String TAG = "SensorBaseService";

    /**
     * 服务ID
     */
    private int serviceId;

    /**
     * 请求队列
     */
    private Map<String, IBaseResponseCallback> cmdCallback = new HashMap<>();

    /**
     * @param serviceId (服务ID)
     * @Description 构造方法
     */
    public SensorBaseService(int serviceId) {
        this.serviceId = serviceId;
        // Locale.US keeps the upper-casing of the hex ID independent of the device locale.
        DispatchManager.getInstance().register(HEXUtils.intToHex(serviceId).toUpperCase(Locale.US), this);
        // An override of getDeviceListener runs here, inside the base constructor and before
        // subclass field initializers, so it must not rely on subclass fields; the listener is
        // keyed by the decimal service ID.
        if (getDeviceListener() != null) {
            DeviceStatusMonitor.getListener().addListener(String.valueOf(serviceId), getDeviceListener());
        }
    }

    /**
     * @return boolean
     * @Description 检查设备健康状态
     */
    public boolean checkDeviceHealth() {
        // True only when the connect state equals 2; every send path checks this first.
        boolean isConnected = HWDeviceMgr.getInstance().getmDeviceConnectState()
            == 2;
        return isConnected;
    }

    /**
     * @Description 销毁
     */
    public void destory() {
        synchronized (cmdCallback) {
            if (!cmdCallback.isEmpty()) {
                Iterator it = cmdCallback.values().iterator();
                while (it.hasNext()) {
                    IBaseResponseCallback<String> values = (IBaseResponseCallback) it.next();
                    // Each pending callback gets 120012 with null data before the map is cleared,
                    // and these callbacks run while the map lock is held.
                    values.onResponse(120012, null);
                }
            }
            cmdCallback.clear();
        }
    }

    /**
     * @param data (TLV数据)
     * @Description 接收到消息
     */
    public void receive(DeviceInfo deviceInfo, int error, byte[] data) {
        byte commandId = 0;
        try {
            // At least two bytes are needed because byte 1 carries the command ID.
            if (data == null || data.length <= 1) {
                LogUtils.warn(TAG, "discard the receive msg! ");
                return;
            }

            commandId = data[1];
            LogUtils.info(TAG, "receive,data commandId=" + commandId + ",serviceid=" + this.serviceId);

            // A subclass returns true once it has consumed unsolicited data; no waiting callback
            // is answered then.
            if (!dispatchPassiveData(data)) {
                int errorCode = UnPackageUtils.getBTErrorCode(data);

                // 解析原始数据时若解析正常返回100000
                ReturnObject returnData;
                if (100000 == errorCode) {
                    // convert may return null, in which case nothing is delivered to any callback.
                    returnData = convert(error, data);
                } else {
                    returnData = new ReturnObject(errorCode, null);
                    // The failing code still reaches the waiting callback below, paired with null
                    // data.
                    reportError(commandId, errorCode);
                }

                if (returnData != null) {
                    procCallback(commandId, returnData.getErrorCode(), returnData.getReturnObject());
                }
            }
        } catch (Exception ex) {
            LogUtils.error(TAG, "receive data error:" + Log.getStackTraceString(ex));
            // commandId is still 0 if the exception came before byte 1 was read.
            reportError(commandId, -1);
        }
    }

    /**
     * @param command (命令语句)
     * @return boolean (是否已发送)
     * @Description 封装设备协议与标准协议
     */
    public boolean sendDeviceCommand(int command, String data) {
        if (!checkDeviceHealth()) {
            LogUtils.info(TAG, "device status error.");
            return false;
        }

        BTDeviceCommand deviceCommand = new BTDeviceCommand();
        deviceCommand.setServiceID(serviceId);
        deviceCommand.setCommandID(command);
        // The length comes from the decoded hex, so "0A0B" gives 2.
        deviceCommand.setDataLen(HEXUtils.hexToBytes(data).length);
        LogUtils.info(TAG, "111sendDeviceCommand,seviceid=" + this.serviceId + ",the commandid=" + command
            + "the commandTLV str=" + data);
        deviceCommand.setDataContent(HEXUtils.hexToBytes(data.toUpperCase(Locale.US)));

        HWDeviceMgr.getInstance().sendDeviceData(deviceCommand);
        return true;
    }

    /**
     * @param command (命令语句)
     * @return boolean (是否已发送)
     * @Description 封装设备协议与标准协议
     */
    public boolean sendDeviceCommand(int command, byte[] payload) {
        if (!checkDeviceHealth()) {
            LogUtils.info(TAG, "device status error.");
            return false;
        }

        BTDeviceCommand deviceCommand = new BTDeviceCommand();
        deviceCommand.setServiceID(serviceId);
        deviceCommand.setCommandID(command);
        deviceCommand.setDataLen(payload.length);
        LogUtils.info(TAG, "222sendDeviceCommand,seviceid= " + this.serviceId + ",the commandid=" + command
            + "the command str=" + payload);
        deviceCommand.setDataContent(payload);

        HWDeviceMgr.getInstance().sendDeviceData(deviceCommand);
        return true;
    }
    /**
     * @param command (命令语句)
     * @param data (返回的数据)
     * @return void
     * @Description 通过 commandId 查找对应回调
     */
    public <T> void procCallback(int command, int error, T data) {
        LogUtils.info(TAG, "procCallback callback seviceid=" + this.serviceId + ",commandid="
            + command + " error=" + error);//必刷日志
        // Replies for commands a subclass rejects leave their callbacks queued until purge or
        // destory.
        if (!isSupportCommand(command)) {
            LogUtils.info(TAG, "not support seviceid=" + this.serviceId + " cmd="
                + command + " error=" + error);
            return;
        }

        // Matching keys are collected under the lock, but the callback itself runs after the lock
        // is released.
        final ArrayList<String> keysCmd = new ArrayList<>();
        synchronized (cmdCallback) {
            for (Map.Entry<String, IBaseResponseCallback> entry : cmdCallback.entrySet()) {
                String key = entry.getKey();
                String[] strValue = key.split("_");
                // Only the text before the first underscore is compared, against the decimal
                // command, so keys with and without a keep-alive suffix both match.
                if (String.valueOf(command).equals(strValue[0])) {
                    keysCmd.add(key);
                }
            }
        }

        if (!keysCmd.isEmpty()) {
            // Natural string order puts the earliest request first when timestamps have equal
            // digit counts, so replies answer requests in send order, e.g. "5_1000" before
            // "5_1001".
            Collections.sort(keysCmd,comparator);
            String callbackKey = keysCmd.get(0);
            // For the heart-rate keep-alive case, the last sorted key ending with the current
            // HR_KEEP_ALIVE replaces the earliest key.
            if(10 == this.serviceId && 10 == command){
                for (String str : keysCmd) {
                    if(str.endsWith(HR_KEEP_ALIVE)){
                        callbackKey = str;
                    }
                }
            }
            IBaseResponseCallback<T> resCallback;
            //删除已应答的指令
            synchronized (cmdCallback) {
                // The answered entry is removed before the callback runs, so a request the callback
                // queues for the same command keeps its entry.
                resCallback = cmdCallback.remove(callbackKey);
            }
            // The entry can be gone if a purge or destory removed it between collection and
            // removal.
            if (resCallback != null) {
                try {
                    resCallback.onResponse(error, data);
                } catch (Exception e) {
                    LogUtils.error(TAG, "on response error, ex=" + e.toString());
                }
            }
        }
    }

    /**
     * @param command 指令标识
     * @param error 错误码
     * @return void
     * @Description 上报异常处理
     */
    public void reportError(int command, int error) {
    }

    /**
     * @param data byte[] 设备主动上报数据
     * @return boolean 校验是否只接收支持数据
     * @Description 设备主动上报数据过滤，处理
     */
    public boolean dispatchPassiveData(byte[] data) {
        // Default claims nothing, so every reply goes to a waiting callback.
        return false;
    }

    /**
     * @param data      byte[]
     * @param errorCode int
     * @return ReturnObject<byte[]>
     * @Description 将原始数据转换成业务数据
     */
    public abstract ReturnObject<byte[]> convert(int errorCode, byte[] data);

    /**
     * @return IBaseResponseCallback<DeviceInfo>
     * @Description 设备断开链接监听器
     */
    public IBaseResponseCallback<DeviceInfo> getDeviceListener() {
        return null;
    }

    /**
     * @return boolean
     * @Description 是否允许在线程池中运行
     */
    public boolean runInExecutorPool() {
        // Default is false; this class never reads it.
        return false;
    }

    /**
     * @param commandId 校验指令是否合规
     * @Description 是否支持该指令
     */
    public boolean isSupportCommand(int commandId) {
        // Default accepts every command.
        return true;
    }

    public int getServiceId() {
        return serviceId;
    }


    public <T> void sendDeviceCommand(int command, String data, IBaseResponseCallback<T> callBack) {
        int error = 0;
        if (!checkDeviceHealth()) {
            // The callback is answered at once and nothing is queued.
            error = 120007;
            callBack.onResponse(error, null);
        } else {
            LogUtils.info(TAG, "333sendDeviceCommand,seviceid=" + serviceId + ",the commandid=" + command
                + "the commandTLV addToList str=" + data);
            // Queued before sending so a reply that arrives quickly still finds its callback.
            addToList(command, callBack);
            sendDeviceCommand(command, data);
        }
    }

    public <T> void sendDeviceCommand(int command, String data, String hrKeepAliave,
                                      IBaseResponseCallback<T> callBack) {
        // Set before queuing, so procCallback sees this suffix for the reply.
        HR_KEEP_ALIVE = hrKeepAliave;
        int error = 0;
        if (!checkDeviceHealth()) {
            error = 120007;
            callBack.onResponse(error, null);
        } else {
            LogUtils.info(TAG, "333sendDeviceCommand,seviceid=" + serviceId + ",the commandid=" + command
                + "the commandTLV addToList str=" + data);
            addToList(command, hrKeepAliave, callBack);
            sendDeviceCommand(command, data);
        }
    }

    /**
     * @param command    (命令语句)
     * @param callBack   (回调)
     * @param <T>
     * @Description 请求数据存入下发列表
     */
    public <T> void addToList(int command, IBaseResponseCallback<T> callBack) {
        // With no callback nothing is queued, and the command is not sent either.
        if (callBack == null) {
            return;
        }
        LogUtils.info(TAG, "addToList,seviceid=" + this.serviceId + ",the commandid=" + command);
        synchronized (cmdCallback) {
            // Expired entries are purged first, so the map only grows with requests younger than
            // two minutes.
            removeInvalidCallback();
            // The key is "command_millis".
            cmdCallback.put(newCallbackKey(command, ""), callBack);
        }
    }

    public <T> void addToList(int command, String hrKeepAliave,IBaseResponseCallback<T> callBack) {
        if (callBack == null) {
            return;
        }
        LogUtils.info(TAG, "addToList,seviceid=" + this.serviceId + ",the commandid=" + command);
        synchronized (cmdCallback) {
            removeInvalidCallback();
            cmdCallback.put(newCallbackKey(command, "_" + hrKeepAliave), callBack);
        }
    }

    /**
     * "command_millis" followed by the suffix; a taken key moves the millis forward so each request
     * keeps its own entry. Called with cmdCallback locked.
     */
    private String newCallbackKey(int command, String suffix) {
        long time = System.currentTimeMillis();
        // Example: if "5_1000" is taken, the key becomes "5_1001", so two requests in the same
        // millisecond keep separate entries.
        while (cmdCallback.containsKey(command + "_" + time + suffix)) {
            time++;
        }
        return command + "_" + time + suffix;
    }

    public <T> void sendDeviceCommand(int command, byte[] payload, IBaseResponseCallback<T> callBack) {
        int error = 0;
        if (!checkDeviceHealth()) {
            error = 120007;
            callBack.onResponse(error, null);
        } else {
            addToList(command, callBack);
            sendDeviceCommand(command, payload);
        }
    }

    private void removeInvalidCallback() {
        Iterator<Map.Entry<String, IBaseResponseCallback>> iterator = cmdCallback.entrySet().iterator();
        // Example: at time 2000000 the cutoff is "1880000"; a key stamped 1880000 is removed and
        // one stamped 1900000 stays.
        String invalidTime = String.valueOf(System.currentTimeMillis() - 120000L);
        while (iterator.hasNext()) {
            // Index 1 is the millis part for both key forms, with or without the keep-alive
            // suffix.
            String timeStamp = iterator.next().getKey().split("_")[1];
            if (invalidTime.compareTo(timeStamp) >= 0) {
                iterator.remove();
            }
        }
    }

    /**
     * Orders callback keys by plain string comparison for procCallback.
     */
    private Comparator comparator = new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            return o1.compareTo(o2);
        }

        @Override
        public boolean equals(Object o) {
            return false;
        }
    };
}
