package com.huawei.hiresearch.bridge.adapter;

/**
 * 表示上传进程状态
 *
 * 
 */
public class UploadProgressStatus {
    /**
     * 上传进度最大值
     */
    public static final int MAX_DEFAULT = 1000;

    /**
     * 上传状态ID
     */
    public String uploadId;

    /**
     * 存储桶名称
     */
    public String uploadBucketName;

    /**
     * 对象位置
     */
    public String uploadObjectKey;

    /**
     * 云类型
     */
    public String uploadCloudType;

    /**
     * 文件路径
     */
    public String uploadFlePath;

    /**
     * 当前值
     */
    public int currentValue;

    /**
     * 最大值
     */
    public int maxValue;

    /**
     * 无取值
     */
    public UploadProgressStatus() {
    }

    /**
     * 取bucketName
     *
     * @return bucketName
     */
    public String getBucketName() {
        // The bucket name is carried without any check, so this may be null on an instance built
        // with the no-argument constructor.
        return uploadBucketName;
    }

    /**
     * 取云类型
     *
     * @return 云类型
     */
    public String getCloudType() {
        return uploadCloudType;
    }

    /**
     * 取当前值
     *
     * @return 当前值
     */
    public int getCurrentValue() {
        // Progress is reported as a plain count; callers compare it against getMaxValue, and
        // MAX_DEFAULT of 1000 is a scale, not a byte count.
        return currentValue;
    }

    /**
     * 取文件路径
     *
     * @return 文件路径
     */
    public String getFilePath() {
        return uploadFlePath;
    }

    /**
     * 取最大值
     *
     * @return 最大值
     */
    public int getMaxValue() {
        // Nothing here keeps currentValue at or below maxValue; a maxValue of zero left by the
        // no-argument constructor would make any ratio divide by zero.
        return maxValue;
    }

    /**
     * 取对象键
     *
     * @return 对象键
     */
    public String getObjectKey() {
        return uploadObjectKey;
    }

    /**
     * 取文件ID
     *
     * @return ID
     */
    public String getUploadId() {
        return uploadId;
    }

    /**
     * 设置存储桶名称
     *
     * @param uploadBucketName1 存储桶名称
     */
    public void setBucketName(String uploadBucketName1) {
        this.uploadBucketName = uploadBucketName1;
    }

    /**
     * 设置云类型
     *
     * @param uploadCloudType1 云类型
     */
    public void setCloudType(String uploadCloudType1) {
        this.uploadCloudType = uploadCloudType1;
    }

    /**
     * 设置当前值
     *
     * @param currentValue1 当前值
     */
    public void setCurrentValue(int currentValue1) {
        this.currentValue = currentValue1;
    }

    /**
     * 设置文件路径
     *
     * @param uploadFlePath1 文件路径
     */
    public void setFilePath(String uploadFlePath1) {
        this.uploadFlePath = uploadFlePath1;
    }

    /**
     * 设置最大值
     *
     * @param maxValue1 最大值
     */
    public void setMaxValue(int maxValue1) {
        this.maxValue = maxValue1;
    }

    /**
     * 设置对象键
     *
     * @param uploadObjectKey1 对象键
     */
    public void setObjectKey(String uploadObjectKey1) {
        this.uploadObjectKey = uploadObjectKey1;
    }

    /**
     * 设置上传ID
     *
     * @param uploadId1 ID
     */
    public void setUploadId(String uploadId1) {
        this.uploadId = uploadId1;
    }

    /**
     * 构造方法
     *
     * @param uploadId1 ID
     * @param uploadBucketName1 存储桶名称
     * @param uploadObjectKey1 对象键
     * @param uploadCloudType1 云类型
     * @param uploadFlePath1 文件路径
     * @param currentValue1 当前值
     * @param maxValue1 最大值
     */
    public UploadProgressStatus(String uploadId1, String uploadBucketName1, String uploadObjectKey1,
        String uploadCloudType1, String uploadFlePath1, int currentValue1, int maxValue1) {
        // Fields are assigned as given with no validation, so null strings and any int values are
        // accepted.
        uploadId = uploadId1;
        uploadBucketName = uploadBucketName1;
        uploadObjectKey = uploadObjectKey1;
        uploadCloudType = uploadCloudType1;
        uploadFlePath = uploadFlePath1;
        currentValue = currentValue1;
        maxValue = maxValue1;
    }
}
