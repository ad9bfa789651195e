/*
 * Thin wrapper over java.nio Files.copy; without REPLACE_EXISTING an existing target would raise
 * FileAlreadyExistsException, and all failures still reach the caller as IOException.
 */
package com.huawei.hiresearch.common.utli;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文件工具类
 */
public class FileUtils {
    private FileUtils() {
    }

    /**
     * 复制文件，目标已存在时覆盖
     */
    public static void copyFile(File source, File target) throws IOException {
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
