// Stand-in for the phone health kit's query option (an outside SDK that no registry serves):
// limit (0 or less: no limit), offset into the matching records, and order (1: newest first,
// otherwise oldest first).
package com.huawei.hihealthkit;

public class HiHealthDataQueryOption {
    private int limit;
    private int offset;
    private int order;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOrder(int order) {
        this.order = order;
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
}
