package com.huawei.hiresearch.sensor.service.query;

/**
 * Paging and order of a data query, handed on to the health kit's query option.
 */
public class QueryOption {
    public int limit;
    public int offset;
    public int order;

    public QueryOption() {
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getOrder() {
        return order;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
