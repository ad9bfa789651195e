/*
 * Describes one questionnaire question whose jump rules are QuestionRuleV2 objects carrying parsed
 * RuleValue values rather than JSON text, on top of the answer-result fields from QuestionResult.
 * It serializes through Gson and an Android Parcel, and convert turns it back into a QuestionInfo
 * by re-encoding each rule value as JSON. Reading getQuestionId or getQuestiontype fills empty
 * inherited fields from getId and type. setQuestionInfo sets those and the identity fields, then
 * calls refreshUID, and equals and hashCode depend solely on getUniqueId.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 问卷题目 V2 版本
 */
public class QuestionInfoV2 extends QuestionResult implements Parcelable {

    /**
     * 题目类型
     */
    @SerializedName("type")
    public String type;

    /**
     * 题目内容
     */
    @SerializedName("content")
    public String content;

    /**
     * 题目备选答案
     */
    @SerializedName("choices")
    public List<ChoiceInfo> choices;

    /**
     * 题目跳转规则
     */
    @SerializedName("rules")
    public List<QuestionRuleV2> rules;

    /**
     * 题目最小选项数目
     */
    @SerializedName("minItems")
    public int minItems;

    /**
     * 题目提示信息
     */
    @SerializedName("hints")
    public List<String> hints;

    @SerializedName("top")
    public int top;

    @SerializedName("multiInsert")
    public boolean multiInsert;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ChoiceInfo> getChoices() {
        return choices;
    }

    public void setChoices(List<ChoiceInfo> choices) {
        this.choices = choices;
    }

    public List<QuestionRuleV2> getRules() {
        return rules;
    }

    public void setRules(List<QuestionRuleV2> rules) {
        this.rules = rules;
    }

    public int getMinItems() {
        return minItems;
    }

    public void setMinItems(int minItems) {
        this.minItems = minItems;
    }

    public List<String> getHints() {
        return hints;
    }

    public void setHints(List<String> hints) {
        this.hints = hints;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public boolean isMultiInsert() {
        return multiInsert;
    }

    public void setMultiInsert(boolean multiInsert) {
        this.multiInsert = multiInsert;
    }

    public QuestionInfoV2() {
    }

    /**
     * Overwrites questionId with getId and questiontype with type (null if they are null), stores
     * the given questionnaire, health and study ids and creation time, and calls refreshUID only
     * after all of these are set.
     */
    public void setQuestionInfo(String questionnaireId, String healthId, String studyId,
        String createTime) {
        setCreateTime(createTime);
        setQuestionId(getId());
        setQuestiontype(getType());
        setQuestionnaireId(questionnaireId);
        setHealthId(healthId);
        setStudyId(studyId);
        refreshUID();
    }

    /**
     * Rebuilds each V2 rule as a QuestionRule, copying questionId, id and type and serializing the
     * RuleValue back to JSON text with the shared Gson instance; a null RuleValue becomes the text
     * null. A null list stays null and an empty list stays empty.
     */
    private List<QuestionRule> convertRules(List<QuestionRuleV2> rulesV2) {
        if (rulesV2 == null) {
            return null;
        }

        List<QuestionRule> rules = new ArrayList<>();
        for (QuestionRuleV2 questionRuleV2 : rulesV2) {
            QuestionRule rule = new QuestionRule();
            rule.setQuestionId(questionRuleV2.getQuestionId());
            rule.setId(questionRuleV2.getId());
            rule.setType(questionRuleV2.getType());
            rule.setValue(GsonUtils.GSON.toJson(questionRuleV2.getValue()));
            rules.add(rule);
        }

        return rules;
    }

    /**
     * Produces a QuestionInfo holding the same data: choices and hints are the same list objects,
     * rules are freshly converted, and answer is not carried over. Because the overridden
     * getQuestionId and getQuestiontype run here, they may first write fallback values into this
     * object.
     */
    public QuestionInfo convert() {
        return new QuestionInfo(getHealthId(),
            getStudyId(),
            getExternalId(),
            getQuestionnaireId(),
            getQuestionId(),
            getQuestiontype(),
            getCreateTime(),
            getType(),
            getContent(),
            getChoices(),
            convertRules(getRules()),
            getMinItems(),
            getHints(),
            getTop(),
            isMultiInsert());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base QuestionResult fields go first, then type, content, choices, rules, minItems, hints,
     * top and a 1-or-0 byte for multiInsert. The Parcel constructor reads this exact sequence, so
     * both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            return;
        }
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(content);
        dest.writeTypedList(choices);
        dest.writeTypedList(rules);
        dest.writeInt(minItems);
        dest.writeStringList(hints);
        dest.writeInt(top);
        dest.writeByte((byte) (this.multiInsert ? 1 : 0));
    }

    /**
     * Only the question's own fields are set; inherited QuestionResult fields remain unset and
     * multiInsert is false.
     */
    public QuestionInfoV2(String type, String content, List<ChoiceInfo> choices,
        List<QuestionRuleV2> rules, int minItems, List<String> hints, int top) {
        this.type = type;
        this.content = content;
        this.choices = choices;
        this.rules = rules;
        this.minItems = minItems;
        this.hints = hints;
        this.top = top;
    }


    /**
     * Passes the identity and timing values to QuestionResult, which also records questionId as
     * the base id; QuestionInfo.convert relies on this form.
     */
    public QuestionInfoV2(String healthId, String studyId, String externalId, String questionnaireId,
        String questionId, String questiontype, String createTime, String type, String content,
        List<ChoiceInfo> choices, List<QuestionRuleV2> rules, int minItems, List<String> hints,
        int top, boolean multiInsert) {
        super(healthId, studyId, externalId, questionnaireId, questionId, questiontype, createTime);
        this.type = type;
        this.content = content;
        this.choices = choices;
        this.rules = rules;
        this.minItems = minItems;
        this.hints = hints;
        this.top = top;
        this.multiInsert = multiInsert;
    }

    /**
     * Inherited fields are read by super before this class's fields, in the same sequence
     * writeToParcel used; rules are rebuilt with QuestionRuleV2.CREATOR, and only a byte equal to
     * 1 yields multiInsert true.
     */
    public QuestionInfoV2(Parcel source) {
        super(source);
        if (source == null) {
            return;
        }
        type = source.readString();
        content = source.readString();
        choices = source.createTypedArrayList(ChoiceInfo.CREATOR);
        rules = source.createTypedArrayList(QuestionRuleV2.CREATOR);
        minItems = source.readInt();
        hints = source.createStringArrayList();
        top = source.readInt();
        multiInsert = source.readByte() == 1 ? true : false;
    }

    public static final Creator<QuestionInfoV2> CREATOR = new Creator<QuestionInfoV2>() {
        @Override
        public QuestionInfoV2 createFromParcel(Parcel source) {
            return new QuestionInfoV2(source);
        }

        @Override
        public QuestionInfoV2[] newArray(int size) {
            return new QuestionInfoV2[size];
        }
    };

    /**
     * Substitutes and stores type as questiontype when the inherited value is null or empty and
     * type is non-empty. For example, questiontype null and type "01" gives "01", which then stays
     * in the field.
     */
    @Override
    public String getQuestiontype() {
        String questiontype = super.getQuestiontype();
        if (questiontype == null || questiontype.equals("")) {
            if (type != null && !type.equals("")) {
                setQuestiontype(type);
            }
        }
        return super.getQuestiontype();
    }

    /**
     * Uses getId as the question id and stores it when the inherited questionId is null or empty;
     * if getId is also empty, returns the inherited value as it was.
     */
    @Override
    public String getQuestionId() {
        String id = super.getQuestionId();
        String questionId = getId();
        if (id == null || id.equals("")) {
            if (questionId != null && !questionId.equals("")) {
                setQuestionId(questionId);
            }
        }
        return super.getQuestionId();
    }

    /**
     * Equality requires the exact same runtime class plus matching getUniqueId values (two nulls
     * count as equal), so a QuestionInfoV2 never equals a QuestionInfo. hashCode uses that one
     * value to match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        QuestionInfoV2 that = (QuestionInfoV2) o;
        return Objects.equals(this.getUniqueId(), that.getUniqueId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getUniqueId());
    }

    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }
}
