/*
 * Extends the code, message and success response with an HTTP status code that defaults to 200.
 * Only setStatusCode and the four-argument constructor change it. toString renders the object
 * through GsonUtils, in the same way as the parent class.
 */
package com.huawei.hiresearch.common.model.response;

import com.huawei.hiresearch.common.utli.gson.GsonUtils;

public class HttpMessageResponse extends MessageResponse{
    private int httpMsgcodeStatusCode=200; // http 状态码

    public int getStatusCode() {
        return httpMsgcodeStatusCode;
    }

    public void setStatusCode(int statusCode) {
        this.httpMsgcodeStatusCode = statusCode;
    }

    @Override
    public String toString(){
        return GsonUtils.toString(this);
    }

    public HttpMessageResponse(){}

    /**
     * The constructors that take no status leave it at 200, even when success is false.
     */
    public HttpMessageResponse(String code,String message,Boolean success){
        super(code,message,success);
    }

    public HttpMessageResponse(int statusCode,String code,String message,Boolean success){
        super(code,message,success);
        this.httpMsgcodeStatusCode=statusCode;
    }

    public HttpMessageResponse(String code,String message){
        super(code,message);
    }
}
