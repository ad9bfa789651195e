/*
 * Wraps a single questionnaire under the field questionnaires. Despite the plural, it holds one
 * object, and adding another replaces it.
 */
package com.huawei.hiresearch.bridge.model.bridge;

public class SpecifyQuestionnaireInfos {

    public SpecifyQuestionnaireInfo questionnaires;

    public SpecifyQuestionnaireInfos() {
    }

    public SpecifyQuestionnaireInfos(SpecifyQuestionnaireInfo specifyQuestionnaireInfo) {
        this.questionnaires = specifyQuestionnaireInfo;
    }

    /**
     * Always ends with the argument as the held questionnaire, whatever was held before, so it
     * acts like the setter. A null argument leaves the field null.
     */
    public void addQuestionnaireInfo(SpecifyQuestionnaireInfo specifyQuestionnaireInfo) {
        if (this.questionnaires == null) {
            this.questionnaires = new SpecifyQuestionnaireInfo();
        }
        this.questionnaires = specifyQuestionnaireInfo;
    }

    public SpecifyQuestionnaireInfo getQuestionnaires() {
        return this.questionnaires;
    }

    public void setQuestionnaires(SpecifyQuestionnaireInfo specifyQuestionnaireInfo) {
        this.questionnaires = specifyQuestionnaireInfo;
    }
}
