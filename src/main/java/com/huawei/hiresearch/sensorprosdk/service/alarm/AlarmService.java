/*
 * Builds the alarm service's device commands and routes its replies. configAlarmClock encodes a
 * list of AlarmClock objects into nested hex TLV records and sends them under command 0x01.
 * queryAlarmClock sends a one-record request under command 0x03. convert dispatches each reply by
 * its command byte and hands query replies to ClockUtils.getClock for decoding. The tags written
 * here (0x03 to 0x07 inside 0x82 inside 0x81) are the ones ClockUtils reads back, so changing one
 * side means changing the other.
 */
package com.huawei.hiresearch.sensorprosdk.service.alarm;

import com.huawei.hiresearch.sensorprosdk.datatype.alarm.AlarmClock;
import com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch.SensorBaseService;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.LogUtils;
import com.huawei.hiresearch.sensorprosdk.utils.UnPackageUtils;

import java.util.List;

/**
 * manager ALARM.
 */
public class AlarmService extends SensorBaseService {
    private static final String TAG = "AlarmService";

    private static final int SERVICE_ID_ALARM_SERVICE = 0X08;

    private static AlarmService instance;

    private static final int COMMAND_ID_ALARM_CONFIG = 0X01;

    private static final int COMMAND_ID_ALARM_QUERY = 0X03;

    /**
     * Used by queryAlarmClock as the tag of the request record, not as an alarm repeat value.
     */
    private final int CYCLE = 0X01;

    private AlarmService() {
        super(SERVICE_ID_ALARM_SERVICE);
    }

    /**
     * 获取实例，单例模式.
     *
     * @return instance {@link AlarmService}
     */
    public static AlarmService getInstance() {
        // The instance is created on the first call, and every later call returns that same
        // instance.
        if (instance == null) {
            instance = new AlarmService();
        }
        return instance;
    }

    /**
     * 配置闹钟.
     *
     * @param alarmClockList        闹钟配置列表
     * @param iBaseResponseCallback 结果回调
     */
    public void configAlarmClock(List<AlarmClock> alarmClockList, IBaseResponseCallback iBaseResponseCallback) {
        StringBuffer alarmHex = new StringBuffer();
        for (AlarmClock alarmClock : alarmClockList) {
            StringBuffer clockHex = new StringBuffer();
            // Validation happens per clock while encoding, so an invalid index anywhere in the
            // list aborts the whole call with 120003 and nothing is sent, not even the clocks
            // already encoded.
            if (alarmClock.getIndex() <= 0) {
                iBaseResponseCallback.onResponse(120003, "alarm index must larger then 0");
                return;
            }
            // Each field is written as tag, then length in bytes, then value; here tag 0x03
            // carries the one-byte index.
            clockHex.append(HEXUtils.intToHex(0X3));
            clockHex.append(HEXUtils.intToHex(0X1));
            clockHex.append(HEXUtils.intToHex(alarmClock.getIndex()));
            if (alarmClock.isAlarmEnable()) {
                clockHex.append(HEXUtils.intToHex(0X4));
                clockHex.append(HEXUtils.intToHex(0X1));
                clockHex.append(HEXUtils.intToHex(0X1));
            } else {
                clockHex.append(HEXUtils.intToHex(0X4));
                clockHex.append(HEXUtils.intToHex(0X1));
                clockHex.append(HEXUtils.intToHex(0X0));
            }
            clockHex.append(HEXUtils.intToHex(0X5));
            clockHex.append(HEXUtils.intToHex(0X2));
            // The hour goes in the high byte and the minute in the low byte, so 7:30 gives 0x071E,
            // which ClockUtils splits back apart after the second hex character.
            clockHex.append(HEXUtils.int2Uint16Hex((alarmClock.getAlarmClockHour() << 0X8) | alarmClock.getAlarmClockMin()));
            int[] cycle = alarmClock.getAlarmCycle();
            int cycleHex = 0X0;
            if (cycle != null) {
                for (int i : cycle) {
                    // Day number i sets bit i-1, so days {1, 3} give 0x05; ClockUtils.getCycle
                    // reverses this for bits 0 to 6.
                    cycleHex |= 1 << (i - 1);
                }
            }
            clockHex.append(HEXUtils.intToHex(0X6));
            clockHex.append(HEXUtils.intToHex(0X1));
            clockHex.append(HEXUtils.intToHex(cycleHex));
            String nameHex = HEXUtils.stringToHex(alarmClock.getAlarmName());
            // Hex strings hold two characters per byte, so 46 characters caps the name at 23
            // bytes; the same halving turns hex lengths into byte lengths below.
            if (nameHex.length() > 46) {
                iBaseResponseCallback.onResponse(120003, "alarm name too long.");
                return;
            }
            clockHex.append(HEXUtils.intToHex(0X7));
            clockHex.append(HEXUtils.intToHex(nameHex.length() / 2));
            clockHex.append(nameHex);
            // Each clock is wrapped in its own 0x82 record, and all of them go inside one 0x81
            // record built after the loop; an empty list sends a 0x81 record of length zero.
            alarmHex = alarmHex.append(HEXUtils.intToHex(0X82)).append(HEXUtils.intToHex(clockHex.length() / 2));
            alarmHex.append(clockHex);
        }
        String result = HEXUtils.intToHex(0X81) + HEXUtils.intToHex(alarmHex.length() / 2) + alarmHex.toString();
        LogUtils.info(TAG, "configAlarmClock hex=" + result);
        sendDeviceCommand(COMMAND_ID_ALARM_CONFIG, result, iBaseResponseCallback);
    }

    @Override
    public ReturnObject convert(int serviceId, byte[] data) {
        // Byte 1 is read as the command id, so replies shorter than two bytes and unknown commands
        // yield null.
        if (data != null && data.length > 0x1) {
            LogUtils.info(TAG, "receive,data commandId=" + data[0x1]);
            switch (data[0x1]) {
                case COMMAND_ID_ALARM_CONFIG:
                    return UnPackageUtils.getResult(data);
                case COMMAND_ID_ALARM_QUERY:
                    return ClockUtils.getClock(data);
                default:
            }
        }
        return null;
    }

    /**
     * 查询闹钟.
     *
     * @param iBaseResponseCallback 结果回调
     */
    public void queryAlarmClock(IBaseResponseCallback<List<AlarmClock>> iBaseResponseCallback) {
        // Sends a single empty record: tag 0x01 with length 0.
        String result = HEXUtils.intToHex(CYCLE) + HEXUtils.intToHex(0x0);
        sendDeviceCommand(COMMAND_ID_ALARM_QUERY, result, iBaseResponseCallback);
    }
}
