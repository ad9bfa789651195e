/*
 * A label and value pair used as the value of a question rule. It is parcelled as two strings,
 * label first, then value.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import android.os.Parcel;
import android.os.Parcelable;

public class RuleValue implements Parcelable {
    /**
     * Neither field has a Gson annotation, so the JSON keys label and value map by field name.
     */
    public String label;

    public String value;

    public RuleValue() {

    }

    public RuleValue(Parcel p) {
        this.label = p.readString();
        this.value = p.readString();
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor. Keep the order
     * in step with writeToParcel.
     */
    public void readFromParcel(Parcel p) {
        this.label = p.readString();
        this.value = p.readString();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel p, int f) {
        p.writeString(this.label);
        p.writeString(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RuleValue> CREATOR = new Creator<RuleValue>() {
        @Override
        public RuleValue createFromParcel(Parcel in) {
            return new RuleValue(in);
        }

        @Override
        public RuleValue[] newArray(int size) {
            return new RuleValue[size];
        }
    };
}
