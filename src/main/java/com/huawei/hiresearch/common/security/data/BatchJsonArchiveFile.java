/*
 * Describes a JSON entry whose bytes an UploadClient writes straight into the zip stream.
 * isPositionWrite returns true, so Archive calls writeBytesByPosition instead of reading a byte
 * source or local file. Both of those accessors return null here.
 */
package com.huawei.hiresearch.common.security.data;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import com.google.common.io.ByteSource;

import java.io.FilterOutputStream;

import org.joda.time.DateTime;

/**
 * 通过【UploadClient】按位置写入zip的json文件。
 */
public class BatchJsonArchiveFile extends ResearchArchiveFile {

    public static final String FILETYPE_JSON = "json";

    private final DateTime endDate;
    private final UploadClient uploadClient;

    public BatchJsonArchiveFile(String metadataType, String metadataName, String metadataVersion, DateTime endDate, UploadClient uploadClient, String filename) {
        // The time stamp is the moment of construction, and the content type is always "json".
        super(metadataType, new DateTime(), metadataName, metadataVersion, FILETYPE_JSON, filename);
        this.endDate = endDate;
        this.uploadClient = uploadClient;
    }

    @Override
    public ByteSource getByteSource() {
        return null;
    }

    @Override
    public DateTime getEndDate() {
        return endDate;
    }

    @Override
    public String getFilename() {
        return super.getFileName();
    }

    @Override
    public String getOriginFilePath() {
        return null;
    }

    @Override
    public boolean isPositionWrite() {
        return true;
    }

    @Override
    public String toString() {
        return GsonUtils.GSON.toJson(this);
    }

    @Override
    public void writeBytesByPosition(FilterOutputStream fos) {
        // The client gets the stream of the currently open zip entry before it queries and writes.
        // Archive closes that entry after this returns.
        uploadClient.setFilterOutputStream(fos);
        uploadClient.queryAndZip();
    }

}
