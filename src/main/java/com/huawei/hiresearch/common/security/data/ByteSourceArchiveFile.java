/*
 * Describes one file for Archive to pack, backed either by a file on local storage or by an
 * in-memory ByteSource. The local-file constructors check that the path is non-empty and the file
 * exists, throwing StorageException otherwise. They then fill the inherited name, type and
 * metadata fields, using the extension as content type and the file's last-modified time as end
 * date. For such instances getOriginFilePath returns the path, so Archive streams the file from
 * disk, and getByteSource opens it lazily. The ByteSource constructor leaves the path null, so
 * Archive reads the whole source into memory instead.
 */
package com.huawei.hiresearch.common.security.data;

import com.google.common.base.Objects;
import org.apache.commons.lang3.StringUtils;

import android.text.TextUtils;

import com.huawei.hiresearch.common.model.metadata.HiResearchMetadataInfo;
import com.huawei.hiresearch.common.storage.exceptions.StorageException;
import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import com.google.common.io.Files;
import com.google.common.io.ByteSource;

import java.io.File;
import java.util.Arrays;

import org.joda.time.DateTime;

/**
 * <b>上传文件模型类.</b>
 *
 */
public class ByteSourceArchiveFile extends ResearchArchiveFile {


    /**
     * 文件结束日期
     */
    private DateTime endDate;

    /**
     * 文件二进制原始数据
     */
    private ByteSource byteSource;

    /***
     * 文件本地路径
     */
    private String localFilePath;

    /**
     * Passes an empty file name so the local file's own name is used, and takes name, version and
     * type from the metadata info. A null object fails with a NullPointerException before any path
     * check.
     */
    public ByteSourceArchiveFile(HiResearchMetadataInfo object, String localFilePath) {
        this("", object.getName(), object.getVersion(), localFilePath, object.getMetaType());
    }

    /**
     * Delegates to the four-argument constructor, which, unlike the five-argument one, sets no
     * metadata type.
     */
    public ByteSourceArchiveFile(String metadataName, String metadataVersion, String localFilePath) {
        this("", metadataName, metadataVersion, localFilePath);
    }

    /**
     * 由本地文件构造.
     *
     * @param fileName        文件名称，为空时使用本地文件名
     * @param metadataName    元数据名称
     * @param metadataVersion 元数据版本
     * @param localFilePath   本地文件路径
     * @param metadataType    元数据类型
     */
    public ByteSourceArchiveFile(String fileName, String metadataName, String metadataVersion, String localFilePath, String metadataType) {
        if (TextUtils.isEmpty(localFilePath)) {
            throw new StorageException("localFilePath is null:");
        }

        File file = new File(localFilePath);

        // 文件存在
        if (!file.exists()) {
            throw new StorageException("file did not exist:" + localFilePath);
        }

        // 获取扩展名称，没有以.作为分隔符，则返回文件名称
        String fileType = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        this.localFilePath = localFilePath;
        String fileNameList = fileName;
        if (StringUtils.isEmpty(fileName)) {
            fileNameList = file.getName();
        }
        super.setFileName(fileNameList);
        // The timestamp is the construction time; the file's own time goes into endDate below.
        super.setTimeStamp(new DateTime());
        super.setMetadataName(metadataName);
        super.setMetadataVersion(metadataVersion);
        super.setContentType(fileType);
        super.setMetadataType(metadataType);
        this.endDate = new DateTime(file.lastModified());
    }

    /**
     * 构造函数
     *
     * @param filename        文件名称，只包含名称，不包含路径：如ppg_v0.0.1.csv
     * @param metadataName    元数据名称
     * @param metadataVersion 元数据版本
     * @param endDate         数据的结束日期时间
     * @param byteSource      文件二进制原始数据
     * @param contentType     内容类型
     * @param metadataType    元数据类型
     */
    public ByteSourceArchiveFile(String filename,
                                 String metadataName,
                                 String metadataVersion,
                                 DateTime endDate,
                                 ByteSource byteSource,
                                 String contentType,
                                 String metadataType) {
        // Makes no file checks, keeps the given source as is, and sets the timestamp to the
        // construction time.
        super(filename, new DateTime(), metadataName, metadataVersion, contentType, metadataType);
        this.endDate = endDate;
        this.byteSource = byteSource;
    }

    /**
     * 由本地文件构造.
     *
     * @param filename        文件名称，为空时使用本地文件名
     * @param metadataName    元数据名称
     * @param metadataVersion 元数据版本
     * @param localFilePath   本地文件路径
     */
    public ByteSourceArchiveFile(String filename, String metadataName, String metadataVersion, String localFilePath) {
        if (TextUtils.isEmpty(localFilePath)) {
            throw new StorageException("localFilePath is null:");
        }

        File file = new File(localFilePath);

        // 文件存在
        if (!file.exists()) {
            throw new StorageException("file not exist:" + localFilePath);
        }

        // 获取文件最后修改时间作为最后结束时间
        DateTime lastModifyDate = new DateTime(file.lastModified());

        // 获取扩展名称，没有以.作为分隔符，则返回文件名称
        String fileType = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // Follows the same steps as the five-argument constructor, except that metadataType is
        // left unset.
        this.localFilePath = localFilePath;
        String fileNameList = filename;
        if (StringUtils.isEmpty(filename)) {
            fileNameList = file.getName();
        }
        super.setContentType(fileType);
        super.setMetadataName(metadataName);
        super.setFileName(fileNameList);
        super.setTimeStamp(new DateTime());
        super.setMetadataVersion(metadataVersion);
        this.endDate = lastModifyDate;
    }

    @Override
    public boolean equals(Object object) {
        // Equality uses the file name, the end date and the byteSource field, and does not compare
        // the local path. Since the field is read directly, a file-backed instance compares with
        // null there until getByteSource has filled it.
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ByteSourceArchiveFile byteSourceArchiveFile = (ByteSourceArchiveFile) object;

        return Objects.equal(getFileName(), byteSourceArchiveFile.getFileName()) &&
                Objects.equal(endDate, byteSourceArchiveFile.endDate) &&
                Objects.equal(byteSource, byteSourceArchiveFile.byteSource);

    }

    /**
     * 获取 : 文件类.
     *
     * @return ByteSource object
     */
    @Override
    public ByteSource getByteSource() {
        // The source is created on the first call and then cached. Files.asByteSource does not
        // read the file here, so a file removed after construction fails only when the source is
        // read.
        if (!StringUtils.isEmpty(localFilePath) && byteSource == null) {
            File file = new File(localFilePath);
            byteSource = Files.asByteSource(file);
        }
        return byteSource;
    }

    @Override
    public DateTime getEndDate() {
        return endDate;
    }

    @Override
    public String getFilename() {
        // Maps the getFilename name that Archive uses onto the inherited getFileName.
        return super.getFileName();
    }

    @Override
    public String getOriginFilePath() {
        return localFilePath;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal instances share a hash code.
        return Arrays.hashCode(new Object[]{getFileName(), endDate, byteSource});
    }

    @Override
    public String toString() {
        // Writes this object's fields as JSON with the shared GsonUtils instance.
        return GsonUtils.GSON.toJson(this);
    }
}
