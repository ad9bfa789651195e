/*
 * Gathers compression results into one list with at most one entry per serialized field name, and
 * keeps a single packaging info for the whole set.
 */
package com.huawei.hiresearch.bridge.model.dataupload.attatchment;

import com.huawei.hiresearch.bridge.model.dataupload.PackagingEncrypteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 附件压缩结果的集合，按度量项字段去重.
 */
public class AttatchmentCompressResults {

    public List<AttatchmentCompressResult> items = new ArrayList<>();

    public PackagingEncrypteInfo packagingEncrypteInfo;

    public AttatchmentCompressResults() {
    }

    public AttatchmentCompressResults add(AttatchmentCompressResult item){
        if (item != null) {
            // Taken from the first item added while the field is still null; later items never
            // overwrite it.
            if (packagingEncrypteInfo == null) {
                packagingEncrypteInfo = item.getPackagingEncrypteInfo();
            }
            // contains relies on equals, so an item repeating a known field name is dropped, while
            // items lacking a field name are always appended.
            if (!this.items.contains(item)) {
                this.items.add(item);
            }
        }
        return this;
    }

    public List<AttatchmentCompressResult> getItems() {
        return items;
    }

    public PackagingEncrypteInfo getPackagingEncrypteInfo() {
        return packagingEncrypteInfo;
    }

    public void setItems(List<AttatchmentCompressResult> items) {
        this.items = items;
    }

    public void setPackagingEncrypteInfo(PackagingEncrypteInfo packagingEncrypteInfo) {
        this.packagingEncrypteInfo = packagingEncrypteInfo;
    }
}
