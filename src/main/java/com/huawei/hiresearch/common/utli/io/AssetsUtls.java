/*
 * Reads a text file from the app's assets through the Context given at construction. The whole
 * file is buffered in memory, decoded as UTF-8 and trimmed.
 */
package com.huawei.hiresearch.common.utli.io;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取应用 assets 下的文本文件
 */
public class AssetsUtls {
    private final Context context;

    public AssetsUtls(Context context) {
        this.context = context;
    }

    /**
     * 读取文件内容（UTF-8，去掉首尾空白）；文件不存在或读取失败时返回 null
     */
    public String read(String path) {
        // try-with-resources closes the asset stream on every path; a missing asset throws
        // FileNotFoundException, an IOException, which the catch below turns into null.
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1, so files of any size are read in
            // full.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decodes only after all bytes are collected, so a multi-byte UTF-8 character split
            // across two chunks still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }
}
