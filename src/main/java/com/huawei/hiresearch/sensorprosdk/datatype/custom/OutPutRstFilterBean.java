/*
 * Pairs an integer error code with an EcgFilterResBuffer. Despite its name, ecgAlgRst here holds
 * that filter buffer type, not EcgAlgRst. The layout otherwise matches the algorithm-result
 * holder.
 */
package com.huawei.hiresearch.sensorprosdk.datatype.custom;

/**
 *  用于输出算法数据结果统一实体类
 */
public class OutPutRstFilterBean {
    /**
     *错误码
     */
    private int errorCode;

    /**
     * 算法结果
     */
    private EcgFilterResBuffer ecgAlgRst;


    /**
     * Leaves errorCode at 0 and the filter buffer null until they are set.
     */
    public OutPutRstFilterBean (){

    }

    public EcgFilterResBuffer getEcgAlgRst() {
        return  ecgAlgRst;
    }

    public int getErrorCode() {
        return  errorCode;
    }

    public void setEcgAlgRst(EcgFilterResBuffer ecgAlgRst) {
        this. ecgAlgRst = ecgAlgRst;
    }

    public void setErrorCode(int errorCode) {
        this. errorCode = errorCode;
    }
    public OutPutRstFilterBean(int errorCode, EcgFilterResBuffer ecgAlgRst) {
        this. errorCode = errorCode;
        this. ecgAlgRst =  ecgAlgRst;
    }
}
