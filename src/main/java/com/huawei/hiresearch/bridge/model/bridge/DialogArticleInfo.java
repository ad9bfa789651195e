/*
 * Pairs one ArticleInfo with an int total, mapped for both Gson and fastjson under the keys
 * article and total.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 文章信息的结构化对象
 *
 */
public class DialogArticleInfo {
    public final String ARTICLE = "article";
    public final String TOTAL = "total";

    /**
     * 文章信息
     */
    @SerializedName(ARTICLE)
    @JSONField(name = ARTICLE)
    public ArticleInfo article;

    /**
     * Nothing here ties total to the article or checks it, and it stays 0 when the JSON leaves it
     * out.
     */
    @SerializedName(TOTAL)
    @JSONField(name = TOTAL)
    public int total;


    /**
     * 默认构造函数
     */
    public DialogArticleInfo() {
    }


    /**
     * 获取文章信息
     *
     * @return 文章信息
     */
    public ArticleInfo getArticle() {
        return article;
    }

    /**
     * 存储文章信息
     *
     * @param article 文章信息
     */
    public void setArticle(ArticleInfo article) {
        this.article = article;
    }

    /**
     * 获取文章数量
     *
     * @return 文章数量
     */
    public int getTotal() {
        return total;
    }

    /**
     * 存储文章数量
     *
     * @param total 文章总数
     */
    public void setTotal(int total) {
        this.total = total;
    }

}
