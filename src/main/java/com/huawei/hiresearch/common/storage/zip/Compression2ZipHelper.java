/*
 * Writes an Archive to a new file at rootDir while hashing the bytes sent to it, then returns
 * metadata describing that file. The archive writes through a DigestOutputStream over a buffered
 * file stream, so the SHA-256 digest covers exactly the bytes written toward the file. The hex
 * digest, file name and length go into a LocalUploadFileMetadata tagged with the zip content type.
 */
package com.huawei.hiresearch.common.storage.zip;

import android.content.ContentValues;

import com.huawei.hiresearch.common.log.Logger;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.security.data.Archive;
import com.huawei.hiresearch.common.security.data.ArchiveInfo;
import com.huawei.hiresearch.common.security.listeners.OnProgressChangeListener;
import com.huawei.hiresearch.common.storage.exceptions.StorageException;

import com.google.common.io.BaseEncoding;
import com.google.common.io.FileWriteMode;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.DigestOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.EnumSet;
import java.util.Set;

import javax.crypto.NoSuchPaddingException;

import lombok.SneakyThrows;

public class Compression2ZipHelper {
    public static final String CONTENTTYPE_ZIP = "zip";

    /**
     * rootDir is the full path of the file to create and must not exist yet, otherwise
     * StorageException is thrown; SneakyThrows lets checked exceptions not caught below, such as
     * an IOException from opening or writing, escape unchecked.
     */
    @SneakyThrows
    public static LocalUploadFileMetadata persistWithEncrypte(String taskId, String rootDir, final Archive archive,
                                                              OnProgressChangeListener<ArchiveInfo> listener) {
        // A null rootDir or archive yields null rather than an exception.
        if (rootDir == null || archive == null) {
            return null;
        }
        File file = new File(rootDir);
        if (file.exists()){
            throw new StorageException("file exist:"+rootDir);
        }

        // The append flag is always set, but since the file was just shown not to exist, writing
        // starts on an empty file.
        Set<FileWriteMode> options = EnumSet.of(FileWriteMode.APPEND);
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new StorageException("SHA-256 digest not found", e);
        }

        try {
            FileOutputStream outputStream = new FileOutputStream(file, options.contains(FileWriteMode.APPEND));
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
            // writeTo reports progress to listener; each of its crypto failures is logged and
            // rethrown wrapped in StorageException.
            archive.writeTo(new DigestOutputStream(bufferedOutputStream, digest), listener);
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            Logger.e(ContentValues.TAG, "persistWithEncrypte", noSuchAlgorithmException.getMessage());
            throw new StorageException("Failed to write archive with filename", noSuchAlgorithmException);
        } catch (InvalidKeyException invalidKeyException) {
            Logger.e(ContentValues.TAG, "persistWithEncrypte", invalidKeyException.getMessage());
            throw new StorageException("Failed to write archive with filename", invalidKeyException);
        } catch (InvalidAlgorithmParameterException invalidAlgorithmParameterException) {
            Logger.e(ContentValues.TAG, "persistWithEncrypte", invalidAlgorithmParameterException.getMessage());
            throw new StorageException("Failed to write archive with filename", invalidAlgorithmParameterException);
        } catch (NoSuchPaddingException noSuchPaddingException) {
            Logger.e(ContentValues.TAG, "persistWithEncrypte", noSuchPaddingException.getMessage());
            throw new StorageException("Failed to write archive with filename", noSuchPaddingException);
        }
        // A SHA-256 digest is 32 bytes, so the lowercase base16 string is always 64 characters
        // long.
        BaseEncoding encoder = BaseEncoding.base16().lowerCase();
        byte[] digestBytes = digest.digest();
        String sha256 = encoder.encode(digestBytes, 0, digestBytes.length);
        return new LocalUploadFileMetadata(taskId, rootDir, file.getName(), file.length(), sha256, CONTENTTYPE_ZIP);
    }
}
