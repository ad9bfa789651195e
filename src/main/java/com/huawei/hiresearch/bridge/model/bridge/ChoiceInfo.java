/*
 * Carries one question choice, a value and its content. Gson fills it from JSON, and Android moves
 * it between components through a Parcel. Equality and hashing both use the same two fields, so
 * choices behave consistently as set members and map keys.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One choice of a question; two choices are equal when their value and content are.
 */
public class ChoiceInfo implements Parcelable {
    /**
     * Lets Android rebuild single choices and arrays of choices from a Parcel.
     */
    public static final Creator<ChoiceInfo> CREATOR = new Creator<ChoiceInfo>() {
        @Override
        public ChoiceInfo createFromParcel(Parcel in) {
            return new ChoiceInfo(in);
        }

        @Override
        public ChoiceInfo[] newArray(int size) {
            return new ChoiceInfo[size];
        }
    };

    @SerializedName("value")
    public String value;

    @SerializedName("content")
    public String content;

    public ChoiceInfo() {
    }

    public ChoiceInfo(String value, String content) {
        this.value = value;
        this.content = content;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, value then content. Changing one
     * order without the other swaps the two strings.
     */
    public ChoiceInfo(Parcel in) {
        value = in.readString();
        content = in.readString();
    }

    public String getValue() {
        return value;
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChoiceInfo)) {
            return false;
        }
        ChoiceInfo other = (ChoiceInfo) obj;
        // Objects.equals treats two null fields as equal, so two choices with no value and no
        // content compare equal.
        return Objects.equals(value, other.value) && Objects.equals(content, other.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(content);
    }
}
