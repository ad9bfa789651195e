package com.huawei.hiresearch.common.security.data;

import com.google.common.io.ByteSource;

import java.io.FilterOutputStream;

import org.joda.time.DateTime;

/**
 * <b>项目信息下的每个文件的信息描述类.</b>
 *
 */
public interface ArchiveFile {

    /**
     * 文件名称，只包含名称，不包含路径：如ppg_v0.0.1.json.
     *
     * @return 返回文件名称
     */
    String getFilename();

    /**
     * 获取数据的结束日期.
     *
     * @return DateTime
     */
    DateTime getEndDate();

    /**
     * 获取原始文件路径.
     *
     * @return 原始文件路径
     */
    String getOriginFilePath();

    /**
     * 获取【文件字节数据】，可以为null.
     *
     * @return 返回文件字节数组
     */
    ByteSource getByteSource();

    /**
     * 是否设置过【position】，使用【position + len】方式，写入输出流.
     *
     * @return True or False
     */
    default boolean isPositionWrite() {
        // Defaults to false, so Archive writes the file from memory or from its path.
        return false;
    }

    /**
     * 使用【position + len】方式，写入输出流.
     *
     * @param fos 压缩文件流操作对象
     */
    default void writeBytesByPosition(FilterOutputStream fos) {
    }
}
