/*
 * Carries a list of questionnaires inside the shared HTTP response type, with the constructors
 * forwarding status code, code, message and success flag to the base class. The second setData
 * builds that list from unfilled-questionnaire data. It copies each questionnaire's fields into a
 * new QuestionnaireInfo, keeps its questions both as a JSON string and as a converted V2 list,
 * then stores the result through the typed setData and returns this for chaining.
 */
package com.huawei.hiresearch.bridge.model.response.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.huawei.hiresearch.bridge.model.bridge.QuestionInfo;
import com.huawei.hiresearch.bridge.model.bridge.QuestionInfoV2;
import com.huawei.hiresearch.bridge.model.bridge.QuestionnaireInfo;
import com.huawei.hiresearch.bridge.model.bridge.QuestionnaireInfos;
import com.huawei.hiresearch.bridge.model.bridge.UnfilledQuestionnaireInfos;
import com.huawei.hiresearch.bridge.model.response.base.HttpMessageDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷信息列表响应
 *
 */
public class QuestionnaireInfosResp extends HttpMessageDataResponse<QuestionnaireInfos> {
    public QuestionnaireInfosResp() {
    }

    /**
     * Builds a response with no data, such as a failure carrying only status and message.
     */
    public QuestionnaireInfosResp(int statusCode, @Nullable String code, @Nullable String message,
                                  @NonNull Boolean isSuccess) {
        super(statusCode, code, message, isSuccess);
    }

    public QuestionnaireInfosResp(@Nullable QuestionnaireInfos weatherInfos, int statusCode, @Nullable String code,
                                  @Nullable String message, @NonNull Boolean isSuccess) {
        super(weatherInfos, statusCode, code, message, isSuccess);
    }

    /**
     * Narrows the return type so chained calls keep this subclass.
     */
    @Override
    public QuestionnaireInfosResp setData(@Nullable QuestionnaireInfos data) {
        super.setData(data);
        return this;
    }

    /**
     * 由未填写问卷信息生成问卷信息并设置为响应数据
     *
     * @param getUserQuestionnaireInfos 未填写问卷信息
     * @return 当前响应对象
     */
    public QuestionnaireInfosResp setData(UnfilledQuestionnaireInfos getUserQuestionnaireInfos) {
        // The argument and its questionnaire list must be non-null or the loop throws; an empty
        // list yields a non-null, empty questionnaires list.
        QuestionnaireInfos questionnaireInfos = new QuestionnaireInfos();
        List<QuestionnaireInfo> questionnaires = new ArrayList<>();
        for (int i = 0; i < getUserQuestionnaireInfos.getQuestionnaires().size(); i++) {
            QuestionnaireInfo questionnaire = new QuestionnaireInfo();
            questionnaire.setId(getUserQuestionnaireInfos.getQuestionnaires().get(i).getId());
            questionnaire.setProjectId(getUserQuestionnaireInfos.getQuestionnaires().get(i).getProjectId());
            questionnaire.setTitle(getUserQuestionnaireInfos.getQuestionnaires().get(i).getTitle());
            questionnaire.setDescription(getUserQuestionnaireInfos.getQuestionnaires().get(i).getDescription());
            questionnaire.setCreateTime(getUserQuestionnaireInfos.getQuestionnaires().get(i).getCreateTime());
            questionnaire.setUpdateTime(getUserQuestionnaireInfos.getQuestionnaires().get(i).getUpdateTime());
            questionnaire.setReleaseTime(getUserQuestionnaireInfos.getQuestionnaires().get(i).getReleaseTime());
            questionnaire.setReleaseStrategy(getUserQuestionnaireInfos.getQuestionnaires().get(i).getReleaseStrategy());
            questionnaire.setStrategyContent(getUserQuestionnaireInfos.getQuestionnaires().get(i).getStrategyContent());
            // The questions-content field holds the questions as JSON, which setQuestionnaireInfo
            // parses back.
            questionnaire.setQuestionsContent(new Gson().toJson(getUserQuestionnaireInfos.getQuestionnaires().get(i).getQuestions()));
            // When a questionnaire has null questions, this sets null while the JSON above becomes
            // the string "null" from Gson.
            questionnaire.setQuestions(convert(getUserQuestionnaireInfos.getQuestionnaires().get(i).getQuestions()));
            questionnaire.setStartTime(getUserQuestionnaireInfos.getQuestionnaires().get(i).getStartTime());
            questionnaire.setEndTime(getUserQuestionnaireInfos.getQuestionnaires().get(i).getEndTime());
            questionnaires.add(questionnaire);
        }
        questionnaireInfos.setQuestionnaires(questionnaires);
        // Resolves to the QuestionnaireInfos overload by static type, so this is not recursion
        // into the current method.
        return setData(questionnaireInfos);
    }

    /**
     * 将 QuestionInfo 列表转换为 QuestionInfoV2 列表
     */
    private List<QuestionInfoV2> convert(List<QuestionInfo> questions) {
        // Null in gives null out rather than an empty list, so callers must allow a null question
        // list.
        if(questions == null) {
            return null;
        }
        List<QuestionInfoV2> ret = new ArrayList<>();
        for(QuestionInfo item : questions) {
            // Order is kept: three questions in give three converted items in the same order, and
            // a null element would throw here.
            ret.add(item.convert());
        }
        return ret;
    }
}
