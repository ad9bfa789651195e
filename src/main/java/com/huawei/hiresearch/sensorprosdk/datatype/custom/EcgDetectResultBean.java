/*
 * Holds one ECG detection record and passes it between Android processes through a Parcel. Along
 * with plain getters and setters, it tracks upload progress in the single byte isupload, with one
 * bit per item. The ECG, ACC, PPG and detect-info upload setters each call checkUpload. Once all
 * four of those bits are set, checkUpload folds them into the raw bit and discards the raw ECG
 * text. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class EcgDetectResultBean implements Parcelable {

    private String uniqueId;

    private String uniqueFlag;

    private long time;

    private String ecgData;

    private String ecgFilterData;

    private int handSelection;

    private int predictRes;

    private int heartRate;

    private String symptomsReporteds;

    private int proposal;

    private int productType;

    private String appVersion;

    private String deviceVersion;

    /**
     * Bit flags: 1 parse, 2 raw, 4 filter data, 8 ECG data, 16 ACC, 32 PPG, 64 detect info; bits 8
     * to 64 are cleared again when folded into bit 2.
     */
    private byte isupload;

    public EcgDetectResultBean() {
    }

    public EcgDetectResultBean(String uniqueId, String uniqueFlag, long time, String ecgData, String ecgFilterData, int handSelection, int predictRes, int heartRate, String symptomsReporteds, int proposal, int productType, String appVersion, String deviceVersion, byte isupload) {
        this.uniqueId = uniqueId;
        this.uniqueFlag = uniqueFlag;
        this.time = time;
        this.ecgData = ecgData;
        this.ecgFilterData = ecgFilterData;
        this.handSelection = handSelection;
        this.predictRes = predictRes;
        this.heartRate = heartRate;
        this.symptomsReporteds = symptomsReporteds;
        this.proposal = proposal;
        this.productType = productType;
        this.appVersion = appVersion;
        this.deviceVersion = deviceVersion;
        this.isupload = isupload;
    }

    /**
     * Reads in writeToParcel order, not declaration order, so uniqueId and uniqueFlag come last; a
     * new field must be added at the same position in both methods or every later value shifts.
     */
    public EcgDetectResultBean(Parcel in) {
        time = in.readLong();
        ecgData = in.readString();
        ecgFilterData = in.readString();
        handSelection = in.readInt();
        predictRes = in.readInt();
        heartRate = in.readInt();
        symptomsReporteds = in.readString();
        proposal = in.readInt();
        isupload = in.readByte();
        productType = in.readInt();
        appVersion = in.readString();
        deviceVersion = in.readString();
        uniqueId = in.readString();
        uniqueFlag = in.readString();
    }

    /**
     * Lets Parcel readers rebuild instances and arrays through the Parcel constructor.
     */
    public static final Creator<EcgDetectResultBean> CREATOR = new Creator<EcgDetectResultBean>() {
        @Override
        public EcgDetectResultBean createFromParcel(Parcel in) {
            return new EcgDetectResultBean(in);
        }

        @Override
        public EcgDetectResultBean[] newArray(int size) {
            return new EcgDetectResultBean[size];
        }
    };

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getEcgData() {
        return ecgData;
    }

    public String getEcgFilterData() {
        return ecgFilterData;
    }

    public int getHandSelection() {
        return handSelection;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public byte getIsupload() {
        return isupload;
    }

    public int getPredictRes() {
        return predictRes;
    }

    public int getProductType() {
        return productType;
    }

    public int getProposal() {
        return proposal;
    }

    public String getSymptomsReporteds() {
        return symptomsReporteds;
    }

    public long getTime() {
        return time;
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Runs after each upload setter that calls it. When the raw bit is not yet set and the ACC,
     * PPG, ECG and detect-info checks all pass, this method sets the raw bit, toggles bits 0x78
     * (8+16+32+64) and drops the raw ECG string.
     */
    private void checkUpload() {
        if (!isRawDataUpload() && isPpgDataUpload() && isEcgDataUpload() && isAccDataUpload() && isEcgDetectInfoUpload()) {
            // 各项数据均已上传，将RAW数据标记为已上传
            setRawDataUpload();
            // The four bits are known to be set because the check ran before the raw bit existed,
            // so XOR clears them. For example, 0x3C plus bit 64 gives 0x7C, the raw bit makes it
            // 0x7E, and XOR 0x78 leaves 0x06.
            isupload ^= 0x78;
            ecgData = null;
        }
    }

    public boolean isAccDataUpload() {
        // The raw bit answers true here because checkUpload clears bit 16 once it sets the raw
        // bit; the same holds for the ECG, detect-info and PPG checks.
        if (isRawDataUpload()) {
            return true;
        }
        return (isupload & 16) > 0;
    }

    public boolean isEcgDataUpload() {
        if (isRawDataUpload()) {
            return true;
        }
        return (isupload & 8) > 0;
    }

    public boolean isEcgDetectInfoUpload() {
        if (isRawDataUpload()) {
            return true;
        }
        return (isupload & 64) > 0;
    }

    /**
     * Unlike the four checks folded into the raw bit, this one ignores bit 2 and is never cleared
     * by checkUpload.
     */
    public boolean isFilterDataUpload() {
        return (isupload & 4) > 0;
    }

    public boolean isPpgDataUpload() {
        if (isRawDataUpload()) {
            return true;
        }
        return (isupload & 32) > 0;
    }

    public boolean isRawDataUpload() {
        return (isupload & 2) > 0;
    }

    public boolean isUploadParse() {
        // True only when bit 0 is set; the other bits do not affect it.
        return 1 == (isupload & 1);
    }

    /**
     * After the fold the raw bit is already set, so a repeat call just sets bit 16 again (0x06
     * becomes 0x16) and checkUpload changes nothing.
     */
    public void setAccDataUpload() {
        isupload |= 16;
        checkUpload();
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setEcgData(String ecgData) {
        this.ecgData = ecgData;
    }

    public void setEcgDataUpload() {
        isupload |= 8;
        checkUpload();
    }

    public void setEcgDetectInfoUpload() {
        isupload |= 64;
        checkUpload();
    }

    public void setEcgFilterData(String ecgFilterData) {
        this.ecgFilterData = ecgFilterData;
    }

    /**
     * Does not call checkUpload, because filter data plays no part in the raw-bit fold.
     */
    public void setFilterDataUpload() {
        isupload |= 4;
    }

    public void setHandSelection(int handSelection) {
        this.handSelection = handSelection;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    /**
     * Replaces all flags at once and skips checkUpload, so ecgData is kept even if the byte
     * already carries the raw bit.
     */
    public void setIsupload(byte isupload) {
        this.isupload = isupload;
    }

    public void setPpgDataUpload() {
        isupload |= 32;
        checkUpload();
    }

    public void setPredictRes(int predictRes) {
        this.predictRes = predictRes;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProposal(int proposal) {
        this.proposal = proposal;
    }

    /**
     * Called directly, it makes the ACC, ECG, PPG and detect-info checks return true without their
     * own bits and without clearing ecgData. Any later checkUpload call then skips the fold.
     */
    public void setRawDataUpload() {
        isupload |= 2;
    }

    public void setSymptomsReporteds(String symptomsReporteds) {
        this.symptomsReporteds = symptomsReporteds;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUniqueFlag(String uniqueFlag) {
        this.uniqueFlag = uniqueFlag;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Sets only bit 0; the other bits are not touched.
     */
    public void setUploadParse() {
        isupload |= 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here is the wire format read back by the Parcel constructor.
        parcel.writeLong(time);
        parcel.writeString(ecgData);
        parcel.writeString(ecgFilterData);
        parcel.writeInt(handSelection);
        parcel.writeInt(predictRes);
        parcel.writeInt(heartRate);
        parcel.writeString(symptomsReporteds);
        parcel.writeInt(proposal);
        // The whole flag byte, including the raw bit, travels as one byte, so the receiver's is*
        // checks give the same answers.
        parcel.writeByte(isupload);
        parcel.writeInt(productType);
        parcel.writeString(appVersion);
        parcel.writeString(deviceVersion);
        parcel.writeString(uniqueId);
        parcel.writeString(uniqueFlag);
    }
}
