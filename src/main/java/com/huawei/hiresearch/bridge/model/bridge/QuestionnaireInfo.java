/*
 * Describes one questionnaire of a project, with its timing, release strategy and status. Its
 * questions are held in two forms: the raw JSON text in questionsContent, read from the key
 * questions, and a parsed QuestionInfoV2 list, read from the key questionList. Only the text form
 * goes into a Parcel, so an unparcelled instance has a null list until setQuestionnaireInfo parses
 * the text again. That method also stamps each question with the questionnaire id and the given
 * user, project and creation time. The Parcel constructor and writeToParcel must keep the same
 * order of fourteen fields.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.util.List;

public class QuestionnaireInfo implements Parcelable {

    public static final int QUESTIONNAIRE_TYPE_ONCE = 0;
    public static final int QUESTIONNAIRE_TYPE_RECURRING = 1;
    public static final int QUESTIONNAIRE_STATUS_UNPUBLISHED = 0;
    public static final int QUESTIONNAIRE_STATUS_PUBLISHED = 1;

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
    @SerializedName("releaseStrategy")
    public int releaseStrategy;
    @SerializedName("strategyContent")
    public String strategyContent;
    /**
     * Parsed questions. Gson fills this from the JSON key questionList, or setQuestionnaireInfo
     * fills it from questionsContent. It is never written to a Parcel.
     */
    @SerializedName("questionList")
    public List<QuestionInfoV2> questions;
    /**
     * Raw JSON text of the questions, read from the key questions. It is the form that survives
     * parcelling and the source that setQuestionnaireInfo parses.
     */
    @SerializedName("questions")
    public String questionsContent;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("status")
    public int status;
    @SerializedName("strategyId")
    public String strategyId;

    public QuestionnaireInfo() {
    }

    public QuestionnaireInfo(Parcel p) {
        // A null parcel leaves every field at its default (null strings, zero ints) instead of
        // throwing.
        if (p == null) {
            return;
        }
        this.id = p.readString();
        this.projectId = p.readString();
        this.title = p.readString();
        this.description = p.readString();
        this.createTime = p.readString();
        this.updateTime = p.readString();
        this.releaseTime = p.readString();
        this.releaseStrategy = p.readInt();
        this.strategyContent = p.readString();
        // Only the text form of the questions is read back, so the questions list stays null here.
        this.questionsContent = p.readString();
        this.startTime = p.readString();
        this.endTime = p.readString();
        this.status = p.readInt();
        this.strategyId = p.readString();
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
     * Excluded from fastjson output, so fastjson serialization carries the questions only as the
     * questionsContent text.
     */
    @JSONField(serialize = false)
    public List<QuestionInfoV2> getQuestions() {
        return this.questions;
    }

    public String getQuestionsContent() {
        return this.questionsContent;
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

    // Parses the stored JSON question list and passes the questionnaire details on to each question.
    public void setQuestionnaireInfo(String userId, String projectId, String createTime) {
        // Null or empty text leaves questions as it was, so a list set earlier through
        // setQuestions is kept.
        if (!TextUtils.isEmpty(this.questionsContent)) {
            Gson jsonTypeDecoder = new Gson();
            String content = this.questionsContent;
            // A TypeToken for List<QuestionInfoV2> makes Gson build QuestionInfoV2 elements rather
            // than generic maps.
            TypeToken typeToken = TypeToken.get(new TypeToken<List<QuestionInfoV2>>() {
            }.getType());
            // Replaces any existing list. On malformed JSON Gson throws, the old list stays, and
            // the exception reaches the caller. Text that is the JSON literal null gives a null
            // list, which the check below skips.
            this.questions = (List) (content == null ? null : jsonTypeDecoder.fromJson(new StringReader(content), typeToken));
            if (this.questions != null) {
                for (int i = 0; i < this.questions.size(); i++) {
                    // Each question gets this questionnaire's id plus the caller's user id,
                    // project id and creation time. The project id passed here can differ from
                    // this.projectId.
                    this.questions.get(i).setQuestionInfo(this.id, userId, projectId, createTime);
                }
            }
        }
    }

    public void setQuestions(List<QuestionInfoV2> questions) {
        this.questions = questions;
    }

    public void setQuestionsContent(String questionsContent) {
        this.questionsContent = questionsContent;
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

    @Override
    public void writeToParcel(Parcel p, int flag) {
        // A null parcel writes nothing, which pairs with the null check in the Parcel constructor.
        if (p == null) {
            return;
        }
        // The write order must match the Parcel constructor exactly. A changed or missing write
        // shifts every later read.
        p.writeString(this.id);
        p.writeString(this.projectId);
        p.writeString(this.title);
        p.writeString(this.description);
        p.writeString(this.createTime);
        p.writeString(this.updateTime);
        p.writeString(this.releaseTime);
        p.writeInt(this.releaseStrategy);
        p.writeString(this.strategyContent);
        // The questions list itself is not written, so callers that need it after unparcelling
        // must call setQuestionnaireInfo.
        p.writeString(this.questionsContent);
        p.writeString(this.startTime);
        p.writeString(this.endTime);
        p.writeInt(this.status);
        p.writeString(this.strategyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionnaireInfo> CREATOR = new Creator<QuestionnaireInfo>() {
        @Override
        public QuestionnaireInfo createFromParcel(Parcel in) {
            return new QuestionnaireInfo(in);
        }

        @Override
        public QuestionnaireInfo[] newArray(int size) {
            return new QuestionnaireInfo[size];
        }
    };
}
