/*
 * Request input for the questionnaire list that adds one query type to what BaseInput carries.
 */
package com.huawei.hiresearch.common.model;

/**
 * 问卷列表入参model
 */
public class QuestionnaireInput extends BaseInput {
    /**
     * 查询类型，作为 queryType 参数发给服务端
     */
    private String queryType;

    public QuestionnaireInput() {
    }

    /**
     * Sets only the query type; inherited fields stay as BaseInput's no-argument constructor
     * leaves them.
     */
    public QuestionnaireInput(String queryType) {
        this.queryType = queryType;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
