/*
 * Produces ECG collection commands as a single type-1 entry with a fixed length of 2. The unite
 * command carries the scene string (default "4000") and the stop command carries "0000". The scene
 * is appended unchanged, so it must be four hex characters to match the declared length.
 * Config-read and flash-clear commands are not produced; those methods return null.
 */
package com.huawei.hiresearch.sensorprosdk.service.custom.generators;

import com.huawei.hiresearch.sensorprosdk.service.custom.CommandGenerator;
import com.huawei.hiresearch.sensorprosdk.utils.HEXUtils;

/**
 * ECG命令生成器
 */
public class ECGCommandGenerator implements CommandGenerator {
    // 停止采集的指令
    private static final String UNITE_COLLECT_COMMAND_VALUE_STOP = "0000";
    // 采集数据类型字段
    private static final int UNITE_COLLECT_COMMAND_TYPE = 1;
    // 采集字段的长度
    private static final int UNITE_COLLECT_COMMAND_LENGTH = 2;
    // 默认场景值为4000
    private String mScene = "4000";

    @Override
    public String generateStopCommand() {
        return HEXUtils.intToHex(UNITE_COLLECT_COMMAND_TYPE) + HEXUtils.intToHex(UNITE_COLLECT_COMMAND_LENGTH)
                + UNITE_COLLECT_COMMAND_VALUE_STOP;
    }

    @Override
    public String generateUniteCommand() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(HEXUtils.intToHex(UNITE_COLLECT_COMMAND_TYPE)).append(HEXUtils.intToHex(UNITE_COLLECT_COMMAND_LENGTH));
        stringBuilder.append(mScene);
        return stringBuilder.toString();
    }

    /**
     * The scene is stored for later unite commands only; the stop command ignores it.
     */
    public ECGCommandGenerator setScene(String scene) {
        mScene = scene;
        return this;
    }

    @Override
    public String generateConfigReadCommand() {
        return null;
    }

    @Override
    public String generateClearFlashCommand(int bitType) {
        return null;
    }

}
