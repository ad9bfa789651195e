/*
 * Holds the paging query for an article list: a project code, page number, page size and article
 * type. It moves through JSON under the keys in the constants, or through a Parcel as projectCode,
 * currPage, pageSize, articleType, written in that order by writeToParcel and read back in that
 * order by the Parcel constructor via CREATOR.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 文章请求对象
 *
 */
public class ArticleReq implements Serializable, Parcelable {
    public static final Creator<ArticleReq> CREATOR = new Creator<ArticleReq>() {
        @Override
        public ArticleReq createFromParcel(Parcel in) {
            return new ArticleReq(in);
        }

        @Override
        public ArticleReq[] newArray(int size) {
            return new ArticleReq[size];
        }
    };
    /**
     * The field projectCode is sent under the JSON key projectId, so renaming a Java field leaves
     * the key unchanged; only these constants decide the key names.
     */
    public final String PROJECTCODE = "projectId";
    public final String CURRENTPAGE = "currPage";
    public final String PAGESIZE = "pageSize";
    public final String ARTICLETYPE = "articleType";
    /**
     * 项目编码
     */
    @SerializedName(PROJECTCODE)
    @JSONField(name = PROJECTCODE)
    public String projectCode;

    /**
     * 当前页码
     */
    @SerializedName(CURRENTPAGE)
    @JSONField(name = CURRENTPAGE)
    public int currPage;

    /**
     * 页大小
     */
    @SerializedName(PAGESIZE)
    @JSONField(name = PAGESIZE)
    public int pageSize;

    /**
     * 文章类型
     */
    @SerializedName(ARTICLETYPE)
    @JSONField(name = ARTICLETYPE)
    public String articleType;

    /**
     * 默认构造函数
     */
    public ArticleReq() {
    }

    /**
     * 有参构造函数
     *
     * @param projectCode 项目编码
     * @param currPage    当前页码
     * @param pageSize    页面大小
     * @param articleType 文章类型
     */
    public ArticleReq(String projectCode, int currPage, int pageSize, String articleType) {
        // Values are stored as given with no checks, so a zero or negative page number or page
        // size passes straight through to the JSON.
        this.projectCode = projectCode;
        this.currPage = currPage;
        this.pageSize = pageSize;
        this.articleType = articleType;
    }

    /**
     * 从Parcel构造文章请求
     *
     * @param in Parcel对象
     */
    public ArticleReq(Parcel in) {
        // A null Parcel leaves both strings null and both ints 0.
        if (in == null) {
            return;
        }
        // Reads must mirror writeToParcel: string, int, int, string. For example, a request built
        // as ("p", 2, 20, "t") is written as those four values and read back into the same four
        // fields in the same order.
        this.projectCode = in.readString();
        this.currPage = in.readInt();
        this.pageSize = in.readInt();
        this.articleType = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 since only strings and ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing to a null Parcel is skipped silently, leaving it without these four values.
        if (dest == null) {
            return;
        }
        dest.writeString(projectCode);
        dest.writeInt(currPage);
        dest.writeInt(pageSize);
        dest.writeString(articleType);
    }

    /**
     * 获取当前页码
     *
     * @return 当前页码
     */
    public int getCurrPage() {
        return currPage;
    }

    /**
     * 设置当前页码
     *
     * @param currPage 当前页码
     */
    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    /**
     * 获取每页数据
     *
     * @return 每页数据
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * 设置每页数据
     *
     * @param pageSize 每页数据
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 获取项目编码
     *
     * @return 项目编码
     */
    public String getProjectCode() {
        return projectCode;
    }

    /**
     * 设置项目编码
     *
     * @param projectCode 项目编码
     */
    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * 获取文章类型
     *
     * @return 文章类型
     */
    public String getArticleType() {
        return articleType;
    }

    /**
     * 设置文章类型
     *
     * @param articleType 文章类型
     */
    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }
}
