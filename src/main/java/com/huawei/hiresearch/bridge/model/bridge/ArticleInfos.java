/*
 * Wraps a list of ArticleInfo records with an int total for transport over JSON or a Parcel. The
 * list goes into the Parcel as a typed list followed by the total, and the Parcel constructor
 * reads them back in that order.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表的结构化对象
 *
 */
public class ArticleInfos implements Serializable, Parcelable {
    public static final Creator<ArticleInfos> CREATOR = new Creator<ArticleInfos>() {
        @Override
        public ArticleInfos createFromParcel(Parcel in) {
            return new ArticleInfos(in);
        }

        @Override
        public ArticleInfos[] newArray(int size) {
            return new ArticleInfos[size];
        }
    };
    /**
     * The Java field articleList travels under the JSON key articles for both Gson and fastjson;
     * only these constants set the key names.
     */
    public final String ARTICLES = "articles";
    public final String TOTAL = "total";

    @SerializedName(ARTICLES)
    @JSONField(name = ARTICLES)
    public List<ArticleInfo> articleList = new ArrayList<>();

    @SerializedName(TOTAL)
    @JSONField(name = TOTAL)
    public int total;


    /**
     * 默认构造函数
     */
    public ArticleInfos() {
    }

    /**
     * 有参构造函数
     *
     * @param articleList 文章列表
     * @param total 文章数量
     */
    public ArticleInfos(List<ArticleInfo> articleList, int total) {
        this.articleList = articleList;
        this.total = total;
    }

    public ArticleInfos(Parcel in) {
        // A null Parcel leaves the declared empty list and a total of 0.
        if (in == null) {
            return;
        }
        // Each element is rebuilt through ArticleInfo.CREATOR, so this decoding depends on
        // ArticleInfo's own field order. A list written as null comes back null and replaces the
        // empty list set at declaration.
        articleList = in.createTypedArrayList(ArticleInfo.CREATOR);
        total = in.readInt();
    }

    /**
     * 描述contents
     *
     * @return int
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * write其中的Parcel信息
     *
     * @param dest  进行write的Parcel测对象
     * @param flags 标识位
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            return;
        }
        // The list must be written before total to match the constructor's reads.
        dest.writeTypedList(articleList);
        dest.writeInt(total);
    }

    /**
     * 获取所有文章列表信息
     *
     * @return 文章列表信息
     */
    public List<ArticleInfo> getArticleList() {
        return articleList;
    }

    /**
     * 获取文章数量
     *
     * @return 文章数量
     */
    public int getTotal() {
        return total;
    }

}
