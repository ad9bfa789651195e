/*
 * Holds the article types of a study as Gson reads them from the JSON key "articleTypes". The
 * getter and setter hand the same list reference in and out, with no copy.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The article types of a study.
 */
public class ArticleTypesRet {
    @SerializedName("articleTypes")
    public List<ArticleType> articleTypes;

    public List<ArticleType> getArticleTypes() {
        return articleTypes;
    }

    public void setArticleTypes(List<ArticleType> articleTypes) {
        this.articleTypes = articleTypes;
    }
}
