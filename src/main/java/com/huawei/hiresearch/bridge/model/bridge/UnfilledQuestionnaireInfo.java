/*
 * Holds a questionnaire that Gson reads from JSON under the listed keys, and turns it into a
 * QuestionnaireInfo whose questions are QuestionInfoV2 items. convert copies the scalar fields,
 * passes the questionnaire id, user id, project id and creation time down to each QuestionInfo
 * through setQuestionnaireInfo, and then maps each question through its own convert. That step
 * changes the QuestionInfo objects in this object's list, so callers of getQuestions see those
 * changes after convert runs.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UnfilledQuestionnaireInfo {

    @SerializedName("id")
    public String id;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("releaseTime")
    public String releaseTime;
    /**
     * When the JSON has no value for this key or for status, these int fields stay at 0.
     */
    @SerializedName("releaseStrategy")
    public int releaseStrategy;
    @SerializedName("strategyContent")
    public String strategyContent;
    @SerializedName("questions")
    public List<QuestionInfo> questions;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("status")
    public int status;
    @SerializedName("strategyId")
    public String strategyId;

    /**
     * The projectId argument is used for the result and for every question. The projectId field
     * read from JSON is neither copied nor changed.
     */
    public QuestionnaireInfo convert(String userId, String projectId) {
        QuestionnaireInfo questionnaireInfo = new QuestionnaireInfo();
        questionnaireInfo.setId(this.id);
        // The parameter shadows the field here. A caller's projectId therefore wins over a
        // different value that was deserialized into this object.
        questionnaireInfo.setProjectId(projectId);
        questionnaireInfo.setTitle(this.title);
        questionnaireInfo.setDescription(this.description);
        questionnaireInfo.setCreateTime(this.createTime);
        questionnaireInfo.setUpdateTime(this.updateTime);
        questionnaireInfo.setReleaseTime(this.releaseTime);
        questionnaireInfo.setReleaseStrategy(this.releaseStrategy);
        questionnaireInfo.setStrategyContent(this.strategyContent);
        questionnaireInfo.setStartTime(this.startTime);
        questionnaireInfo.setEndTime(this.endTime);
        questionnaireInfo.setStatus(this.status);
        questionnaireInfo.setStrategyId(this.strategyId);
        // This fills in details on this object's own QuestionInfo items before they are
        // converted, so the converted questions in the result carry them too.
        setQuestionnaireInfo(userId, projectId, this.createTime);
        // When questions is null, the result gets null questions rather than an empty list.
        // Otherwise it gets a new list of the same length and order.
        questionnaireInfo.setQuestions(convert(this.questions));
        return questionnaireInfo;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getId() {
        return this.id;
    }

    public String getProjectId() {
        return this.projectId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through it affect a later convert.
     */
    public List<QuestionInfo> getQuestions() {
        return this.questions;
    }

    public int getReleaseStrategy() {
        return this.releaseStrategy;
    }

    public String getReleaseTime() {
        return this.releaseTime;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStrategyContent() {
        return this.strategyContent;
    }

    public String getStrategyId() {
        return this.strategyId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Reads this.id when it is called, so the questionnaire id it passes on is whatever the field
     * holds at that moment. A null question list is skipped, and an empty one leaves nothing to
     * do.
     */
    public void setQuestionnaireInfo(String userId, String projectId, String createTime) {
        List<QuestionInfo> list = this.questions;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // list and this.questions are the same reference here. Each question receives the
                // same four values, with the questionnaire's own id first.
                this.questions.get(i).setQuestionInfo(this.id, userId, projectId, createTime);
            }
        }
    }

    public void setQuestions(List<QuestionInfo> questions) {
        this.questions = questions;
    }

    public void setReleaseStrategy(int releaseStrategy) {
        this.releaseStrategy = releaseStrategy;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStrategyContent(String strategyContent) {
        this.strategyContent = strategyContent;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Maps each QuestionInfo to a QuestionInfoV2 by calling that item's convert, keeping one entry
     * per input in the same order. For example, three questions give a three-element list, while a
     * null input returns null.
     */
    private List<QuestionInfoV2> convert(List<QuestionInfo> list) {
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (QuestionInfo questionInfo : list) {
            arrayList.add(questionInfo.convert());
        }
        return arrayList;
    }
}
