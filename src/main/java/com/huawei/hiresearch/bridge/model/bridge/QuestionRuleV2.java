/*
 * Holds one question rule: a type string, a RuleValue and the id of the question the rule belongs
 * to. Gson fills it from JSON, and Android can pass it between components as a Parcelable. The
 * Parcel constructor, readFromParcel and writeToParcel all use the same field order (id, type,
 * questionId, value). The nested RuleValue is written and read through its own Parcelable code.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionRuleV2 implements Parcelable {

    public static final String RULE_TYPE = "ruleType";
    public static final String RULE_VALUE = "ruleValue";

    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public RuleValue value;

    @SerializedName("questionId")
    public String questionId;
    /**
     * This field has no SerializedName, so Gson maps it by field name from a JSON key spelled id.
     * It is also the first value in the parcel.
     */
    public int id;

    public QuestionRuleV2() {
    }

    public QuestionRuleV2(Parcel p) {
        this.id = p.readInt();
        this.type = p.readString();
        this.questionId = p.readString();
        // Passes RuleValue's class loader so the nested parcelable can be rebuilt. A null value
        // written by writeParcelable reads back as null.
        this.value = p.readParcelable(RuleValue.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getType() {
        return type;
    }

    public RuleValue getValue() {
        return value;
    }

    /**
     * Refills an existing instance with the same reads, in the same order, as the Parcel
     * constructor. Keep both in step with writeToParcel.
     */
    public void readFromParcel(Parcel p) {
        this.id = p.readInt();
        this.type = p.readString();
        this.questionId = p.readString();
        this.value = p.readParcelable(RuleValue.class.getClassLoader());
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(RuleValue value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel p, int f) {
        p.writeInt(this.id);
        p.writeString(this.type);
        p.writeString(this.questionId);
        // The caller's flags are passed on to the nested RuleValue.
        p.writeParcelable(this.value, f);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionRuleV2> CREATOR = new Creator<QuestionRuleV2>() {
        @Override
        public QuestionRuleV2 createFromParcel(Parcel in) {
            return new QuestionRuleV2(in);
        }

        @Override
        public QuestionRuleV2[] newArray(int size) {
            return new QuestionRuleV2[size];
        }
    };
}
