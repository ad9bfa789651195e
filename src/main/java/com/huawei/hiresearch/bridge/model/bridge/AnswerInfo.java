package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * AnswerInfo
 *
 */
public class AnswerInfo implements Parcelable {
    /**
     * Rebuilds an instance from a Parcel. Fields are read back in the same order writeToParcel
     * writes them.
     */
    public static final Creator<AnswerInfo> CREATOR = new Creator<AnswerInfo>() {
        /**
         * 创建一个实例
         *
         * @param in 参数
         * @return 实例
         */
        @Override
        public AnswerInfo createFromParcel(Parcel in) {
            return new AnswerInfo(in);
        }

        /**
         * 创建实例数组
         *
         * @param size 参数
         * @return 实例数组
         */
        @Override
        public AnswerInfo[] newArray(int size) {
            return new AnswerInfo[size];
        }
    };

    /**
     * 结果
     */
    @SerializedName("content")
    public String content;

    /**
     * 结果集合
     */
    @SerializedName("choices")
    public List<ChoiceInfo> choices;

    /**
     * A null Parcel leaves content and choices null instead of throwing.
     */
    public AnswerInfo(Parcel in) {
        if (in == null) {
            return;
        }
        // The read order must match writeToParcel: content first, then the typed choice list.
        content = in.readString();
        // The choice list is rebuilt with ChoiceInfo.CREATOR, so ChoiceInfo must stay Parcelable
        // with a matching layout.
        choices = in.createTypedArrayList(ChoiceInfo.CREATOR);
    }

    /**
     * 结构化对象的默认构造函数
     */
    public AnswerInfo() {
    }

    /**
     * 结构化对象的有参构造函数
     *
     * @param content content
     */
    public AnswerInfo(String content) {
        this.content = content;
    }

    /**
     * 结构化对象的有参构造函数
     *
     * @param choices choices
     */
    public AnswerInfo(List<ChoiceInfo> choices) {
        this.choices = choices;
    }

    /**
     * 获取结果
     *
     * @return 结果
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取结果集合
     *
     * @return 结果集合
     */
    public List<ChoiceInfo> getChoices() {
        return choices;
    }

    /**
     * 设置结果
     *
     * @param content 结果
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置结果集合
     *
     * @param choices 结果集合
     */
    public void setChoices(List<ChoiceInfo> choices) {
        this.choices = choices;
    }

    /**
     *对象转化为String
     *
     *@return String
     */
    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }

    /**
     * 通过功能定义Parcel.Contente
     *
     * @return 启用FileDecriptor的标识位代码，真实情况为0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入Parcel容器存储
     *
     * @param dest dest
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing, so the matching read would get no fields for this
        // object.
        if (dest == null) {
            return;
        }
        dest.writeString(content);
        // If choices was null when written, the constructor reads it back as null, not as an empty
        // list.
        dest.writeTypedList(choices);
    }

    /**
     * 将字符串转化为AnswerInfo对象
     *
     * @param answers 字符串对象
     * @return 结构化的AnswerInfo对象
     */
    public static AnswerInfo parseFromJson(String answers) {
        // Returns null when the input is empty, so callers must check the result before
        // using it.
        if (StringUtils.isEmpty(answers)) {
            return null;
        }
        return (AnswerInfo) GsonUtils.GSON.fromJson(answers, AnswerInfo.class);
    }

    /**
     * 向list集合中添加对象
     *
     * @param choice choice
     * @return 当前AnswerInfo对象
     */
    public AnswerInfo add(ChoiceInfo choice) {
        // A null choice is ignored and the same instance is returned, so chained calls keep
        // working.
        if (choice == null) {
            return this;
        }
        // The list is created on first use because the constructors that take a Parcel or a String
        // leave it null.
        if (choices == null) {
            choices = new ArrayList<>();
        }
        // Duplicates are skipped using ChoiceInfo.equals. Adding an equal choice twice leaves one
        // entry.
        if (!choices.contains(choice)) {
            choices.add(choice);
        }
        return this;
    }
}
