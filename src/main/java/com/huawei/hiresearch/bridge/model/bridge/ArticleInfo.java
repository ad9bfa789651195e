/*
 * Carries one article record between JSON and Android Parcels. Gson and fastjson both map each
 * public field to the key held in its matching constant. On the Parcelable side, writeToParcel
 * turns the same 21 fields into a flat Parcel stream in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must always change
 * together. Booleans travel as single bytes, the two priorities as ints, and every other field as
 * a string. ArticleInfos and DialogArticleInfo hold instances of this type.
 */
package com.huawei.hiresearch.bridge.model.bridge;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 文章的结构化对象
 *
 */
public class ArticleInfo implements Serializable, Parcelable {
    /**
     * Android unmarshals through this creator. createFromParcel hands the Parcel straight to the
     * Parcel constructor, so all decoding rules live there, while newArray only allocates an array
     * of the requested size whose elements all start as null.
     */
    public static final Creator<ArticleInfo> CREATOR = new Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel in) {
            return new ArticleInfo(in);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };
    public final String CREATETIME = "createTime";
    public final String UPDATETIME = "updateTime";
    public final String ACTIVESTATE = "activestate";
    public final String ARTICLEID = "articleId";
    public final String AUTHORNAME = "authorname";
    public final String BANNERID = "bannerId";
    public final String DIALOGID = "dialogId";
    public final String ISBANNER = "isBanner";
    public final String ISDIALOG = "isDialog";
    public final String THUMBNAILID = "thumbnailId";
    public final String TITLE = "title";
    public final String TYPE = "type";
    public final String PUBLISHTIME = "publishTime";
    public final String URL = "url";
    public final String ISSELECTED = "isSelected";
    public final String BANNERPRIORITY = "bannerPriority";
    public final String SELECTEDPRIORITY = "selectedPriority";
    public final String PROJECTID = "projectId";
    public final String DELFLAG = "delFlag";
    public final String TYPENAME = "typeName";
    /**
     * PROJECTTIME holds the key projectName and is the constant used for the projectName field, so
     * this constant's name and its value differ.
     */
    public final String PROJECTTIME = "projectName";

    /**
     * 创建时间
     */
    @SerializedName(CREATETIME)
    @JSONField(name = CREATETIME)
    public String createTime;
    /**
     * 更新时间
     */
    @SerializedName(UPDATETIME)
    @JSONField(name = UPDATETIME)
    public String updateTime;
    /**
     * 状态
     */
    @SerializedName(ACTIVESTATE)
    @JSONField(name = ACTIVESTATE)
    public String activestate;

    /**
     * 文章id
     */
    @SerializedName(ARTICLEID)
    @JSONField(name = ARTICLEID)
    public String articleId;

    /**
     * 文章作者名称
     */
    @SerializedName(AUTHORNAME)
    @JSONField(name = AUTHORNAME)
    public String authorname;

    /**
     * 轮播图视图id
     */
    @SerializedName(BANNERID)
    @JSONField(name = BANNERID)
    public String bannerId;

    /**
     * 对话框视图id
     */
    @SerializedName(DIALOGID)
    @JSONField(name = DIALOGID)
    public String dialogId;

    /**
     * 是否轮播图视图
     */
    @SerializedName(ISBANNER)
    @JSONField(name = ISBANNER)
    public boolean isBanner;


    /**
     * 是否对话框视图
     */
    @SerializedName(ISDIALOG)
    @JSONField(name = ISDIALOG)
    public boolean isDialog;

    /**
     * 缩略图Id
     */
    @SerializedName(THUMBNAILID)
    @JSONField(name = THUMBNAILID)
    public String thumbnailId;

    /**
     * 标题名称
     */
    @SerializedName(TITLE)
    @JSONField(name = TITLE)
    public String title;

    /**
     * 文章类型
     */
    @SerializedName(TYPE)
    @JSONField(name = TYPE)
    public String type;

    /**
     * 发布时间
     */
    @SerializedName(PUBLISHTIME)
    @JSONField(name = PUBLISHTIME)
    public String publishTime;

    /**
     * 数据对象链接
     */
    @SerializedName(URL)
    @JSONField(name = URL)
    public String url;

    /**
     * 是否推荐
     */
    @SerializedName(ISSELECTED)
    @JSONField(name = ISSELECTED)
    public boolean isSelected;

    /**
     * 轮播图排序值
     */
    @SerializedName(BANNERPRIORITY)
    @JSONField(name = BANNERPRIORITY)
    public int bannerPriority;

    /**
     * 精选排序值
     */
    @SerializedName(SELECTEDPRIORITY)
    @JSONField(name = SELECTEDPRIORITY)
    public int selectedPriority;

    /**
     * 项目ID
     */
    @SerializedName(PROJECTID)
    @JSONField(name = PROJECTID)
    public String projectId;

    /**
     * 删除标志
     */
    @SerializedName(DELFLAG)
    @JSONField(name = DELFLAG)
    public String delFlag;

    /**
     * 文章类型名
     */
    @SerializedName(TYPENAME)
    @JSONField(name = TYPENAME)
    public String typeName;

    /**
     * 项目名
     */
    @SerializedName(PROJECTTIME)
    @JSONField(name = PROJECTTIME)
    public String projectName;

    /**
     * Rebuilds an article from a Parcel written by writeToParcel. Each read takes the next value
     * in the stream, so the statements below must keep the exact order and types of the writes.
     * Swapping two string reads would silently move, say, the title into the type field, and
     * putting an int read among the string reads would misalign every later field.
     */
    public ArticleInfo(Parcel in) {
        // With a null Parcel the object keeps Java defaults: every string null, every boolean
        // false and both priorities 0.
        if (in == null) {
            return;
        }
        // 创建时间
        this.createTime = in.readString();
        // 更新时间
        this.updateTime = in.readString();
        // 状态
        this.activestate = in.readString();
        // 文章ID
        this.articleId = in.readString();
        // 文章作者
        this.authorname = in.readString();
        // 轮播图Id
        this.bannerId = in.readString();
        // 弹窗Id
        this.dialogId = in.readString();
        // 是轮播图
        this.isBanner = in.readByte() != 0;
        // 是弹窗
        this.isDialog = in.readByte() != 0;
        // 缩略图Id
        this.thumbnailId = in.readString();
        // 文章标题
        this.title = in.readString();
        // 文章类型
        this.type = in.readString();
        // 发布时间
        this.publishTime = in.readString();
        // 文章链接
        this.url = in.readString();
        // 是推荐
        this.isSelected = in.readByte() != 0;
        // 轮播图排序值
        this.bannerPriority = in.readInt();
        // 推荐图排序值
        this.selectedPriority = in.readInt();
        // 项目Id
        this.projectId = in.readString();
        // 删除标记
        this.delFlag = in.readString();
        // 文章类型名
        this.typeName = in.readString();
        // 项目名称
        this.projectName = in.readString();
    }

    /**
     * 获取创建时间
     *
     * @return 创建时间
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 设置创建时间
     *
     * @param createTime 创建时间
     */
    public void setCreateTime(String createTime) {
        // Times are held as plain strings; no format is checked or parsed here, so whatever text
        // the JSON or caller supplies is kept unchanged.
        this.createTime = createTime;
    }

    /**
     * 获取更新时间
     *
     * @return 更新时间
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * 设置更新时间
     *
     * @param updateTime 更新时间
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 获取状态
     * @return
     *          状态
     */
    public String getActivestate() {
        return activestate;
    }

    /**
     * 设置状态
     * @param activestate
     *          状态
     */
    public void setActivestate(String activestate) {
        this.activestate = activestate;
    }

    /**
     * 获取文章id
     *
     * @return 文章id
     */
    public String getArticleId() {
        return articleId;
    }

    /**
     * 设置文章id
     *
     * @param articleId 文章id
     */
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * 获取文章作者名称
     *
     * @return 文章作者
     */
    public String getAuthorname() {
        return authorname;
    }

    /**
     * 设置文章作者
     *
     * @param authorname 文章作者
     */
    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    /**
     * 获取轮播图视图id
     *
     * @return 轮播图视图id
     */
    public String getBannerId() {
        return bannerId;
    }

    /**
     * 设置轮播图视图id
     *
     * @param bannerId 轮播图视图id
     */
    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    /**
     * 获取对话弹框视图id
     *
     * @return 对话弹框视图id
     */
    public String getDialogId() {
        return dialogId;
    }

    /**
     * 设置对话弹框视图id
     *
     * @param dialogId 对话弹框视图id
     */
    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    /**
     * 获取是否是轮播图
     *
     * @return 是否是轮播图
     */
    public boolean isBanner() {
        // Returns the field of the same name. In this accessor pair the setter drops the is prefix
        // (isBanner/setBanner), and isDialog/setDialog and isSelected/setSelected follow the same
        // pattern.
        return isBanner;
    }

    /**
     * 设置是否是轮播图
     *
     * @param banner 是否是轮播图
     */
    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    /**
     * 获取是否是弹框视图
     *
     * @return boolean
     */
    public boolean isDialog() {
        return isDialog;
    }

    /**
     * 设置是否是弹框视图
     *
     * @param dialog 是否是弹框视图
     */
    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    /**
     * 获取缩略图Id
     *
     * @return 缩略图Id
     */
    public String getThumbnailId() {
        return thumbnailId;
    }

    /**
     * 设置缩略图Id
     *
     * @param thumbnailId 缩略图Id
     */
    public void setThumbnailId(String thumbnailId) {
        this.thumbnailId = thumbnailId;
    }

    /**
     * 获取文章标题名称
     *
     * @return 文章标题名称
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置文章标题名称
     *
     * @param title 标题名称
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 获取文章类型
     *
     * @return 文章类型
     */
    public String getType() {
        return type;
    }

    /**
     * 设置文章类型
     *
     * @param type 文章类型
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 获取发布时间
     *
     * @return 发布时间
     */
    public String getPublishTime() {
        return publishTime;
    }

    /**
     * 设置发布时间
     *
     * @param publishTime 发布时间
     */
    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * 获取文章链接
     *
     * @return 文章链接
     */
    public String getUrl() {
        return url;
    }

    /**
     * 设置文章链接
     *
     * @param url 文章链接
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 获取是否推荐
     *
     * @return 是否推荐
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * 设置是否推荐
     *
     * @param selected 是否推荐
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * 获取轮播图排序值
     *
     * @return 轮播图排序值
     */
    public int getBannerPriority() {
        // The priority is a plain int with no range or sign check, so any value parsed from JSON
        // or passed to the setter is kept as it is.
        return bannerPriority;
    }

    /**
     * 设置轮播图排序值
     *
     * @param bannerPriority 轮播图排序值
     */
    public void setBannerPriority(int bannerPriority) {
        this.bannerPriority = bannerPriority;
    }

    /**
     * 获取推荐图排序值
     *
     * @return 推荐图排序值
     */
    public int getSelectedPriority() {
        return selectedPriority;
    }

    /**
     * 设置推荐图排序值
     *
     * @param selectedPriority 推荐图排序值
     */
    public void setSelectedPriority(int selectedPriority) {
        this.selectedPriority = selectedPriority;
    }

    /**
     * 获取项目Id
     *
     * @return 项目Id
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * 设置项目Id
     *
     * @param projectId 项目Id
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * 获取删除标记
     *
     * @return 删除标记
     */
    public String getDelFlag() {
        return delFlag;
    }

    /**
     * 设置删除标记
     *
     * @param delFlag 删除标记
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * 获取文章类型名
     *
     * @return 文章类型名
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * 设置文章类型名
     *
     * @param typeName 文章类型名
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * 获取项目名称
     *
     * @return 项目名称
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * 设置项目名称
     *
     * @param projectName 项目名称
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * describe其中的contents()
     *
     * @return int
     */
    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes only strings, bytes and ints, and no file
        // descriptors, so the file-descriptor content flag is not needed.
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
        // A null destination makes the call a no-op, so nothing at all is written for this object.
        if (dest == null) {
            return;
        }
        // The write order is the Parcel format: it must match the read order in the Parcel
        // constructor field for field, from createTime through projectName. writeString accepts
        // null and readString then returns null, so unset string fields round-trip as null.
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(activestate);
        dest.writeString(articleId);
        dest.writeString(authorname);
        dest.writeString(bannerId);
        dest.writeString(dialogId);
        // Each boolean becomes one byte, 1 for true and 0 for false. The constructor decodes it
        // with != 0, so true is written as 1 and read back as true.
        dest.writeByte((byte) (isBanner ? 1 : 0));
        dest.writeByte((byte) (isDialog ? 1 : 0));
        dest.writeString(thumbnailId);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(publishTime);
        dest.writeString(url);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // The two priorities are written as 32-bit ints and read back with readInt, so any int
        // value, negatives included, survives the round trip.
        dest.writeInt(bannerPriority);
        dest.writeInt(selectedPriority);
        dest.writeString(projectId);
        dest.writeString(delFlag);
        dest.writeString(typeName);
        dest.writeString(projectName);
    }
}
