/*
 * Builds a one-file Archive with a fixed key and IV, runs persistWithEncrypte, and checks the
 * output from outside: the returned metadata against the bytes on disk, then the bytes themselves
 * by decrypting with AES/CBC/PKCS5Padding and reading the zip. The second test shows the helper
 * refuses a path that already holds a file.
 */
package com.huawei.hiresearch.common.storage.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.io.BaseEncoding;
import com.google.common.io.ByteStreams;
import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.security.data.Archive;
import com.huawei.hiresearch.common.security.data.JsonArchiveFile;
import com.huawei.hiresearch.common.storage.exceptions.StorageException;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Packaging for upload: the archive is written as an AES-encrypted zip whose first entry is info.json,
 * described by its length and SHA-256.
 */
@RunWith(RobolectricTestRunner.class)
public class Compression2ZipHelperTest {
    /**
     * Both arrays are 16 ASCII bytes, so the key is AES-128 and the IV matches the 16-byte AES
     * block.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "fedcba9876543210".getBytes(StandardCharsets.US_ASCII);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void persistWritesEncryptedZipWithInfoFirstAndItsSha256() throws Exception {
        Archive archive = new Archive("P01").setUploadId("U1");
        // The archive receives key and IV as Base64 text, while the test decrypts with the raw
        // bytes.
        archive.setPublicKey(Base64.getEncoder().encodeToString(KEY));
        archive.setIvParameter(Base64.getEncoder().encodeToString(IV));
        archive.add(new JsonArchiveFile("hr.json", "HeartRate", "1", new DateTime(), "[{\"hr\":70}]", "metadata"));
        File zip = new File(folder.getRoot(), "U1.zip");

        LocalUploadFileMetadata meta = Compression2ZipHelper.persistWithEncrypte("U1", zip.getPath(), archive, null);

        byte[] written = Files.readAllBytes(zip.toPath());
        assertEquals("U1", meta.getUploadId());
        // The file name is the last part of the given path, and the upload id is the one passed
        // in.
        assertEquals("U1.zip", meta.getFileName());
        assertEquals("zip", meta.getContentType());
        assertEquals(written.length, meta.getContentLength());
        // The signature is the lowercase hex SHA-256 of the whole encrypted file, so it describes
        // the bytes that are uploaded, not the plain zip.
        assertEquals(BaseEncoding.base16().lowerCase().encode(MessageDigest.getInstance("SHA-256").digest(written)),
                meta.getContentSignature());

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        // Decrypting the whole file in one doFinal works because it is a single CBC stream with
        // padding only at its end.
        ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(cipher.doFinal(written)));
        ZipEntry info = zis.getNextEntry();
        assertEquals("info.json", info.getName());
        String infoJson = new String(ByteStreams.toByteArray(zis), StandardCharsets.UTF_8);
        // info.json carries the project code, the upload id and the name of the archived file.
        assertTrue(infoJson, infoJson.contains("\"projectcode\":\"P01\"") && infoJson.contains("\"uploadid\":\"U1\"")
                && infoJson.contains("\"filename\":\"hr.json\""));
        assertEquals("hr.json", zis.getNextEntry().getName());
        assertEquals("[{\"hr\":70}]", new String(ByteStreams.toByteArray(zis), StandardCharsets.UTF_8));
        // No third entry: the zip holds only info.json and the one archived file.
        assertNull(zis.getNextEntry());
    }

    @Test(expected = StorageException.class)
    public void persistRefusesAnExistingFile() throws Exception {
        // newFile creates the file, so the path is taken when persistWithEncrypte runs, and the
        // test passes only if it throws StorageException instead of overwriting.
        File zip = folder.newFile("taken.zip");
        Compression2ZipHelper.persistWithEncrypte("U2", zip.getPath(), new Archive("P01"), null);
    }
}
