package com.huawei.hiresearch.sensorprosdk.datatype.files;

/**
 * This is the FinishCode describe class, identify the result of file operation.
 */
public class FinishCode {
    /**
     * All fields are plain ints left at zero until set, so a FinishCode that was never filled
     * reports file id 0, operation 0 and error code 0.
     */
    private int currentNumber;

    private int errorCode;

    private int fileId;

    /**
     * Stays null until setFileName is called; callers that print or compare the name must allow
     * for that.
     */
    private String fileName;

    private int operation;

    /**
     * Together with currentNumber this gives progress across a batch, for example current 2 of
     * total 5; no check keeps current within total.
     */
    private int totalFileNumber;

    /**
     * Get the current number of finish code.
     *
     * @return the current number of finish code.
     */
    public int getCurrentNumber() {
        return currentNumber;
    }

    /**
     * Get the error code of finish code.
     *
     * @return the error code of finish code.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Get the file id of finish code.
     *
     * @return the file id of finish code.
     */
    public int getFileId() {
        return fileId;
    }

    /**
     * Get the file name of finish code.
     *
     * @return the file name of finish code.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Get the operation of finish code.
     *
     * @return the operation of finish code.
     */
    public int getOperation() {
        return operation;
    }

    /**
     * Get the total file number of finish code.
     *
     * @return the total file number of finish code.
     */
    public int getTotalFileNumber() {
        return totalFileNumber;
    }

    /**
     * Set the current number of finish code.
     *
     * @param currentNumber the current number of finish code.
     */
    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

    /**
     * Set the error code of finish code.
     *
     * @param errorCode the error code of finish code.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Set the file id of finish code.
     *
     * @param fileId the file id of finish code.
     */
    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    /**
     * Set the file name of finish code.
     *
     * @param fileName the file name of finish code.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Set the operation of finish code.
     *
     * @param operation the operation of finish code.
     */
    public void setOperation(int operation) {
        this.operation = operation;
    }

    /**
     * Set the total file number of finish code.
     *
     * @param totalFileNumber the total file number of finish code.
     */
    public void setTotalFileNumber(int totalFileNumber) {
        this.totalFileNumber = totalFileNumber;
    }
}
