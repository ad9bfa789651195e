/*
 * Base sign-in request holding only a project code, usable through Gson, Java serialization or
 * Parcel. Subclasses call super(in) and super.writeToParcel so that projectCode always comes first
 * in the parcel, ahead of their own fields. Equality and hashing here cover projectCode only, and
 * subclasses replace both methods.
 */
package com.huawei.hiresearch.bridge.model.authentication;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.io.Serializable;
import java.util.Objects;

public class SignIn implements Cloneable, Serializable, Parcelable {
    // 项目编码
    @SerializedName("projectCode")
    public String projectCode = null;

    /**
     * 初始化。
     */
    public SignIn() {
    }

    /**
     * 初始化。
     *
     * @param projectCode 项目编码
     */
    public SignIn(String projectCode) {
        this.projectCode = projectCode;
    }

    public SignIn(Parcel in) {
        if (in != null) {
            projectCode = in.readString();
        }
    }

    /**
     * Rebuilds only a plain SignIn. Each subclass has its own CREATOR, because this one would drop
     * subclass fields.
     */
    public static final Creator<SignIn> CREATOR = new Creator<SignIn>() {
        @Override
        public SignIn createFromParcel(Parcel in) {
            return new SignIn(in);
        }

        @Override
        public SignIn[] newArray(int size) {
            return new SignIn[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass comparison keeps a SignIn from equaling any subclass instance that has the same
        // project code.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SignIn that = (SignIn) o;
        return Objects.equals(projectCode, that.getProjectCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProjectCode() {
        return projectCode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectCode);
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * 链式加载Study。
     *
     * @param study 项目编码
     * @return 当前对象
     */
    public SignIn study(String study) {
        // Sets the same field as setProjectCode but returns this, so calls can be chained.
        this.projectCode = study;
        return this;
    }

    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only projectCode; with a null destination nothing is written.
        if (dest != null) {
            dest.writeString(this.projectCode);
        }
    }
}
