/*
 * Pairs an integer error code with an EcgAlgRst result, so one object can return both an outcome
 * code and the algorithm output. The fields are set through the two-argument constructor or
 * through the setters.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

/**
 *  用于输出算法数据结果统一实体类
 */
public class OutPutRstAlgBean {
    /**
     *错误码
     */
    private int errorCode;

    /**
     * 算法结果
     */
    private EcgAlgRst ecgAlgRst;


    /**
     * After this constructor, errorCode is 0 and ecgAlgRst is null until the setters run.
     */
    public OutPutRstAlgBean (){

    }

    public EcgAlgRst getEcgAlgRst() {
        return  ecgAlgRst;
    }

    public int getErrorCode() {
        return  errorCode;
    }

    public void setEcgAlgRst(EcgAlgRst ecgAlgRst) {
        this. ecgAlgRst = ecgAlgRst;
    }

    public void setErrorCode(int errorCode) {
        this. errorCode = errorCode;
    }
    public OutPutRstAlgBean(int errorCode, EcgAlgRst ecgAlgRst) {
        this. errorCode = errorCode;
        this. ecgAlgRst =  ecgAlgRst;
    }
}
