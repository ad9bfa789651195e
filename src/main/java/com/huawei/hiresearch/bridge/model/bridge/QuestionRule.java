/*
 * Models one question jump rule with an int id, a type, a target question id and a value kept as a
 * string. QuestionInfo parses that value as JSON into a RuleValue when converting to
 * QuestionRuleV2. id has no SerializedName, so Gson uses the field name as its key. Both Gson and
 * an Android Parcel carry it, and the Parcel write and read orders must match.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

/**
 * 题目跳转规则
 */
public class QuestionRule implements Parcelable {

    /**
     * 规则类型
     */
    public static final String RULE_TYPE = "ruleType";

    /**
     * 规则值
     */
    public static final String RULE_VALUE = "ruleValue";

    /**
     * id
     */
    public int id;

    /**
     * 规则类型
     */
    @SerializedName("type")
    public String type;

    /**
     * 问题的 id
     */
    @SerializedName("questionId")
    public String questionId;

    /**
     * 规则值
     */
    @SerializedName("value")
    public String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public QuestionRule() {
    }

    /**
     * Leaves id at its default 0.
     */
    public QuestionRule(String type, String questionId, String value) {
        this.type = type;
        this.questionId = questionId;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, type, questionId and value in that order, matching the Parcel constructor; a null
     * dest writes nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            return;
        }
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(questionId);
        dest.writeString(value);
    }

    /**
     * A null source leaves every field at its default: id 0 and the strings null.
     */
    public QuestionRule(Parcel source) {
        if (source == null) {
            return;
        }
        id = source.readInt();
        type = source.readString();
        questionId = source.readString();
        value = source.readString();
    }

    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }

    public static final Creator<QuestionRule> CREATOR = new Creator<QuestionRule>() {
        @Override
        public QuestionRule createFromParcel(Parcel source) {
            return new QuestionRule(source);
        }

        @Override
        public QuestionRule[] newArray(int size) {
            return new QuestionRule[size];
        }
    };
}
