package com.huawei.hiresearch.sensorprosdk.service.osa;

import com.huawei.hiresearch.sensorprosdk.devicemgr.dispatch.SensorBaseService;
import com.huawei.hiresearch.sensorprosdk.service.callback.IBaseResponseCallback;
import com.huawei.hiresearch.sensorprosdk.service.callback.ReturnObject;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;
import com.huawei.hiresearch.sensorprosdk.utils.UnPackageUtils;

/**
* OSA事件Service
*/
public class OsaService extends SensorBaseService {
    private static final String TAG = "OsaService";

    /**
     * Created eagerly at class load, so every caller shares one service bound to the OSA service
     * id.
     */
    private static OsaService instance = new OsaService();

    private OsaService() {
        super(OsaConstants.SERVICE_ID_OSA);
    }

    /**
     * 获取实例对象
     */
    public static OsaService getInstance() {
        return instance;
    }

    /**
     * 清除OSA数据
     * @param callback 接口回调：只返回错误码，如果错误码为0表示清除数据成功，不为0清除数据失败。
     */
    public void clearOsaData(IBaseResponseCallback<String> callback) {
        // Sent under the clear-data command id with payload type byte then value 0x01; the
        // device's reply is decoded by convert like any other.
        sendDeviceCommand(OsaConstants.COMMAND_ID_OSA_CLEAR_DATA,
                HEXUtils.intToHex(OsaConstants.OSA_CLEAR_DATA_TYPE) +
                HEXUtils.intToHex(0x01),
                callback);
    }

    /**
     * 设置OSA开关
     *
     * @param open 1表示打开，0表示关闭
     */
    public void setOsaSwitch(int open, IBaseResponseCallback<String> callback) {
        // Payload is the switch type, then a one-byte length, then the open value; open is
        // expected to be 1 or 0.
        String mCommand = new StringBuilder(HEXUtils.intToHex(OsaConstants.OSA_OPEN_SWITCH_TYPE)).append(HEXUtils.intToHex(1)).append(HEXUtils.intToHex(open)).toString();
        sendDeviceCommand(OsaConstants.COMMAND_ID_OSA_OPEN_SWITCH, mCommand, callback);
    }

    /**
     * OSA数据处理
     * @param commandID 回调码
     * @param response 回调数据
     * @return 状态码+""
    */
    @Override
    public ReturnObject convert(int commandID, byte[] response) {
        // A reply of one byte or less carries no error code, so it is reported as 500001 with null
        // data; longer replies yield the device's error code and an empty string.
        if (response.length > 1) {
            return new ReturnObject<>(UnPackageUtils.getBTErrorCode(response), "");
        } else {
            return new ReturnObject<>(500001, null);
        }
    }
}
