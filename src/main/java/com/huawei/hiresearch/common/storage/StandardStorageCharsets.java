/*
 * Static helpers for the app's private storage. They resolve a data directory under the app's
 * private area and create it if it is missing, and they delete an archive together with its JSON
 * companion file. getDir throws StorageException when it cannot create a missing directory.
 */
package com.huawei.hiresearch.common.storage;

import android.content.Context;

import com.huawei.hiresearch.common.storage.exceptions.StorageException;

import java.io.File;
import java.io.IOException;

public class StandardStorageCharsets {
    private static final String HIRESEARCH_DIR = "hiresearch_data";

    private static final String HIRESEARCH_TMP_DIR = "hiresearch_tmp";

    /**
     * Returns true only when both the .zip file and its .json sibling are deleted, e.g. a/x.zip
     * and a/x.json. If the zip is missing, is not a plain file or cannot be deleted, the json file
     * is left alone.
     */
    public static boolean deleteZipFile(String zipPath) {
        if (zipPath == null) {
            return false;
        }
        File zipFile = new File(zipPath);
        if (zipFile.isFile() && zipFile.exists()) {
            if (zipFile.delete()) {
                String jsonPath = zipPath.replace(".zip", ".json");
                File jsonFile = new File(jsonPath);
                if (jsonFile.isFile() && jsonFile.exists()) {
                    return jsonFile.delete();
                }
            }
        }
        return false;
    }

    public static String getHiresearchRootDir(Context appContext) {
        if (appContext != null) {
            // Context.getDir creates this private directory if it does not already exist.
            File appRootDir = appContext.getDir(HIRESEARCH_DIR, Context.MODE_PRIVATE);
            try {
                return getDir(appRootDir.getCanonicalPath());
            } catch (IOException ioe) {
                // The fallback is the bare relative name, which is neither absolute nor created
                // here.
                return HIRESEARCH_DIR;
            }
        } else {
            return HIRESEARCH_DIR;
        }
    }

    /**
     * An existing path is returned unchanged, even if it is a file rather than a directory.
     */
    public static String getDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                throw new StorageException("make dir failed:" + path);
            }
        }
        return path;
    }
}
