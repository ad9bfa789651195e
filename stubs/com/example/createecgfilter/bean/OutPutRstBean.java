/*
 * Stand-in for the vendor ECG filter library's result bean (no registry serves the library): the
 * filter's error code, 0 when the packet was filtered.
 */
package com.example.createecgfilter.bean;

public class OutPutRstBean {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
