/*
 * Holds one questionnaire as Gson reads it: its id, its project, title and description, and its
 * questions.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One questionnaire fetched by its id, with its questions.
 */
public class SpecifyQuestionnaireInfo {
    @SerializedName("id")
    public String id;

    @SerializedName("projectId")
    public String projectId;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * The JSON key "questionList" differs from the field name, so renaming the annotation would
     * stop the questions from being read.
     */
    @SerializedName("questionList")
    public List<SpecifyQuestionInfo> questions;

    public String getId() {
        return id;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<SpecifyQuestionInfo> getQuestions() {
        return questions;
    }
}
