/*
 * Wraps a list of unfilled questionnaire entries that Gson maps under the JSON key
 * "questionnaires". Callers can build the list one entry at a time or replace it whole.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UnfilledQuestionnaireInfos {
	@SerializedName("questionnaires")
    public List<UnfilledQuestionnaireInfo> questionnaires;
	
	public UnfilledQuestionnaireInfos() {
	}
	
	public UnfilledQuestionnaireInfos(List<UnfilledQuestionnaireInfo> questionnaires) {
		this.questionnaires = questionnaires;
	}
	
	/**
	 * The list is created on the first add, because the no-arg constructor leaves it null. A list
	 * passed in through the constructor or setter is appended to directly, so the caller's list
	 * changes.
	 */
	public void addQuestionnaireInfo(UnfilledQuestionnaireInfo questionnaire) {
		if (questionnaires == null) {
			questionnaires = new ArrayList<>();
		}
		
		questionnaires.add(questionnaire);
	}
	
	public List<UnfilledQuestionnaireInfo> getQuestionnaires() {
		return questionnaires;
	}
	
	public void setQuestionnaires(List<UnfilledQuestionnaireInfo> questionnaires) {
		this.questionnaires = questionnaires;
	}	
}
