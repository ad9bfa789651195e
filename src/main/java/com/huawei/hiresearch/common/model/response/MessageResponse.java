/*
 * Carries a result code, a message and a success flag, defaulting to code "0", message "ok" and
 * success true. The private copy helper moves all three fields from a source to a target through
 * their accessors. copy2Target pushes this object's fields into another, and copyFrom pulls
 * another's fields into this one. Both return the target, so calls can be chained.
 */
package com.huawei.hiresearch.common.model.response;

import com.google.gson.annotations.SerializedName;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

public class MessageResponse {
    @SerializedName("code")
    private String code="0"; //返回码
    @SerializedName("message")
    private String message="ok"; //描述信息

    private Boolean isSuccess=true; // 请求是否成功的标识

    private MessageResponse copy(MessageResponse source, MessageResponse target){
        // A null source or target throws NullPointerException here. The fields are copied as
        // references, and a null success flag is copied as null.
        target.setCode(source.getCode());
        target.setMessage(source.getMessage());
        target.setSuccess(source.getSuccess());
        return target;
    }

    /**
     * 将 MessageResponse 复制到另一个 MessageResponse。
     * @param des 目标对象
     * @return 目标对象
     */
    public MessageResponse copy2Target(MessageResponse des){
        return copy(this,des);
    }

    /**
     * 从 MessageResponse 复制字段到自己。
     * @param src 源对象
     * @return 自身
     */
    public MessageResponse copyFrom(MessageResponse src){
        return copy(src,this);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }

    @Override
    public String toString(){
        return GsonUtils.toString(this);
    }



    public MessageResponse(){}

    public MessageResponse(String code,String message){
        this.code=code;
        this.message=message;
        isSuccess=true;
    }

    /**
     * Only the code is assigned, so the message keeps its default "ok".
     */
    public MessageResponse(String code){
        this.code=code;
        isSuccess=true;
    }

    public MessageResponse(String code,String message,Boolean success){
        // Delegates to the two-argument constructor, which sets success to true, then replaces it
        // with the given flag; as a Boolean, that flag may be null.
        this(code,message);
        this.isSuccess=success;
    }
}
