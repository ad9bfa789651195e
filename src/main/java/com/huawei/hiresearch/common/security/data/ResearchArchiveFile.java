/*
 * Abstract bridge that stores a file's descriptive fields through FileInfo and leaves
 * ArchiveFile's content, end date and filename to subclasses. The fileType argument becomes the
 * inherited content type.
 */
package com.huawei.hiresearch.common.security.data;

import com.google.common.io.ByteSource;

import org.joda.time.DateTime;

public abstract class ResearchArchiveFile extends FileInfo implements ArchiveFile {

    public ResearchArchiveFile() {

    }

    public ResearchArchiveFile(String fileName, DateTime timeStamp, String metadataName,
                               String metadataVersion, String fileType, String metadataType) {
        super(fileName, timeStamp, metadataName, metadataVersion, fileType, metadataType);
    }

    @Override
    public abstract ByteSource getByteSource();

    @Override
    public abstract DateTime getEndDate();

    /**
     * getFilename differs from FileInfo's getFileName only by letter case. JsonArchiveFile, for
     * one, answers it with the inherited name.
     */
    @Override
    public abstract String getFilename();

}
