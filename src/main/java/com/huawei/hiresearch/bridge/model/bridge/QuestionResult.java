/*
 * Holds one answer to one question of a questionnaire, turned into JSON by Gson using lowercase
 * keys, and passed between Android components as a Parcelable. The constructors store the health,
 * study and external ids in the UniqueBaseInfo base class and reuse the question id as the base
 * id. isAnswered checks the answer according to the question type. writeToParcel and the Parcel
 * constructor have to handle the same fields in the same order, each after its superclass part.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.bridge.model.UniqueBaseInfo;

/**
 * 问卷题目回答结果
 */
public class QuestionResult extends UniqueBaseInfo implements Parcelable {

    /**
     * 单选题目类型
     */
    public static final String SINGLE_SELECTION = "00";

    /**
     * 多选题目类型
     */
    public static final String MULTIPLE_SELECTION = "01";

    /**
     * 问答题型
     */
    public static final String QUESTION = "02";

    /**
     * 排序题型
     */
    public static final String SORT = "03";

    /**
     * The score type. Like QUESTION, isAnswered judges it by the answer's text content and not by
     * its choices.
     */
    public static final String SCORE = "04";

    /**
     * 问卷ID
     */
    public static final String QUESTIONNAIREID = "questionnaireid";

    /**
     * 问卷ID
     */
    @SerializedName(QUESTIONNAIREID)
    public String questionnaireId;

    /**
     * 题目ID
     */
    @SerializedName("questionid")
    public String questionId;

    /**
     * 答题结果
     */
    @SerializedName("answer")
    public AnswerInfo answer;

    /**
     * 题目类型
     */
    @SerializedName("questiontype")
    public String questiontype;

    /**
     * 客户端问卷完成时间
     */
    @SerializedName("createTime")
    public String createTime;

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public AnswerInfo getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerInfo answer) {
        this.answer = answer;
    }

    public String getQuestiontype() {
        return questiontype;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestiontype(String questiontype) {
        this.questiontype = questiontype;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;;
    }

    public QuestionResult() {
    }

    public QuestionResult(String healthId, String studyId, String externalId, String questionnaireId,
        String questionId) {
        setHealthId(healthId);
        // The question id also serves as the base id, so each result is identified by its
        // question.
        setId(questionId);
        setStudyId(studyId);
        setExternalId(externalId);

        this.questionnaireId = questionnaireId;
        this.questionId = questionId;
    }

    public QuestionResult(String healthId, String studyId, String externalId,
        String questionnaireId, String questionId, String questiontype, String createTime) {
        // Reuses the five-argument constructor for the ids, then adds the type and the client
        // completion time.
        this(healthId, studyId, externalId, questionnaireId, questionId);
        this.questiontype = questiontype;
        this.createTime = createTime;
    }

    /**
     * Examples: with type "02" and content "abc" the result is true. With type "01" and an empty
     * choice list it is false. With no answer object it is always false.
     */
    public boolean isAnswered() {
        if (answer == null) {
            return false;
        }
        // A missing question type is checked by its choices.
        String type = getQuestiontype();
        if (QUESTION.equals(type) || SCORE.equals(type)) {
            return !StringUtils.isEmpty(answer.getContent());
        }
        // Covers every type except "02" and "04". A null choice list and an empty one both count
        // as unanswered.
        return answer.getChoices() != null && answer.getChoices().size() >= 1;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields are written first. The Parcel constructor calls super(source)
        // before its own reads, which keeps the two sides aligned.
        super.writeToParcel(dest,flags);
        if (dest == null) {
            return;
        }
        // The order questionnaire id, question id, type, creation time, answer must match the
        // reads in the Parcel constructor exactly, or the values land in the wrong fields.
        dest.writeString(questionnaireId);
        dest.writeString(questionId);
        dest.writeString(questiontype);
        dest.writeString(createTime);
        dest.writeParcelable(answer, flags);
    }

    public QuestionResult(Parcel source) {
        super(source);
        if (source == null) {
            return;
        }
        questionnaireId = source.readString();
        questionId = source.readString();
        questiontype = source.readString();
        createTime = source.readString();
        // The AnswerInfo class loader is passed so that the nested Parcelable can be found when it
        // is read back.
        answer = source.readParcelable(AnswerInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static field to rebuild QuestionResult objects and arrays from a
     * Parcel. Each object is built through the Parcel constructor.
     */
    public static final Creator<QuestionResult> CREATOR = new Creator<QuestionResult>() {

        @Override
        public QuestionResult createFromParcel(Parcel source) {
            return new QuestionResult(source);
        }

        @Override
        public QuestionResult[] newArray(int size) {
            return new QuestionResult[size];
        }
    };
}
