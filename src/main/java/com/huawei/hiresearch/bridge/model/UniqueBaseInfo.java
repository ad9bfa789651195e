/*
 * Parcelable record of a resource's study code, health id, resource id and external id, plus a
 * uniqueId derived from the first three. The four-string constructor and refreshUID build uniqueId
 * from the current studyId, healthId and id. The five-string constructor and the Parcel path take
 * uniqueId as given. Parcel reading and writing share one fixed field order.
 */
package com.huawei.hiresearch.bridge.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class UniqueBaseInfo implements Parcelable {
    // 资源唯一标识
    public String uniqueId;

    // 项目编码
    public String studyId;

    // 健康ID
    @SerializedName("healthid")
    public String healthId;

    // 资源唯一Id
    @SerializedName("id")
    public String id;

    /**
     * No comment or value sets externalId apart; it is not part of uniqueId, so changing it never
     * changes the derived key.
     */
    @SerializedName("externalid")
    public String externalId;

    public UniqueBaseInfo() {}

    /**
     * UniqueBaseInfo
     *
     * @param studyId 项目编码
     * @param healthId 健康ID
     * @param id 资源唯一ID
     * @param externalId 外部ID
     */
    public UniqueBaseInfo(String studyId, String healthId, String id, String externalId) {
        this.studyId = studyId;
        this.healthId = healthId;
        this.id = id;
        this.externalId = externalId;
        // Derives uniqueId from the three values just assigned; this must stay last, after the
        // fields it reads are set.
        refreshUID();
    }

    /**
     * UniqueBaseInfo
     *
     * @param studyId 项目编码
     * @param healthId 健康ID
     * @param id 资源唯一ID
     * @param uniqueId 资源唯一标识ID
     * @param externalId 外部ID
     */
    public UniqueBaseInfo(String studyId, String healthId, String id, String uniqueId, String externalId) {
        // Keeps the supplied uniqueId as it is and does not recompute it, so it can disagree with
        // studyId, healthId and id.
        this.studyId = studyId;
        this.healthId = healthId;
        this.id = id;
        this.uniqueId = uniqueId;
        this.externalId = externalId;
    }

    public UniqueBaseInfo(Parcel in) {
        // With a null Parcel every field stays null.
        if (in != null) {
            // Reads in the exact order writeToParcel writes: uniqueId, studyId, healthId, id,
            // externalId. Reordering either side shifts every value into the wrong field.
            uniqueId = in.readString();
            studyId = in.readString();
            healthId = in.readString();
            id = in.readString();
            externalId = in.readString();
    }
    }

    public static final Creator<UniqueBaseInfo> CREATOR = new Creator<UniqueBaseInfo>() {
        @Override
        public UniqueBaseInfo createFromParcel(Parcel in) {
            return new UniqueBaseInfo(in);
        }

        @Override
        public UniqueBaseInfo[] newArray(int size) {
            return new UniqueBaseInfo[size];
        }
    };

    /**
     * 获取外部ID。
     *
     * @return 外部ID
     */
    public String getExternalId() {
        return this.externalId;
    }

    /**
     * 获取健康ID。
     *
     * @return 健康ID
     */
    public String getHealthId() {
        return this.healthId;
    }

    /**
     * 获取资源ID。
     *
     * @return 资源ID
     */
    public String getId() {
        return this.id;
    }

    /**
     * 获取项目编码。
     *
     * @return 项目编码
     */
    public String getStudyId() {
        return this.studyId;
    }

    /**
     * 获取资源唯一标识ID。
     *
     * @return 资源唯一标识ID
     */
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * 刷新资源唯一标识ID
     */
    public void refreshUID() {
        // Joins the three parts with underscores. For example, studyId "s1", healthId "h2" and id
        // "r3" give "s1_h2_r3", and a null part becomes the text "null", as in "null_h2_r3".
        // setStudyId, setHealthId and setId do not call this themselves, so uniqueId only follows
        // their changes after refreshUID runs.
        setUniqueId(getStudyId() + "_" + getHealthId() + "_" + getId());
    }

    /**
     * 设置外部ID。
     *
     * @param externalId 外部ID
     */
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    /**
     * 设置健康ID
     *
     * @param healthId 健康ID
     */
    public void setHealthId(String healthId) {
        this.healthId = healthId;
    }

    /**
     * 设置资源ID。
     *
     * @param id 资源ID
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置项目编码。
     *
     * @param studyId 项目编码。
     */
    public void setStudyId(String studyId) {
        this.studyId = studyId;
    }

    /**
     * 设置资源唯一标识ID
     *
     * @param uniqueId 资源唯一标识ID
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With a null destination nothing is written.
        if (dest != null) {
            dest.writeString(uniqueId);
            dest.writeString(studyId);
            dest.writeString(healthId);
            dest.writeString(id);
            dest.writeString(externalId);
    }
    }
}
