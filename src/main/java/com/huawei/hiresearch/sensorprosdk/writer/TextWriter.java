package com.huawei.hiresearch.sensorprosdk.writer;

import java.io.FileOutputStream;

/**
 * TextWriter
 *
 */
public interface TextWriter {
    /**
     * write
     *
     * @param fos fos
     * @param str str
     * @param append append
     * @return boolean
     */
    boolean write(FileOutputStream fos, String str, boolean append);
}
