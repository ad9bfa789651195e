/*
 * Packs a set of files into one zip stream, optionally encrypted with AES, and reports progress as
 * it goes. Files are registered through add, which also records their details in the shared
 * ArchiveInfo; the key, initial vector and buffer size are set before writeTo runs. writeTo writes
 * a JSON snapshot of that ArchiveInfo as the first entry, then one entry per file in the order
 * added. writeFile2Zos fills each entry from a positioned source, an in-memory ByteSource, or a
 * file streamed from disk. Progress counts 1000 units per file in fields that writeTo resets on
 * every call.
 */
package com.huawei.hiresearch.common.security.data;

import org.apache.commons.lang3.StringUtils;

import com.huawei.hiresearch.common.security.listeners.OnProgressChangeListener;
import com.huawei.hiresearch.common.utli.EncryptUtil;
import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;

import lombok.SneakyThrows;

public class Archive {

    /**
     * zip中描述文件信息的文件名
     */
    private static final String ARCHIVE_INFO_FILE_NAME = "info.json";

    /**
     * 读取zip文件流中，实际内容的长度
     */
    private static final int READ_CONTENT_LEN = 100 * 1024;

    /**
     * 单个文件进度值最大值。
     */
    private static final int ONEFILE_PROGRESS_MAX = 1000;
    /**
     * 待打包的文件列表
     */
    private final List<ArchiveFile> dataFiles;
    /**
     * 项目信息及文件信息列表
     */
    private final ArchiveInfo archiveInfo;

    /**
     * 进度最大值（文件数量 * 1000）
     */
    private int progressMaxValue;

    /**
     * 当前进度值。
     */
    private int progressCurrentValue;

    /**
     * 已写完文件的进度值之和。
     */
    private int progressBaseValue;
    /**
     * 期望的读取字节流长度
     */
    private int readContentLen = READ_CONTENT_LEN;
    /**
     * 【加密zip】公钥
     */
    private String publicKey;

    /**
     * 【加密zip】初始向量
     */
    private String ivParameter;

    /**
     * Starts with an empty file list and an ArchiveInfo for the given project code.
     */
    public Archive(String projectCode) {
        this.archiveInfo = new ArchiveInfo(projectCode);
        this.dataFiles = new ArrayList<>();
    }

    /**
     * 将文件写入zip：OutputStream.
     *
     * @param fos        压缩文件流操作对象
     * @param archive    待写入的文件
     * @param zosUpdater 状态变化监听器
     * @throws IOException 文件流读取异常
     */
    private void writeFile2Zos(FilterOutputStream fos, ArchiveFile archive, OnProgressChangeListener<ArchiveInfo> zosUpdater)
            throws IOException {
        // Only the disk-streaming branch calls the listener. Positioned and in-memory files report
        // no intermediate progress; writeTo adds their 1000 units after this returns.
        if (archive.isPositionWrite()) {
            // Upload client data
            archive.writeBytesByPosition(fos);
        } else if (StringUtils.isEmpty(archive.getOriginFilePath())) {
            // 内存数据直接写到zip中
            fos.write(archive.getByteSource().read());
        } else {

            // 原始文件数据，以流的形式打开文件读，并写到zip中
            try (FileInputStream fis = new FileInputStream(archive.getOriginFilePath());) {
                // available() is taken as the file size before reading. It is held as a double so
                // the ratio below is fractional rather than integer division.
                double totalBytes = fis.available();
                byte[] bytes = new byte[readContentLen];
                int byteSum = 0;
                int byteRead = 0;
                int percent = 0;

                // read returns -1 at end of file, which ends the loop, so an empty file writes
                // nothing and reports no progress.
                while ((byteSum = fis.read(bytes)) >= 0) {
                    fos.write(bytes, 0, byteSum);
                    byteRead += byteSum;
                    // Each file adds 0..1000 to the value of the files before it, e.g. 51200 of
                    // 102400 bytes of the second file gives 1500, so it rises up to the maximum.
                    percent = progressBaseValue + (int) ((byteRead / totalBytes) * ONEFILE_PROGRESS_MAX);
                    // The listener is called at most once per buffer read, and only when there is
                    // a listener and the rounded value has changed.
                    if (zosUpdater == null) {
                        continue;
                    }
                    if (progressCurrentValue == percent) {
                        continue;
                    }
                    progressCurrentValue = percent;
                    zosUpdater.onProgress(percent, progressMaxValue);
                }
            }
        }
    }

    /**
     * 添加文件.
     *
     * @param byteSourceArchiveFile 待添加的文件
     */
    public void add(ResearchArchiveFile byteSourceArchiveFile) {
        // The file goes into both the write list and ArchiveInfo, keeping info.json in step with
        // the entries. The list keeps duplicates, so a second file with the same name, or one
        // named info.json, makes putNextEntry in writeTo fail with a ZipException.
        dataFiles.add(byteSourceArchiveFile);
        archiveInfo.addFileInfo(byteSourceArchiveFile);
    }

    /**
     * 获取 ：文件、项目信息工具类 .
     *
     * @return 返回文件、项目信息工具类
     */
    public ArchiveInfo getArchiveInfo() {
        return archiveInfo;
    }

    /**
     * 获取 ：待打包的文件列表.
     *
     * @return 返回待打包的文件列表
     */
    public List<ArchiveFile> getDataFiles() {
        // Returns the live list itself, so adding to it directly skips archiveInfo and leaves
        // info.json without that file.
        return dataFiles;
    }

    /**
     * 设置：期望的读取字节流长度.
     *
     * @param readDataLenKB 读取长度（KB）
     */
    public void setBufferSize(int readDataLenKB) {
        // Takes kilobytes; e.g. 64 gives a 65536-byte buffer for files streamed from disk. The
        // value should be positive, since the streaming loop reads into a buffer of this size.
        this.readContentLen = readDataLenKB * 1024;
    }

    /**
     * 【加密zip】初始向量.
     *
     * @param ivParameter 初始向量
     */
    public void setIvParameter(String ivParameter) {
        this.ivParameter = ivParameter;
    }

    /**
     * 【加密zip】加密公钥.
     *
     * @param publicKey 加密公钥
     */
    public void setPublicKey(String publicKey) {
        // A non-empty key switches writeTo to the encrypted stream, and the initial vector is
        // passed with it to EncryptUtil.initAESCipher.
        this.publicKey = publicKey;
    }

    /**
     * 设置：setUploadId.
     *
     * @param uploadId 上传ID
     * @return Archive.
     */
    public Archive setUploadId(String uploadId) {
        // Returns this so calls can be chained.
        archiveInfo.setUploadId(uploadId);
        return this;
    }

    /**
     * Write to zos.
     *
     * @param os 输出流
     * @return ZipOutputStream
     */
    public ZipOutputStream writeTo(OutputStream os)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // With a null listener, neither progress nor the success callback is reported.
        return writeTo(os, null);
    }

    /**
     * 将文件写入zip.
     *
     * @param os         压缩文件流操作对象
     * @param zosUpdater 状态变化监听器
     * @return ZipOutputStream
     */
    @SneakyThrows
    public ZipOutputStream writeTo(OutputStream os, OnProgressChangeListener<ArchiveInfo> zosUpdater) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        // Resetting the counters lets the same Archive be written more than once; e.g. three files
        // give a maximum of 3000. @SneakyThrows lets IOExceptions from the zip stream escape
        // without being declared.
        progressMaxValue = dataFiles.size() * ONEFILE_PROGRESS_MAX;
        progressCurrentValue = 0;
        progressBaseValue = 0;
        ZipOutputStream zos;

        // 加密zip, 加密流
        if (!StringUtils.isEmpty(publicKey)) {
            // The cipher wraps the caller's stream, so zip bytes are compressed first and then
            // encrypted. Closing zos in the finally block also closes the CipherOutputStream,
            // which writes its final block.
            final Cipher cipher = EncryptUtil.initAESCipher(publicKey, ivParameter);
            CipherOutputStream cipherOutputStream = new CipherOutputStream(os, cipher);
            zos = new ZipOutputStream(cipherOutputStream);
        } else {
            zos = new ZipOutputStream(os);
        }

        try {
            // 添加文件info.json
            zos.putNextEntry(new ZipEntry(ARCHIVE_INFO_FILE_NAME));

            // The JSON comes from a clone of the info, while onSuccess below receives the original
            // instance.
            ArchiveInfo archiveInfo = this.archiveInfo.clone();
            // 将对象转换为json字符串
            String jsonString = GsonUtils.GSON.toJson(archiveInfo);
            // 写到zip文件的第一个文件：info.json，包含了文件的基本信息
            zos.write(jsonString.getBytes(StandardCharsets.UTF_8));

            // end: info.json
            zos.closeEntry();

            // 逐一写到zip流中
            for (final ArchiveFile archive : dataFiles) {
                // start: 开启写下一个文件的入口
                zos.putNextEntry(new ZipEntry(archive.getFilename()));
                writeFile2Zos(zos, archive, zosUpdater);
                // Each finished file adds 1000 to the base whichever branch wrote it, so after the
                // last file the base equals progressMaxValue.
                progressBaseValue += ONEFILE_PROGRESS_MAX;
                // end: 关闭当前文件的输入流的，再去写下一个文件
                zos.closeEntry();
            }

            // 压缩成功回调
            if (null != zosUpdater) {
                // Called only after every entry has been written without an exception.
                zosUpdater.onSuccess(this.archiveInfo);
            }
        } finally {
            // Runs even on failure, and closing the zip stream also closes the caller's stream, so
            // the ZipOutputStream returned below is already closed.
            zos.close();
        }
        return zos;
    }
}
