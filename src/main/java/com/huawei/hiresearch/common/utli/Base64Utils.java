/*
 * Converts between Base64 text and images: decodes a Base64 string into a Bitmap and encodes a
 * whole file's bytes as one unwrapped Base64 string.
 */
package com.huawei.hiresearch.common.utli;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Utils {
    public static Bitmap base64ToBitmap(String base64) {
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * Returns null for a null file, and an empty string when the read yields no bytes or an
     * IOException occurs, which is only logged.
     */
    public static String encode(File imageFile) {
        String rst = "";
        if (imageFile == null) {
            return null;
        }
        try {
            byte[] buffer;
            try (FileInputStream fs = new FileInputStream(imageFile)) {
                buffer = new byte[(int) imageFile.length()];
                int dumy = fs.read(buffer);
                if (dumy > 0) {
                    rst = Base64.encodeToString(buffer, Base64.NO_WRAP);
                }
            }
        } catch (IOException e) {
            Log.e("encode", e.getMessage());
        }
        return rst;
    }
}
