/*
 * Carries the metadata of one local attachment file waiting for upload, plus a link to the data
 * object whose fields should hold the file's name. add keeps two lists in step, so index i pairs a
 * field name of data with a file key. replaceFileName later walks the keys and, for every key the
 * new name ends with, writes that name into the paired field by reflection. data must be set, and
 * both lists filled, before replaceFileName is called. The copy constructor fills only the six
 * file properties, leaving data null and both lists empty.
 */
package com.huawei.hiresearch.bridge.model.dataupload.attatchment;

import com.huawei.hiresearch.common.model.LocalUploadFileMetadata;
import com.huawei.hiresearch.common.model.metadata.HiResearchBaseMetadata;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 本地待上传附件文件的元数据，记录文件关键字与data字段的对应关系.
 */
public class AttachmentLocalUploadFileMetadata extends LocalUploadFileMetadata {
    /**
     * 用于确定文件名的对应的字段，是data属性中声明的字段名
     */
    public List<String> fieldNameList = new ArrayList<>();

    /**
     * Parallel to fieldNameList: the key at index i selects the field name at the same index, so
     * replaceFileName needs fieldNameList to be at least as long as this list.
     */
    public List<String> fileKeyList =new ArrayList<>();

    public HiResearchBaseMetadata data;

    public String uploadId;

    public String filePath;

    public String fileName;

    public long contentLength;

    public String contentSignature;

    public String contentType;

    public AttachmentLocalUploadFileMetadata() {
    }

    /**
     * Appends to both lists together, which is what keeps their indexes paired.
     */
    public void add(String fieldName,String fileKey){
        fieldNameList.add(fieldName);
        fileKeyList.add(fileKey);
    }

    @Override
    public long getContentLength() {
        return contentLength;
    }

    @Override
    public String getContentSignature() {
        return contentSignature;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    public HiResearchBaseMetadata getData() {
        return data;
    }

    public List<String> getFieldNameList() {
        return fieldNameList;
    }

    public List<String> getFileKeyList() {
        return fileKeyList;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getUploadId() {
        return uploadId;
    }

    /**
     * A name can match several keys. For example, with keys ["_ecg.zip", "_img.zip"] the name
     * "a_img.zip" matches only index 1, so only the field named at fieldNameList[1] is rewritten.
     * A name that matches no key changes nothing.
     */
    public void replaceFileName(String newFileName) {
        for (int i = 0; i < fileKeyList.size(); i++) {
            if (!newFileName.endsWith(fileKeyList.get(i))) {
                continue;
            }
            replaceFileName(fieldNameList.get(i), newFileName);
        }
    }

    @Override
    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    @Override
    public void setContentSignature(String contentSignature) {
        this.contentSignature = contentSignature;
    }

    @Override
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setData(HiResearchBaseMetadata metadata) {
        this.data = metadata;
    }

    /**
     * Replacing one list alone can break the index pairing with the other.
     */
    public void setFieldNameList(List<String> fieldNameList) {
        this.fieldNameList = fieldNameList;
    }

    public void setFileKeyList(List<String> fileKeyList) {
        this.fileKeyList = fileKeyList;
    }

    @Override
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public AttachmentLocalUploadFileMetadata(LocalUploadFileMetadata metadata) {
        this.uploadId = metadata.getUploadId();
        this.filePath = metadata.getFilePath();
        this.fileName = metadata.getFileName();
        this.contentLength = metadata.getContentLength();
        this.contentSignature = metadata.getContentSignature();
        this.contentType = metadata.getContentType();
    }

    /**
     * Looks the field up only among those declared directly on data's runtime class, not inherited
     * ones. A missing or inaccessible field just yields false, and the public caller ignores the
     * result.
     */
    private <T extends HiResearchBaseMetadata> boolean replaceFileName(String methodName, String newFileName){
        Field declaredField;
        boolean result = false;
        try {
            declaredField = data.getClass().getDeclaredField(methodName);
            declaredField.setAccessible(true);
            declaredField.set(data,newFileName);
            result = true;
        } catch (NoSuchFieldException | IllegalAccessException ignored) {

        }
        return result;
    }

}
