package com.huawei.hiresearch.sensorprosdk.service.custom;

/**
 * 自定义采集命令生成器：各命令为十六进制 TLV 字符串
 */
public interface CommandGenerator {
    /**
     * 停止采集
     *
     * @return 命令
     */
    String generateStopCommand();

    /**
     * 按配置开始采集
     *
     * @return 命令
     */
    String generateUniteCommand();

    /**
     * 读取采集配置
     *
     * @return 命令
     */
    String generateConfigReadCommand();

    /**
     * 清除设备上已采集的数据
     *
     * @param type 清除方式
     * @return 命令
     */
    String generateClearFlashCommand(int type);
}
