package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * 文章类型
 *
 */
public class ArticleType {
    /**
     * Instance constants used as annotation values. Changing one renames the serialized key.
     */
    public final String TYPEId = "typeId";
    public final String TYPENAME = "typeName";
    /**
     * id
     */
    @SerializedName(TYPEId)
    public String typeId;
    /**
     * 文章类型名
     */
    @SerializedName(TYPENAME)
    public String typeName;

    /**
     * 默认构造函数
     */
    public ArticleType() {
    }

    /**
     * 文章类型构造函数
     *
     * @param typeId   文章类型id
     * @param typeName 文章类型名
     */
    public ArticleType(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    /**
     * 获取文章类型id
     *
     * @return typeId
     */
    public String getArticleId() {
        // Despite its name, this returns typeId, not an article id.
        return typeId;
    }

    /**
     * 设置文章类型Id
     *
     * @param articleId 文章类型Id
     */
    public void setArticleId(String articleId) {
        this.typeId = articleId;
    }

    /**
     * 获取文章类型名
     *
     * @return typeName
     */
    public String getArticleType() {
        // Despite its name, this returns typeName.
        return typeName;
    }

    /**
     * 设置文章类型名
     *
     * @param articleType 文章类型名
     */
    public void setArticleType(String articleType) {
        // Sets typeName. There is no separate article type field.
        this.typeName = articleType;
    }
}
