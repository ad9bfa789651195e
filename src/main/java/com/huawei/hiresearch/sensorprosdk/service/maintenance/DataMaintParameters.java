/*
 * Plain mutable holder for the file-transfer parameters a device reports: maximum apply-data size,
 * timeout, transfer unit size, file name, bitmap flag and protocol version. MaintenanceService
 * fills one through MainCommandUnpackage.unGetMaintParameters when a get-parameters reply arrives.
 * It then hands the object to the getConsultParameter callback inside a ReturnObject.
 */
package com.huawei.hiresearch.sensorprosdk.service.maintenance;

public class DataMaintParameters {
    /**
     * Fields are left at 0, false or null until a setter runs, so a value the reply did not carry
     * keeps that default.
     */
    private int max_apply_data_size;
    private int timeout;
    private int transfer_unit_size;
    private String fileName;
    private boolean transfer_bitmap_enable;
    private String file_protocal_version;

    public String getFileName() {
        return fileName;
    }

    public String getFile_protocal_version() {
        return file_protocal_version;
    }

    public int getMax_apply_data_size() {
        return max_apply_data_size;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean getTransfer_bitmap_enable() {
        return transfer_bitmap_enable;
    }

    public int getTransfer_unit_size() {
        return transfer_unit_size;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFile_protocal_version(String file_protocal_version) {
        this.file_protocal_version = file_protocal_version;
    }

    public void setMax_apply_data_size(int max_apply_data_size) {
        this.max_apply_data_size = max_apply_data_size;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTransfer_bitmap_enable(boolean transfer_bitmap_enable) {
        this.transfer_bitmap_enable = transfer_bitmap_enable;
    }

    public void setTransfer_unit_size(int transfer_unit_size) {
        this.transfer_unit_size = transfer_unit_size;
    }

}
