/*
 * Writes a string to an already open FileOutputStream as UTF-8 bytes and flushes it, reporting
 * success as a boolean instead of throwing.
 */
package com.huawei.hiresearch.sensorprosdk.writer;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * write impl
 *
 */
public class TextWriterImpl implements TextWriter {
    private final String tag = "WriterImpl";

    @Override
    public boolean write(FileOutputStream fos, String str, boolean append) {
        byte[] bytes = null;
        try {
            // Java platforms always support UTF-8, so this catch branch is not expected to run.
            bytes = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.w(tag, "write file failed");
        }
        if (bytes != null) {
            return writeBytes(fos, bytes);
        }
        return false;
    }

    private boolean writeBytes(FileOutputStream fos, byte[] bytes) {
        try {
            // A null stream writes nothing but still returns true; only an encoding failure or an
            // IOException gives false.
            if (fos != null) {
                fos.write(bytes);
                fos.flush();
            }
            return true;
        } catch (IOException e) {
            Log.w(tag, "write failed in impl" + e.getMessage());
        }
        return false;
    }
}
