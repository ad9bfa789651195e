/*
 * Describes one questionnaire question (type, text, choices, jump rules, hints and display
 * settings) on top of the answer-result fields it inherits from QuestionResult. It travels through
 * Gson, through an Android Parcel, and converts to QuestionInfoV2, whose rules hold parsed
 * RuleValue objects instead of JSON strings. getQuestionId and getQuestiontype fill empty
 * inherited fields from getId and type when read, and setQuestionInfo copies them explicitly.
 * Equality rests only on getUniqueId, and setQuestionInfo calls refreshUID only after every other
 * field has its new value.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class QuestionInfo extends QuestionResult implements Parcelable {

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
    public List<QuestionRule> rules;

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

    public List<QuestionRule> getRules() {
        return rules;
    }

    public void setRules(List<QuestionRule> rules) {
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

    public QuestionInfo() {
    }

    /**
     * Copies getId into questionId and type into questiontype, then stores the given
     * questionnaire, health and study ids and the creation time, with refreshUID called last. If
     * getId or type is null, the inherited field is overwritten with null.
     */
    public void setQuestionInfo(String questionnaireId, String healthId, String studyId, String createTime){
        setCreateTime(createTime);
        setQuestionId(getId());
        setQuestiontype(getType());
        setQuestionnaireId(questionnaireId);
        setHealthId(healthId);
        setStudyId(studyId);
        refreshUID();
    }

    /**
     * Converts each rule to a QuestionRuleV2, copying questionId, id and type and parsing the JSON
     * text in value into a RuleValue with the shared Gson instance. A null list gives null and an
     * empty list gives an empty list, so the absent-versus-empty distinction survives conversion;
     * a null value string gives a null RuleValue.
     */
    private List<QuestionRuleV2> convertRules(List<QuestionRule> rules) {
        if (rules == null) {
            return null;
        }

        List<QuestionRuleV2> rulesV2 = new ArrayList<>();
        for (QuestionRule rule : rules) {
            QuestionRuleV2 questionRuleV2 = new QuestionRuleV2();
            questionRuleV2.setQuestionId(rule.getQuestionId());
            questionRuleV2.setId(rule.getId());
            questionRuleV2.setType(rule.getType());
            questionRuleV2.setValue(GsonUtils.GSON.fromJson(rule.getValue(),
                RuleValue.class));
            rulesV2.add(questionRuleV2);
        }

        return rulesV2;
    }

    /**
     * Builds a QuestionInfoV2 with the same data. The choices and hints lists are passed by
     * reference, so both objects share them, while the rules list is rebuilt by convertRules.
     * Calling the overridden getQuestionId and getQuestiontype first fills empty inherited values
     * from getId and type, which also changes this object. answer is not among the arguments, so
     * the new object starts without one.
     */
    public QuestionInfoV2 convert() {
        return new QuestionInfoV2(getHealthId(),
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
     * Writes QuestionResult's fields first, then this class's in a fixed order that the Parcel
     * constructor must read back exactly. multiInsert goes out as a single byte, 1 or 0.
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
     * Sets only the question's own fields; the inherited QuestionResult fields stay unset and
     * multiInsert stays false.
     */
    public QuestionInfo(String type, String content, List<ChoiceInfo> choices,
        List<QuestionRule> rules, int minItems, List<String> hints, int top) {
        this.type = type;
        this.content = content;
        this.choices = choices;
        this.rules = rules;
        this.minItems = minItems;
        this.hints = hints;
        this.top = top;
    }


    /**
     * Hands the identity and timing fields to QuestionResult, which also stores questionId as the
     * base id, then sets this class's own fields; QuestionInfoV2.convert builds through this form.
     */
    public QuestionInfo(String healthId, String studyId, String externalId, String questionnaireId,
        String questionId, String questiontype, String createTime, String type, String content,
        List<ChoiceInfo> choices, List<QuestionRule> rules, int minItems, List<String> hints,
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
     * Reads the inherited fields through super before its own, mirroring writeToParcel; any byte
     * other than 1 reads back as multiInsert false.
     */
    public QuestionInfo(Parcel source) {
        super(source);
        if (source == null) {
            return;
        }
        type = source.readString();
        content = source.readString();
        choices = source.createTypedArrayList(ChoiceInfo.CREATOR);
        rules = source.createTypedArrayList(QuestionRule.CREATOR);
        minItems = source.readInt();
        hints = source.createStringArrayList();
        top = source.readInt();
        multiInsert = source.readByte() == 1 ? true : false;
    }

    public static final Creator<QuestionInfo> CREATOR = new Creator<QuestionInfo>() {
        @Override
        public QuestionInfo createFromParcel(Parcel source) {
            return new QuestionInfo(source);
        }

        @Override
        public QuestionInfo[] newArray(int size) {
            return new QuestionInfo[size];
        }
    };

    /**
     * When the inherited questiontype is null or empty and type is not, stores type as
     * questiontype and returns it. For example, questiontype "" and type "02" gives "02". The
     * value persists, so code that reads the field directly, such as isAnswered, sees it
     * afterwards.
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
     * When questionId is null or empty and getId is non-empty, copies getId in and returns it. If
     * both are empty, the original empty value comes back unchanged.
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
     * Two questions are equal only when they share the same runtime class and their getUniqueId
     * values match, including both being null, so a QuestionInfo never equals a QuestionInfoV2.
     * hashCode hashes the same single value to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        QuestionInfo that = (QuestionInfo) o;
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
