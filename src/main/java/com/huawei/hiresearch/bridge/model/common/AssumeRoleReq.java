/*
 * Pairs a product string with a permission string in a request object. Its text form is whatever
 * GsonUtils.toString produces for the whole object.
 */
package com.huawei.hiresearch.bridge.model.common;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

/**
 * 扮演角色请求
 */
public class AssumeRoleReq {

    public String product;

    public String permission;

    public AssumeRoleReq() {

    }

    public AssumeRoleReq(String product, String permission) {
        this.product = product;
        this.permission = permission;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * Passes the whole object rather than formatting fields one by one, so the text form depends
     * on GsonUtils and not on this method.
     */
    @Override
    public String toString() {
        return GsonUtils.toString(this);
    }
}
