/*
 * Holds one question as read from JSON: its type, id, text, choices, hints, rules, a minimum item
 * count, a top value and a multi-insert flag. The class only stores and returns these values. It
 * checks no limit, such as minItems, against the choices it holds.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecifyQuestionInfo {

    @SerializedName("type")
    public String type;
    @SerializedName("id")
    public String id;
    @SerializedName("content")
    public String content;
    /**
     * A primitive field, so a JSON body without minItems leaves it at zero. top and multiInsert
     * likewise default to zero and false.
     */
    @SerializedName("minItems")
    public int minItems;
    @SerializedName("multiInsert")
    public boolean multiInsert;
    @SerializedName("top")
    public int top;
    /**
     * Choices use ChoiceInfo and rules use QuestionRule, not QuestionRuleV2, so Gson builds those
     * classes from the choices and rules arrays.
     */
    @SerializedName("choices")
    public List<ChoiceInfo> choices;
    @SerializedName("hints")
    public List<String> hints;
    @SerializedName("rules")
    public List<QuestionRule> rules;

    public SpecifyQuestionInfo() {
    }

    /**
     * Sets every field except id and multiInsert, which stay null and false until their setters
     * are called.
     */
    public SpecifyQuestionInfo(String type, String content, List<ChoiceInfo> choices, List<QuestionRule> rules, int minItems, List<String> hints, int top) {
        this.type = type;
        this.content = content;
        this.choices = choices;
        this.rules = rules;
        this.minItems = minItems;
        this.hints = hints;
        this.top = top;
    }

    public List<ChoiceInfo> getChoices() {
        return this.choices;
    }

    public String getContent() {
        return this.content;
    }

    public List<String> getHints() {
        return this.hints;
    }

    public String getId() {
        return this.id;
    }

    public int getMinItems() {
        return this.minItems;
    }

    public List<QuestionRule> getRules() {
        return this.rules;
    }

    public int getTop() {
        return this.top;
    }

    public String getType() {
        return this.type;
    }

    public boolean isMultiInsert() {
        return this.multiInsert;
    }

    public void setChoices(List<ChoiceInfo> choices) {
        this.choices = choices;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHints(List<String> hints) {
        this.hints = hints;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinItems(int minItems) {
        this.minItems = minItems;
    }

    public void setMultiInsert(boolean multiInsert) {
        this.multiInsert = multiInsert;
    }

    public void setRules(List<QuestionRule> rules) {
        this.rules = rules;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(String type) {
        this.type = type;
    }
}
