/*
 * Request parameters for an article-list query, adding filters and paging to the access token and
 * project code inherited from BaseInput. The filter fields are boxed Integer, Long and String, so
 * each can stay null, which is distinct from zero. limit and offset are primitives that default to
 * 1000 and 0, so a default-built instance asks for up to 1000 items from the start. Setters and
 * constructors store values as given, with no range checks.
 */
package com.huawei.hiresearch.common.model;

/**
 * 资讯列表入参model
 */
public class ArticleInput extends BaseInput {
    /**
     * Nullable flag. Null means the filter was never set, which differs from an explicit 0.
     */
    private Integer isBanner;
    private Integer isSelected;
    private Integer isDialog;
    private String type;
    /**
     * startTime and endTime are nullable Long values, so either bound can be left open.
     */
    private Long startTime;
    private Long endTime;
    /**
     * Paging defaults. The first page covers offsets 0 to 999 unless a setter or the full
     * constructor changes them.
     */
    private int limit = 1000;
    private int offset = 0;

    public Long getEndTime() {
        return endTime;
    }

    public Integer getIsBanner() {
        return isBanner;
    }

    public Integer getIsDialog() {
        return isDialog;
    }

    public Integer getIsSelected() {
        return isSelected;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setIsBanner(Integer isBanner) {
        this.isBanner = isBanner;
    }

    public void setIsDialog(Integer isDialog) {
        this.isDialog = isDialog;
    }

    public void setIsSelected(Integer isSelected) {
        this.isSelected = isSelected;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Lists only the fields declared here, not the inherited access token or project code.
     */
    @Override
    public String toString() {
        return "ArticleInput{"
                + "isBanner="
                + isBanner
                + ", isSelected="
                + isSelected
                + ", isDialog="
                + isDialog
                + ", type='"
                + type
                + '\''
                + ", startTime="
                + startTime
                + ", endTime="
                + endTime
                + ", limit="
                + limit
                + ", offset="
                + offset
                + '}';
    }

    /**
     * Sets every field declared here but not the inherited access token and project code, which
     * stay null until their setters run.
     */
    public ArticleInput(
            Integer isBanner,
            Integer isSelected,
            Integer isDialog,
            String type,
            Long startTime,
            Long endTime,
            int limit,
            int offset) {
        this.isBanner = isBanner;
        this.isSelected = isSelected;
        this.isDialog = isDialog;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.limit = limit;
        this.offset = offset;
    }

    /**
     * Keeps the defaults of limit 1000 and offset 0, with every filter null.
     */
    public ArticleInput() {}
}
