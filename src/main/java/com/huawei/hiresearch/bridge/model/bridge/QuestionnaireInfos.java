/*
 * Wraps the list of questionnaires found under the JSON key questionnaires and lets callers add
 * entries one at a time.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireInfos {

    @SerializedName("questionnaires")
    public List<QuestionnaireInfo> questionnaires;

    public QuestionnaireInfos() {
    }

    public QuestionnaireInfos(List<QuestionnaireInfo> questionnaires) {
        this.questionnaires = questionnaires;
    }

    public void addQuestionnaireInfo(QuestionnaireInfo questionnaireInfo) {
        // The list is created on first add, so a wrapper built by the empty constructor or holding
        // a null list still accepts entries. A list given through the constructor or setter is
        // added to in place.
        if (this.questionnaires == null) {
            this.questionnaires = new ArrayList();
        }
        this.questionnaires.add(questionnaireInfo);
    }

    public List<QuestionnaireInfo> getQuestionnaires() {
        return this.questionnaires;
    }

    public void setQuestionnaires(List<QuestionnaireInfo> questionnaires) {
        this.questionnaires = questionnaires;
    }
}
